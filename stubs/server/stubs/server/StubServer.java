package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The local replacement for the app's servers: HTTPS on 127.0.0.1 with the key store that
 * build/prep.sh makes (target/stub-keystore.p12). Every answer is computed from the request and
 * the data files in stubs/server/data.
 */
public final class StubServer {

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String prefix;
        final boolean exact;
        final Handler handler;

        Route(String method, String prefix, boolean exact, Handler handler) {
            this.method = method;
            this.prefix = prefix;
            this.exact = exact;
            this.handler = handler;
        }

        boolean matches(Req r) {
            if (method != null && !method.equalsIgnoreCase(r.method)) return false;
            return exact ? r.path.equals(prefix) : r.path.startsWith(prefix);
        }
    }

    final Data data = new Data();
    final State state = new State();
    private final List<Route> routes = new ArrayList<>();
    private HttpsServer http;
    private ExecutorService pool;
    private String baseUrl;

    private StubServer() {
    }

    /** Every address the server answers, in the order they are tried; called once the base URL is known. */
    private void routes() {
        ConfigApi config = new ConfigApi(this);
        get("/app/rb/v8.json", true, config::baseConfig);
        get("/main/rb/v8.json", true, config::baseConfig);
        get("/api/code/", false, config::licence);

        DeviceApi device = new DeviceApi(this);
        post("/api/device/CheckDeviceCode", true, device::checkDeviceCode);
        post("/api/device/verifyDevice", true, device::verifyDevice);
        post("/api/device/playlist", true, device::playlist);
        post("/api/device/mackey", true, device::mackey);
        post("/portal/mackey", true, device::registerMacKey);

        OnlineApi online = new OnlineApi(this);
        post("/online/login", true, online::login);
        post("/online/register", true, online::register);
        any("/online/pair/", false, online::pair);
        post("/online/list_get", true, online::listGet);
        post("/online/list_m3u_update", true, online::listUpdate);
        post("/online/list_xstream_update", true, online::listUpdate);
        post("/online/list_update_epg", true, online::listUpdateEpg);
        post("/online/deleteurl", true, online::delete);

        QrApi qr = new QrApi(this);
        get("/qr/api/generate-qr", true, qr::generate);
        get("/qr/api/check-status/", false, qr::status);
        any("/qr/form", false, qr::form);

        CloudApi cloud = new CloudApi(this);
        FavouritesApi favourites = new FavouritesApi(this);
        any("/cloud/recentfav", true, favourites::handle);
        any("/cloud/api/", false, cloud::account);
        any("/media/", false, cloud::media);

        MiscApi misc = new MiscApi(this);
        post("/report/", false, misc::report);
        get("/vpn/list", true, misc::vpnList);
        get("/vpn/files/", false, misc::vpnFile);
        get("/ip", true, misc::ip);
        get("/pages/sport-guide", true, misc::sportGuide);
        get("/pages/", false, misc::page);
        get("/download/", false, misc::apk);

        XtreamApi xtream = new XtreamApi(this);
        any("/player_api.php", true, xtream::playerApi);
        any("/xmltv.php", true, xtream::xmltv);
        any("/get.php", true, xtream::m3u);
        get("/live/maxx-", false, xtream::maxx);
        get("/live/xml/maxx-", false, xtream::maxx);
        MediaApi media = new MediaApi(this);
        get("/live/", false, media::stream);
        get("/movie/", false, media::stream);
        get("/series/", false, media::stream);
        get("/timeshift/", false, media::timeshift);
        get("/streaming/timeshift.php", true, media::timeshiftPhp);
        get("/hls/", false, media::segment);
        get("/img/", false, media::image);
        any(OneStreamApi.PREFIX, false, new OneStreamApi(this)::handle);
    }

    private void get(String path, boolean exact, Handler h) {
        routes.add(new Route("GET", path, exact, h));
    }

    private void post(String path, boolean exact, Handler h) {
        routes.add(new Route("POST", path, exact, h));
    }

    private void any(String path, boolean exact, Handler h) {
        routes.add(new Route(null, path, exact, h));
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.listen(port);
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
        return s;
    }

    /** https://127.0.0.1:PORT, with no trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8443"));
        StubServer s = start(port);
        System.out.println("Stub server at " + s.baseUrl() + " (set -Dpurple.config.host=" + s.baseUrl() + ")");
        Thread.currentThread().join();
    }

    private void listen(int port) throws Exception {
        Path keyStoreFile = data.root.resolve("target/stub-keystore.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pass = "changeit".toCharArray();
        try (InputStream in = Files.newInputStream(keyStoreFile)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        initServerTls(ssl);
        InetAddress local = InetAddress.getByName("127.0.0.1");
        http = HttpsServer.create(new InetSocketAddress(local, port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        baseUrl = "https://127.0.0.1:" + http.getAddress().getPort();
        routes();
        http.start();
    }

    /**
     * The JDK's TLS classes set up their named groups once per JVM, with the first security
     * provider. Under Robolectric that is Conscrypt, which cannot describe every group, and the
     * server's handshakes would then fail; so they are set up here with the JDK's own providers.
     */
    private static synchronized void initServerTls(SSLContext ssl) {
        Provider first = Security.getProviders()[0];
        boolean foreign = !first.getName().startsWith("SUN");
        if (foreign) Security.removeProvider(first.getName());
        try {
            ssl.createSSLEngine();
        } finally {
            if (foreign) Security.insertProviderAt(first, 1);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = new Req(ex);
            res = null;
            for (Route route : routes) {
                if (route.matches(r)) {
                    res = route.handler.handle(r);
                    break;
                }
            }
            if (res == null) res = Res.notFound(r.method + " " + r.path);
        } catch (Exception e) {
            res = Res.text(500, "text/plain; charset=utf-8", String.valueOf(e));
        }
        byte[] body = res.body;
        if ("gzip".equals(res.encoding)) {
            java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
                gz.write(body);
            }
            body = zipped.toByteArray();
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(res.status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
