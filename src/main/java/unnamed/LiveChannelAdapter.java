/*
 * Binds a RecyclerView of 24/7 live channels, where each item is either a plain
 * LiveChannelModel247 or a LiveChannel247WithEpgModel wrapper. onBindViewHolder unwraps the
 * wrapper, then fills in the name, number, logo, status icons, current programme and the selected
 * highlight. A tap goes straight to ChannelActionListener. A long press first loads external
 * players off the main thread, then opens a popup whose choices lead to favourite and archive
 * toggles, recording, cast, catch-up, time shift, default-channel removal and reporting. Database
 * work runs in BackgroundTask subclasses whose onPostExecute updates views. Favourite and
 * default-play changes are also posted to a remote URL through JsonRequestTask callbacks, which
 * read the shared currentChannel and addingFavourite fields when they build the request body.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import okhttp3.RequestBody;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity247;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.cat247.LiveFullScreenFragment247;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The adapter keeps the caller's list by reference, so updateArchive's channels.set writes
 * straight into the list the host passed in. Every item must be one of the two 24/7 model types,
 * because binding casts to them without a check.
 */
public class LiveChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ClassicChannelAdapter";
    private final int firstMode = 1, secondMode = 2;
    public static String lastStreamId = "";
    public static ProgressDialog progressDialog;
    /**
     * Decides whether favouriteCallback sends "add" or "del". syncFavouriteToServer sets it just
     * before the request starts, and the onSuccess and onError of either callback reset it to
     * false.
     */
    private boolean addingFavourite = false;
    /**
     * A static popup shared by every adapter instance and by showIssuePopup. Each builder
     * dismisses the previous popup before creating a new one, so at most one of these popups is
     * showing across the app.
     */
    public static PopupWindow popupWindow;
    /**
     * Passed to ParentalControl.isParentalLocked on every bind. It stays null until setGroupName
     * is called, so set it before the list is shown if the lock icon should reflect the group.
     */
    private String groupName;
    private LayoutInflater inflater;
    private ConnectionInfoModel connectionInfo;
    private Context context;
    private List<BaseModel> channels;
    /**
     * Can be either model type. It is compared by channel number during binding and replaced when
     * the user taps a row, so the highlight follows the last tapped channel.
     */
    private BaseModel playingChannel;
    private ChannelActionListener listener;
    /**
     * The row view currently shown as selected. It is kept so the next tap can clear its selected
     * state before marking the new row.
     */
    private View selectedView;
    /**
     * Only controls whether showCurrentEpg fills the progress bar and shows the EPG detail block.
     */
    private boolean classicMode;
    /**
     * A list copy of the saved recording names, taken once in the constructor. Recordings saved
     * later show no catch-up icon until a new adapter is created.
     */
    private List<String> recordingNames;
    /**
     * Read once when the adapter is built. The two ApiCallback request bodies read it again
     * through this field without a null check, so they are only started after the callers' own
     * remoteConfig null checks.
     */
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public static String savedGroupName = "", savedCategory="";
    /**
     * The channel whose details the next cloud request body uses. Both sendRecentToServer and
     * syncFavouriteToServer overwrite it, and the body is built later inside the request task, so
     * it carries whatever channel was set last.
     */
    private LiveChannelModel247 currentChannel;

    /**
     * listener may be null, and every call on it is guarded. connectionInfoModel is the connection
     * used for the server sync requests and for the channel-reporting check.
     */
    public LiveChannelAdapter(Context mContext, List<BaseModel> mList, BaseModel channel, boolean classic, ChannelActionListener listener, ConnectionInfoModel connectionInfoModel) {
        this.context = mContext;
        this.channels = mList;
        this.listener = listener;
        this.classicMode = classic;
        this.playingChannel = channel;
        inflater = LayoutInflater.from(mContext);
        // The preference set is copied into an ArrayList so that onBindViewHolder can walk it by
        // index.
        Set<String> stringSet = MyApplication.getInstance().getPrefManager().getRecordingNames();
        recordingNames = new ArrayList<>(stringSet);
        UtilMethods.writeLog("currentRecording123_", Arrays.toString(new List[]{recordingNames}));
        this.connectionInfo = connectionInfoModel;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same classic card layout.
        View view = inflater.inflate(R.layout.cardview_channel_classic, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChannelViewHolder) {
            final ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
            LiveChannelModel247 liveTVModel;
            final LiveChannel247WithEpgModel epgModel;
            // An EPG wrapper is unwrapped to its live model. epgModel stays null for plain
            // channels, which later hides the programme views and makes a tap store the plain
            // model.
            if (LiveTVActivity247.isEpgChannel(channels.get(position))) {
                epgModel = (LiveChannel247WithEpgModel) channels.get(position);
                liveTVModel = epgModel.getLiveTVModel();
            } else {
                epgModel = null;
                liveTVModel = (LiveChannelModel247) channels.get(position);
            }
            final LiveChannelModel247 channel = liveTVModel;
            channelHolder.channelName.setText(channel.getName());
            channelHolder.getChannelNumber().setText(String.valueOf(channel.getNum()));
            updateRecordingIcon(channel, channelHolder);
            UtilMethods.writeLog("stream_icon123", String.valueOf(channel.getStream_icon()));
            // The logo is loaded only when the icon text contains "http". Otherwise Glide is not
            // called and the ImageView keeps its inflated or previously bound image.
            if (channel.getStream_icon() != null) {
                if (channel.getStream_icon().contains("http")) {
                    UtilMethods.writeLog("stream_icon123", String.valueOf(channel.getStream_icon()));
                    ImageLoadOptions<ImageTarget> options = new ImageTarget();
                    options.setPlaceholder(R.drawable.ic_smart_tv_svg);
                    options.setErrorImage(R.drawable.ic_smart_tv_svg);
                    Glide.with(context).load(channel.getStream_icon()).apply(options).into(channelHolder.getChannelLogo());
                }
            }
            // Hidden first, then shown if any saved recording name contains the channel name as a
            // substring. For example, a recording named "Sports One_evening" lights the icon for a
            // channel named "Sports One". The loop stops at the first match.
            channelHolder.getCatchUpIcon().setVisibility(View.GONE);
            if (recordingNames.size() > 0) {
                for (int i = 0; i < recordingNames.size(); i++) {
                    if (recordingNames.get(i).contains(channel.getName())) {
                        channelHolder.getCatchUpIcon().setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                channelHolder.getCatchUpIcon().setVisibility(View.GONE);
            }
            if (channel.isFavourite()) {
                channelHolder.getFavouriteIcon().setVisibility(View.VISIBLE);
            } else {
                channelHolder.getFavouriteIcon().setVisibility(View.GONE);
            }
            if (channel.isChannelarchive()) {
                channelHolder.getArchiveIcon().setVisibility(View.VISIBLE);
            } else {
                channelHolder.getArchiveIcon().setVisibility(View.GONE);
            }
            // The lock depends on both the channel's parental flag and the group name set through
            // setGroupName.
            if (ParentalControl.isParentalLocked(channel.isParental_control(), groupName)) {
                channelHolder.getLockIcon().setVisibility(View.VISIBLE);
            } else {
                channelHolder.getLockIcon().setVisibility(View.GONE);
            }
            // The current programme is looked up in the background only for EPG wrappers. Plain
            // channels hide both EPG views at once.
            if (epgModel != null) {
                showCurrentEpg(epgModel, channelHolder);
            } else {
                channelHolder.getEpgDetail().setVisibility(View.GONE);
                channelHolder.getEpgProgramme().setVisibility(View.GONE);
            }

            // The playing channel is unwrapped the same way as the bound item, and matching is by
            // channel number, not by object identity. A matching row also becomes selectedView so
            // the next tap can clear it.
            if (playingChannel != null) {
                LiveChannelModel247 playing;
                if (LiveTVActivity247.isEpgChannel(playingChannel)) playing = ((LiveChannel247WithEpgModel) playingChannel).getLiveTVModel();
                else playing = (LiveChannelModel247) playingChannel;

                if (playing.getNum() == channel.getNum()) {
                    channelHolder.itemView.setSelected(true);
                    selectedView = channelHolder.itemView;
                } else {
                    channelHolder.itemView.setSelected(false);
                }
            } else {
                channelHolder.itemView.setSelected(false);
            }
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the old view before marking the new one keeps exactly one
                    // highlighted row. playingChannel stores the wrapper when there is one, so
                    // later binds still unwrap it.
                    if (selectedView != null) {
                        selectedView.setSelected(false);
                    }
                    selectedView = channelHolder.itemView;
                    playingChannel = epgModel != null ? epgModel : channel;
                    selectedView.setSelected(true);
                    // The listener gets the unwrapped live model and the position captured at bind
                    // time.
                    if (listener != null)
                        listener.onChannelClick(holder, channel, position);
                }
            });
            channelHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Passes both the unwrapped channel and the raw list item. The raw item is
                    // needed by archive, time shift and catch-up, which work on the EPG wrapper.
                    loadPlayersForLongPress(view, channelHolder, channel, channels.get(position), position);
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type equals the position, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    /**
     * Call this before binding so that parental lock checks use the current group.
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Looks up every child view of the classic card once. channelName is read directly, and the
     * other views are reached through getters.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView channelName;
        private final TextView epgProgramme;
        private final ProgressBar epgProgress;
        private final TextView channelNumber;
        private final RelativeLayout epgDetail;
        private final ImageView channelLogo, catchUpIcon, favouriteIcon, lockIcon, recordingIcon, archiveIcon;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.text_channel_name);
            epgProgramme = itemView.findViewById(R.id.text_current_epg_programme);
            epgProgress = itemView.findViewById(R.id.progressBar_epg);
            channelNumber = itemView.findViewById(R.id.text_num);
            epgDetail = itemView.findViewById(R.id.relative_epg_detail);
            channelLogo = itemView.findViewById(R.id.channel_logo);
            catchUpIcon = itemView.findViewById(R.id.img_catch_up);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            recordingIcon = itemView.findViewById(R.id.img_recording);
            archiveIcon = itemView.findViewById(R.id.img_archive);
        }

        public ImageView getChannelLogo() {
            return channelLogo;
        }

        public ImageView getLockIcon() {
            return lockIcon;
        }

        public ImageView getRecordingIcon() {
            return recordingIcon;
        }

        public ImageView getCatchUpIcon() {
            return catchUpIcon;
        }

        public ImageView getArchiveIcon() {
            return archiveIcon;
        }

        public ImageView getFavouriteIcon() {
            return favouriteIcon;
        }

        public TextView getChannelNumber() {
            return channelNumber;
        }

        public TextView getEpgProgramme() {
            return epgProgramme;
        }

        public ProgressBar getEpgProgress() {
            return epgProgress;
        }

        public RelativeLayout getEpgDetail() {
            return epgDetail;
        }
    }


    /**
     * Writes the archive flag to the repository in the background and sets the same flag on the
     * channel. It also wraps baseModel as an EPG model, loading its programme list if it is a
     * plain channel. On the main thread it updates the archive icon, puts baseModel back at the
     * position and refreshes that row. If baseModel is null, epgModel stays null and no UI update
     * happens.
     */
    @SuppressLint("StaticFieldLeak")
    void updateArchive(final String action, final LiveChannelModel247 channel, final ChannelViewHolder holder, final int position, BaseModel baseModel) {
        new BackgroundTask<Void, Void>() {
            public LiveChannel247WithEpgModel epgModel = null;

            @Override
            public Void doInBackground(Void... aVoid) {

                // Any action other than "add", compared without regard to case, clears the archive
                // flag.
                if (action.equalsIgnoreCase("add")) {
                    Log.d(TAG, "doInBackground: liveChannelModel" + channel);
                    ContentRepository.init(context).setLive247Archive(channel.getConnection_id(), channel.getStream_id(), true, channel.getName());
                    channel.setChannelarchive(true);
                } else {
                    ContentRepository.init(context).setLive247Archive(channel.getConnection_id(), channel.getStream_id(), false, channel.getName());
                    channel.setChannelarchive(false);
                }
                // For a plain channel, a new wrapper is built only so that onPostExecute can set
                // the flag on its live model. The list receives baseModel itself, not this
                // wrapper.
                BaseModel baseModel1 = baseModel;
                if (baseModel1 != null) {
                    if (!LiveTVActivity247.isEpgChannel(baseModel1)) {
                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) baseModel1;
                        Log.d(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());

                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        epgModel.setEpg_list(ContentRepository.init(context).getEpgForChannel(liveTVModel.getEpg_channel_id()));
                    } else {
                        epgModel = (LiveChannel247WithEpgModel) baseModel1;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (epgModel != null) {
                    if (action.equalsIgnoreCase("add")) {
                        holder.getArchiveIcon().setVisibility(View.VISIBLE);
                        epgModel.getLiveTVModel().setChannelarchive(true);
                        // The same object goes back into the list, and notifyItemChanged rebinds
                        // the row so all icons are redrawn from the updated model.
                        channels.set(position, baseModel);
                    } else {
                        epgModel.getLiveTVModel().setChannelarchive(false);
                        channels.set(position, baseModel);
                        holder.getArchiveIcon().setVisibility(View.GONE);
                    }
                    notifyItemChanged(position);
                }

            }

        }.execute();
    }


    /**
     * Deletes the channel's "24_7" row for its connection and stream id in the background, then
     * asks the host to refresh the captured position through onItemChanged.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeFromRecentList(final LiveChannelModel247 channelModel, final int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... aVoid) {
                ContentRepository.init(context).deleteBaseByStream(channelModel.getConnection_id(), channelModel.getStream_id(), "24_7");
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (listener != null) {
                    listener.onItemChanged(position);
                }

            }

        }.execute();
    }


    /**
     * Loads the external player list in the background and only then builds the popup on the main
     * thread, so the popup can list those players.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadPlayersForLongPress(final View view, final ChannelViewHolder holder, final LiveChannelModel247 channel, final BaseModel baseModel, final int position) {
        new BackgroundTask<Void, Void>() {
            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                buildLongPressPopup(view, externalPlayers, holder, baseModel, channel, position);
            }

            @Override
            public Void doInBackground(Void... aVoid) {
                externalPlayers = ContentRepository.init(context).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    /**
     * Stores the favourite flag in the repository and on the channel in the background. Afterwards
     * it updates the star icon, posts a FavouriteChangedEvent on the default EventBus and calls
     * onItemChanged. Separately, it may send the change to the cloud right away.
     */
    @SuppressLint("StaticFieldLeak")
    private void toggleFavourite(final String action, final LiveChannelModel247 channel, final ChannelViewHolder holder, final int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... aVoid) {
                if (action.equalsIgnoreCase("add")) {
                    Log.d(TAG, "doInBackground: liveChannelModel" + channel);
                    ContentRepository.init(context).setLive247FavouriteWithName(channel.getConnection_id(), channel.getStream_id(), true, channel.getName());
                    channel.setFavourite(true);
                } else {
                    ContentRepository.init(context).setLive247FavouriteWithName(channel.getConnection_id(), channel.getStream_id(), false, channel.getName());
                    channel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (action.equalsIgnoreCase("add")) {
                    holder.getFavouriteIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getFavouriteIcon().setVisibility(View.GONE);
                }
                // Other screens subscribed to EventBus learn about the change through this event.
                // It carries no data.
                FavouriteChangedEvent favouriteChangedEvent = new FavouriteChangedEvent();
                EventBus.getDefault().post(favouriteChangedEvent);
                if (listener != null) {
                    listener.onItemChanged(position);
                }
            }
        }.execute();
        // The cloud sync starts at once on the calling thread and does not wait for the database
        // task above. It runs only when cloud_recent_fav is exactly "true".
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            if (action.equalsIgnoreCase("add")) {
                syncFavouriteToServer(true, channel);
            } else {
                syncFavouriteToServer(false, channel);
            }
        }

    }

    /**
     * Builds the list of long-press choices from remote config, channel flags, the hosting
     * activity, cast availability and installed players. It then shows them in a PopupMenuAdapter
     * anchored under the pressed row. A choice is handled by comparing its text with the same
     * string resources used to add it.
     */
    private void buildLongPressPopup(View view, final List<ExternalPlayerModel> mExternalList, final ChannelViewHolder channelHolder,
                                     final BaseModel baseModel, final LiveChannelModel247 channel, final int position) {
        // Closes any popup already open from this or another adapter, since the field is static.
        if (popupWindow != null) popupWindow.dismiss();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = layoutInflater.inflate(R.layout.layout_popup, null);
        final RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        final RecyclerView recyclerView = popUpView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The fixed width comes from the dimension resource and the height wraps the content. The
        // final true makes the popup focusable, so it takes key and touch focus until dismissed.
        popupWindow = new PopupWindow(popUpView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Options are added in a fixed order: recording, archive, favourite, cloud time shift,
        // cloud catch-up, default channel, remove from recent, cast, external players, reporting,
        // and always close last.
        final ArrayList<String> options = new ArrayList<>();
        // Recording appears only when the remote recording flag is "true", compared without regard
        // to case.
        if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
            options.add(context.getString(R.string.dialog_start_recording));
        }
        // Archive and favourite each show exactly one choice, add or remove, depending on the
        // channel's current flag.
        if (channel != null) {
            if (!channel.isChannelarchive()) {
                options.add(context.getString(R.string.str_addarchive));
            } else {
                options.add(context.getString(R.string.str_removearchive));
            }
            if (channel.isFavourite()) {
                options.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                options.add(context.getString(R.string.str_add_to_favourite));
            }
        }
        // Cloud options are offered only inside LiveTVActivity247, because their click handlers
        // cast the context to it. Catch-up additionally needs tv_archive equal to "1".
        if (remoteConfig != null && remoteConfig.isCloudTimeShift() && context instanceof LiveTVActivity247) {
            options.add(context.getString(R.string.str_cloud_time_shift));
        }
        if (remoteConfig != null && remoteConfig.isCloudcatchup() && context instanceof LiveTVActivity247 && channel != null && "1".equals(channel.getTv_archive())) {
            options.add(context.getString(R.string.str_cloud_catchup));
        }
        // Offered only for the L4, L5 and L6 default layouts when default_play is on.
        if (remoteConfig != null && remoteConfig.isDefault_play() && (remoteConfig.getTheme_default_layout().equals("L4") || remoteConfig.getTheme_default_layout().equals("L5") || remoteConfig.getTheme_default_layout().equals("L6"))) {
            options.add(context.getString(R.string.str_default_channel));
        }
        // Only the universal-history mode of the search history screen can remove an entry from
        // recent.
        if (context instanceof UniversalSearchHistoryLiveActivity) {
            if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        }
        if (AppConstants2.castService != null) {
            options.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }
        // Each external player is listed by its package name, except the one saved as default. A
        // package name contains a dot, which is how the click handler recognises it.
        if (mExternalList != null) {
            String defaultPlayer = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
            for (int i = 0; i < mExternalList.size(); i++) {
                ExternalPlayerModel model = mExternalList.get(i);
                if (!defaultPlayer.equals(model.getPlayer_package_name()))
                    options.add(model.getPlayer_package_name());
            }
        }
        // Reporting needs the flag to be "true" and a connection of type portal or onestream, both
        // compared without regard to case.
        if (remoteConfig != null && remoteConfig.getChannel_reporting().equalsIgnoreCase("true")) {
            if (connectionInfo.getType().equalsIgnoreCase("portal") || connectionInfo.getType().equalsIgnoreCase("onestream")) {
                options.add(context.getString(R.string.channel_reporting));
            }
        }

        options.add(context.getString(R.string.popup_close));
        PopupMenuAdapter.OnOptionClickListener optionClickListener = new PopupMenuAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(PopupMenuAdapter.IssueItemHolder holder, int index) {
                // Choices are matched by their displayed text. Any new option must use a string
                // that differs from all the others, or it will run the wrong branch.
                String clickText = options.get(index);
                // A stream id that is already a URL is used as is. Otherwise the m3u8 URL is built
                // from the hosting activity's connection. In that case selectedConnectionInfo
                // stays null for direct URLs and for other hosts, and recording and cast run only
                // when both the link and the connection are set.
                boolean isHttpLink = channel.getStream_id().contains("http");
                String link = null;
                ConnectionInfoModel selectedConnectionInfo = null;
                if (isHttpLink) {
                    link = channel.getStream_id();
                } else {
                    if (context instanceof LiveTVActivity247) {
                        selectedConnectionInfo = ((LiveTVActivity247) context).connectionInfo;
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        selectedConnectionInfo = ((UniversalSearchHistoryLiveActivity) context).connectionInfo;
                    }
                    if (selectedConnectionInfo != null) {
                        link = CommonMethods.buildStreamUrl(context, selectedConnectionInfo, "247", channel.getStream_id(), "m3u8", channel.getLinkTS(), channel.getLinkM3u8());
                    }
                }

                if (clickText.equals(context.getString(R.string.longpressed_popup_play))) {
                    // nothing to do here, the popup is closed below
                } else if (clickText.equals(context.getString(R.string.dialog_start_recording))) {
                    if (link != null && selectedConnectionInfo != null) {
                        startRecording(channel, channel.getName(), link, selectedConnectionInfo);
                    }
                } else if (clickText.equals(context.getString(R.string.str_remove_from_favourite))) {
                    toggleFavourite("remove", channel, channelHolder, position);
                } else if (clickText.equals(context.getString(R.string.str_add_to_favourite))) {
                    toggleFavourite("add", channel, channelHolder, position);
                } else if (clickText.equals(AppConstants.PLAYER_DEFAULT) || clickText.contains(".") || clickText.equals(AppConstants.PLAYER_VLC)) {
                    Log.d(TAG, "onClick: clickText:" + clickText);
                    if (listener != null) {
                        // The last argument is false for the default, VLC and Exo player names and
                        // true for any other choice, which is a package name.
                        if (clickText.equals(AppConstants.PLAYER_DEFAULT) || clickText.equals(AppConstants.PLAYER_VLC) || clickText.equals(AppConstants.PLAYER_EXO)) {
                            listener.onChannelAction(channelHolder, channel, position, clickText, false);
                        } else {
                            listener.onChannelAction(channelHolder, channel, position, clickText, true);
                        }
                    }
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (link != null && selectedConnectionInfo != null) {
                        CommonMethods.prepareMedia(context, selectedConnectionInfo, channel);
                    }
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecentList(channel, position);
                } else if (clickText.equals(context.getString(R.string.str_cloud_time_shift))) {
                    if (context instanceof LiveTVActivity247) {
                        checkPluginForTimeShift(selectedConnectionInfo, baseModel);
                    }
                } else if (clickText.equals(context.getString(R.string.str_cloud_catchup))) {
                    // If another channel is playing, this channel is made current and scheduled to
                    // play before the full-screen fragment opens. channelSwitched is set on
                    // LiveTVActivity before showFragment(1).
                    if (context instanceof LiveTVActivity247) {
                        LiveTVActivity247 activity247 = (LiveTVActivity247) context;
                        // The pressed channel becomes the playing one, whose shows the full screen lists.
                        if (activity247.currentChannel == null || !channel.getStream_id().equals(activity247.currentChannel.getStream_id())) {
                            activity247.currentPlayingChannel = baseModel;
                            activity247.scheduleChannelPlay(channel);
                        }
                        LiveTVActivity.channelSwitched = true;
                        activity247.showFragment(1);
                    }
                } else if (clickText.equals(context.getString(R.string.str_default_channel))) {
                    // Deletes the stored live channel and posts a default-play entry to the cloud.
                    removeRecentChannel(channel);
                } else if (clickText.equals(context.getString(R.string.str_addarchive))) {
                    updateArchive("add", channel, channelHolder, position, baseModel);
                } else if (clickText.equals(context.getString(R.string.str_removearchive))) {
                    updateArchive("remove", channel, channelHolder, position, baseModel);
                } else if (clickText.equals(context.getString(R.string.channel_reporting))) {
                    // The popup is closed before the report dialog opens, so the dialog is not
                    // stacked under it.
                    popupWindow.dismiss();
                    new ReportHelper().openLiveChannel247ReportDialog(channel, selectedConnectionInfo, context);
                }
                // Every choice, including close and unmatched text, ends by dismissing the shared
                // popup.
                popupWindow.dismiss();
            }
        };
        // The option list and listener are bound together. The captured options list must not
        // change after this, or the indexes will stop matching.
        recyclerView.setAdapter(new PopupMenuAdapter(context, options, optionClickListener));

        // Shown under the pressed row with no offset.
        if (popupWindow != null && view != null) {
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }



    @SuppressLint("StaticFieldLeak")
    public void playCatchup(final ConnectionInfoModel connectionModel, final BaseModel baseModel) {
        new BackgroundTask<Void, Void>() {
            public LiveChannel247WithEpgModel epgModel = null;
            public XstreamUserInfoModel xstreamUserInfo;
            public String streamUrl = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... aVoid) {
                // The timezone from this user info formats the start time in the URL.
                xstreamUserInfo = ContentRepository.init(context).getXstreamUserInfo(connectionModel.getUid());
                UtilMethods.writeLog("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfo));
                if (baseModel != null) {
                    if (!LiveTVActivity247.isEpgChannel(baseModel)) {
                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) baseModel;
                        Log.d(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        epgModel.setEpg_list(ContentRepository.init(context).getEpgForChannel(liveTVModel.getEpg_channel_id()));
                    } else {
                        epgModel = (LiveChannel247WithEpgModel) baseModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void someData) {
                super.onPostExecute(someData);
                if (epgModel != null && xstreamUserInfo != null) {
                    LiveChannelModel247 liveTVModel = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        int matchCount = 0;
                        for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                            EPGModel model = epgModel.getEpg_list().get(i);
                            // matchCount stops the loop from acting on any entry after the first
                            // one whose end time is still in the future.
                            if (model.getEnd_time() > System.currentTimeMillis() && matchCount == 0) {
                                matchCount++;
                                long startMillis = model.getStart_time();
                                long endMillis = model.getEnd_time();
                                // An unknown start or end time, stored as -1, skips playback
                                // entirely.
                                if (startMillis != -1 && endMillis != -1) {
                                    // The duration is in whole minutes, rounded down. For example,
                                    // 10:00 to 10:45 is 2,700,000 ms divided by 60,000, giving 45.
                                    long durationMins = (endMillis - startMillis) / 60000;
                                    String start = UtilMethods.formatTime(startMillis, xstreamUserInfo.getTimezone());

                                    UtilMethods.writeLog("catchplay12_start_milli", String.valueOf(startMillis));
                                    UtilMethods.writeLog("catchplay12_getProgramme_title", String.valueOf(model.getProgramme_title()));
                                    UtilMethods.writeLog("catchplay12_duration", String.valueOf(durationMins));
                                    UtilMethods.writeLog("catchplay12_startTime", String.valueOf(start));

                                    // Resolves the preferred catch-up player into one that can
                                    // actually play.
                                    String player = CommonMethods.playablePlayer(context, MyApplication.getInstance().getPrefManager().getCatchupPlayer());
                                    if (connectionModel != null) {
                                        Log.d(TAG, "onPostExecute: 123" + player);
                                        // The URL uses the connection's domain, credentials,
                                        // stream id, formatted start time and duration in minutes,
                                        // as timeshift.php query parameters.
                                        streamUrl = connectionModel.getDomain_url() + "/streaming/timeshift.php?username=" + connectionModel.getUsername() +
                                                "&password=" + connectionModel.getPassword() + "&stream=" + liveTVModel.getStream_id() + "&start=" + start +
                                                "&duration=" + durationMins;
                                        // The built-in players go to VideoPlayerActivity. Any
                                        // other value is treated as an external package.
                                        if (player.equals(AppConstants.PLAYER_DEFAULT) || player.equals(AppConstants.PLAYER_VLC) || player.equals(AppConstants.PLAYER_EXO)) {
                                            PlayerModel playerModel = new PlayerModel();
                                            playerModel.setMedia_name(liveTVModel.getName());
                                            playerModel.setMedia_url(streamUrl);
                                            playerModel.setWhat(player);
                                            playerModel.setUser_agent(liveTVModel.getUser_agent());
                                            Intent intent = new Intent(context, VideoPlayerActivity.class);
                                            intent.putExtra("player_model", playerModel);
                                            intent.putExtra("whatfrom", "catchup");
                                            Bundle bundle = new Bundle();
                                            // The connection travels as Gson JSON inside a bundle,
                                            // while the player model is passed as an intent extra.
                                            String connectionJson = new Gson().toJson(connectionModel);
                                            bundle.putString("connectionInfoModel1", connectionJson);
                                            intent.putExtra("bundledata", bundle);
                                            intent.putExtra("Stream_ids", liveTVModel.getStream_id());
                                            context.startActivity(intent);
                                        } else {
                                            playOnExternalPlayer(streamUrl, player);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void playTimeShift(final ConnectionInfoModel connectionModel, final BaseModel baseModel, final String externalPlayer) {
        new BackgroundTask<Void, Void>() {
            public LiveChannel247WithEpgModel epgModel = null;
            public XstreamUserInfoModel xstreamUserInfo;
            public String streamUrl = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... aVoid) {
                xstreamUserInfo = ContentRepository.init(context).getXstreamUserInfo(connectionModel.getUid());
                UtilMethods.writeLog("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfo));
                if (baseModel != null) {
                    if (!LiveTVActivity247.isEpgChannel(baseModel)) {
                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) baseModel;
                        Log.d(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        epgModel.setEpg_list(ContentRepository.init(context).getEpgForChannel(liveTVModel.getEpg_channel_id()));
                    } else {
                        epgModel = (LiveChannel247WithEpgModel) baseModel;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void someData) {
                super.onPostExecute(someData);
                if (epgModel != null && xstreamUserInfo != null) {
                    LiveChannelModel247 liveTVModel = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        int matchCount = 0;
                        for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                            EPGModel model = epgModel.getEpg_list().get(i);
                            if (model.getEnd_time() > System.currentTimeMillis() && matchCount == 0) {
                                matchCount++;
                                long startMillis = model.getStart_time();
                                long endMillis = model.getEnd_time();
                                if (startMillis != -1 && endMillis != -1) {
                                    long durationMins = (endMillis - startMillis) / 60000;
                                    String start = UtilMethods.formatTime(startMillis, xstreamUserInfo.getTimezone());

                                    UtilMethods.writeLog("catchplay12_start_milli", String.valueOf(startMillis));
                                    UtilMethods.writeLog("catchplay12_getProgramme_title", String.valueOf(model.getProgramme_title()));
                                    UtilMethods.writeLog("catchplay12_duration", String.valueOf(durationMins));
                                    UtilMethods.writeLog("catchplay12_startTime", String.valueOf(start));

                                    String player = CommonMethods.playablePlayer(context, MyApplication.getInstance().getPrefManager().getCatchupPlayer());
                                    if (connectionModel != null) {
                                        Log.d(TAG, "onPostExecute: 123" + player);
                                        streamUrl = connectionModel.getDomain_url() + "/streaming/timeshift.php?username=" + connectionModel.getUsername() +
                                                "&password=" + connectionModel.getPassword() + "&stream=" + liveTVModel.getStream_id() + "&start=" + start +
                                                "&duration=" + durationMins;
                                        // No internal player branch here. The URL always opens in
                                        // externalPlayer.
                                        playOnExternalPlayer(streamUrl, externalPlayer);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void showCurrentEpg(final LiveChannel247WithEpgModel liveChannel247WithEpgModel, final ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {
            public EPGModel currentEpg;

            @Override
            public Void doInBackground(Void... aVoid) {
                if (liveChannel247WithEpgModel.getEpg_list() != null) {
                    for (int i = 0; i < liveChannel247WithEpgModel.getEpg_list().size(); i++) {
                        EPGModel model = liveChannel247WithEpgModel.getEpg_list().get(i);
                        if (model.getEnd_time() > System.currentTimeMillis()) {
                            currentEpg = model;
                            break;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (currentEpg != null) {
                    holder.getEpgProgramme().setText(currentEpg.getProgramme_title());

                    // The programme title is visible only while the hosting LiveTVActivity247
                    // shows LiveFullScreenFragment247. Everywhere else it is set but hidden.
                    if (context instanceof LiveTVActivity247 && ((LiveTVActivity247) context).currentFragment instanceof LiveFullScreenFragment247) {
                        holder.getEpgProgramme().setVisibility(View.VISIBLE);
                    } else {
                        holder.getEpgProgramme().setVisibility(View.GONE);
                    }

                    // The progress is measured in milliseconds. For example, a programme from
                    // 09:00 to 10:00 gives a max of 3,600,000, and at 09:15 the progress is
                    // 900,000, a quarter full. The int casts keep values exact up to about 24.8
                    // days.
                    if (classicMode) {
                        long epgStart = currentEpg.getStart_time();
                        long epgEnd = currentEpg.getEnd_time();
                        long duration = epgEnd - epgStart;
                        long epgCurrent = System.currentTimeMillis() - epgStart;
                        holder.getEpgProgress().setMax((int) duration);
                        holder.getEpgProgress().setProgress((int) epgCurrent);
                        holder.getEpgDetail().setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.getEpgDetail().setVisibility(View.GONE);
                    holder.getEpgProgramme().setVisibility(View.GONE);
                }
            }

        }.execute();
    }

    /**
     * Opens the settings screen on the plugin request (req_tag 12) for the given connection, so
     * the user can install the plugin.
     */
    private void openPluginSettings(ConnectionInfoModel connectionInfoModel) {
        Intent intent = new Intent(context, SettingsFragmentActivity.class);
        intent.putExtra("req_name", AppConstants.PLUGIN_REQ_NAME);
        intent.putExtra("req_tag", 12);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(intent);
    }

    /**
     * Does nothing when the URL is null. Otherwise the URL and package go to
     * CommonMethods.openInExternalPlayer.
     */
    private void playOnExternalPlayer(String url, String package_name) {
        Log.d(TAG, "playOnExternalPlayer: package:" + package_name);
        if (url != null) {
            CommonMethods.openInExternalPlayer(context, package_name, url);
        }
    }

    /**
     * The host's hooks: onItemChanged after a stored change to the row at a position,
     * onChannelClick on a tap, and onChannelAction when a player is picked from the popup.
     */
    public interface ChannelActionListener {
        void onItemChanged(int position);

        void onChannelClick(RecyclerView.ViewHolder holder, LiveChannelModel247 liveChannelModel, int position);

        /**
         * exo is false for the default, VLC and Exo names and true for an external package name.
         */
        void onChannelAction(RecyclerView.ViewHolder holder, LiveChannelModel247 liveChannelModel, int position, String clickText, boolean exo);
    }


    /**
     * Uses the external plugin for time shift if it is installed. Otherwise it falls back to
     * catch-up in the app's player, showing a warning dialog first unless the user has already
     * accepted it.
     */
    private void checkPluginForTimeShift(final ConnectionInfoModel connectionModel, final BaseModel baseModel) {
        if (CommonMethods.isPackageInstalled(context, AppConstants2.EXTERNAL_PLUGIN_PACKAGE)) {
            playTimeShift(connectionModel, baseModel, AppConstants2.EXTERNAL_PLUGIN_PACKAGE);
        } else {
            final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);

            TextView txtInstruction = dialog.findViewById(R.id.text_instruction);
            TextView btnOk = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
            TextView btnCancel = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
            txtInstruction.setText(context.getResources().getString(R.string.external_plugin_warning));
            // Cancel also records the warning as accepted, then plays catch-up, so the dialog is
            // not shown again.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().getPrefManager().setWarningAccepted(true);
                    dialog.dismiss();
                    playCatchup(connectionModel, baseModel);

                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK records acceptance and opens the plugin settings instead of playing.
                    MyApplication.getInstance().getPrefManager().setWarningAccepted(true);
                    dialog.dismiss();
                    openPluginSettings(connectionModel);

                }
            });
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Once the warning has been accepted by either button, later calls go straight to
            // playCatchup without the dialog.
            if (!MyApplication.getInstance().getPrefManager().isWarningAccepted()) {
                dialog.show();
            } else {
                playCatchup(connectionModel, baseModel);

            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void removeRecentChannel(final LiveChannelModel247 channelModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }

            @Override
            public Void doInBackground(Void... aVoid) {
                ContentRepository.init(context).deleteLiveChannel(channelModel.getConnection_id(), channelModel.getStream_id());
                return null;
            }

        }.execute();
        sendRecentToServer(channelModel);
    }

    /**
     * Posts a default-play entry for the channel to the cloud URL when one is configured. The
     * request body is built later from currentChannel by defaultPlayCallback.
     */
    private void sendRecentToServer(LiveChannelModel247 channelModel) {
        currentChannel = channelModel;
        // An absent or empty URL from remote config sends nothing.
        String cloud_recent_fav_url = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        if (cloud_recent_fav_url != null && !cloud_recent_fav_url.equals("")) {
            if (remoteConfig != null && connectionInfo != null) {
                Log.d(TAG, "sendtoserver:auth_url " + cloud_recent_fav_url);
                new JsonRequestTask(context, JsonRequestTask.POST, cloud_recent_fav_url, null, defaultPlayCallback).execute();
            }
        }
    }

    /**
     * Supplies the body for the default-play cloud post. Its callbacks only reset addingFavourite,
     * and the response text is ignored.
     */
    ApiCallback defaultPlayCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onStream(@Nullable InputStream stream) {

        }

        @Override
        public void onSuccess() {
            addingFavourite = false;
        }

        @Override
        public void onError(String error, int errorcode) {
            addingFavourite = false;
        }

        @Override
        public void onResponse(String result) {

        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // The body reads remoteConfig, connectionInfo and currentChannel when the task builds
            // it, and the stream id is prefixed "defaultplay_". The callers check the first two
            // for null before starting the task.
            return new ApiRequests.ApiRequestBuilder()
                    .setUrl(ApiRequests.API_URL)
                    .addParam("fbname", remoteConfig.getAbout_name())
                    .addParam("friendlyname", connectionInfo.getFriendly_name())
                    .addParam("url", connectionInfo.getDomain_url())
                    .addParam("user", connectionInfo.getUsername())
                    .addParam("pass", connectionInfo.getPassword())
                    .addParam("type", "defaultplay")
                    .addParam("fav", "false")
                    .addParam("history", "false")
                    .addParam("stream_type", currentChannel.getStream_type())
                    .addParam("connectionId", String.valueOf(currentChannel.getConnection_id()))
                    .addParam("stream_id", "defaultplay_" + currentChannel.getStream_id())
                    .addParam("series_id", "")
                    .addParam("operation", "")
                    .addParam("id", "")
                    .addParam("reqtype", "add")
                    .build();
        }


        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Supplies the body for the favourite cloud post. Success or failure only resets
     * addingFavourite.
     */
    ApiCallback favouriteCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onStream(@Nullable InputStream stream) {

        }

        @Override
        public void onSuccess() {
            addingFavourite = false;
        }

        @Override
        public void onError(String error, int errorcode) {
            addingFavourite = false;
        }

        @Override
        public void onResponse(String result) {

        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // reqtype reads addingFavourite at build time, so it must be set before the task
            // starts, as syncFavouriteToServer does. The stream id is prefixed "favorite_".
            return new ApiRequests.ApiRequestBuilder()
                    .setUrl(ApiRequests.API_URL)
                    .addParam("fbname", remoteConfig.getAbout_name())
                    .addParam("friendlyname", connectionInfo.getFriendly_name())
                    .addParam("url", connectionInfo.getDomain_url())
                    .addParam("user", connectionInfo.getUsername())
                    .addParam("pass", connectionInfo.getPassword())
                    .addParam("type", "favorite")
                    .addParam("fav", "true")
                    .addParam("history", "false")
                    .addParam("stream_type", currentChannel.getStream_type())
                    .addParam("connectionId", String.valueOf(currentChannel.getConnection_id()))
                    .addParam("stream_id", "favorite_" + currentChannel.getStream_id())
                    .addParam("series_id", "")
                    .addParam("operation", "")
                    .addParam("id", "")
                    .addParam("reqtype", addingFavourite ? "add" : "del")
                    .build();
        }


        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Dismisses the static popup, whichever adapter or showIssuePopup opened it.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * currentChannel and addingFavourite are set before the request starts, because
     * favouriteCallback reads both when it builds the body.
     */
    private void syncFavouriteToServer(boolean adding, final LiveChannelModel247 channelModel) {
        currentChannel = channelModel;
        addingFavourite = adding;
        String cloud_recent_fav_url = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        if (cloud_recent_fav_url != null && !cloud_recent_fav_url.equals("")) {
            if (remoteConfig != null && connectionInfo != null) {
                Log.d(TAG, "sendtoserver:auth_url " + cloud_recent_fav_url);
                new JsonRequestTask(context, JsonRequestTask.POST, cloud_recent_fav_url, null, favouriteCallback).execute();
            }
        }
    }

    private void releaseResources() {

    }

    @SuppressLint("StaticFieldLeak")
    private void updateRecordingIcon(LiveChannelModel247 channel, ChannelViewHolder holder) {
        new BackgroundTask<Void, Void>() {
            public boolean recorded = false;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (recorded) {
                    holder.getRecordingIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getRecordingIcon().setVisibility(View.GONE);
                }
            }

            @Override
            public Void doInBackground(Void... aVoid) {
                recorded = ContentRepository.init(context).hasRecording(channel.getConnection_id(), channel.getName());
                return null;
            }

        }.execute();
    }

    /**
     * Needs the recording plugin. If it is installed, the plugin's share chooser is launched and
     * the recording dialog is shown. If it is not installed, the plugin settings screen opens for
     * the connection.
     */
    private void startRecording(LiveChannelModel247 channel, String title, String url, ConnectionInfoModel connectionModel) {
        if (CommonMethods.isPackageInstalled(context, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            // The plugin chooser is started before the dialog and receives the storage path and
            // the path-type flag from shareToApps.
            shareToApps(context);
            if (url != null) {
                // An "emulated" storage path goes straight to the dialog. Otherwise the saved
                // external folder is tested for write access first.
                if (MyApplication.getInstance().getPrefManager().getStoragePath().contains("emulated")) {
                    DialogUtils.showRecordingDialog(context, channel, title, url, connectionModel);
                } else {
                    // If the external folder cannot be written, the recording path is reset to the
                    // default folder under primary external storage before the dialog opens. All
                    // three branches show the same dialog.
                    if (!canWriteExternalStorage(context)) {
                        MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                        DialogUtils.showRecordingDialog(context, channel, title, url, connectionModel);
                    } else {
                        DialogUtils.showRecordingDialog(context, channel, title, url, connectionModel);
                    }
                }
            } else {
                // A null URL only shows a toast, and no dialog opens.
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            // The same plugin settings request as openPluginSettings, with a different reqfor
            // value.
            Intent intent = new Intent(context, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.PLUGIN_REQ_NAME);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionModel);
            intent.putExtra("reqfor", "Recording Plugin");
            context.startActivity(intent);
        }

    }

    /**
     * Tests write access to the saved document-tree URI by creating a small MP2T file in it and
     * deleting it again. Returns true only when the create succeeds and the delete does not throw.
     * A null URI, a null tree, a failed create or any exception gives false.
     */
    public static boolean canWriteExternalStorage(Context context) {
        String externalUrl = MyApplication.getInstance().getPrefManager().getExternalUrl();
        Log.d(TAG, "checkExternalStoragewritebleornot: external_url:" + externalUrl);
        if (externalUrl != null) {
            Uri originalDirectory = Uri.parse(externalUrl);
            DocumentFile externalDirectory = DocumentFile.fromTreeUri(context, originalDirectory);
            UtilMethods.writeLog("app1234_document", String.valueOf(externalDirectory));
            UtilMethods.writeLog("app1234_external_url", externalUrl);
            if (externalDirectory != null) {
                try {
                    // create a new file
                    String newMimeType = "video/MP2T";
                    // A null result means the provider refused the create, which counts as no
                    // write access.
                    DocumentFile testFile = externalDirectory.createFile(newMimeType, "aaa");
                    UtilMethods.writeLog("app1234_apkFile", String.valueOf(testFile));
                    if (testFile != null) {
                        try {
                            DocumentFile newFile1 = testFile;
                            if (newFile1 != null && newFile1.exists()) {
                                newFile1.delete();
                            }
                        } catch (Exception e) {
                            Log.d(TAG, "delete: 4 catch:" + e.getMessage());
                            return false;
                        }


                        // Reached once the test file was created. A failed delete that returns
                        // false, rather than throwing, still counts as writable.
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    // Exceptions from the create are logged and fall through to the false below.
                    Log.d(TAG, "onRequestPermissionsResult: catch:" + e.getMessage());
                    UtilMethods.writeLog("app1234_ee1111", String.valueOf(e));
                }
            }
            return false;
        } else {
            return false;
        }

    }

    /**
     * Shows the given issues plus a close entry in the shared popup under anchorView. If the
     * anchor is a TextView, picking one of the known issue texts copies that text into it.
     */
    public static void showIssuePopup(final View anchorView, final List<String> issueList, Context mContext) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = layoutInflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popUpView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        popupWindow = new PopupWindow(popUpView, (int) mContext.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final ArrayList<String> issues = new ArrayList<>();
        // A null list still yields a popup containing only close.
        if (issueList != null) {
            issues.addAll(issueList);
        }
        // Close is always the last entry. It hits the default case and only dismisses.
        issues.add(mContext.getString(R.string.popup_close));
        recyclerView.setAdapter(new PopupMenuAdapter(mContext, issues, new PopupMenuAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(PopupMenuAdapter.IssueItemHolder holder, int index) {
                String clickText = issues.get(index);
                if (anchorView instanceof TextView) {
                    Log.d(TAG, "onClick: clickText:" + clickText);
                    // Each known issue sets the anchor text to the same string. Texts not listed
                    // here, such as close, just dismiss.
                    switch (clickText) {
                        case "Wrong program is playing":
                            ((TextView) anchorView).setText("Wrong program is playing");
                            break;
                        case "-- Select Issue --":
                            ((TextView) anchorView).setText("-- Select Issue --");
                            break;
                        case "Channel takes a very long time to load":
                            ((TextView) anchorView).setText("Channel takes a very long time to load");
                            break;
                        case "Channel is not loading":
                            ((TextView) anchorView).setText("Channel is not loading");
                            break;
                        case "Channel is buffering and/or freezing":
                            ((TextView) anchorView).setText("Channel is buffering and/or freezing");
                            break;
                        case "Audio sync is off":
                            ((TextView) anchorView).setText("Audio sync is off");
                            break;
                        case "Channel is skipping":
                            ((TextView) anchorView).setText("Channel is skipping");
                            break;
                        default:
                            popupWindow.dismiss();
                            break;
                    }
                }
                popupWindow.dismiss();
            }
        }));
        if (popupWindow != null && anchorView != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }

    /**
     * Finds activities that accept ACTION_SEND for any type and whose package name contains the
     * recording plugin package. It sends them one targeted intent each, carrying the path-type
     * flag, this app's package and the storage path. With no match, it only prints a message.
     */
    public static void shareToApps(Context mContext) {
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        PackageManager pm = mContext.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
        for (int i = 0; i < resInfos.size(); i++) {
            ResolveInfo ri = resInfos.get(i);
            String packageName = ri.activityInfo.packageName;
            // Matching is by substring, so any package whose name contains the plugin package also
            // qualifies.
            if (packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                intent.putExtra("pkgname", mContext.getPackageName());
                intent.putExtra("path", MyApplication.getInstance().getPrefManager().getStoragePath());
                intent.setPackage(packageName);
                targetedShareIntents.add(intent);
            }
        }
        if (targetedShareIntents.isEmpty()) {
            System.out.println("Do not Have Intent");
        } else {
            // The first targeted intent becomes the chooser's main intent, and any others are
            // offered as extra initial intents. With one match, the chooser holds just that app.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
            mContext.startActivity(chooserIntent);
        }
    }

}
