/*
 * Fetches XMLTV programme guide data for one connection, writes it to the local database and
 * broadcasts progress as intents with action EPGSERVICE. fetchEpg is the entry point. It builds
 * the allowed date strings, then picks a URL and request style from the connection type or its
 * code-login JSON. It hands off either to fetchAndParseXml, which streams and parses an HTTP reply
 * in memory batches, or to the gzip chain downloadGzipEpg, extractGzipFile and parseEpgFile, where
 * each stage starts the next from its onPostExecute. Static flags isDownloading and isActive are
 * shared by every instance, as are the credentials and downloaded file name that one step writes
 * and a later step reads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Downloads XMLTV EPG data for a connection and stores it in the local database.
 */
public class EpgLoader {
    public static final String LOG_TAG = "EpgDownloaderParser";

    /**
     * Static credentials set by the fetchEpg branches that log in. fetchAndParseXml reads them for
     * the POST form body and again when it appends them to the query string on a fallback, so they
     * must be set before that call runs.
     */
    public static String loginUsername = "";
    public static String loginPassword = "";
    /**
     * Created lazily by recordFetchDate and reset to the current time on each call, so it never
     * holds an older moment between calls.
     */
    public static Calendar calendar ;

    /**
     * Repeating broadcast task created by sendStatus on a running status. Each running status
     * replaces it, and only the runnable held here at the time is removed when a completed or
     * failed status arrives.
     */
    public static Runnable statusRunnable;
    /**
     * True while a fetch, download, extraction or parse is in progress, and fetchEpg returns at
     * once while it is set. Each background step of the gzip chain sets it again. The network path
     * clears it in onPostExecute unless a fallback request follows.
     */
    public static volatile boolean isDownloading = false;
    /**
     * Keeps the parse loops running. It is set in onPreExecute of the download and parse tasks and
     * cleared by sendStatus on any completed or failed status, which ends a running loop at its
     * next XML event.
     */
    public static volatile boolean isActive = false;
    /**
     * Bound to the main looper, so the repeating status runnable always runs there whichever
     * thread calls sendStatus.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Buffers used by fetchAndParseXml, kept index-aligned: every add to one list has a matching
     * add to the other. Both are flushed to the database together at 5000 entries and again at the
     * end of the feed.
     */
    public ArrayList<EPGModel> epgModels = new ArrayList<>();
    public ArrayList<EPGModelDescription> epgDescriptions = new ArrayList<>();
    public Context context;
    /**
     * Time of the latest fetchEpg call in epoch milliseconds, -1 until the first call. It is also
     * the base for today's entry in allowedDates.
     */
    public static long lastUpdateTime = -1L;
    /**
     * programmeCount counts programmes that pass the date filter; totalProgrammes counts every
     * programme closed in the feed. Both belong to the instance and keep growing across fetches.
     */
    public long programmeCount = 0;
    public long totalProgrammes = 0;
    /**
     * Built by fetchEpg in the preferred time zone. It formats both allowedDates and each
     * programme start, so the two sides are compared with the same pattern and zone.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Connection being loaded. Its uid tags every stored row and scopes the deletes, so fetchEpg
     * must set it before any parse or filler method runs.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Formatted dates a programme start must match to be kept by fetchAndParseXml. It is cleared
     * and rebuilt on every fetchEpg call that gets past the isDownloading check.
     */
    public ArrayList<String> allowedDates = new ArrayList<>();

    /**
     * Only stores the context; fetchEpg later replaces it with its own context argument.
     */
    public EpgLoader(Context mContext) {
        this.context = mContext;
    }

    /**
     * Saves the current day as the last EPG update date in the preference manager, formatted as
     * two-digit day, short month name and four-digit year. The shared calendar is created on first
     * use and moved to now on every call.
     */
    public static void recordFetchDate()
    {
        if (calendar==null){
            calendar=Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        String formattedDate = String.valueOf(DateFormat.format("dd-MMM-yyyy", calendar));
        new StringBuilder().append("onFinish: date:").append(formattedDate);
        MyApplication.getInstance().getPrefManager().setLastEpgUpdateDates(formattedDate);
    }


    /**
     * First stage of the gzip chain. It streams the URL into a file named after the URL's last
     * path segment in the app files directory, then starts extraction of that file from
     * onPostExecute. A null result broadcasts failed..9 and clears isDownloading without
     * extracting.
     */
    public final void downloadGzipEpg(final String url) {
        new BackgroundTask<File, File>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Set before the background step so that the later parse loop can run, and cleared
                // again by any completed or failed status.
                isActive = true;
            }

            public final void onProgressUpdate(String progress) {
            }

            @Override
            public void onPostExecute(File outputFile) {
                super.onPostExecute(outputFile);
                isDownloading = false;
                // Null means the background step threw somewhere between opening the URL and
                // closing the file, so nothing is extracted.
                if (outputFile == null) {
                    sendStatus("failed..9");
                    return;
                }
                // The path is rebuilt from the static file name rather than from outputFile.
                // Extraction starts only when that path is an existing regular file; otherwise the
                // method ends with no further status.
                String path = MyApplication.getContext().getFilesDir().getAbsolutePath();
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdir();
                }
                File downloadedFile = new File(file + "/" + downloadedFileName);
                if (downloadedFile.exists() && !downloadedFile.isDirectory()) {
                    EpgLoader.startGzipExtraction(EpgLoader.this, downloadedFile, path, downloadedFileName);
                }
            }

