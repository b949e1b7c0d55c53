package stubs.server;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The QR login of the code login ({base}/qr): the TV opens a session, the phone fills the form at
 * {base}/qr/form/SESSION (or ?sessionId=) with the account and a DNS title, the TV polls the status.
 */
final class QrApi {

    static final int EXPIRY_SECONDS = 300;

    private final StubServer server;

    QrApi(StubServer server) {
        this.server = server;
    }

    /** GET /qr/api/generate-qr?appCode=&deviceName= */
    Res generate(Req r) {
        String appCode = r.p("appCode", "");
        if (new ConfigApi(server).licenceJson(appCode) == null) return Res.json(404, message("Unknown app code"));
        String id = UUID.randomUUID().toString();
        JsonObject s = new JsonObject();
        s.addProperty("appCode", appCode);
        s.addProperty("deviceName", r.p("deviceName", ""));
        s.addProperty("expires", Catalog.now() + EXPIRY_SECONDS);
        server.state.qrSessions.put(id, s);
        JsonObject out = new JsonObject();
        out.addProperty("sessionId", id);
        out.addProperty("expirySeconds", EXPIRY_SECONDS);
        out.addProperty("formUrl", server.baseUrl() + "/qr/form/" + id);
        return Res.json(out);
    }

    /** GET /qr/api/check-status/SESSION */
    Res status(Req r) {
        String id = r.rest("/qr/api/check-status/");
        JsonObject s = server.state.qrSessions.get(id);
        if (s == null) return Res.json(404, message("Unknown session"));
        JsonObject out = new JsonObject();
        if (s.has("credentials")) {
            out.addProperty("status", "success");
            out.add("credentials", s.get("credentials"));
            server.state.qrSessions.remove(id);
        } else if (s.get("expires").getAsLong() <= Catalog.now()) {
            out.addProperty("status", "expired");
            server.state.qrSessions.remove(id);
        } else {
            out.addProperty("status", "pending");
        }
        return Res.json(out);
    }

    /** GET shows the form; POST username, password, dns_title completes the session when the account signs in. */
    Res form(Req r) {
        String id = r.rest("/qr/form");
        if (id.isEmpty()) id = r.p("sessionId", r.p("session", ""));
        JsonObject s = server.state.qrSessions.get(id);
        if (s == null || s.get("expires").getAsLong() <= Catalog.now()) return Res.notFound("session " + id);
        if (r.method.equals("GET")) {
            return Res.text(200, "text/html; charset=utf-8", "<html><body><form method=\"post\">"
                    + "<p>" + Catalog.xml(s.get("deviceName").getAsString()) + "</p>"
                    + "<input name=\"username\"/><input name=\"password\" type=\"password\"/><input name=\"dns_title\"/>"
                    + "<button>Send</button></form></body></html>");
        }
        Catalog c = new Catalog(server);
        JsonObject account = c.user(r.p("username"), r.p("password"));
        if (account == null) return Res.json(401, message("Invalid username or password"));
        JsonObject credentials = new JsonObject();
        credentials.addProperty("username", r.p("username"));
        credentials.addProperty("password", r.p("password"));
        JsonObject dns = new JsonObject();
        dns.addProperty("dns_title", r.p("dns_title", ""));
        dns.addProperty("url", server.baseUrl());
        credentials.add("dns", dns);
        s.add("credentials", credentials);
        return Res.json(message("Sent to " + s.get("deviceName").getAsString()));
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }
}
