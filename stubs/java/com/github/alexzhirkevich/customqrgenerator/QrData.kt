// Stand-in for the QR generator library's payloads.
package com.github.alexzhirkevich.customqrgenerator

sealed interface QrData {

    fun encode(): String

    data class Text(val value: String) : QrData {
        override fun encode(): String = value
    }

    data class Url(val url: String) : QrData {
        override fun encode(): String = url
    }
}
