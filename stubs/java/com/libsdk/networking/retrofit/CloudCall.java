// Part of the cloud SDK stand-in: runs a call off the main thread and hands its result or error to the callback on the main thread.
package com.libsdk.networking.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

final class CloudCall {

    interface Mapper {
        Object map(JsonObject body) throws Exception;
    }

    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cloud-sdk");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CloudCall() {
    }

    /** A failure whose message is the server's error body (or the transport error). */
    static Throwable error(String message) {
        return new IOException(message);
    }

    static void run(Call<ResponseBody> call, Mapper mapper, PSCloudApiCallback callback) {
        IO.execute(() -> {
            Object result;
            Throwable failure = null;
            try {
                Response<ResponseBody> response = call.execute();
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    String text = body == null ? "" : body.string();
                    JsonElement json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                    result = mapper.map(json.isJsonObject() ? json.getAsJsonObject() : new JsonObject());
                } else {
                    ResponseBody body = response.errorBody();
                    String text = body == null ? "" : body.string();
                    result = null;
                    failure = error(text.isEmpty() ? "HTTP " + response.code() : text);
                }
            } catch (Exception e) {
                result = null;
                failure = e;
            }
            deliver(callback, result, failure);
        });
    }

    static void deliver(PSCloudApiCallback callback, Object result, Throwable failure) {
        MAIN.post(() -> {
            if (failure != null) callback.onSdkError(failure);
            else callback.onSdkResponse(result);
        });
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
