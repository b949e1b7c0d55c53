/*
 * Wraps Bitmap, byte-array and content-Uri values as android.graphics.drawable.Icon using Icon's
 * static factories. Each getter is marked as needing API 26 (O) and builds a new Icon on every
 * access.
 */
@file:SuppressLint("ClassVerificationFailure")

package unnamed

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The adaptive variant is used for launcher-style icon masking, unlike bitmapIcon below.
 */
@get:RequiresApi(Build.VERSION_CODES.O)
val Bitmap.adaptiveIcon: Icon
    get() {
        return Icon.createWithAdaptiveBitmap(this)
    }

@get:RequiresApi(Build.VERSION_CODES.O)
val ByteArray.dataIcon: Icon
    get() {
        // Covers the whole array, from offset 0 to its full size.
        return Icon.createWithData(this, 0, this.size)
    }

@get:RequiresApi(Build.VERSION_CODES.O)
val Uri.uriIcon: Icon
    get() {
        return Icon.createWithContentUri(this)
    }

@get:RequiresApi(Build.VERSION_CODES.O)
val Bitmap.bitmapIcon: Icon
    get() {
        return Icon.createWithBitmap(this)
    }
