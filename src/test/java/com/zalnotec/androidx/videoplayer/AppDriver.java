package com.zalnotec.androidx.videoplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import stubs.server.StubServer;

/**
 * Runs the app as Android would under Robolectric: starts activities, follows the ones they
 * start, and lets the app's background threads post back to the main looper.
 */
public final class AppDriver {
    private static StubServer server;

    static {
        // AppCenter Crashes ends the process on an uncaught exception unless a handler was set
        // before it: print the trace instead, so the test that caused it fails and shows it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    private AppDriver() {
    }

    /** Starts the local server once and points the app's config address at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("purple.config.host", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds; false after timeoutMs. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Sends one form request to the cloud favourites service for demo/demo123 and returns its answer. */
    public static JsonObject cloud(StubServer server, String... fields) {
        try {
            StringBuilder body = new StringBuilder("fbname=Purple+Player&url=" + URLEncoder.encode(server.baseUrl(), "UTF-8") + "&user=demo&pass=demo123");
            for (int i = 0; i + 1 < fields.length; i += 2) {
                body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/cloud/recentfav").openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows each activity started until none starts another within quietMs; returns the last. */
    public static Activity follow(Activity first, long quietMs) {
        Activity current = first;
        Intent[] next = new Intent[1];
        while (waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, quietMs)) {
            current = launch(next[0]);
        }
        return current;
    }

    /** The activity, then each visible text and control of its screen, a line each. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName() + "\n");
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && view.getResources() != null ? idName(view) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view instanceof EditText ? "field" : view.isClickable() ? "button" : "text";
            out.append("  ").append(kind).append(id).append(": ").append(((TextView) view).getText()).append('\n');
        } else if (view.isClickable() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
            out.append("  control").append(id).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }

    /** Every text of the view and the views inside it, shown or not. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static String idName(View view) {
        try {
            return " (" + view.getResources().getResourceEntryName(view.getId()) + ")";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Lets a dashboard's timed row loads run. */
    public static void settleRows() {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> false, 200);
        }
    }

    /** The card of a Leanback row that shows the given text. */
    public static View rowCard(View view, String name) {
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            while (!(view.getParent() instanceof HorizontalGridView)) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View card = rowCard(((ViewGroup) view).getChildAt(i), name);
            if (card != null) {
                return card;
            }
        }
        return null;
    }

    /** Each Leanback row's title and number of cards, in the fragments under the manager. */
    public static Map<String, Integer> rows(FragmentManager manager) {
        Map<String, Integer> rows = new LinkedHashMap<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof RowsSupportFragment && ((RowsSupportFragment) fragment).getAdapter() != null) {
                ObjectAdapter adapter = ((RowsSupportFragment) fragment).getAdapter();
                for (int i = 0; i < adapter.size(); i++) {
                    ListRow row = (ListRow) adapter.get(i);
                    rows.put(row.getHeaderItem().getName(), row.getAdapter().size());
                }
            }
            rows.putAll(rows(fragment.getChildFragmentManager()));
        }
        return rows;
    }

    /** Gives the device a network with internet, as the app checks before it loads rows or logs in. */
    public static void online() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
    }

    /** Installs the player app of the issues' runs, org.example.tvplay, and returns its package. */
    public static String installPlayer() {
        PackageInfo app = new PackageInfo();
        app.packageName = "org.example.tvplay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        return app.packageName;
    }

    /** The next screen the app starts. */
    public static Intent started() {
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null, 30000));
        return next[0];
    }

    /**
     * Loads the connection's live channels, then each of the further types, as a refresh of all
     * content does, and returns the screen that follows the last load.
     */
    public static Intent loadAll(ConnectionInfoModel connection, String... types) {
        Intent next = new Intent(RuntimeEnvironment.getApplication(), FetchDataActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("fromMain", true).putExtra("media_type", "live")
                .putStringArrayListExtra("pending_refresh_all_media_types", new ArrayList<>(Arrays.asList(types)));
        do {
            launch(next);
        } while ((next = started()).getComponent().getClassName().equals(FetchDataActivity.class.getName()));
        return next;
    }

    /** A second stub server on a copy of the data files, where the channel "Purple News" is named
     *  "\u010cesk\u00e1 Zpr\u00e1vy \u65b0\u95fb", beyond plain ASCII. */
    public static StubServer serverWithNonAsciiName() throws IOException {
        Path root = Files.createTempDirectory("stub");
        Path data = Files.createDirectories(root.resolve("stubs/server/data"));
        try (Stream<Path> files = Files.list(Paths.get("stubs/server/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) Files.copy(file, data.resolve(file.getFileName()));
        }
        Files.writeString(data.resolve("xtream.json"), Files.readString(data.resolve("xtream.json"), StandardCharsets.UTF_8)
                .replace("\"Purple News\"", "\"\u010cesk\u00e1 Zpr\u00e1vy \u65b0\u95fb\""), StandardCharsets.UTF_8);
        Files.copy(Paths.get("target/stub-keystore.p12"), Files.createDirectories(root.resolve("target")).resolve("stub-keystore.p12"));
        System.setProperty("stub.root", root.toString());
        StubServer other = StubServer.start(0);
        System.clearProperty("stub.root");
        return other;
    }
}
