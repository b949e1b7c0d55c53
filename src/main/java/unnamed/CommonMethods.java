package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.services.MyIntentService;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.services.RecordingService;

/**
 * App-wide actions and checks of the screens: device kind, installed apps, formats, profiles,
 * playback and recording.
 */
public class CommonMethods {
    private static final String PLAYER_ACTIVITY = "com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity";

    /** Hears that a cast session took the media, with the player model and position. */
    public interface CastCallback {
        void onCast(Object... objects);
    }

    // Device

    /** What the hardware reports: a TV UI mode or the leanback feature. */
    public static boolean detectTelevision(Context context) {
        if (context == null) {
            return false;
        }
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return uiMode == Configuration.UI_MODE_TYPE_TELEVISION
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** The device kind the user confirmed in the settings, else what the hardware reports. */
    public static boolean isTelevision(Context context) {
        if (context == null) {
            context = MyApplication.getInstance();
        }
        PreferenceStore prefs = new PreferenceStore(context);
        if (prefs.isDeviceTypeSet()) {
            return prefs.isTvDevice();
        }
        return detectTelevision(context);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Total memory of the device, in MB. */
    public static long getTotalRamGb() {
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    return Long.parseLong(line.replaceAll("[^0-9]", "")) / 1024;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Runtime.getRuntime().maxMemory() / (1024 * 1024);
    }

    /** Starts the app again from its launcher screen, on a fresh task. */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Shows the app picture of the given kind that the code login stored, or the placeholder when
     * none is stored. The picture is read off the main thread.
     */
    public static void loadImageFromDb(Context context, String type, ImageView imageView, int placeholderId) {
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(placeholderId);
        new BackgroundTask<Void, byte[]>() {
            @Override
            public byte[] doInBackground(Void... voids) {
                return ContentRepository.init(context).getAppDesignImage(type);
            }

            @Override
            public void onPostExecute(byte[] image) {
                super.onPostExecute(image);
                if (image != null && image.length > 0) {
                    Glide.with(imageView).load(image).placeholder(placeholderId).error(placeholderId).into(imageView);
                }
            }
        }.execute();
    }

    /** Applies the stored language to the context. */
    public static void setAppLanguage(Context context) {
        LocaleHelper.setLocale(context);
    }

    // Formats

    /** Clock time in the format the user picked (12 or 24 hours), the device's by default. */
    public static SimpleDateFormat getTimeFormat(Context context) {
        String stored = new PreferenceStore(context).getTimeFormat();
        boolean is24 = TextUtils.isEmpty(stored) ? DateFormat.is24HourFormat(context) : stored.contains("24");
        return new SimpleDateFormat(is24 ? "HH:mm" : "hh:mm a", Locale.getDefault());
    }

    public static SimpleDateFormat getDateFormat(Context context) {
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
    }

    /** A Unix timestamp in seconds as a date. */
    public static Date buildDateFromTimeStamp(long timestampSeconds) {
        return new Date(timestampSeconds * 1000L);
    }

    /** Millis of an XMLTV time ("20240101120000 +0000"), or -1 when unreadable. */
    public static long parseDateToMillis(String xmltvTime) {
        if (xmltvTime == null) {
            return -1;
        }
        try {
            String text = xmltvTime.trim();
            SimpleDateFormat format = text.length() > 14
                    ? new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
                    : new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            return format.parse(text).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    /** Base64 text decoded; text that is not Base64 is returned as it is. */
    public static String decodeB64(String text) {
        if (text == null) {
            return "";
        }
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /** A file name for a recording of the programme: its title and the time, safe characters only. */
    public static String buildRecordingFileName(String title) {
        String safe = (title == null ? "recording" : title).replaceAll("[^A-Za-z0-9_\\- ]", "").trim()
                .replace(' ', '_');
        return safe + "_" + new SimpleDateFormat("yyyyMMdd_HHmm", Locale.US).format(new Date());
    }

    // Streams

    /**
     * The URL of a stream: a stream id that is already a URL (M3U playlists) is used as it is;
     * OneStream connections carry their own links; Xtream streams are
     * {host}/{live|movie|series}/{user}/{password}/{id}.{extension}, live ones in the format the
     * user picked (m3u8 or ts).
     */
    public static String buildStreamUrl(Context context, ConnectionInfoModel connection, String type,
                                        String streamId, String extension, String tsLink, String m3u8Link) {
        if (streamId != null && streamId.contains("http")) {
            return streamId;
        }
        String format = new PreferenceStore(context).getStreamFormat();
        boolean liveType = "live".equals(type) || "247".equals(type);
        if (connection.isOneStream() || "onestream".equals(connection.getType())) {
            return liveType && "m3u8".equals(format) && !TextUtils.isEmpty(m3u8Link) ? m3u8Link : tsLink;
        }
        String ext = liveType && "m3u8".equals(format) ? "m3u8" : extension;
        String path = liveType ? "live" : type;
        return ConnectionUtils.getServerUrl(connection, liveType ? "live" : type) + "/" + path + "/" + connection.getUsername() + "/"
                + connection.getPassword() + "/" + streamId + "." + ext;
    }

    public static String getStreamUrl(Context context, ConnectionInfoModel connection, String type, String streamId,
                                      String extension, String tsLink, String m3u8Link) {
        return buildStreamUrl(context, connection, type, streamId, extension, tsLink, m3u8Link);
    }

    public static String buildMediaUrl(Context context, ConnectionInfoModel connection, String type, String streamId,
                                       String extension, String tsLink, String m3u8Link) {
        return buildStreamUrl(context, connection, type, streamId, extension, tsLink, m3u8Link);
    }

    // Movies and series

    public static void playMedia(Context context, ConnectionInfoModel connection, BaseModel model, String player,
                                 CastCallback castCallback, boolean isCasting) {
        playMedia(context, connection, model, player, castCallback, isCasting, "");
    }

    /**
     * Plays a movie, a series stream or one episode: on the cast session when one is connected, in
     * the player app named by player when it is installed, else in VideoPlayerActivity with the
     * internal player named by player, else the app's default player (VLC). A non-empty link is
     * the stream URL the server gave for the item.
     */
    public static void playMedia(Context context, ConnectionInfoModel connection, BaseModel model, String player,
                                 CastCallback castCallback, boolean isCasting, String link) {
        PlayerModel playerModel = buildPlayerModel(context, connection, model, link);
        if (playerModel == null) {
            return;
        }
        if (isCasting && castCallback != null) {
            castCallback.onCast(playerModel);
            return;
        }
        if (isExternalPlayer(context, player)) {
            openInExternalPlayer(context, player, playerModel.getMedia_url());
            return;
        }
        Intent intent = buildPlayerIntent(context, connection, model, player, playerModel);
        intent.putExtra("whatfrom", model instanceof VodModel ? "movie" : "series");
        context.startActivity(intent);
    }

    /**
     * Plays the episode at position of episodes so that the player goes on to the next ones; the
     * player reads the list from the application.
     */
    public static void playWithAutoNext(Context context, ConnectionInfoModel connection, BaseModel model, String player,
                                        List<BaseModel> episodes, int position, CastCallback castCallback,
                                        boolean isCasting) {
        PlayerModel playerModel = buildPlayerModel(context, connection, model, "");
        if (playerModel == null) {
            return;
        }
        if (isCasting && castCallback != null) {
            castCallback.onCast(playerModel);
            return;
        }
        if (isExternalPlayer(context, player)) {
            openInExternalPlayer(context, player, playerModel.getMedia_url());
            return;
        }
        List<SeriesInfoModel.Episodes> list = new ArrayList<>();
        for (BaseModel episode : episodes) {
            if (episode instanceof SeriesInfoModel.Episodes) {
                list.add((SeriesInfoModel.Episodes) episode);
            }
        }
        MyApplication.getInstance().setMediaList(new Gson().toJson(list));
        Intent intent = buildPlayerIntent(context, connection, model, player, playerModel);
        intent.putExtra("whatfrom", "seriesseasons");
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static boolean isInternalPlayer(String player) {
        return AppConstants.PLAYER_VLC.equalsIgnoreCase(player) || AppConstants.PLAYER_EXO.equalsIgnoreCase(player)
                || AppConstants.PLAYER_PURPLE.equalsIgnoreCase(player);
    }

    /** The pick as a play takes it: an installed app, else the in-app player. */
    public static String playablePlayer(Context context, String player) {
        return isExternalPlayer(context, player) ? player : AppConstants.DEFAULT_PLAYER;
    }

    /** A picked player that is an installed app, not one of the in-app players: it gets the stream. */
    public static boolean isExternalPlayer(Context context, String player) {
        return !isInternalPlayer(player) && isPackageInstalled(context, player);
    }

    /** The item's name and stream URL; null for an item that has no stream. */
    private static PlayerModel buildPlayerModel(Context context, ConnectionInfoModel connection, BaseModel model,
                                                String link) {
        String name;
        String url;
        if (model instanceof VodModel) {
            VodModel vod = (VodModel) model;
            name = vod.getName();
            url = !TextUtils.isEmpty(link) ? link : buildStreamUrl(context, connection, "movie", vod.getStream_id(),
                    vod.getContainer_extension(), vod.getDirect_source(), vod.getDirect_source());
        } else if (model instanceof SeriesInfoModel.Episodes) {
            SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) model;
            name = episode.getTitle();
            String seriesId = episode.getSeries_id();
            url = seriesId != null && seriesId.contains("http") ? seriesId : buildStreamUrl(context, connection,
                    "series", episode.getId(), episode.getContainer_extension(), "", "");
        } else if (model instanceof SeriesModel) {
            SeriesModel series = (SeriesModel) model;
            name = series.getName();
            url = !TextUtils.isEmpty(link) ? link : buildStreamUrl(context, connection, "series", series.getSeries_id(),
                    "mp4", "", "");
        } else {
            return null;
        }
        PlayerModel playerModel = new PlayerModel();
        playerModel.setMedia_name(name);
        playerModel.setMedia_url(url);
        return playerModel;
    }

    private static Intent buildPlayerIntent(Context context, ConnectionInfoModel connection, BaseModel model,
                                            String player, PlayerModel playerModel) {
        playerModel.setWhat(isInternalPlayer(player) ? player : AppConstants.DEFAULT_PLAYER);
        String streamId = model instanceof VodModel ? ((VodModel) model).getStream_id()
                : model instanceof SeriesInfoModel.Episodes ? ((SeriesInfoModel.Episodes) model).getId()
                : ((SeriesModel) model).getSeries_id();
        Bundle bundle = new Bundle();
        bundle.putString("connectionInfoModel1", new Gson().toJson(connection));
        Intent intent = new Intent();
        intent.setClassName(context, PLAYER_ACTIVITY);
        intent.putExtra("player_model", playerModel);
        intent.putExtra("Stream_ids", streamId);
        intent.putExtra("bundledata", bundle);
        intent.putExtra("catchUpPosition", -1);
        intent.putExtra("isSwitchPlayer", false);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Plays the URL in the given player app. */
    public static void openInExternalPlayer(Context context, String packageName, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.player_not_installed, Toast.LENGTH_SHORT).show();
        }
    }

    // Rewarded ads

    public static boolean isRewardAvailable(RewardedAd rewardedAd) {
        return rewardedAd != null;
    }

    public static boolean isRewardedAdLoaded(RewardedAd rewardedAd) {
        return isRewardAvailable(rewardedAd);
    }

    /**
     * Offers to unlock a feature by watching the ad. Without a loaded ad nothing is unlocked and
     * the user is told so.
     */
    public static void showRewardedAd(Activity activity, String header, String text, RewardedAd rewardedAd) {
        new AlertDialog.Builder(activity).setTitle(header).setMessage(text)
                .setPositiveButton(R.string.watch_ad, (dialog, which) -> {
                    if (!isRewardAvailable(rewardedAd)) {
                        Toast.makeText(activity, R.string.ad_not_available, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void showRewardedAdDialog(Activity activity, String header, String text, RewardedAd rewardedAd) {
        showRewardedAd(activity, header, text, rewardedAd);
    }

    // Profiles

    public static boolean isSubUserProfileEnabled(RemoteConfigModel config) {
        return config != null && "true".equalsIgnoreCase(config.getSub_user_profile());
    }

    public static boolean isMultiProfile(RemoteConfigModel config) {
        return config != null && "true".equalsIgnoreCase(config.getMulti_profile());
    }

    /**
     * Logs the cloud account out from the profile screen: the connection goes with its profiles
     * and content, the stored cloud login is cleared, and the app starts again from its launcher.
     */
    public static void deleteCloudProfile(Activity activity, ConnectionInfoModel connection) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository repository = ContentRepository.init(activity);
                repository.deleteProfilesByUid(connection.getUid());
                repository.deleteConnectionCascade(connection);
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                PreferenceStore prefs = MyApplication.getInstance().getPrefManager();
                prefs.setLoginUserEmail("");
                prefs.setLoginUserPassword("");
                prefs.saveUserId("");
                prefs.setAutoLogin(false);
                restartApp(activity);
                activity.finishAffinity();
            }
        }.execute();
    }

    /** The connection's name, or the sub-profile's when one is active. */
    public static void showProfileName(TextView view, ConnectionInfoModel connection) {
        if (view == null || connection == null) {
            return;
        }
        String name = connection.isIs_sub_profile() && !TextUtils.isEmpty(connection.getSub_profile_name())
                ? connection.getSub_profile_name() : connection.getFriendly_name();
        view.setText(name);
    }

    public static void setTextOnViewFor(TextView view, ConnectionInfoModel connection) {
        showProfileName(view, connection);
    }

    /**
     * Switch account: the dashboard is left for the playlist list, which knows it was reached by a
     * switch and does not log the last connection in again.
     */
    public static void navigateAfterLogin(Context context, ConnectionInfoModel connectionInfoModel, RemoteConfigModel remoteConfig) {
        MyApplication.getInstance().getPrefManager().setLogoutOrSwitch(true);
        Intent intent = new Intent(context, com.zalnotec.androidx.videoplayer.activities.UserPlaylistActivity.class);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("is_logout_or_switch_p", true);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Logout: no connection stays marked as the last one used and auto login is off. With
     * sub-user profiles the login screen follows, else the playlist list.
     */
    public static void switchProfile(Context context, ConnectionInfoModel connectionInfoModel, RemoteConfigModel remoteConfig) {
        logout(context, () -> {
            Class<?> next = isSubUserProfileEnabled(remoteConfig)
                    ? com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity.class
                    : com.zalnotec.androidx.videoplayer.activities.UserPlaylistActivity.class;
            context.startActivity(new Intent(context, next).putExtra("is_logout_or_switch_p", true));
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    /** Logout that starts the app again from its launcher screen. */
    public static void logoutAndRestart(Context context, ConnectionInfoModel connectionInfoModel, RemoteConfigModel remoteConfig) {
        logout(context, () -> restartApp(context));
    }

    /** Clears every connection's last-login mark off the main thread, turns auto login off, then runs next. */
    private static void logout(Context context, Runnable next) {
        MyApplication.getInstance().getPrefManager().setLogoutOrSwitch(true);
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                List<ConnectionInfoModel> connections = ContentRepository.init(context).getAllConnections();
                if (connections != null) {
                    for (ConnectionInfoModel connection : connections) {
                        ContentRepository.init(context).updateLastLogin(connection, false, "logout");
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                MyApplication.getInstance().getPrefManager().setAutoLogin(false);
                next.run();
            }
        }.execute();
    }

    /**
     * The live channel's stream URL as a cast request, for the cast session to load.
     */
    public static void prepareMedia(Context context, ConnectionInfoModel connection, LiveChannelModel channel) {
        PlayerModel playerModel = new PlayerModel();
        playerModel.setMedia_name(channel.getName());
        playerModel.setMedia_url(buildStreamUrl(context, connection, "live", channel.getStream_id(), "ts",
                channel.getLinkTS(), channel.getLinkM3u8()));
        AppConstants2.castRequest = playerModel;
    }

    public static void prepareMedia(Context context, ConnectionInfoModel connection, LiveChannelModel247 channel) {
        PlayerModel playerModel = new PlayerModel();
        playerModel.setMedia_name(channel.getName());
        playerModel.setMedia_url(buildStreamUrl(context, connection, "247", channel.getStream_id(), "ts",
                channel.getLinkTS(), channel.getLinkM3u8()));
        AppConstants2.castRequest = playerModel;
    }

    /** Puts the channel in the playlist's watch history, stamped with the time it started. */
    public static void saveWatchHistory(Context context, ConnectionInfoModel connection, LiveChannelModel channel) {
        saveWatchHistory(context, connection, channel.getStream_id(), channel.getStream_type());
    }

    public static void saveWatchHistory(Context context, ConnectionInfoModel connection, LiveChannelModel247 channel) {
        saveWatchHistory(context, connection, channel.getStream_id(), channel.getStream_type());
    }

    public static void saveWatchHistory(Context context, ConnectionInfoModel connection, LiveChannelModelforsc channel) {
        saveWatchHistory(context, connection, channel.getStream_id(), channel.getStream_type());
    }

    private static void saveWatchHistory(Context context, ConnectionInfoModel connection, String streamId,
                                         String streamType) {
        HistoryModel historyModel = new HistoryModel();
        historyModel.setConnection_id(connection.getUid());
        historyModel.setStream_id(streamId);
        historyModel.setStream_type(streamType);
        historyModel.setTimedate(String.valueOf(System.currentTimeMillis()));
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(context).saveHistory(connection.getUid(), historyModel);
                return null;
            }
        }.execute();
    }

    /**
     * Saves the recording and sets its alarm: RecordingService hands the connection's recordings to
     * the recording plugin when it starts. A recording that starts now is handed over at once.
     */
    public static void saveRecordingSchedule(Context context, RecordingScheduleModel schedule,
                                             ConnectionInfoModel connection, boolean startNow) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository repository = ContentRepository.init(context);
                repository.saveRecording(schedule);
                RecordingScheduleModel saved = repository.getRecordingSchedule(connection.getUid(),
                        schedule.getChannelName(), schedule.getShowName(), schedule.getStartTime());
                if (saved != null) {
                    schedule.setUid(saved.getUid());
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                Intent intent = new Intent(context, RecordingService.class);
                intent.putExtra(RecordingService.EXTRA_CONNECTION_ID, connection.getUid());
                if (startNow) {
                    context.sendBroadcast(intent);
                    return;
                }
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) schedule.getUid(), intent,
                        PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, schedule.getStartTime(), pendingIntent);
            }
        }.execute();
    }

    /** "add" marks the 24/7 channel as a favourite of the active profile, any other type removes it. */
    public static void setFavourite247(String type, LiveChannelModel247 channel, Context context) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(context).setLive247FavouriteWithName(channel.getConnection_id(),
                        channel.getStream_id(), type.equalsIgnoreCase("add"), channel.getName());
                return null;
            }
        }.execute();
    }

    /**
     * Saves the programme as a reminder of the connection and sets an alarm at its start, when
     * MyIntentService shows the reminder. The alarm's request code is the reminder's row id.
     */
    public static void scheduleReminder(Context context, LiveChannelModel channel, EPGModel event, ConnectionInfoModel connection) {
        LiveChannelModelforsc reminder = new LiveChannelModelforsc();
        reminder.setUid(connection.getUid());
        reminder.setConnection_id(channel.getConnection_id());
        reminder.setCategory_id(channel.getCategory_id());
        reminder.setCategory_name(channel.getCategory_name());
        reminder.setNum(channel.getNum());
        reminder.setName(channel.getName());
        reminder.setStream_type(channel.getStream_type());
        reminder.setStream_id(channel.getStream_id());
        reminder.setStream_icon(channel.getStream_icon());
        reminder.setEpg_channel_id(channel.getEpg_channel_id());
        reminder.setUser_agent(channel.getUser_agent());
        reminder.setProgramme_title(event.getProgramme_title());
        reminder.setProgramme_desc(event.getProgramme_desc());
        reminder.setStart_time(event.getStart_time());
        reminder.setEnd_time(event.getEnd_time());
        reminder.setChannelstatus("pending");
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository repository = ContentRepository.init(context);
                repository.saveLiveForSc(reminder);
                reminder.setIds(repository.insertSchedule(reminder.getConnection_id(), reminder.getStream_id(),
                        reminder.getProgramme_title(), reminder.getStart_time(), reminder.getEnd_time()));
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                Bundle bundle = new Bundle();
                bundle.putParcelable("connectionInfoModel", connection);
                bundle.putLong("uid", reminder.getIds());
                bundle.putString("tmp", new Gson().toJson(reminder));
                Intent intent = new Intent(context, MyIntentService.class);
                intent.putExtra("kkk", bundle);
                PendingIntent pendingIntent = PendingIntent.getService(context, (int) reminder.getIds(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, reminder.getStart_time(), pendingIntent);
            }
        }.execute();
    }
}
