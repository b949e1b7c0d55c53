// Stand-in for the cloud SDK's Retrofit client: one client per cloud host, carrying the signed-in account's token.
package com.libsdk.networking.retrofit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

public class RetrofitClient {

    private static String host;
    private static PSApiCloudInterface api;
    static volatile String token;

    /** The cloud host: the JVM setting purple.config.host, as for the app's fixed config addresses. */
    static String host() {
        return System.getProperty("purple.config.host", "https://cloud.example");
    }

    public static synchronized PSApiCloudInterface getApiCloudInterface() {
        String current = host();
        if (api == null || !current.equals(host)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder().header("Accept", "application/json");
                        String t = token;
                        if (t != null) request.header("Authorization", "Bearer " + t);
                        return chain.proceed(request.build());
                    })
                    .build();
            api = new Retrofit.Builder().baseUrl(current + "/").client(client).build().create(PSApiCloudInterface.class);
            host = current;
        }
        return api;
    }
}
