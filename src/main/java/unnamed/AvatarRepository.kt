package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.libsdk.networking.retrofit.RetrofitClient
import com.zalnotec.androidx.videoplayer.models.AvatarCategoryModel

/**
 * The avatar categories the cloud media service offers for profile pictures. Blocking: call it
 * off the main thread. A failed call or an answer without data gives null.
 */
object AvatarRepository {
    fun getCategories(): List<AvatarCategoryModel>? = runCatching {
        val body = RetrofitClient.getApiCloudInterface().getAvatars().execute().body() ?: return null
        val data = Gson().fromJson(body.string(), JsonObject::class.java)?.getAsJsonArray("data") ?: return null
        Gson().fromJson(data, Array<AvatarCategoryModel>::class.java).toList()
    }.getOrNull()
}
