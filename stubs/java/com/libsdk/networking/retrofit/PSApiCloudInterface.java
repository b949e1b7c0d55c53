// Stand-in for the cloud SDK's Retrofit interface: the device-code and QR calls (full URLs) and the cloud account, playlist and profile calls.
package com.libsdk.networking.retrofit;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PSApiCloudInterface {

    @POST
    Call<ResponseBody> getDeviceCodePlaylist(@Url String url, @Body MultipartBody body);

    @POST
    Call<ResponseBody> checkDeviceCode(@Url String url, @Body MultipartBody body);

    @POST
    Call<ResponseBody> verifyDeviceCode(@Url String url, @Body MultipartBody body);

    @GET
    Call<ResponseBody> generateQr(@Url String url);

    @GET
    Call<ResponseBody> checkQrStatus(@Url String url);

    @FormUrlEncoded
    @POST("cloud/api/{action}")
    Call<ResponseBody> account(@Path(value = "action", encoded = true) String action, @FieldMap Map<String, String> fields);

    @GET("cloud/api/playlists")
    Call<ResponseBody> getPlaylists();

    @GET("media/avatars")
    Call<ResponseBody> getAvatars();

    @GET("media/profiles")
    Call<ResponseBody> getProfiles(@Query("playlist_id") String playlistId);

    @FormUrlEncoded
    @POST("media/{path}")
    Call<ResponseBody> profile(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, String> fields);
}
