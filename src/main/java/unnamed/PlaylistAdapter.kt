/*
 * Shows connection models as cards in a RecyclerView, with a mode that decides which action button
 * each card shows and whether the card can be focused or clicked. A row whose uid is -1 is drawn
 * as an "add playlist" card. Changing the mode sends a payload, so only the action views and
 * focusability are rebound rather than the whole row. Taps send the connection and a mode to
 * onAction. Focus changes animate the card's scale.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

class PlaylistAdapter(
    private val onAction: (ConnectionInfoModel, PlaylistMode) -> Unit,
) : ListAdapter<ConnectionInfoModel, PlaylistAdapter.PlaylistHolder>(object : DiffUtil.ItemCallback<ConnectionInfoModel>() {
    /**
     * Rows count as the same item when their uid values match.
     */
    override fun areItemsTheSame(
        oldItem: ConnectionInfoModel,
        newItem: ConnectionInfoModel
    ): Boolean = oldItem.uid == newItem.uid

    /**
     * Contents are compared through toString output, so a field that toString leaves out never
     * triggers a rebind.
     */
    override fun areContentsTheSame(
        oldItem: ConnectionInfoModel,
        newItem: ConnectionInfoModel
    ): Boolean = oldItem.toString() == newItem.toString()
}) {
    companion object {
        /**
         * A focused card grows to 1.03 times its size, which is 3% larger.
         */
        private const val FOCUS_SCALE = 1.03f
        private const val MODE_CHANGED_PAYLOAD = "mode_changed"
    }

    // Defaults to SWITCH and is written only through changeMode.
    var mode: PlaylistMode = PlaylistMode.SWITCH
        private set

    // Does nothing when the mode is unchanged. Otherwise it notifies every row with the payload,
    // so the three-argument onBindViewHolder rebinds only the actions.
    fun changeMode(newMode: PlaylistMode) {
        if (mode == newMode) return
        mode = newMode
        notifyItemRangeChanged(0, itemCount, MODE_CHANGED_PAYLOAD)
    }

    // Rows with a MAC key or a device active code can be neither edited, deleted nor sent to the
    // cloud.
    private fun isSelectable(connection: ConnectionInfoModel): Boolean {
        return connection.isMacKey.not() && connection.hasDeviceActiveCode().not()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlaylistHolder {
        val binding = ItemPlaylistBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlaylistHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PlaylistHolder,
        position: Int
    ) {
        holder.bind(currentList[position])
    }

    // If the mode payload is present, only the action buttons and focusability are refreshed. Any
    // other payload falls through to super, which performs the full two-argument bind.
    override fun onBindViewHolder(
        holder: PlaylistHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (MODE_CHANGED_PAYLOAD in payloads) {
            holder.bindActions(currentList[position])
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    inner class PlaylistHolder(
        val binding: ItemPlaylistBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(connection: ConnectionInfoModel) {
            // For uid -1 every action view is hidden, and a tap always reports SWITCH whatever the
            // current mode is.
            if (connection.uid == -1L) { // "Add playlist" entry
                binding.icon.setImageResource(R.drawable.ic_round_dot_add)
                binding.title.text = binding.root.context.getString(R.string.add_playlist)
                binding.txtPlaylistDomain.isVisible = false
                binding.txtPlaylistBadge.isVisible = false
                binding.linearEdit.isVisible = false
                binding.linearDelete.isVisible = false
                binding.linearSendToCloud.isVisible = false
                binding.root.setOnClickListener {
                    onSwitchClick(connection, it)
                }
                // This is set explicitly because a recycled holder may have been made unfocusable
                // and unclickable by updateFocusability.
                binding.root.isFocusable = true
                binding.root.isClickable = true
                bindFocusListener()
                return
            }
            // These views are shown again because this holder may last have displayed the add
            // entry, which hid them.
            binding.txtPlaylistDomain.isVisible = true
            binding.icon.setImageResource(getIconRes(connection))
            binding.title.text = connection.friendly_name
            bindDomain(connection)
            binding.txtPlaylistBadge.isVisible = true
            binding.txtPlaylistBadge.setText(if (connection.isLocal) R.string.local else R.string.cloud)
            binding.root.setOnClickListener {
                onItemClick(connection, it)
            }
            bindFocusListener()

            // Runs last, so the action buttons and focusability match the current mode.
            bindActions(connection)
        }

        fun bindDomain(connection: ConnectionInfoModel) {
            // A null or empty domain clears the text and stops here.
            val domainUrl = connection.domain_url?.takeIf { it.isNotEmpty() } ?: run {
                binding.txtPlaylistDomain.text = ""
                return
            }

            // Code-login, device-activation and MAC-key playlists never show the full URL,
            // whatever the preference says.
            val isAuthPlaylist = connection.loginType == "LOGIN_WITH_CODE" ||
                connection.loginType == "ACTIVATE_DEVICE" ||
                connection.loginType == "MAC_KEY"
            // If the preference read throws, the URL is treated as not shown in full.
            val showFullUrl = try {
                MyApplication.getInstance().prefManager.isShowFullUrl()
            } catch (e: Exception) {
                false
            } && isAuthPlaylist.not()

            if (showFullUrl) {
                binding.txtPlaylistDomain.text = domainUrl
                return
            }

            // Mask everything after the scheme separator
            val parts = domainUrl.split("//")
            if (parts.size > 1) {
                var hiddenPart = parts[1]
                // Each character of the part is replaced everywhere it occurs, so the masked text
                // keeps the length of the original.
                parts[1].forEach { char ->
                    hiddenPart = hiddenPart.replace(char.toString(), "*")
                }
                binding.txtPlaylistDomain.text = "${parts[0]}//$hiddenPart"
            } else {
                binding.txtPlaylistDomain.text = domainUrl
            }
        }

        /**
         * In SWITCH mode every row is selectable. EDIT and DELETE use isSelectable, and
         * SEND_TO_CLOUD also requires a local connection.
         */
        fun updateFocusability(connection: ConnectionInfoModel) {
            val selectable = when (mode) {
                PlaylistMode.SWITCH -> true
                PlaylistMode.EDIT,
                PlaylistMode.DELETE -> isSelectable(connection)

                PlaylistMode.SEND_TO_CLOUD -> isSelectable(connection) && connection.isLocal
            }
            binding.root.isFocusable = selectable
            binding.root.isClickable = selectable
            // Cancels any running focus animation and resets the scale, so a card that has become
            // unselectable does not stay enlarged.
            if (selectable.not()) {
                binding.card.animate().cancel()
                binding.card.scaleX = 1f
                binding.card.scaleY = 1f
            }
        }

        fun bindActions(connection: ConnectionInfoModel) {
            // The add entry is skipped because bind already hides its actions and keeps it
            // focusable.
            if (connection.uid == -1L) return

            val selectable = isSelectable(connection)
            binding.linearEdit.visibility =
                if (mode == PlaylistMode.EDIT && selectable) View.VISIBLE else View.GONE
            binding.linearDelete.visibility =
                if (mode == PlaylistMode.DELETE && selectable) View.VISIBLE else View.GONE
            // The send-to-cloud button appears only for local connections.
            binding.linearSendToCloud.visibility = if (
                mode == PlaylistMode.SEND_TO_CLOUD &&
                selectable &&
                connection.isLocal
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            updateFocusability(connection)
        }

        /**
         * Activation is needed for code-login or activate-device types, or whenever a device
         * active code exists.
         */
        fun requiresActivation(connection: ConnectionInfoModel): Boolean {
            return connection.loginType == "LOGIN_WITH_CODE" ||
                connection.loginType == "ACTIVATE_DEVICE" ||
                connection.hasDeviceActiveCode()
        }

        /**
         * The checks run in order, so the onestream test wins. Portal and Xtream types pick their
         * icon by activation, and any other type falls back to the cube icon.
         */
        fun getIconRes(connection: ConnectionInfoModel): Int {
            return when {
                connection.isOneStream || connection.type == "onestream" -> R.drawable.ic_cube_fill
                connection.type == "playlist" || connection.type == "m3u" -> R.drawable.ic_m3u_playlist
                connection.type == "portal" || connection.type == "Xtream" -> {
                    if (requiresActivation(connection)) R.drawable.ic_code_login_border else R.drawable.ic_xstream_corner
                }

                else -> R.drawable.ic_cube_fill
            }
        }

        fun bindFocusListener() {
            binding.root.setOnFocusChangeListener { v, hasFocus ->
                onFocusScale(v, hasFocus)
            }
        }

        /**
         * The current mode is passed along, so the same tap means switch, edit, delete or send
         * depending on the mode.
         */
        private fun onItemClick(connection: ConnectionInfoModel, view: View) {
            onAction(connection, mode)
        }

        private fun onSwitchClick(connection: ConnectionInfoModel, view: View) {
            onAction(connection, PlaylistMode.SWITCH)
        }

        /**
         * Over 150 ms the card scales up to FOCUS_SCALE on focus and back to 1 when focus is lost.
         */
        private fun onFocusScale(view: View, hasFocus: Boolean) {
            binding.card.animate()
                .scaleX(if (hasFocus) FOCUS_SCALE else 1f)
                .scaleY(if (hasFocus) FOCUS_SCALE else 1f)
                .setDuration(150)
                .start()
        }
    }
}
