package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.models.AvatarCategoryModel
import com.zalnotec.androidx.videoplayer.models.AvatarItemModel

/**
 * One row per avatar category: its name over a horizontal list of its avatars. A click on an
 * avatar reports that item.
 */
class AvatarCategoryAdapter(
    private val onClick: (AvatarItemModel) -> Unit
) : RecyclerView.Adapter<AvatarCategoryAdapter.CategoryHolder>() {

    private var categories: List<AvatarCategoryModel> = emptyList()

    inner class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvCategoryName)
        val avatars: RecyclerView = view.findViewById(R.id.rvAvatars)
        val adapter = AvatarAdapter(onClick)

        init {
            avatars.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            avatars.adapter = adapter
        }
    }

    /** A null list shows no categories. */
    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(list: List<AvatarCategoryModel>?) {
        categories = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_avatar_category, parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = categories[position]
        holder.name.text = category.name
        holder.adapter.submitList(category.items)
    }
}
