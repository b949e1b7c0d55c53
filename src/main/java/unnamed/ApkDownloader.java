/*
 * Downloads an APK from a URL in the background and then offers to install it. The constructor
 * checks the URL and, if it passes, runs a DownloadTask at once; later attempts (a permission
 * result or restartDownload) go through executeDownload, which builds a fresh task each time. The
 * task writes to a plain file in the app folder, or, when that folder is not under emulated
 * storage, to a document in the storage tree saved in preferences. It records the result as
 * targetFile or targetUri. On success, onPostExecute hands these to installApk, which confirms
 * with the user before starting the system installer; any failure calls the cancel listener
 * instead.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ApkDownloader {

    /**
     * onRequestPermissionsResult acts only on results that carry this code and ignores every other
     * code.
     */
    public static final int PERMISSION_REQUEST_CODE = 1001;
    public static final String AUTO_DOWNLOAD_FILE_FROM = "AutoDownloadFileFrom";

    /**
     * Listener notified when the update is cancelled or the download fails.
     */
    public DialogCallbacks.CancelListener cancelListener;
    public List<String> permissions;
    public Context context;
    /**
     * Each call to executeDownload replaces this with a new task, so cancelDownload only reaches
     * the most recent one.
     */
    public DownloadTask downloadTask;
    public Dialog dialog;
    public String downloadUrl, fileName;
    public boolean isApkFromPlugin;
    public int minute;

    /**
     * validateAndStart runs last, from inside construction, so every field the task reads must
     * already be assigned before that call.
     */
    public ApkDownloader(Context context, String baseUrl, String file_name, int minute, DialogCallbacks.CancelListener onCancelUpdateListener, boolean isApkFromPlugin) {
        this.context = context;
        this.downloadUrl = baseUrl;
        this.isApkFromPlugin = isApkFromPlugin;
        this.fileName = file_name;
        this.minute = minute;
        this.cancelListener = onCancelUpdateListener;
        this.validateAndStart();
    }


    public void startDownload() {
        executeDownload(null, null);
    }


    /**
     * The download starts only when every entry is PERMISSION_GRANTED and the loop reaches the
     * last index. The first denial shows the action dialog and stops the scan. For example,
     * [GRANTED, DENIED] shows the dialog, [GRANTED, GRANTED] starts the download, and an empty
     * array does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    DialogUtils.showActionDialog(context, new DialogCallbacks.DialogActionListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Confirming retries with a brand-new task through startDownload.
                            restartDownload();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            if (cancelListener != null) {
                                cancelListener.onCancel();
                            }
                        }
                    });
                    break;
                } else if (i == grantResults.length - 1) {
                    startDownload();
                }
            }
        }
    }

    public final void restartDownload() {
        startDownload();
    }

    /**
     * Ignores null and swallows close failures, so the finally block in doInBackground can release
     * every resource without throwing.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }


    /**
     * Cancels the download task if it is still running.
     */
    public void cancelDownload() {
        // Only a RUNNING task is cancelled, with thread interruption allowed; a pending or
        // finished task is left as it is.
        if (downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            //cancel the download process
            downloadTask.cancel(true);
        }
    }

    /**
     * Exactly one of apkFile and documentUri is expected to be set, matching the storage branch
     * the task took. Nothing is launched until the user confirms the dialog.
     */
    public final void installApk(final File apkFile, final Uri documentUri) {
        DialogUtils.showConfirmDialog(this.context, new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // From Android N a file has to be shared through the FileProvider
                        // authority rather than as a file URI; the document branch already holds a
                        // content URI and uses it directly.
                        Uri apkUri = apkFile != null ? FileProvider.getUriForFile(context, "com.loottvpurple.main.purple.provider", apkFile) : documentUri;
                        UtilMethods.logDebug("update123_", String.valueOf(apkUri));
                        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                        intent.setData(apkUri);
                        // The installer needs read access to the content URI, hence the grant
                        // flag. The result returns under SplashActivity's request code, so context
                        // must be an Activity here, or the cast throws and the toast is shown.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        ((Activity) context).startActivityForResult(intent, SplashActivity.REQUEST_CODE_OVERLAY_PERMISSION);
                    } else {
                        // Before N a raw file URI is accepted, so this branch relies on apkFile
                        // being set.
                        Uri apkUri = Uri.fromFile(apkFile);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        // NEW_TASK lets the start succeed even when context is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                } catch (Exception e) {
                    // Handle the exception, such as displaying an error message
                    Toast.makeText(context, "Something went wrong while updating Apk.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Each call builds a new DownloadTask because an AsyncTask instance can be executed only once;
     * the URL arrives in doInBackground as params[0].
     */
    public final void executeDownload(ProgressBar progressBar, TextView progressText) {
        UtilMethods.logDebug("app1234_1111", String.valueOf(downloadUrl));
        downloadTask = new DownloadTask(context, progressBar, progressText);
        downloadTask.execute(downloadUrl);
    }


    /**
     * Starts the download if the download URL looks like a valid web address.
     */
    public final void validateAndStart() {
        UtilMethods.logDebug("app1234_status", String.valueOf(downloadUrl));
        if (context != null && downloadUrl != null && !downloadUrl.equalsIgnoreCase("") && downloadUrl.contains("http")) {
            this.executeDownload(null, null);

        }
    }

    /**
     * The class is non-static so it can read the outer fileName and cancelListener and call
     * installApk. resultCode carries the outcome from the background thread to onPostExecute: 1
     * means the file was written in full, and 0 means anything else.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadTask extends AsyncTask<String, String, String> {

        public ProgressBar progressBar;
        public TextView progressText;
        public int resultCode = 0, bytesRead;
        /**
         * Set only on the plain-file branch; targetUri is set only on the document branch.
         */
        public File targetFile;
        public Uri targetUri;
        public OutputStream outputStream;
        public Context context;
        public String folderName, fileName;

        public DownloadTask(Context mContext, ProgressBar progressBar, TextView progressText) {
            this.progressBar = progressBar;
            this.progressText = progressText;
            this.context = mContext;
            // The app name with a leading slash, turned into a full path by
            // UtilMethods.getFolderPath in doInBackground.
            this.folderName = "/" + context.getString(R.string.app_name);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public String doInBackground(String... params) {
            //check if the AsyncTask has been cancelled
            if (isCancelled()) return null;
            InputStream input = null;
            HttpURLConnection connection = null, newConnection = null;
            try {
                java.net.URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                //check for the HTTP response code
                int responseCode = connection.getResponseCode();
                UtilMethods.logDebug("app1234_status", String.valueOf(responseCode));
                // Only 200 and 301 go ahead; any other code, including 302, leaves resultCode at
                // 0. HttpURLConnection follows same-protocol redirects by default, so a 301 mostly
                // reaches this point on a protocol change such as http to https.
                if (responseCode == HttpURLConnection.HTTP_OK || responseCode == 301) {

                    if (responseCode == 301) {
                        // follow the permanent redirect to the new location
                        String redirectedUrl = connection.getHeaderField("Location");
                        java.net.URL newUrl = new URL(redirectedUrl);
                        newConnection = (HttpURLConnection) newUrl.openConnection();
                        newConnection.connect();

                        // The length comes from the redirected connection, but the bytes come from
                        // a second request opened by newUrl.openStream(). A value of -1 means the
                        // server sent no length.
                        int lengthOfFile = newConnection.getContentLength();
                        input = new BufferedInputStream(newUrl.openStream(), 8192);
                        String folderPath = UtilMethods.getFolderPath(context, folderName);
                        File dirFile = new File(folderPath);
                        UtilMethods.logDebug("app1234_getPath", dirFile.getAbsolutePath());
                        UtilMethods.logDebug("app1234_dirFile.exists()", String.valueOf(dirFile.exists()));
                        if (!dirFile.exists()) {
                            // mkdir creates only the last path level and its result is only
                            // logged. A missing parent shows up later as an exception when opening
                            // the stream, which ends in failure.
                            boolean createFile = dirFile.mkdir();
                            UtilMethods.logDebug("app1234_createFile", String.valueOf(createFile));
                        }
                        this.fileName = ApkDownloader.this.fileName;
                        UtilMethods.logDebug("app1234_file_name", String.valueOf(fileName));
                        // A path under emulated storage is written directly as a File; any other
                        // path is written through the document tree URI saved in preferences.
                        if (dirFile.getAbsolutePath().contains("emulated")) {
                            targetFile = new File(dirFile + "/" + fileName);
                            // An old file with the same name is deleted first so the download does
                            // not append to it. The append flag is passed as exists(), which is
                            // false after a successful delete.
                            if (targetFile.exists() && !targetFile.isDirectory()) {
                                targetFile.delete();
                            }
                            targetFile = new File(dirFile + "/" + fileName);
                            outputStream = new FileOutputStream(targetFile.getAbsolutePath(), targetFile.exists());
                        } else {
                            // write through the storage folder picked by the user
                            String path = MyApplication.getInstance().getPrefManager().getStoragePath();
                            DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(path));
                            UtilMethods.logDebug("app1234_document", String.valueOf(document));
                            if (document != null) {
                                try {
                                    // createFile may return null or throw; either way outputStream
                                    // stays null, which the check below treats as failure.
                                    DocumentFile apkFile = document.createFile("application/vnd.android.package-archive", fileName);
                                    UtilMethods.logDebug("app1234_apkFile", String.valueOf(apkFile));
                                    if (apkFile != null) {
                                        targetUri = apkFile.getUri();
                                        outputStream = context.getContentResolver().openOutputStream(apkFile.getUri());
                                    }
                                } catch (Exception e) {
                                    UtilMethods.logDebug("app1234_ee1111", String.valueOf(e));
                                }
                            }
                        }
                        UtilMethods.logDebug("app1234_outputStream", String.valueOf(outputStream));
                        // With no writable target the task fails, and returning here still runs
                        // the finally block.
                        if (outputStream == null) {
                            resultCode = 0;
                            return null;
                        }
                        byte[] data = new byte[8192];
                        long total = 0;


                        // Cancellation is rechecked for every 8 KB chunk, so cancel(true) stops
                        // the copy promptly and resultCode stays 0.
                        while ((bytesRead = input.read(data)) != -1) {
                            if (isCancelled()) return null;
                            total += bytesRead;
                            if (lengthOfFile != -1) {
                                // The percentage uses long arithmetic, so total*100 cannot
                                // overflow an int on large files. For example, 4,194,304 of
                                // 8,388,608 bytes gives 50. An unknown length publishes an empty
                                // string.
                                publishProgress("" + (int) ((total * 100) / lengthOfFile));
                            } else {
                                publishProgress("");
                            }
                            outputStream.write(data, 0, bytesRead);
                        }

                        input.close();

                    } else {
                        // Same steps as the redirect branch, except the length comes from the
                        // original connection and the bytes from a fresh stream on the original
                        // URL.
                        int lengthOfFile = connection.getContentLength();
                        input = new BufferedInputStream(url.openStream(), 8192);
                        String folderPath = UtilMethods.getFolderPath(context, folderName);
                        File dirFile = new File(folderPath);
                        UtilMethods.logDebug("app1234_getPath", dirFile.getAbsolutePath());
                        UtilMethods.logDebug("app1234_dirFile.exists()", String.valueOf(dirFile.exists()));
                        if (!dirFile.exists()) {
                            boolean createFile = dirFile.mkdir();
                            UtilMethods.logDebug("app1234_createFile", String.valueOf(createFile));
                        }
                        this.fileName = ApkDownloader.this.fileName;
                        UtilMethods.logDebug("app1234_file_name", String.valueOf(fileName));
                        if (dirFile.getAbsolutePath().contains("emulated")) {
                            targetFile = new File(dirFile + "/" + fileName);
                            if (targetFile.exists() && !targetFile.isDirectory()) {
                                targetFile.delete();
                            }
                            targetFile = new File(dirFile + "/" + fileName);
                            outputStream = new FileOutputStream(targetFile.getAbsolutePath(), targetFile.exists());
                        } else {
                            // write through the storage folder picked by the user
                            String path = MyApplication.getInstance().getPrefManager().getStoragePath();
                            DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(path));
                            UtilMethods.logDebug("app1234_document", String.valueOf(document));
                            if (document != null) {
                                try {
                                    DocumentFile apkFile = document.createFile("application/vnd.android.package-archive", fileName);
                                    UtilMethods.logDebug("app1234_apkFile", String.valueOf(apkFile));
                                    if (apkFile != null) {
                                        targetUri = apkFile.getUri();
                                        outputStream = context.getContentResolver().openOutputStream(apkFile.getUri());
                                    }
                                } catch (Exception e) {
                                    UtilMethods.logDebug("app1234_ee1111", String.valueOf(e));
                                }
                            }
                        }
                        UtilMethods.logDebug("app1234_outputStream", String.valueOf(outputStream));
                        if (outputStream == null) {
                            resultCode = 0;
                            return null;
                        }
                        byte[] data = new byte[8192];
                        long total = 0;


                        while ((bytesRead = input.read(data)) != -1) {
                            if (isCancelled()) return null;
                            total += bytesRead;
                            if (lengthOfFile != -1) {
                                publishProgress("" + (int) ((total * 100) / lengthOfFile));
                            } else {
                                publishProgress("");
                            }
                            outputStream.write(data, 0, bytesRead);
                        }

                        input.close();
                    }
                    // Flushing and closing come before marking success, so an error while writing
                    // out or closing still leaves resultCode at 0.
                    outputStream.flush();
                    outputStream.close();
                    resultCode = 1;
                } else {
                    resultCode = 0;
                }
            } catch (Exception e) {
                // Any exception, for example a missing Location header making new URL fail, ends
                // as failure and later reaches the cancel listener.
                resultCode = 0;
                UtilMethods.logDebug("app1234_Error:", String.valueOf(e));
            } finally {
                // Runs on every exit, including the early returns; closing a stream that is
                // already closed has no effect.
                closeQuietly(input);
                closeQuietly(outputStream);
                if (newConnection != null) newConnection.disconnect();
                if (connection != null) connection.disconnect();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            //not needed for this processing
        }

        @Override
        public void onPostExecute(String result) {
            // Called only when the task was not cancelled. Success goes to installApk, and every
            // other outcome notifies cancelListener if one is set.
            if (context != null) {
                UtilMethods.logDebug("app1234_response_result:", String.valueOf(resultCode));
                if (resultCode == 1) {
                    installApk(targetFile, targetUri);
                } else {
                    UtilMethods.logDebug("app1234_elseee:", "elseee");
                    UtilMethods.logDebug("app1234_onCancelUpdateListener", String.valueOf(cancelListener));
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            }
        }

        /**
         * With this empty body a cancelled download ends silently: no install dialog and no cancel
         * listener.
         */
        @Override
        public void onCancelled(String result) {

        }
    }
}
