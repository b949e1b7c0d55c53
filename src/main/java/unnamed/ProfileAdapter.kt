/*
 * Shows a list of profiles as tiles and reports taps back through two callbacks. One tile with a
 * special id becomes an "add profiles" entry with its own click behavior. Real profiles have an
 * edit button and, while the shared mode is DELETE, a delete overlay. Setting mode rebinds every
 * row with a payload, so only that overlay is refreshed and the rest of each row is left as is.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.models.ProfileModel

class ProfileAdapter(
    private val onAction: (ProfileModel, ProfileMode) -> Unit,
    private val onEdit: (ProfileModel) -> Unit
): ListAdapter<ProfileModel, ProfileAdapter.ProfileHolder>(object : DiffUtil.ItemCallback<ProfileModel>() {
    override fun areContentsTheSame(
        oldItem: ProfileModel,
        newItem: ProfileModel
    ): Boolean {
        // Only these five fields are compared, so a change to any other field of a profile does
        // not rebind its row.
        return oldItem.profileName == newItem.profileName
                && oldItem.pin == newItem.pin
                && oldItem.profileImage == newItem.profileImage
                && oldItem.isKidsProfile == newItem.isKidsProfile
                && oldItem.isDefault == newItem.isDefault
    }

    override fun areItemsTheSame(
        oldItem: ProfileModel,
        newItem: ProfileModel
    ): Boolean {
        // Rows are matched by id, so an item that keeps its id but changes a compared field is
        // updated in place.
        return oldItem.id == newItem.id
    }

}) {
    inner class  ProfileHolder(val binding: ItemProfileBinding) :RecyclerView.ViewHolder(binding.root){

        fun bind(profile: ProfileModel) = with(binding){
            // An id of -1 marks the "add profile" entry
            if (profile.id == -1L) {
                lottieProfileIcon.isVisible = false
                imgProfileIcon.isVisible = false
                imageAdd.isVisible = true
                llOverlayDelete.isVisible = false
                tvProfileName.setText(R.string.add_profiles)
                imgProfilePinBadge.isGone = true
                imgDefaultBadge.isGone = true
                imgEditProfile.isGone = true
                // The add entry always reports SWITCH, whatever the current mode is.
                llProfile.setOnClickListener { onAction(profile, ProfileMode.SWITCH) }
                return@with
            }

            // Holders are recycled, so the add icon that an earlier add entry may have shown must
            // be hidden here.
            imageAdd.isGone = true

            val profileImage = profile.profileImage
            setAvatarFromUrl(
                profileImage,
                imgProfileIcon,
                lottieProfileIcon
            )
            tvProfileName.text = profile.profileName
            imgProfilePinBadge.isGone = profile.pin.isNullOrEmpty()

            imgDefaultBadge.isGone = !profile.isDefault

            imgEditProfile.isVisible = true
            updateDeleteOverlay(profile)

            // The lambda reads mode when the tap happens, so a later mode change applies without a
            // rebind.
            llProfile.setOnClickListener { onAction(profile, mode) }
            imgEditProfile.setOnClickListener { onEdit(profile) }
        }

        fun updateDeleteOverlay(profile: ProfileModel) {
            // The add entry keeps the hidden overlay that bind gave it.
            if (profile.id == -1L) return

            val isDeleteMode = mode == ProfileMode.DELETE
            binding.llOverlayDelete.isVisible = isDeleteMode
        }
    }

    var mode: ProfileMode = ProfileMode.SWITCH
        set(value) {
            // Setting the same mode again skips a rebind of every row.
            if (field == value) return
            field = value
            notifyItemRangeChanged(0, itemCount, MODE_CHANGED)
        }

    override fun onBindViewHolder(holder: ProfileHolder, position: Int) =
        holder.bind(currentList[position])

    override fun onBindViewHolder(holder: ProfileHolder, position: Int, payloads: MutableList<Any>) {
        // The payload path only toggles the delete overlay, so a mode change does not reload
        // avatars.
        if (payloads.contains(MODE_CHANGED)) {
            holder.updateDeleteOverlay(currentList[position])
        } else {
            // The base class forwards this to the two-argument bind, which fully rebinds the row.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ProfileHolder(
            binding = ItemProfileBinding.inflate(inflater, parent, false)
        )
    }

    private companion object {
        
        const val MODE_CHANGED = "mode_changed"

    }

}
