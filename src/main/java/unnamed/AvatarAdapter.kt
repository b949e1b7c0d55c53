/*
 * Shows avatar items in a RecyclerView, loading each one's imageUrl into an image view together
 * with its placeholder, Lottie and fallback views. Each item scales up while focused and passes
 * its model to the onClick callback when clicked. ListAdapter compares each submitted list against
 * the current one through DIFF. onCreateViewHolder inflates one binding per holder, and
 * onBindViewHolder passes the item at that position to bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnotec.androidx.videoplayer.models.AvatarItemModel

class AvatarAdapter(
    private val onClick: (AvatarItemModel) -> Unit
) : ListAdapter<AvatarItemModel, AvatarAdapter.AvatarViewHolder>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<AvatarItemModel>() {
            // Identity rests on imageUrl alone, so an item whose other fields change keeps its row
            // and is redrawn because areContentsTheSame fails.
            override fun areItemsTheSame(oldItem: AvatarItemModel, newItem: AvatarItemModel) =
                oldItem.imageUrl == newItem.imageUrl
            override fun areContentsTheSame(oldItem: AvatarItemModel, newItem: AvatarItemModel) =
                oldItem == newItem
        }
    }

    inner class AvatarViewHolder(val binding: ItemAvatarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AvatarItemModel) {
            item.imageUrl.loadAvatar(binding.avatarImage, binding.placeholderView,
                binding.lottieView, binding.fallbackView)
            
            // Scale the item up while it has focus
            binding.root.isFocusable = true
            // Holders are reused, so each bind replaces the earlier focus and click listeners. At
            // 1.12f, a 100 px item grows to 112 px while it has focus.
            binding.root.setOnFocusChangeListener { _, hasFocus ->
                binding.root.animate()
                    .scaleX(if (hasFocus) 1.12f else 1.0f)
                    .scaleY(if (hasFocus) 1.12f else 1.0f)
                    .start()
            }
            binding.root.setOnClickListener { onClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val binding = ItemAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AvatarViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
