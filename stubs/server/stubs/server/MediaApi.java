package stubs.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import javax.imageio.ImageIO;

/**
 * What the players open: live, movie, episode and timeshift streams of an account (MPEG-TS made of
 * null packets, or an HLS playlist of such segments), and the catalogue's pictures (a solid colour
 * per name).
 */
final class MediaApi {

    private static final int TS_PACKET = 188;
    private static final int SEGMENT_SECONDS = 6;

    private final StubServer server;

    MediaApi(StubServer server) {
        this.server = server;
    }

    /** /live|movie|series/USER/PASS/ID.EXT */
    Res stream(Req r) {
        String[] parts = r.path.substring(1).split("/");
        if (parts.length != 4) return Res.notFound(r.path);
        String kind = parts[0];
        String user = Req.decode(parts[1]);
        String pass = Req.decode(parts[2]);
        String file = parts[3];
        int dot = file.lastIndexOf('.');
        String id = dot < 0 ? file : file.substring(0, dot);
        String ext = dot < 0 ? "ts" : file.substring(dot + 1);
        Catalog c = new Catalog(server);
        Res refused = check(c, user, pass);
        if (refused != null) return refused;
        long n = XtreamApi.number(id);
        boolean known = kind.equals("live") ? c.liveStream(n) != null
                : kind.equals("movie") ? c.vod(n) != null
                : c.episode(n) != null;
        if (!known) return Res.notFound(kind + " stream " + id);
        if (ext.equals("m3u8")) return hls(r, kind, user, pass, n, kind.equals("live") ? -1 : duration(c, kind, n));
        return media(ext, 3);
    }

    /** /timeshift/USER/PASS/MINUTES/yyyy-MM-dd:HH-mm/ID.ts */
    Res timeshift(Req r) {
        String[] parts = r.path.substring(1).split("/");
        if (parts.length != 6) return Res.notFound(r.path);
        String file = parts[5];
        String id = file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
        return archive(Req.decode(parts[1]), Req.decode(parts[2]), id, Req.decode(parts[4]), parts[3]);
    }

    /** /streaming/timeshift.php?username=&password=&stream=&start=&duration= */
    Res timeshiftPhp(Req r) {
        return archive(r.p("username"), r.p("password"), r.p("stream"), r.p("start"), r.p("duration"));
    }

    private Res archive(String user, String pass, String streamId, String start, String minutes) {
        Catalog c = new Catalog(server);
        Res refused = check(c, user, pass);
        if (refused != null) return refused;
        JsonObject channel = c.liveStream(XtreamApi.number(streamId));
        if (channel == null) return Res.notFound("stream " + streamId);
        long from;
        try {
            from = LocalDateTime.parse(start, DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm")).toEpochSecond(ZoneOffset.UTC);
        } catch (RuntimeException e) {
            return Res.text(400, "text/plain; charset=utf-8", "bad start " + start);
        }
        long length = XtreamApi.number(minutes) * 60;
        if (length <= 0) return Res.text(400, "text/plain; charset=utf-8", "bad duration " + minutes);
        if (!Catalog.archived(channel, from, Math.min(from + length, Catalog.now()))) {
            return Res.notFound("archive of stream " + streamId + " at " + start);
        }
        return media("ts", 3);
    }

    /** /hls/KIND/USER/PASS/ID/N.ts: one segment of an HLS playlist. */
    Res segment(Req r) {
        String[] parts = r.path.substring(1).split("/");
        if (parts.length != 6) return Res.notFound(r.path);
        Catalog c = new Catalog(server);
        Res refused = check(c, Req.decode(parts[2]), Req.decode(parts[3]));
        if (refused != null) return refused;
        return media("ts", SEGMENT_SECONDS);
    }

    private Res hls(Req r, String kind, String user, String pass, long id, long duration) {
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS).append('\n');
        String prefix = server.baseUrl() + "/hls/" + kind + "/" + XtreamApi.enc(user) + "/" + XtreamApi.enc(pass) + "/" + id + "/";
        if (duration < 0) {
            long seq = Catalog.now() / SEGMENT_SECONDS;
            m.append("#EXT-X-MEDIA-SEQUENCE:").append(seq).append('\n');
            for (long s = seq; s < seq + 3; s++) {
                m.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(prefix).append(s).append(".ts\n");
            }
        } else {
            m.append("#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (long s = 0; s * SEGMENT_SECONDS < duration; s++) {
                m.append("#EXTINF:").append(Math.min(SEGMENT_SECONDS, duration - s * SEGMENT_SECONDS)).append(".0,\n").append(prefix).append(s).append(".ts\n");
            }
            m.append("#EXT-X-ENDLIST\n");
        }
        return Res.text(200, "application/vnd.apple.mpegurl", m.toString());
    }

    private static long duration(Catalog c, String kind, long id) {
        JsonObject item = kind.equals("movie") ? c.vod(id) : c.episode(id);
        return item.get("duration_secs").getAsLong();
    }

    private static Res check(Catalog c, String user, String pass) {
        JsonObject account = c.user(user, pass);
        if (account == null) return Res.text(401, "text/plain; charset=utf-8", "unauthorized");
        if (!Catalog.status(account).equals("Active")) return Res.text(403, "text/plain; charset=utf-8", "account " + Catalog.status(account));
        return null;
    }

    /** MPEG-TS null packets, about 100 packets a second. */
    private static Res media(String ext, int seconds) {
        byte[] body = new byte[TS_PACKET * 100 * seconds];
        for (int i = 0; i < body.length; i += TS_PACKET) {
            body[i] = 0x47;
            body[i + 1] = 0x1F;
            body[i + 2] = (byte) 0xFF;
            body[i + 3] = 0x10;
            for (int j = 4; j < TS_PACKET; j++) body[i + j] = (byte) 0xFF;
        }
        String type = ext.equals("mp4") ? "video/mp4" : ext.equals("mkv") ? "video/x-matroska" : "video/mp2t";
        return new Res(200, type, body);
    }

    /** /img/NAME.png: a 64x64 picture in a colour taken from the name. */
    Res image(Req r) throws IOException {
        String name = r.rest("/img/");
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((name.hashCode() & 0xFFFF) / 65535f, 0.55f, 0.75f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) img.setRGB(x, y, colour.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Res(200, "image/png", out.toByteArray());
    }
}
