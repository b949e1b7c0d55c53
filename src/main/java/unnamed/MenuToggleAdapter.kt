package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.models.MenuModel

/** The dashboard menus with whether each is shown; choosing one flips it and tells [listener]. */
class MenuToggleAdapter(
    private val menus: List<MenuModel>,
    private val listener: MenuListener
) : RecyclerView.Adapter<MenuToggleAdapter.ItemHolder>() {

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.txt_menu_name)
        val shown: CheckBox = view.findViewById(R.id.cb_menu_shown)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_toggle, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val menu = menus[position]
        holder.name.text = menu.menuName
        holder.shown.isChecked = menu.menuShown
        holder.itemView.setOnClickListener {
            menu.menuShown = !menu.menuShown
            holder.shown.isChecked = menu.menuShown
            listener.onMenuChanged(menu)
        }
    }

    override fun getItemCount(): Int = menus.size
}
