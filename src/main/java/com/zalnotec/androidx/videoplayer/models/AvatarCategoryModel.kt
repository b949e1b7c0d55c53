package com.zalnotec.androidx.videoplayer.models

/**
 * A named group of profile avatars; categories and their items are shown by ascending weight.
 */
data class AvatarCategoryModel(val name: String, val weight: Int, val items: List<AvatarItemModel>)
