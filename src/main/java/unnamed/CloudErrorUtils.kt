/*
 * Pulls a readable error message out of JSON error text and returns null, or a fallback supplied
 * by the caller, when it finds none. extractMessage reads a top-level "message" or "msg" string
 * from a response body. getMessageOrFallback parses a throwable's message as JSON and passes it to
 * extractErrorMessage. That method checks the field arrays under "errors" before the message keys,
 * and turns nested message objects into lines through formatMessages.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

object CloudErrorUtils {
    @JvmField
    val SENSITIVE_KEYS = listOf("email", "new_password", "device_title", "playlist_id", "username", "password", "dns", "dns_id")

    @JvmStatic
    fun extractMessage(body: String?): String? {
        if (body.isNullOrBlank()) return null

        // A body that is not a JSON object gives null instead of throwing.
        val json = runCatching { JSONObject(body) }.getOrNull() ?: return null
        return listOf("message", "msg").firstNotNullOfOrNull { key ->
            if (json.has(key) && !json.isNull(key)) json.optString(key).takeIf { it.isNotEmpty() }
            else null
        }
    }

    @JvmStatic
    fun getMessageOrFallback(t: Throwable?, fallback: String): String {
        // A blank message, one that is not JSON, or JSON with no known message all give the
        // fallback; for example, the message "timeout" fails to parse and returns fallback.
        return t?.message
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let { msg ->
                runCatching { extractErrorMessage(JSONObject(msg)) }.getOrNull()
            } ?: fallback
    }

    fun extractErrorMessage(errorJson: JSONObject): String? {
        val errors = errorJson.optJSONObject("errors")
        if (errors != null) {
            // Keys are tried in SENSITIVE_KEYS order, and only the first entry of the first
            // non-empty array counts; if that entry is an empty string, the method returns null
            // without checking later keys or message fields.
            for (key in SENSITIVE_KEYS) {
                val array: JSONArray? = errors.optJSONArray(key)
                if (array != null && array.length() > 0) {
                    return array.optString(0).takeIf { it.isNotEmpty() }
                }
            }
        }

        val messageKeys = listOf("message", "msg", "error")
        for (key in messageKeys) {
            if (errorJson.has(key)) {
                // Values of other types, such as numbers or arrays, are skipped and the next key
                // is tried.
                when (val value = errorJson.opt(key)) {
                    is String -> if (value.isNotEmpty()) return value
                    is JSONObject -> formatMessages(value)?.let { return it }
                }
            }
        }
        return null
    }

    // Joins every "key: message" pair of the field arrays into one line each, key capitalised.
    fun formatMessages(messageObject: JSONObject): String? =
        buildString {
            val keys = messageObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Values that are not arrays are skipped; for example, {"name":["too short"]}
                // gives "Name: too short".
                val array = messageObject.optJSONArray(key) ?: continue

                for (i in 0 until array.length()) {
                    val prettyKey = if (key.isNotEmpty()) {
                        key.substring(0, 1).uppercase(Locale.ROOT) + key.substring(1)
                    } else {
                        key
                    }

                    append(prettyKey).append(": ").append(array.optString(i))
                    append('\n')
                }
            }
        }.trim().takeIf { it.isNotEmpty() }
}