            // Any exception in the download, whether from a malformed URL, a failed connect or a
            // write error, is caught and turned into a null result.
            @Override
            public File doInBackground(File... files) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    isDownloading = true;
                    URL epgUrl = new URL(url);
                    // A first connection is opened only to read the declared content length for
                    // progress. The data itself comes from a second stream opened by openStream,
                    // read through an 8 KB buffer.
                    URLConnection urlConnection = epgUrl.openConnection();
                    urlConnection.connect();
                    int lengthOfFile = urlConnection.getContentLength();
                    inputStream = new BufferedInputStream(epgUrl.openStream(), 1024 * 8);

                    String path = MyApplication.getContext().getFilesDir().getAbsolutePath();
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    Uri uri = Uri.parse(epgUrl.toString());
                    // getLastPathSegment ignores any query string, so only the path's last part
                    // names the file. The static field carries that name to onPostExecute, which
                    // builds the same path again.
                    downloadedFileName = uri.getLastPathSegment();
                    File downloadedFile = new File(file + "/" + downloadedFileName);
                    // A leftover file with the same name is deleted first. The append flag below
                    // is then false, so the output starts empty instead of growing an old
                    // download.
                    if (downloadedFile.exists() && !downloadedFile.isDirectory()) {
                        downloadedFile.delete();
                    }

