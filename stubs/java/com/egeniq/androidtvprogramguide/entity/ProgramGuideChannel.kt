// Stand-in for the TV program guide library's channel: id, name and logo.
package com.egeniq.androidtvprogramguide.entity

import android.text.Spanned

interface ProgramGuideChannel {
    val id: String
    val name: Spanned?
    val imageUrl: String?
}
