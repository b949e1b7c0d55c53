package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Reports (reporting_api, +addvodrequest, +adduser), the VPN server list and its .ovpn profiles,
 * the app update's and plugins' APKs, the caller's IP, and the web pages the config names (sport guide from
 * the programme guide, privacy, support, chat).
 */
final class MiscApi {

    private final StubServer server;

    MiscApi(StubServer server) {
        this.server = server;
    }

    /** A report as JSON (or form); an app code it names must be known; kept in order of arrival. */
    Res report(Req r) {
        JsonObject body = r.jsonObject();
        if (body.size() == 0) {
            for (java.util.Map.Entry<String, String> e : r.params.entrySet()) body.addProperty(e.getKey(), e.getValue());
        }
        String appCode = Data.str(body, "app_code", "");
        if (!appCode.isEmpty() && new ConfigApi(server).licenceJson(appCode) == null) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "error");
            o.addProperty("message", "Unknown app code " + appCode);
            return Res.json(400, o);
        }
        String kind = r.rest("/report/");
        body.addProperty("kind", kind.isEmpty() ? "report" : kind);
        body.addProperty("received_at", Catalog.now());
        server.state.reports.add(body);
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", "Report received");
        o.addProperty("id", server.state.reports.size());
        return Res.json(o);
    }

    Res vpnList(Req r) {
        JsonArray files = new JsonArray();
        for (JsonElement e : server.data.object("vpn.json").getAsJsonArray("servers")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject f = new JsonObject();
            f.addProperty("country", s.get("country").getAsString());
            f.addProperty("city", s.get("city").getAsString());
            f.addProperty("file", server.baseUrl() + "/vpn/files/" + s.get("name").getAsString() + ".ovpn");
            f.addProperty("username", s.get("username").getAsString());
            f.addProperty("password", s.get("password").getAsString());
            files.add(f);
        }
        JsonObject out = new JsonObject();
        out.add("files", files);
        return Res.json(out);
    }

    /** An OpenVPN client profile for one server of the list. */
    Res vpnFile(Req r) {
        String name = r.rest("/vpn/files/").replaceFirst("\\.ovpn$", "");
        for (JsonElement e : server.data.object("vpn.json").getAsJsonArray("servers")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("name").getAsString().equals(name)) continue;
            StringBuilder c = new StringBuilder("client\ndev tun\nproto ").append(s.get("proto").getAsString()).append('\n')
                    .append("remote ").append(s.get("host").getAsString()).append(' ').append(s.get("port").getAsInt()).append('\n')
                    .append("resolv-retry infinite\nnobind\npersist-key\npersist-tun\ncipher AES-256-GCM\nverb 3\n");
            if (!s.get("username").getAsString().isEmpty()) c.append("auth-user-pass\n");
            c.append("# ").append(s.get("city").getAsString()).append(", ").append(s.get("country").getAsString()).append('\n');
            return Res.text(200, "application/x-openvpn-profile", c.toString());
        }
        return Res.notFound("VPN profile " + name);
    }

    /**
     * {base}/download/NAME.apk, an address the data names: the config's version_download_url(_apk), a zip (as an
     * APK is) naming the config's version, a plugin's apk_url, one naming the plugin's package and version, or a
     * private menu app's addtion_app_url, one naming its package.
     */
    Res apk(Req r) throws IOException {
        String name = r.rest("/download/");
        String url = server.baseUrl() + "/download/" + name;
        JsonObject licence = new ConfigApi(server).licenceJson("YOUR_APP_CODE");
        JsonObject version = licence.getAsJsonObject("version");
        String text = null;
        if (url.equals(Data.str(version, "version_download_url", "")) || url.equals(Data.str(version, "version_download_url_apk", ""))) {
            text = "version_code=" + version.get("version_code").getAsString() + "\nversion_name=" + version.get("version_name").getAsString() + "\n";
        }
        for (JsonElement e : Data.withBase(server.data.read("plugins.json"), server.baseUrl()).getAsJsonArray()) {
            JsonObject plugin = e.getAsJsonObject();
            if (url.equals(Data.str(plugin, "apk_url", ""))) {
                text = "package=" + plugin.get("pkg_name").getAsString() + "\nversion_code=" + plugin.get("version").getAsString() + "\n";
            }
        }
        for (JsonElement e : licence.getAsJsonArray("private_menu")) {
            JsonObject app = e.getAsJsonObject();
            if (url.equals(Data.str(app, "addtion_app_url", ""))) {
                text = "package=" + app.get("addtion_app_pkg").getAsString() + "\n";
            }
        }
        if (text == null) return Res.notFound("download " + name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return new Res(200, "application/vnd.android.package-archive", out.toByteArray());
    }

    Res ip(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("ip", r.exchange.getRemoteAddress().getAddress().getHostAddress());
        return Res.json(o);
    }

    /** The sport guide: what the sports channels show today, from the programme guide. */
    Res sportGuide(Req r) {
        Catalog c = new Catalog(server);
        StringBuilder h = new StringBuilder("<html><body><h1>Sport guide</h1>");
        long dayStart = Catalog.now() / Catalog.DAY * Catalog.DAY;
        for (JsonElement e : c.data.getAsJsonArray("live_streams")) {
            JsonObject ch = e.getAsJsonObject();
            if (!ch.get("category_id").getAsString().equals("2")) continue;
            h.append("<h2>").append(Catalog.xml(ch.get("name").getAsString())).append("</h2><ul>");
            for (long[] s : c.slots(ch)) {
                if (s[0] < dayStart || s[0] >= dayStart + Catalog.DAY) continue;
                h.append("<li>").append(Catalog.sqlTime(s[0]).substring(11, 16)).append(' ')
                        .append(Catalog.xml(Catalog.programmeTitle(ch, s[2]))).append("</li>");
            }
            h.append("</ul>");
        }
        return Res.text(200, "text/html; charset=utf-8", h.append("</body></html>").toString());
    }

    /** privacy, support, chat: pages built from the app licence's about and support sections. */
    Res page(Req r) {
        String name = r.rest("/pages/");
        JsonObject licence = new ConfigApi(server).licenceJson("YOUR_APP_CODE");
        JsonObject about = licence.getAsJsonObject("about");
        JsonObject support = licence.getAsJsonObject("support");
        String title;
        String text;
        switch (name) {
            case "privacy":
                title = "Privacy policy";
                text = about.get("name").getAsString() + " keeps your playlists and settings on this device. Cloud sync stores them with your account.";
                break;
            case "support":
                title = "Support";
                text = "Write to " + support.get("email").getAsString() + ".";
                break;
            case "chat":
                title = "Live chat";
                text = "Chat with " + about.get("developed").getAsString() + " - " + Instant.ofEpochSecond(Catalog.now()) + ".";
                break;
            default:
                return Res.notFound("page " + name);
        }
        return Res.text(200, "text/html; charset=utf-8", "<html><head><title>" + Catalog.xml(title) + "</title></head><body><h1>"
                + Catalog.xml(title) + "</h1><p>" + Catalog.xml(text) + "</p></body></html>");
    }
}
