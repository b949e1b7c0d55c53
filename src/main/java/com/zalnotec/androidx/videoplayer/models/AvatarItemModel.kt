package com.zalnotec.androidx.videoplayer.models

data class AvatarItemModel(val imageUrl: String, val weight: Int)
