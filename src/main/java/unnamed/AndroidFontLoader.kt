package unnamed

import android.content.Context
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface

@Suppress("DEPRECATION")
internal fun loadAndroidFont(context: Context, fontFamily: FontFamily): Typeface = Typeface(context, fontFamily)
