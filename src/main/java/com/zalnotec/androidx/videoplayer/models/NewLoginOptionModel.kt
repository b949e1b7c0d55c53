package com.zalnotec.androidx.videoplayer.models

/**
 * One tile of a login option screen: its icon, the login type it opens and its label.
 */
data class NewLoginOptionModel(val icon: Int, val loginType: Int, val label: String)
