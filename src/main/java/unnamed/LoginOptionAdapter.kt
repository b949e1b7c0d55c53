/*
 * Shows login options in a RecyclerView and diffs list updates by loginType and by full equality.
 * Each bound row sets its icon and label, then wires focus and click listeners that pass the row's
 * item to the constructor callbacks onFocus and onClick. When a row gains focus it shows the
 * shadow drawable with a transparent icon background. When it loses focus it shows the two circle
 * drawables. Partial updates with payload 20 or 30 report focus again or move focus to the row,
 * without rebinding it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.models.NewLoginOptionModel

class LoginOptionAdapter(
    private val onFocus: (NewLoginOptionModel) -> Unit,
    private val onClick: (NewLoginOptionModel) -> Unit
) : ListAdapter<NewLoginOptionModel, LoginOptionAdapter.LoginOptionViewHolder>(
    object : DiffUtil.ItemCallback<NewLoginOptionModel>() {
        /**
         * Rows with the same loginType count as the same item, so changes to other fields show up
         * as an update rather than a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: NewLoginOptionModel, newItem: NewLoginOptionModel): Boolean
            = oldItem.loginType == newItem.loginType

        /**
         * Uses the model's equals, so any field difference triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: NewLoginOptionModel, newItem: NewLoginOptionModel): Boolean
            = oldItem == newItem

    }) {

    override fun onBindViewHolder(holder: LoginOptionViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(position, item)
    }

    // Empty payloads mean a full rebind: super passes the call on to the two-argument overload.
    // Payload values other than 20 and 30 are ignored.
    override fun onBindViewHolder(holder: LoginOptionViewHolder, position: Int, payloads: MutableList<Any>) {
        if(payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Payload 20 reports the item to the focus callback, 30 requests focus on the item view
            for (payload in payloads) {
                when(payload) {
                    20 -> {
                        holder.dispatchFocus(position)
                    }
                    30 -> {
                        holder.focusItem()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return LoginOptionViewHolder(LoginOptionItemBinding.inflate(inflater, parent, false))
    }

    inner class LoginOptionViewHolder(val binding: LoginOptionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onFocusChanged(holder: LoginOptionViewHolder, adapter: LoginOptionAdapter, view: View?, isFocused: Boolean) {
            if(isFocused) {
                holder.binding.shadowView.setBackgroundResource(R.drawable.login_option_shadow)
                holder.binding.iconImage.setBackgroundResource(android.R.color.transparent)
                // The position is read when the focus event arrives, not at bind time, so the item
                // reported follows any later moves of the row.
                adapter.onFocus.invoke(adapter.currentList[holder.absoluteAdapterPosition])
            } else {
                holder.binding.shadowView.setBackgroundResource(R.drawable.ic_option_big_circle)
                holder.binding.iconImage.setBackgroundResource(R.drawable.ic_option_small_circle)
            }
        }

        fun onItemClicked(adapter: LoginOptionAdapter, loginOptionItem: NewLoginOptionModel, view: View?) {
            adapter.onClick.invoke(loginOptionItem)
        }

        fun bind(position: Int, loginOptionItem: NewLoginOptionModel) {
            binding.iconImage.setImageResource(loginOptionItem.icon)
            // Listeners are attached again on each bind and replace those left from the row's
            // previous item when a holder is recycled.
            binding.optionView.setOnFocusChangeListener { view, isFocused ->
                onFocusChanged(this, this@LoginOptionAdapter, view, isFocused)
            }
            binding.labelText?.text = loginOptionItem.label
            // Clicks are taken on the root view, while focus is tracked on optionView.
            binding.root.setOnClickListener { view ->
                onItemClicked(adapter = this@LoginOptionAdapter, loginOptionItem, view)
            }
        }

        /**
         * Uses the position delivered with the payload, not the holder's current position.
         */
        fun dispatchFocus(position: Int) = this@LoginOptionAdapter.onFocus.invoke(this@LoginOptionAdapter.currentList[position])

        fun focusItem() {
            binding.optionView.requestFocus()
        }
    }
}
