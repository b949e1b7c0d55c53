// Stand-in for the cloud SDK's error result: the failure, and the server's message when it sent one.
package com.libsdk.networking.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class PSCloudError {

    private final Throwable throwable;

    public PSCloudError(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /** The "message" (or "msg") of a JSON error body, else the failure's own message. */
    public String getErrorMsg() {
        String text = throwable == null ? null : throwable.getMessage();
        if (text == null) return null;
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                JsonObject o = json.getAsJsonObject();
                for (String key : new String[]{"message", "msg"}) {
                    if (o.has(key) && o.get(key).isJsonPrimitive()) return o.get(key).getAsString();
                }
            }
        } catch (RuntimeException notJson) {
            // a plain-text message is returned as it is
        }
        return text;
    }
}