                    File outputFile = new File(file + "/" + downloadedFileName);
                    outputStream = new FileOutputStream(outputFile.getAbsolutePath(), outputFile.exists());

                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = inputStream.read(data)) != -1) {
                        total += count;
                        // Percentage of bytes read against the declared length; for example, 4096
                        // bytes read of 8192 gives 4096 * 100 / 8192 = 50. The multiplication is
                        // done in long, so large files do not overflow before the division.
                        int progress = (int) (total * 100 / lengthOfFile);
                        onProgressUpdate("" + progress);
                        outputStream.write(data, 0, count);
                    }

                    // Streams are flushed and closed here on success. The finally block closes
                    // them again quietly, which covers the exception path and is harmless after a
                    // normal close.
                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();
                    return outputFile;

                } catch (Exception exception) {
                    exception.getMessage();
                } finally {
                    closeQuietly(outputStream);
                    closeQuietly(inputStream);
                }
                return null;
            }
        }.execute();
    }

    public static String downloadedFileName;

    public final void extractGzipFile(final File zipfile, final String path, final String file_name) {
        // Output name is the archive name with every ".gz" removed, so guide.xml.gz becomes
        // guide.xml in the same directory.
        final File extractedFile = new File(path + "/" + file_name.replace(".gz", ""));
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Parsing starts after the background step whether or not decompression succeeded,
                // and it reads whatever the output file holds.
                EpgLoader.startParsing(EpgLoader.this, extractedFile);
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    // createNewFile makes an empty target first; gunzipFile then truncates and
                    // fills it. An IOException is only printed, so this stage sends no status of
                    // its own.
                    isDownloading = true;
                    File outfile = extractedFile;
                    if (!outfile.exists()) {
                        outfile.createNewFile();
                    }
                    gunzipFile(zipfile.getAbsolutePath(), outfile.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    /**
     * Copies the decompressed bytes of gZippedFile into outputPath in 1 KB chunks, replacing any
     * existing content. The file stream is opened before the try so that the finally block still
     * closes it if the GZIPInputStream constructor rejects a bad header. The explicit closes on
     * success make the quiet closes in finally do nothing.
     */
    public static void gunzipFile(String gZippedFile, String outputPath) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(gZippedFile);
        GZIPInputStream gzipInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            gzipInputStream = new GZIPInputStream(fileInputStream);
            fileOutputStream = new FileOutputStream(outputPath);
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at the end of the data and does not return 0 for a non-empty buffer,
            // so the > 0 test stops only at the end.
            while ((len = gzipInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, len);
            }
            fileOutputStream.close();
            gzipInputStream.close();
        } finally {
            closeQuietly(fileOutputStream);
            closeQuietly(gzipInputStream);
            closeQuietly(fileInputStream);
        }
    }

    /**
     * Null-safe close that swallows IOException, so cleanup in a finally block cannot replace an
     * earlier exception or throw one of its own.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Static forwarder that lets the anonymous download task reach this instance's extraction
     * step.
     */
    public static void startGzipExtraction(EpgLoader loader, File zipfile, String path, String file_name) {
        loader.extractGzipFile(zipfile, path, file_name);
    }

    /**
     * Static forwarder that lets the anonymous extraction task reach this instance's file parse
     * step.
     */
    public static void startParsing(EpgLoader loader, File file) {
        loader.parseEpgFile(file);
    }

    /**
     * Returns at once while a load is running. Otherwise it rebuilds allowedDates and stores the
     * connection, then chooses a source: code-login connections read their live TV settings from
     * the JSON in getCodelogindata, and the others go by getType. Some paths end with no status
     * broadcast at all: a code-login ".gz" or empty guide URL, code-login JSON without the needed
     * fields, and an empty guide URL on the plain-URL branch.
     */
    public void fetchEpg(final ConnectionInfoModel connectionInfoModel, final Context _context) {
        if (isDownloading)return;
        allowedDates.clear();
        // Today's entry in allowedDates is formatted from this same timestamp.
        lastUpdateTime = System.currentTimeMillis();
        context = _context;
        // The format from CommonMethods is switched to the time zone id stored in preferences.
        // Allowed dates and programme starts are therefore both read as dates in that zone.
        dateFormat = CommonMethods.getDateFormat(_context);
        dateFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        allowedDates.add(dateFormat.format(lastUpdateTime));
        int futureDays = MyApplication.getInstance().getPrefManager().getEpgFutureDays();
        int pastDays = MyApplication.getInstance().getPrefManager().getEpgPastDays();
        // Future days step forward 86,400,000 ms each from now; the L suffix makes day * 86400000L
        // a long, which as an int would overflow from day 25 on. With 2 future days and 1 past day
        // the list holds today, the next two days and yesterday: four strings.
        for (int day = 1; day <= futureDays; day++) {
            allowedDates.add(dateFormat.format(System.currentTimeMillis() + day * 86400000L));
        }
        for (int day = 1; day <= pastDays; day++) {
            // Past days step back 86,400 seconds each, computed in whole seconds and converted
            // back to milliseconds for the formatter.
            allowedDates.add(dateFormat.format(((System.currentTimeMillis() / 1000) - day * 86400L) * 1000));
        }
        this.connectionInfo = connectionInfoModel;
        String url = "";
        // allowedDates always holds at least today's entry here, so this guard depends only on
        // context and connectionInfo; a null in either ends in failed..1.
        if (context!=null&&connectionInfo!=null&&(!this.allowedDates.isEmpty())){
            try {
                if (this.connectionInfo == null) {
                    return;
                }
                if (FetchDataActivity.isCodeMode(this.connectionInfo)) {
                    try {
                        // Gson builds the server info from the stored JSON. A parse error, or a
                        // missing server or live TV section, drops to the return after the catch
                        // without any status.
                        ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                        if (modelServerinfo!=null&&modelServerinfo.getServerInfo()!=null){
                            ServerInfo serverInfo = modelServerinfo.getServerInfo();
                            if (serverInfo.getLivetv()!=null&&serverInfo.getLivetv().getType()!=null){
                                // The base URL ends with "?" so that the fallback in
                                // fetchAndParseXml can append username=...&password=... directly.
                                // A POST with canRetry true allows one fallback to a GET with the
                                // credentials in the query.
                                if (serverInfo.getLivetv().getType().equalsIgnoreCase("Xtream")) {
                                    url = serverInfo.getLivetv().getUrl()+"/xmltv.php?";
                                    loginUsername = serverInfo.getLivetv().getUsername();
                                    loginPassword = serverInfo.getLivetv().getPassowrd();
                                    fetchAndParseXml(url,JsonRequestTask.POST,true);
                                    return;
                                } else {
                                    url  = serverInfo.getLivetv().getEpgurl();
                                    String str=url;
                                    if (str != null && !str.equalsIgnoreCase("")) {
                                        // In code-login mode, guide URLs containing ".gz" are not
                                        // downloaded; the method returns without a request.
                                        if (str.contains(".gz")) {
                                            return;
                                        }
                                        // Plain GET without fallback; this branch sets no
                                        // credentials, so the static ones keep whatever an earlier
                                        // fetch stored.
                                        fetchAndParseXml(url,JsonRequestTask.GET,false);
                                    }
                                    return;
                                }
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    return;
                } else {
                    // Connections whose type is neither of the two compared here use either the
                    // token URL or their own guide URL. Those two types go to the else branch,
                    // which posts the credentials to xmltv.php.
                    if (!this.connectionInfo.getType().equals("portal") && !this.connectionInfo.getType().equals("Xtream")) {
                        if (this.connectionInfo.getType().equals("onestream")) {
                            // The credentials are stored even though this is a GET, because a 401
                            // or empty reply makes fetchAndParseXml repeat the request with them
                            // in the query.
                            url = connectionInfo.getDomain_url()+ "/play/b2c/v1/xml-epg?token="+connectionInfo.getOneStreamToken();
                            loginUsername = connectionInfo.getUsername();
                            loginPassword = connectionInfo.getPassword();
                            UtilMethods.logDebug("fetch1231_Epg123_url_123_",""+url);
                            fetchAndParseXml(url, JsonRequestTask.GET,false);
                            return;
                        } else {
                            url = connectionInfo.getEpg_url();

                            if (url != null && !url.isEmpty()) {
                                // URLs containing ".gz" go through the download, extract and
                                // file-parse chain; any other URL is streamed and parsed directly.
                                if (url.contains(".gz")) {
                                    downloadGzipEpg(url);
                                    return;
                                } else {
                                    fetchAndParseXml(url,JsonRequestTask.GET,false);
                                    return;
                                }
                            }
                            // With no guide URL, only the fetch date is recorded; no request is
                            // made and no status is sent.
                            recordFetchDate();
                            return;
                        }
                    } else {
                        // Same xmltv.php pattern as the code-login branch, built from the
                        // connection's own domain and credentials, with a POST that may fall back
                        // once.
                        url = connectionInfo.getDomain_url()+ "/xmltv.php?";
                        loginUsername = connectionInfo.getUsername();
                        loginPassword = connectionInfo.getPassword();
                        UtilMethods.logDebug("fetch1231_Epg123_url_123_",""+url);
                        fetchAndParseXml(url, JsonRequestTask.POST, true);
                        return;
                    }
                }
            } catch (Exception e2) {
                new StringBuilder().append("onHandleIntent: catch:").append(e2.getMessage());
                // Any exception while choosing the source is reported as failed..1, the same
                // status the guard failure sends below.
                sendStatus("failed..1");
                return;
            }
        }
        sendStatus("failed..1");
    }

    /**
     * Broadcasts the status as the extra "status" on action EPGSERVICE through the stored context,
     * so context must be non-null. A running status also schedules a main-thread runnable that
     * rebroadcasts it every 1000 ms. Failure statuses carry a number that names the step: for
     * example, failed..9 means the gzip download produced no file, and failed..4 means an
     * unexpected HTTP code.
     */
    public void sendStatus(final String status) {
        //  SendBroadcast EPGSERVICE
        new StringBuilder().append("sendBroadcast: status:").append(status);
        Intent mIntent = new Intent();
        mIntent.setAction("EPGSERVICE");
        mIntent.putExtra("status", status);
        context.sendBroadcast(mIntent);
        if (status.equalsIgnoreCase("running")) {
            statusRunnable = new Runnable() {
                @Override
                public void run() {
                    Intent mIntent = new Intent();
                    mIntent.setAction("EPGSERVICE");
                    mIntent.putExtra("status", status);
                    context.sendBroadcast(mIntent);
                    // Re-posting itself makes the rebroadcast repeat once a second until
                    // removeCallbacks cancels it.
                    mainHandler.postDelayed(statusRunnable, 1000);
                }
            };
            mainHandler.postDelayed(statusRunnable, 1000);
        }
        // Matching with contains catches every failed..N variant. Clearing isActive here also
        // stops any parse loop that is still running.
        if (status.contains("completed") || status.contains("failed")) {
            isActive = false;
            mainHandler.removeCallbacks(statusRunnable);
        }
    }


    /**
     * Type JsonRequestTask.POST posts the credentials as form data; on failure, when canRetry is set,
     * the request is repeated once with the credentials in the query string.
     */
    @SuppressLint("StaticFieldLeak")
    public void fetchAndParseXml(final String xmlUrl,final int type,final boolean canRetry) {
        // One-element arrays let the anonymous task set flags in doInBackground that onPostExecute
        // reads, since captured locals must be effectively final. retry requests the GET fallback;
        // failed suppresses the completed status.
        final boolean[] retry=new boolean[]{false};
        final boolean[] failed=new boolean[]{false};
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                isActive = true;
                // The update date is recorded before the request, so it changes even if the fetch
                // later fails.
                recordFetchDate();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {

                    XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
                    XmlPullParser xmlParser = xmlPullParserFactory.newPullParser();

                    // A URL that is null or does not contain "http" fails with failed..6 before
                    // any request is made.
                    if (xmlUrl == null || !xmlUrl.contains("http")) {
                        sendStatus("failed..6");
                        failed[0] = true;
                    }else{
                        String urlToBeFetched = xmlUrl;
                        Request.Builder request = new Request.Builder();
                        request.url(urlToBeFetched);
                        // POST sends the stored credentials as multipart form fields; GET sends
                        // the URL exactly as given.
                        if (type==JsonRequestTask.POST) {
                            request.post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username",loginUsername).addFormDataPart("password",loginPassword).build());
                        }else {
                            request.get();

                        }
                        Request get = request.build();
                        List specs = new ArrayList();
                        // Connection specs are tried in list order: first a spec limited to TLS
                        // 1.0 to 1.2 and the listed cipher suites, then OkHttp's MODERN_TLS, then
                        // CLEARTEXT. OkHttp needs CLEARTEXT in the list to allow plain http URLs.
                        specs.add(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                                .supportsTlsExtensions(true)
                                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                                .cipherSuites(CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                        CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256,
                                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384,
                                        CipherSuite.TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384,
                                        CipherSuite.TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384,
                                        CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA256
                                )
                                .build());
                        specs.addAll(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));

                        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                        // At level NONE the logging interceptor records nothing about requests or
                        // replies.
                        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

                        // The hostname verifier delegates to the platform default from
                        // HttpsURLConnection. Connect, read and write timeouts are three minutes
                        // each, so a stalled server holds the task that long before an
                        // IOException.
                        Response response = new OkHttpClient.Builder()
                                .hostnameVerifier(new HostnameVerifier() {
                                    @Override
                                    public boolean verify(String hostname, SSLSession session) {
                                        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                                        return hv.verify(hostname, session);
                                    }
                                })
                                .connectionSpecs(specs)
                                .connectTimeout(3, TimeUnit.MINUTES)
                                .readTimeout(3, TimeUnit.MINUTES)
                                .writeTimeout(3, TimeUnit.MINUTES)
                                .addInterceptor(interceptor)
                                .build().newCall(get).execute();
                        try {
                        // networkResponse is null when a reply came only from cache. No network
                        // reply or no body gives failed..5.
                        if (response.networkResponse() != null &&
                                response.body() != null) {

                            final int status = response.networkResponse().code();
                            new StringBuilder().append("doInBackground: status->").append(status);
                            // A 401 also enters this block, but only so that it takes the
                            // credential-in-query fallback below.
                            if (status == 200 || status ==401) {
                                final InputStream inputStream =  response.body().byteStream();
                                boolean isStreamNull = false;
                                // contentLength is -1 when the length is unknown, as with chunked
                                // replies, so only an explicit zero length counts as empty.
                                if (response.body().contentLength() == 0) {
                                    isStreamNull = true;
                                }


                                // The reply is parsed directly when it is not a 401 and is either
                                // non-empty or belongs to one of the two connection types named
                                // here, which parse even a zero-length body. Every other case
                                // rebuilds the request as a GET with the credentials in the query.
                                if (status != 401 && (!isStreamNull || Objects.equals(connectionInfo.getType(), "playlist") || Objects.equals(connectionInfo.getType(), "onestream"))) {
                                    xmlParser.setInput(inputStream, "UTF-8");
                                    int eventType = xmlParser.getEventType();
                                    String name = null;
                                    String text = "";
                                    EPGModel epgModel = null;
                                    EPGModelDescription epgDescription = null;
                                    epgModels = new ArrayList<>();
                                    epgDescriptions = new ArrayList<>();
                                    // Existing rows for this connection are deleted once, before
                                    // the first batch, so later batch saves add to an empty set
                                    // instead of being wiped.
                                    ContentRepository.init(context).deleteEpgDescriptionsByConnection(connectionInfo.getUid()); // delete only 1 time before accepting all data
                                    ContentRepository.init(context).deleteEpgByConnection(connectionInfo.getUid());
                                    // From here the running status is rebroadcast every second
                                    // until a completed or failed status.
                                    sendStatus("running");
                                    isDownloading = true;

                                    // Runs until the end of the document or until isActive is
                                    // cleared, in which case the programmes already buffered are
                                    // still saved below.
                                    while (eventType != XmlPullParser.END_DOCUMENT && isActive) {
                                        // getName returns null for TEXT events; the name is only
                                        // used in the START_TAG and END_TAG cases.
                                        name = xmlParser.getName();
                                        switch (eventType) {
                                            case XmlPullParser.START_TAG:
                                                if (name.equalsIgnoreCase("programme")) {
                                                    epgModel = new EPGModel();
                                                    epgDescription = new EPGModelDescription();
                                                    epgModel.setConnection_id(connectionInfo.getUid());
                                                    // The start and stop attributes are converted by
                                                    // CommonMethods.parseDateToMillis. The description
                                                    // then copies the model's connection, times and
                                                    // channel so the paired rows describe the same slot.
                                                    epgModel.setStart_time(CommonMethods.parseDateToMillis(xmlParser.getAttributeValue(null, "start")));
                                                    epgModel.setEnd_time(CommonMethods.parseDateToMillis(xmlParser.getAttributeValue(null, "stop")));
                                                    epgModel.setEpg_channel_id(xmlParser.getAttributeValue(null, "channel"));

                                                    epgDescription.setConnection_id(epgModel.getConnection_id());
                                                    epgDescription.setStart_time(epgModel.getStart_time());
                                                    epgDescription.setEnd_time(epgModel.getEnd_time());
                                                    epgDescription.setEpg_channel_id(epgModel.getEpg_channel_id());
                                                }
                                                break;
                                            case XmlPullParser.TEXT:
                                                // Keeps only the latest text node; each title or
                                                // desc end tag takes whatever text came last before
                                                // it.
                                                text = xmlParser.getText();
                                                break;
                                            case XmlPullParser.END_TAG:
                                                if (name.equalsIgnoreCase("programme")) {
                                                    if (epgModel != null) {
                                                        // When the previous buffered programme is on the
                                                        // same channel and its end differs from this start,
                                                        // a "No Programme Found." filler is added first. For
                                                        // example, a previous end of 1000 and a new start of
                                                        // 1600 give a filler from 1000 to 1600. Only the
                                                        // buffer is checked, so after a 5000-entry flush the
                                                        // first programme has no predecessor.
                                                        if (epgModels.size() > 0) {
                                                            final EPGModel lastProgramme = epgModels.get(epgModels.size() - 1);
                                                            if (lastProgramme.getEpg_channel_id().equals(epgModel.getEpg_channel_id())) {
                                                                if (lastProgramme.getEnd_time() != epgModel.getStart_time()) {
                                                                    epgModels.add(createNoProgrammeModel(lastProgramme.getEpg_channel_id(), lastProgramme.getEnd_time(), epgModel.getStart_time()));
                                                                    epgDescriptions.add(createNoProgrammeDescription(lastProgramme.getEpg_channel_id(), lastProgramme.getEnd_time(), epgModel.getStart_time()));

                                                                }
                                                            }
                                                        }
                                                        String startDate = dateFormat.format(epgModel.getStart_time());
                                                        // Only programmes whose start formats to one of
                                                        // allowedDates are buffered. A kept programme's
                                                        // references are then cleared, so later title or
                                                        // desc tags cannot change it.
                                                        if (allowedDates.contains(startDate)) {
                                                            programmeCount++;
                                                            epgModels.add(epgModel);
                                                            epgDescriptions.add(epgDescription);
                                                            epgModel = null;
                                                            epgDescription = null;
                                                        }
                                                        totalProgrammes++;
                                                        // Flushing both lists at 5000 entries bounds memory
                                                        // on large feeds; clearing them together keeps their
                                                        // indices aligned.
                                                        if (epgModels.size() >= 5000) {
                                                            ContentRepository.init(context).saveEpgList(epgModels);
                                                            ContentRepository.init(context).insertEpgDescriptions(epgDescriptions);
                                                            epgModels.clear();
                                                            epgDescriptions.clear();
                                                        }
                                                    }
                                                } else if (name.equalsIgnoreCase("title")) {
                                                    // The title goes on both rows, so the EPG list and
                                                    // the description table show the same name.
                                                    if (epgModel != null) {

                                                        epgModel.setProgramme_title(text);
                                                        epgDescription.setProgramme_title(text);

                                                    }
                                                } else if (name.equalsIgnoreCase("desc")) {
                                                    // In this path the description text is stored only
                                                    // on the description row, not on the EPGModel.
                                                    if (epgModel != null) {
                                                        epgDescription.setProgramme_desc(text);
                                                    }
                                                }
                                        }
                                        eventType = xmlParser.next();
                                    }

                                }else {
                                    // Fallback for a 401 or an empty body. The credentials are
                                    // appended to the query unless the URL already contains
                                    // "username", and the request becomes a GET. Appending
                                    // directly works because the base URLs built in fetchEpg end
                                    // with "?".
                                    if (!xmlUrl.contains("username")){
                                        request.url(xmlUrl+"username="+Uri.encode(loginUsername)+"&password="+Uri.encode(loginPassword));
                                    }else {
                                        request.url(xmlUrl);
                                    }
                                    request.get();
                                    get = request.build();
                                    // The first response is closed before its variable is reused;
                                    // the finally block then closes the new one.
                                    response.close();
                                    response = new OkHttpClient.Builder()
                                            .hostnameVerifier(new HostnameVerifier() {
                                                @Override
                                                public boolean verify(String hostname, SSLSession session) {
                                                    HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                                                    return hv.verify(hostname, session);
                                                }
                                            })
                                            .connectionSpecs(specs)
                                            .connectTimeout(3, TimeUnit.MINUTES)
                                            .readTimeout(3, TimeUnit.MINUTES)
                                            .writeTimeout(3, TimeUnit.MINUTES)
                                            .addInterceptor(interceptor)
                                            .build().newCall(get).execute();
                                    // The second reply is parsed with the same loop as the direct
                                    // path, including the single delete of old rows before the
                                    // first batch.
                                    xmlParser.setInput(response.body().byteStream(), "UTF-8");
                                    int eventType = xmlParser.getEventType();
                                    String name = null;
                                    String text = "";
                                    EPGModel epgModel = null;
                                    EPGModelDescription epgDescription = null;
                                    epgModels = new ArrayList<>();
                                    epgDescriptions = new ArrayList<>();
                                    ContentRepository.init(context).deleteEpgDescriptionsByConnection(connectionInfo.getUid()); // delete only 1 time before accepting all data
                                    ContentRepository.init(context).deleteEpgByConnection(connectionInfo.getUid());
                                    sendStatus("running");
                                    isDownloading = true;

                                    while (eventType != XmlPullParser.END_DOCUMENT && isActive) {
                                        name = xmlParser.getName();
                                        switch (eventType) {
                                            case XmlPullParser.START_TAG:
                                                if (name.equalsIgnoreCase("programme")) {
                                                    epgModel = new EPGModel();
                                                    epgDescription = new EPGModelDescription();
                                                    epgModel.setConnection_id(connectionInfo.getUid());
                                                    epgModel.setStart_time(CommonMethods.parseDateToMillis(xmlParser.getAttributeValue(null, "start")));
                                                    epgModel.setEnd_time(CommonMethods.parseDateToMillis(xmlParser.getAttributeValue(null, "stop")));
                                                    epgModel.setEpg_channel_id(xmlParser.getAttributeValue(null, "channel"));

                                                    epgDescription.setConnection_id(epgModel.getConnection_id());
                                                    epgDescription.setStart_time(epgModel.getStart_time());
                                                    epgDescription.setEnd_time(epgModel.getEnd_time());
                                                    epgDescription.setEpg_channel_id(epgModel.getEpg_channel_id());
                                                }
                                                break;
                                            case XmlPullParser.TEXT:
                                                text = xmlParser.getText();
                                                break;
                                            case XmlPullParser.END_TAG:
                                                if (name.equalsIgnoreCase("programme")) {
                                                    if (epgModel != null) {
                                                        if (epgModels.size() > 0) {
                                                            final EPGModel lastProgramme = epgModels.get(epgModels.size() - 1);
                                                            if (lastProgramme.getEpg_channel_id().equals(epgModel.getEpg_channel_id())) {
                                                                if (lastProgramme.getEnd_time() != epgModel.getStart_time()) {
                                                                    epgModels.add(createNoProgrammeModel(lastProgramme.getEpg_channel_id(), lastProgramme.getEnd_time(), epgModel.getStart_time()));
                                                                    epgDescriptions.add(createNoProgrammeDescription(lastProgramme.getEpg_channel_id(), lastProgramme.getEnd_time(), epgModel.getStart_time()));

                                                                }
                                                            }
                                                        }
                                                        String startDate = dateFormat.format(epgModel.getStart_time());
                                                        if (allowedDates.contains(startDate)) {
                                                            programmeCount++;
                                                            epgModels.add(epgModel);
                                                            epgDescriptions.add(epgDescription);
                                                            epgModel = null;
                                                            epgDescription = null;
                                                        }
                                                        totalProgrammes++;
                                                        if (epgModels.size() >= 5000) {
                                                            ContentRepository.init(context).saveEpgList(epgModels);
                                                            ContentRepository.init(context).insertEpgDescriptions(epgDescriptions);
                                                            epgModels.clear();
                                                            epgDescriptions.clear();
                                                        }
                                                    }
                                                } else if (name.equalsIgnoreCase("title")) {
                                                    if (epgModel != null) {

                                                        epgModel.setProgramme_title(text);
                                                        epgDescription.setProgramme_title(text);

                                                    }
                                                } else if (name.equalsIgnoreCase("desc")) {
                                                    if (epgModel != null) {
                                                        epgDescription.setProgramme_desc(text);
                                                    }
                                                }
                                        }
                                        eventType = xmlParser.next();
                                    }

                                }
                                // Saves whatever remains after the last 5000-entry flush and drops
                                // the lists; the next call creates new ones before parsing.
                                if (epgModels != null && !epgModels.isEmpty()) {
                                    ContentRepository.init(context).saveEpgList(epgModels);
                                    ContentRepository.init(context).insertEpgDescriptions(epgDescriptions);
                                    epgModels.clear();
                                    epgModels = null;
                                    epgDescriptions.clear();
                                    epgDescriptions = null;
                                }
                            } else if (canRetry&&type==JsonRequestTask.POST&&((status==403||status==404||status==405)||status >= 500) ) {
                                retry[0]=true;
                            }else {
                                sendStatus("failed..4");
                                failed[0] = true;
                            }
                        } else {
                            sendStatus("failed..5");
                            failed[0] = true;
                        }
                        } finally {
                            // Runs on every path after the call, including the fallback, where the
                            // response variable already holds the second reply.
                            response.close();
                        }
                    }



                } catch (XmlPullParserException e) {
                    // For a POST that may fall back, an XML error requests the GET fallback too;
                    // otherwise it fails with failed..7.
                    UtilMethods.logDebug("epg1234_eee111",""+e);
                    e.printStackTrace();
                    if (canRetry&&type==JsonRequestTask.POST){
                        retry[0]=true;
                    }else {
                        sendStatus("failed..7");
                        failed[0] = true;
                    }
                } catch (IOException e) {
                    UtilMethods.logDebug("epg1234_eee2222",""+e);
                    e.printStackTrace();
                    // For a POST that may fall back, an I/O error such as a timeout requests the
                    // GET fallback; otherwise it fails with failed..8.
                    if (canRetry&&type==JsonRequestTask.POST){
                        retry[0]=true;
                    }else {
                        sendStatus("failed..8");
                        failed[0] = true;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The fallback is a GET with the credentials appended and canRetry false, so at
                // most one fallback follows a POST. isDownloading stays set through it, so
                // fetchEpg cannot start another load in between.
                if (retry[0]){
                    fetchAndParseXml(xmlUrl+"username="+Uri.encode(loginUsername)+"&password="+Uri.encode(loginPassword),JsonRequestTask.GET,false);
                }else {
                    isDownloading = false;
                    // Completed is sent only when no failure status was already broadcast, so a
                    // receiver sees exactly one final status from this path.
                    if (!failed[0]) {
                        sendStatus("completed");
                    }
                }
            }
        }.execute();
    }


    /**
     * Last stage of the gzip chain: parses the extracted XMLTV file and inserts each programme
     * straight into the database instead of batching. Unlike fetchAndParseXml it applies no
     * allowedDates filter, deletes only EPG rows (not descriptions) for the connection, stores
     * desc on the EPGModel and checks gaps against the newest stored row. Its onPostExecute starts
     * one more task that saves anything left in epgModels, then clears isDownloading and
     * broadcasts completed.
     */
    @SuppressLint("StaticFieldLeak")
    public final void parseEpgFile(File file) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                isActive = true;
                recordFetchDate();
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                new BackgroundTask<Void, Void>() {
                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);

                        isDownloading = false;
                        sendStatus("completed");
                    }

                    @Override
                    public Void doInBackground(Void... voids) {
                        if (epgModels != null && !epgModels.isEmpty()) {
                            ContentRepository.init(context).saveEpgList(epgModels);
                            epgModels.clear();
                            epgModels = null;
                        }

                        return null;
                    }
                }.execute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                FileInputStream fileInputStream = null;
                try {
                    isDownloading = true;
                    XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
                    XmlPullParser myparser = xmlFactoryObject.newPullParser();
                    fileInputStream = new FileInputStream(file);
                    myparser.setInput(fileInputStream, "UTF-8");
                    int eventType = myparser.getEventType();
                    String name = null;
                    String text = "";
                    EPGModel epgModel = null;
                    epgModels = new ArrayList<>();
                    // Old EPG rows for this connection are removed before the first insert; the
                    // rows are then rebuilt one at a time as the file is read.
                    ContentRepository.init(context).deleteEpgByConnection(connectionInfo.getUid());

                    sendStatus("running");

                    while (eventType != XmlPullParser.END_DOCUMENT && isActive) {
                        name = myparser.getName();
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                if (name.equalsIgnoreCase("programme")) {

                                    epgModel = new EPGModel();

                                    epgModel.setConnection_id(connectionInfo.getUid());
                                    epgModel.setStart_time(CommonMethods.parseDateToMillis(myparser.getAttributeValue(null, "start")));
                                    epgModel.setEnd_time(CommonMethods.parseDateToMillis(myparser.getAttributeValue(null, "stop")));
                                    epgModel.setEpg_channel_id(myparser.getAttributeValue(null, "channel"));
                                }
                                break;

                            case XmlPullParser.TEXT:
                                text = myparser.getText();
                                break;

                            case XmlPullParser.END_TAG:
                                if (name.equalsIgnoreCase("programme")) {
                                    if (epgModel != null) {
                                        // The gap check reads the newest stored row from
                                        // ContentRepository.getLatestEpg once the stored EPG list
                                        // is non-empty. If that row is on the same channel and
                                        // ends at a different time, a filler is inserted from its
                                        // end to this programme's start.
                                        if (ContentRepository.init(context).getEpgList().size() > 0) {

                                            final EPGModel lastProgramme = ContentRepository.init(context).getLatestEpg();
                                            if (lastProgramme.getEpg_channel_id().equals(epgModel.getEpg_channel_id())) {
                                                if (lastProgramme.getEnd_time() != epgModel.getStart_time()) {
                                                    ContentRepository.init(context).insertEpg(createNoProgrammeModel(lastProgramme.getEpg_channel_id(), lastProgramme.getEnd_time(), epgModel.getStart_time()));
                                                }
                                            }
                                        }
                                        // Each closed programme is inserted at once, whether or
                                        // not a filler was inserted before it.
                                        ContentRepository.init(context).insertEpg(epgModel);
                                    }
                                } else if (name.equalsIgnoreCase("title")) {
                                    if (epgModel != null) {

                                        epgModel.setProgramme_title(text);

                                    }
                                } else if (name.equalsIgnoreCase("desc")) {
                                    if (epgModel != null) {
                                        epgModel.setProgramme_desc(text);
                                    }
                                }
                        }
                        eventType = myparser.next();
                    }
                } catch (XmlPullParserException e) {
                    UtilMethods.logDebug("epg1234_eee111",""+e);
                    e.printStackTrace();
                    // XML errors report failed..2 and I/O errors failed..3; onPostExecute still
                    // starts its follow-up task afterwards.
                    sendStatus("failed..2");
                } catch (IOException e) {
                    UtilMethods.logDebug("epg1234_eee2222",""+e);
                    e.printStackTrace();
                    sendStatus("failed..3");
                } finally {
                    // Runs on every exit path, so the extracted file is released even when parsing
                    // fails.
                    closeQuietly(fileInputStream);
                }
                return null;
            }
        }.execute();
    }


    /**
     * Builds the description half of a gap filler for channelId, spanning start_time to end_time
     * and titled "No Programme Found.". It needs connectionInfo set for the uid, and mirrors
     * createNoProgrammeModel so the paired rows match.
     */
    public EPGModelDescription createNoProgrammeDescription(String channelId, long start_time, long end_time) {
        EPGModelDescription description = new EPGModelDescription();
        description.setConnection_id(connectionInfo.getUid());
        description.setStart_time(start_time);
        description.setEnd_time(end_time);
        description.setProgramme_title("No Programme Found.");
        description.setEpg_channel_id(channelId);
        return description;

    }

    /**
     * Builds the EPG half of a gap filler with the same span, title and connection uid as its
     * description. Callers pass the previous programme's end as start_time and the next
     * programme's start as end_time.
     */
    public EPGModel createNoProgrammeModel(String channelId, long start_time, long end_time) {
        EPGModel model = new EPGModel();
        model.setConnection_id(connectionInfo.getUid());
        model.setStart_time(start_time);
        model.setEnd_time(end_time);
        model.setProgramme_title("No Programme Found.");
        model.setEpg_channel_id(channelId);
        return model;

    }

    /**
     * Leaves context null; a context has to be supplied through fetchEpg before sendStatus or any
     * database call.
     */
    public EpgLoader() {}

}
