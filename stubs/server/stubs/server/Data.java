package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/** The server's data files (stubs/server/data) and the project root they sit in. */
final class Data {

    final Path root;
    final Path dir;

    Data() {
        root = findRoot();
        dir = root.resolve("stubs/server/data");
    }

    JsonObject object(String file) {
        return read(file).getAsJsonObject();
    }

    JsonElement read(String file) {
        try {
            return JsonParser.parseString(Files.readString(dir.resolve(file), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A deep copy of a template with every "{base}" in its strings replaced by the server's base URL,
     * and every "{mqtt_port}" by the port of the MQTT broker on this machine (-Dstub.mqtt.port, 1883).
     */
    static JsonElement withBase(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                out.add(en.getKey(), withBase(en.getValue(), base));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(withBase(item, base));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("{base}", base).replace("{mqtt_port}", System.getProperty("stub.mqtt.port", "1883")));
        }
        return e.deepCopy();
    }

    static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    private static Path findRoot() {
        String given = System.getProperty("stub.root");
        if (given != null) return Paths.get(given).toAbsolutePath();
        Path p = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (Path q = p; q != null; q = q.getParent()) {
            if (Files.isDirectory(q.resolve("stubs/server/data"))) return q;
        }
        try {
            Path classes = Paths.get(Data.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path q = classes; q != null; q = q.getParent()) {
                if (Files.isDirectory(q.resolve("stubs/server/data"))) return q;
            }
        } catch (URISyntaxException ignored) {
        }
        throw new IllegalStateException("stubs/server/data not found from " + p);
    }
}
