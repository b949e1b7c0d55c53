package unnamed;

import android.content.Context;

import com.libsdk.networking.retrofit.PSCloudApiCallback;
import com.libsdk.networking.retrofit.PSCloudApiRepository;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a playlist saved on the device in the signed-in cloud account.
 */
public class PlaylistRepository {

    /**
     * Sends the playlist (params as the cloud takes them: type, m3u_url or username, password and
     * dns, playlist_id when an existing one is edited). The id the cloud gives back is stored on
     * the connection with uid. onDone, when given, runs once the answer is in, whatever it is.
     */
    public static void pushToCloud(Context context, long uid, String playlistName, Map<String, String> params, Runnable onDone) {
        Map<String, String> request = new HashMap<>(params);
        request.put("playlist_name", playlistName);
        PSCloudApiRepository.getInstance().callAddPlaylistCloudUser(uid, request, new PSCloudApiCallback() {
            @Override
            public void onSdkResponse(Object response) {
                String playlistId = "";
                try {
                    playlistId = new JSONObject(String.valueOf(response)).optString("id", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!playlistId.isEmpty()) {
                    String cloudPlaylistId = playlistId;
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... voids) {
                            ContentRepository.init(context).updateConnectionPlaylist(uid, cloudPlaylistId,
                                    MyApplication.getInstance().getPrefManager().getUserId(),
                                    request.get("reseller_code"), request.get("type"), 1);
                            return null;
                        }

                        @Override
                        public void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            if (onDone != null) {
                                onDone.run();
                            }
                        }
                    }.execute();
                } else if (onDone != null) {
                    onDone.run();
                }
            }

            @Override
            public void onSdkError(Throwable throwable) {
                UtilMethods.log("PlaylistRepository", String.valueOf(throwable.getMessage()));
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
    }
}
