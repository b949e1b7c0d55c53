package com.zalnotec.androidx.videoplayer.activities

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays the login options out in one horizontal row.
 */
class NewTVLoginOptionLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
