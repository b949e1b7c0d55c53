package unnamed

import org.json.JSONObject

object UserAuthChecker {
    /**
     * Returns true when the body is a JSON object whose `user_info` has `auth` set to "0".
     * Any parse error gives false.
     */
    @JvmStatic
    fun isUnauthorized(body: String?): Boolean {
        // Null becomes empty and fails the brace check below.
        val cleanBody = body?.trim().orEmpty()
        if (!cleanBody.startsWith("{")) return false

        return runCatching {
            val json = JSONObject(cleanBody)
            val userInfo = json.optJSONObject("user_info") ?: return false

            // A numeric 0 also matches, since optString turns it into "0".
            userInfo.has("auth") && userInfo.optString("auth") == "0"

        }.getOrDefault(false)
    }
}
