package com.zalnotec.androidx.videoplayer.models

import unnamed.HomeContentType

/**
 * One row of the browse screen: a titled list of channels, movies or series.
 */
data class HomeContentGroup(
    val type: HomeContentType,
    val name: String,
    val payLoad: List<Any>,
    val position: Int
) {
    fun isNotEmpty(): Boolean = payLoad.isNotEmpty()
}
