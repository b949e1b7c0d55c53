package com.zalnotec.androidx.videoplayer.fragments.logins

import android.os.Bundle

/**
 * Adds a OneStream playlist by server URL on the playlist login screen.
 */
class LoginPortal1StreamFragment : LoginPortalFragment() {

    override val isOneStream: Boolean = true

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): LoginPortal1StreamFragment {
            return LoginPortal1StreamFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        }
    }
}
