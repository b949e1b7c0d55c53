package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.app.Dialog
import unnamed.DialogCallbacks
import unnamed.EpgLoader

/** Confirmation of the Netflix dashboard's logout: a confirmed logout leaves the playlist. */
class LogoutConfirmCallback(private val fragment: NetFlixFragment) : DialogCallbacks.DialogActionListener {

    override fun onConfirm(dialog: Dialog) {
        dialog.dismiss()
        EpgLoader.isActive = false
        fragment.logout()
    }

    override fun onCancel(dialog: Dialog) {
        dialog.dismiss()
    }
}
