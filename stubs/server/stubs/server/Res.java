package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

/** One answer: status, content type and body. */
final class Res {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final int status;
    final String type;
    final byte[] body;
    String encoding;

    Res(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    static Res json(int status, JsonElement json) {
        return text(status, "application/json; charset=utf-8", GSON.toJson(json));
    }

    static Res json(JsonElement json) {
        return json(200, json);
    }

    static Res text(int status, String type, String text) {
        return new Res(status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    static Res notFound(String what) {
        return text(404, "text/plain; charset=utf-8", what + " not found");
    }
}
