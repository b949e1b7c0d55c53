/*
 * Shows a list of live TV channels in a classic row layout and routes every user action on a row.
 * A row's item can be a plain channel or a channel wrapped with programme-guide data; binding
 * unwraps both to the same channel model. Binding fills in the name, number and logo and sets the
 * favourite, archive, lock, catch-up and recording markers, and it highlights the row whose number
 * matches the playing channel. A click updates the selection and calls the listener. A long press
 * loads external players in the background, then opens a popup whose options depend on remote
 * config, the host activity and the channel's flags. Database work runs in BackgroundTask
 * subclasses, which apply their results in onPostExecute. Cloud sync for favourites and default
 * play goes through two callback fields that read currentChannel and isAddingFavourite, so those
 * fields must be set before a request body is built.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import okhttp3.RequestBody;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveFullScreenFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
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
 * RecyclerView adapter whose items are BaseModel instances, each either a LiveChannelModel or a
 * LiveChannelWithEpgModel, told apart by LiveTVActivity.isEpgChannel.
 */
public class ClassicChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ClassicChannelAdapter";

    /**
     * Host context; the code casts it to LiveTVActivity, UniversalSearchHistoryLiveActivity or
     * Activity depending on which popup option or check is running.
     */
    public Context context;
    /**
     * Backing list shared with the caller, not copied; setChannelArchive, updateFavourite and
     * updateItem replace entries in place with set.
     */
    public List<BaseModel> itemList;
    /**
     * Receives clicks, player choices and favourite or recent changes; every call site checks it
     * for null first.
     */
    public ChannelActionListener listener;
    public boolean fromClassic;
    /**
     * Either model type; binding compares it to each row by channel number, and a row click or a
     * passed parental check replaces it.
     */
    public BaseModel currentPlayingChannel;
    public LayoutInflater inflater;
    /**
     * The row view currently drawn as selected; a click clears it before marking the new row, so
     * only one row shows as selected.
     */
    public View selectedView;
    /**
     * Static, so one popup is shared by all adapter instances; opening a new popup or calling
     * dismissPopup on any instance closes the current one.
     */
    public static PopupWindow popupWindow;
    /**
     * Passed to the parental-lock checks; stays null until setGroupName is called, and only later
     * binds see a new value.
     */
    public String groupName;
    public final int ADD_CODE = 1;
    public final int REMOVE_CODE = 2;
    /**
     * Copied once from the preference set in the constructor; the catch-up marker keeps using this
     * snapshot for the adapter's lifetime.
     */
    public List<String> currentRecordings;
    /**
     * Position of the row that last gained focus; 0 until any row is focused.
     */
    public int focusedPosition;
    /**
     * Read by favouriteCallback to choose "add" or "del"; both callbacks reset it to false on
     * success or error.
     */
    public boolean isAddingFavourite = false;
    /**
     * Captured when the adapter is created, so later remote-config changes are not seen by this
     * instance.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    /**
     * The channel whose fields go into the cloud request bodies; sendFavouriteToServer and
     * sendDefaultPlayToServer set it just before posting.
     */
    public LiveChannelModel currentChannel;
    /**
     * Supplies the credentials for the cloud requests and the connection type that decides whether
     * channel reporting is offered.
     */
    public ConnectionInfoModel connectionInfo;

    /**
     * Callback for channel user actions.
     */
    public interface ChannelActionListener {
        /**
         * Called after the adapter has already moved the selection to the clicked row; position is
         * the position captured when the row was bound.
         */
        void onItemClicked(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position);

        void onRecentRemoved(int position);

        /**
         * Called for both add and remove, after the database write has finished.
         */
        void onFavouriteChanged(int position);

        /**
         * Called only for removals, after onFavouriteChanged for the same position.
         */
        void onFavouriteRemoved(int position);

        /**
         * isUrlPlay is false when player is one of the three internal player ids and true when it
         * is an external player's package name.
         */
        void onPlayerChosen(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position, String player, boolean isUrlPlay);
    }

    //region Static ViewHolder
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views of one classic channel row, looked up once from the cardview_channel_classic
         * layout.
         */
        public final TextView channelName;
        public final TextView epgTitle;
        public final ProgressBar epgProgress;
        public final TextView channelNumber;
        public final RelativeLayout epgDetailLayout;
        public final ImageView channelLogo;
        public final ImageView catchUpIcon;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final ImageView recordingIcon;
        public final ImageView archiveIcon;

        public ChannelViewHolder(View view) {
            super(view);
            channelName = view.findViewById(R.id.text_channel_name);
            epgTitle = view.findViewById(R.id.text_current_epg_programme);
            epgProgress = view.findViewById(R.id.progressBar_epg);
            channelNumber = view.findViewById(R.id.text_num);
            epgDetailLayout = view.findViewById(R.id.relative_epg_detail);
            channelLogo = view.findViewById(R.id.channel_logo);
            catchUpIcon = view.findViewById(R.id.img_catch_up);
            favouriteIcon = view.findViewById(R.id.img_favourite);
            lockIcon = view.findViewById(R.id.img_lock);
            recordingIcon = view.findViewById(R.id.img_recording);
            archiveIcon = view.findViewById(R.id.img_archive);

            // The holder is never recycled. Together with getItemViewType returning the position,
            // this keeps each row's holder bound to one position, so delayed writes from the 300
            // ms recording check and the EPG task reach the row they were started for.
            setIsRecyclable(false);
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

        public TextView getEpgTitle() {
            return epgTitle;
        }

        public ProgressBar getEpgProgress() {
            return epgProgress;
        }

        public RelativeLayout getEpgDetailLayout() {
            return epgDetailLayout;
        }
    }
    //endregion Static ViewHolder

    //region Constructor
    public ClassicChannelAdapter() {
    }

    /**
     * Context must be non-null, because it is used at once for LayoutInflater.from and getClass.
     * The current recordings are read from preferences here, once.
     */
    public ClassicChannelAdapter(
            Context context,
            List<BaseModel> items,
            BaseModel currentPlayingChannel,
            boolean fromClassic,
            ChannelActionListener listener,
           ConnectionInfoModel connectionInfoModel
    ) {
        super();
        new StringBuilder().append("ClassicChannelAdapter: called:").append(context.getClass());
        this.context = context;
        this.itemList = items;
        this.listener = listener;
        this.fromClassic = fromClassic;
        this.currentPlayingChannel = currentPlayingChannel;
        this.inflater = LayoutInflater.from(context);

        Set<String> set = MyApplication.getInstance().getPrefManager().getCurrentRecordings();
        // Copies the recording set into a list so binding can walk it by index.
        currentRecordings = new ArrayList<String>(set);
        UtilMethods.log("currentRecording123_", Arrays.toString(new List[]{currentRecordings}));
        this.connectionInfo=connectionInfoModel;
    }
    //endregion Constructor


    @Override
    public int getItemCount() {
        // The list must be non-null here; the constructor and setItems are the only places that
        // assign it.
        return this.itemList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not the channel, so ids move when the list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView never shares a cached holder
        // between positions; onCreateViewHolder ignores the type because all rows use one layout.
        return position;
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int absolutePosition) {
        // The passed position is replaced with the holder's absolute adapter position, and that
        // value is used for every lookup below.
        absolutePosition = holder.getAbsoluteAdapterPosition();
        if (holder instanceof ChannelViewHolder) {
            final ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
            // Rows are bound only when the list has items; otherwise the holder keeps whatever its
            // layout shows.
            if (this.itemList != null && !this.itemList.isEmpty() && this.itemList.size() >= absolutePosition) {
                // Normalize fields depending on whether it's LiveChannelModel or LiveChannelWithEpgModel
                LiveChannelModel channel;
                LiveChannelWithEpgModel epgModel = null;
                // For a wrapper, the inner LiveChannelModel supplies the name, number and flags,
                // and the wrapper is kept for the EPG row and the selection state.
                if (LiveTVActivity.isEpgChannel(this.itemList.get(absolutePosition))) {
                    epgModel = (LiveChannelWithEpgModel) this.itemList.get(absolutePosition);
                    channel = epgModel.getLiveTVModel();
                } else {
                    channel = (LiveChannelModel) this.itemList.get(absolutePosition);
                }

                channelHolder.channelName.setText(channel.getName());
                channelHolder.getChannelNumber().setText(String.valueOf(channel.getNum()));

                // Captured for the click, long-press and focus handlers, which therefore report
                // the bind-time position even if the list changes later.
                final  int pos = absolutePosition;

                // Waits 300 ms on the main thread and then starts the background recording lookup
                // in updateRecordingIcon, which sets the recording icon when it finishes.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    refreshRecordingIcon(channel, channelHolder);
                }, 300);

                UtilMethods.log("stream_icon123", String.valueOf(channel.getStream_icon()));
                // A logo is loaded only when stream_icon is non-null and contains "http";
                // otherwise the ImageView keeps what the layout gives it.
                if (channel.getStream_icon() != null && channel.getStream_icon().contains("http")) {
                    UtilMethods.log("stream_icon123", String.valueOf(channel.getStream_icon()));
                    // The smart-TV drawable is shown while the logo loads and also replaces it if
                    // Glide fails.
                    ImageLoadOptions<ImageTarget> imageLoadOptions = new ImageTarget();
                    imageLoadOptions.placeholder(R.drawable.ic_smart_tv_svg);
                    imageLoadOptions.error(R.drawable.ic_smart_tv_svg);
                    new StringBuilder().append("onBindViewHolder: mContext instance:").append(context.getClass());
                    com.bumptech.glide.Glide.with(context).load(channel.getStream_icon())
                            .apply(imageLoadOptions)
                            .into(channelHolder.getChannelLogo());
                }
                // The catch-up icon starts hidden and is shown only if a recording entry matches.
                channelHolder.getCatchUpIcon().setVisibility(View.GONE);
                if (currentRecordings.size() > 0) {
                    for (int i = 0; i < currentRecordings.size(); i++) {
                        // A substring match on the channel name, so a channel named "Sport" also
                        // matches an entry for "Sports 2". The loop stops at the first hit.
                        if (currentRecordings.get(i).contains(channel.getName())) {
                            channelHolder.getCatchUpIcon().setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                } else {
                    channelHolder.getCatchUpIcon().setVisibility(View.GONE);
                }

                // The favourite and archive icons mirror the model's flags as they are at bind
                // time; the popup actions update both the flags and the icons.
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


                // Whether the lock icon shows depends on both the channel's parental flag and the
                // current group name.
                if (ParentalControl.isParentalLocked(channel.isParental_control(), groupName)) {
                    channelHolder.getLockIcon().setVisibility(View.VISIBLE);
                } else {
                    channelHolder.getLockIcon().setVisibility(View.GONE);
                }

                // Only wrapped channels have programme data. For them updateEpgInfo finds the
                // current programme in the background; plain channels hide both EPG views right
                // away.
                if (epgModel != null) {
                    updateEpgInfo(epgModel, channelHolder);
                } else {
                    channelHolder.getEpgDetailLayout().setVisibility(View.GONE);
                    channelHolder.getEpgTitle().setVisibility(View.GONE);
                }

                // Selected highlighting logic
                if (currentPlayingChannel != null) {
                    // Works out the playing channel's inner model the same way as for the row, so
                    // both sides are LiveChannelModel.
                    LiveChannelModel playingModel =
                            LiveTVActivity.isEpgChannel(currentPlayingChannel)
                                    ? ((LiveChannelWithEpgModel) currentPlayingChannel).getLiveTVModel()
                                    : (LiveChannelModel) currentPlayingChannel;

                    // Matches on channel number, not identity. Every row sharing that number is
                    // selected, and selectedView ends up as the last such row bound.
                    if (playingModel.getNum() == channel.getNum()) {
                        channelHolder.itemView.setSelected(true);
                        selectedView = channelHolder.itemView;
                    } else {
                        channelHolder.itemView.setSelected(false);
                    }
                } else {
                    channelHolder.itemView.setSelected(false);
                }


                // Click
                final LiveChannelWithEpgModel finalEpgModel = epgModel;
                // Final copies for the anonymous listener; keeping finalEpgModel lets the click
                // store the wrapper rather than only the inner model.
                final LiveChannelModel finalChannel = channel;

                channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // While an ad is playing in LiveTVActivity, a click shows a toast and
                        // returns before the selection or the listener is touched.
                        if (  context instanceof LiveTVActivity && ((LiveTVActivity) context).isAdPlaying()) {
                            ((LiveTVActivity) context).showAdsNotCompleteToast();
                            return;
                        }

                        // The old row is cleared before the new one is stored and marked, so only
                        // one row is drawn selected.
                        if (getSelectedView() != null) {
                            getSelectedView().setSelected(false);
                        }
                        setSelectedView(channelHolder.itemView);
                        // Stores the wrapper when there is one, so later binds and long-press
                        // actions see the model type the row came from.
                        currentPlayingChannel = finalEpgModel != null ? finalEpgModel : finalChannel;
                        getSelectedView().setSelected(true);
                        // Passes the original holder and the bind-time position, not a fresh
                        // adapter position.
                        if (listener != null) listener.onItemClicked(holder, finalChannel, pos);
                    }
                });

                // Long press
                channelHolder.itemView.setOnLongClickListener(v -> onItemLongClick(channelHolder, finalChannel, pos, v));

                // Focus change
                channelHolder.itemView.setOnFocusChangeListener((v, hasFocus) -> onItemFocusChanged(pos, finalChannel, v, hasFocus));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.cardview_channel_classic, parent, false);
        return new ChannelViewHolder(view);
    }

    /**
     * Plays catch-up for a channel's current or next programme with the user's preferred catch-up
     * player. The background step loads the account info, which gives the timezone, and builds a
     * guide wrapper for plain channels. The post step builds a timeshift URL and either starts
     * VideoPlayerActivity or hands the URL to an external player.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupStream(ConnectionInfoModel connectionInfo, BaseModel baseModel) {
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel xstreamUserInfoModel;
            LiveChannelWithEpgModel liveTVModel = null;
            String catchUpUrl = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                // The connectionInfo parameter shadows the field, and its uid selects the stored
                // account info.
                xstreamUserInfoModel = ContentRepository.init(getContext()).getXstreamUserInfo(connectionInfo.getUid());

                UtilMethods.log("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (baseModel != null) {
                    // A wrapped channel already carries its guide list, so nothing more is
                    // fetched.
                    if (LiveTVActivity.isEpgChannel(baseModel)) { //we already have LiveTvWithEpgModel so no need to fetch EPG List + Others
                        liveTVModel = (LiveChannelWithEpgModel) baseModel;
                    } else {
                        LiveChannelModel model = (LiveChannelModel) baseModel;
                        new StringBuilder().append("setLiveTVInfoBar: liveTVModel").append(model.toString());
                        liveTVModel = new LiveChannelWithEpgModel();
                        liveTVModel.setLiveTVModel(model);
                        // Fills epg_list, which onPostExecute scans; the description list from
                        // getEpgByRange with bounds -1, -1 is stored on the wrapper as well.
                        liveTVModel.epg_list = ContentRepository.init(getContext()).getEpgForChannel(model.getEpg_channel_id());
                        List<EPGModelDescription> epgModelList = ContentRepository.init(getContext()).getEpgByRange(
                                model.getEpg_channel_id(),
                                -1,
                                -1);
                        liveTVModel.setEpgDes_list(epgModelList);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // With no wrapper or no account info, nothing happens and no message is shown.
                if (liveTVModel != null) {
                    if (xstreamUserInfoModel != null) {
                        LiveChannelModel liveChannelModel = liveTVModel.getLiveTVModel();
                        if (liveTVModel.getEpg_list() != null && liveTVModel.getEpg_list().size() > 0) {
                            // The counter makes only the first entry whose end time is after now
                            // take effect; later upcoming entries are walked but skipped.
                            int count = 0;
                            for (int pos = 0; pos < liveTVModel.getEpg_list().size(); pos++) {
                                EPGModel epgModel = liveTVModel.getEpg_list().get(pos);
                                if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                    if (count == 0) {
                                        count++;
                                        long start_milli = epgModel.getStart_time();
                                        long stop_milli = epgModel.getEnd_time();
                                        // A start or end of -1 means the times are unknown, and no
                                        // URL is built.
                                        if (start_milli != -1 && stop_milli != -1) {
                                            // Minutes come from integer division. For 20:00 to
                                            // 20:45, 2,700,000 ms / 60,000 gives 45; a 90,500 ms
                                            // span gives 1.
                                            long durationInMilliseconds = stop_milli - start_milli;
                                            final long MILLISECONDS_PER_MINUTE = 60000L;
                                            long duration = durationInMilliseconds / MILLISECONDS_PER_MINUTE;
                                            // The start time is formatted in the timezone from the
                                            // account info, which the background step loaded.
                                            String startTime = UtilMethods.formatEpgStartTime(start_milli, xstreamUserInfoModel.getTimezone());
                                            UtilMethods.log("catchplay12_start_milli", String.valueOf(start_milli));
                                            UtilMethods.log("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                            UtilMethods.log("catchplay12_duration", String.valueOf(duration));
                                            UtilMethods.log("catchplay12_startTime", String.valueOf(startTime));

                                            // Resolves the catch-up player from preferences into a
                                            // player id or package that CommonMethods reports as
                                            // playable.
                                            String catchPlayer = CommonMethods.playablePlayer(getContext(), MyApplication.getInstance().getPrefManager().getCatchupPlayer());

                                            if (connectionInfo != null) {
                                                new StringBuilder().append("onPostExecute: 123").append(catchPlayer);
                                                // The URL is the server's catch_up base plus
                                                // /streaming/timeshift.php, with the user name,
                                                // password, stream id, start text and duration in
                                                // minutes as query parameters. For stream 55, a
                                                // start text S and 45 minutes, it ends with
                                                // "&stream=55&start=S&duration=45".
                                                catchUpUrl = ConnectionUtils.getServerUrl(connectionInfo, "catch_up") + "/streaming/timeshift.php?username=" + connectionInfo.getUsername() + "&password=" + connectionInfo.getPassword() + "&stream=" + liveChannelModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;

                                                // Each of the three internal player ids opens
                                                // VideoPlayerActivity; any other value is treated as
                                                // an external player package.
                                                if (catchPlayer.equals(AppConstants.INTERNAL_PLAYER) || catchPlayer.equals(AppConstants.INTERNAL_PLAYER_ALT)
                                                        || catchPlayer.equals(AppConstants.INTERNAL_PLAYER_BACKUP)) {
                                                    PlayerModel playerModel = new PlayerModel();
                                                    playerModel.setMedia_name(liveChannelModel.getName());
                                                    playerModel.setMedia_url(catchUpUrl);
                                                    playerModel.setWhat(catchPlayer);
                                                    playerModel.setUser_agent(liveChannelModel.getUser_agent());
                                                    // The player receives the player model, the
                                                    // "catchup" marker, the connection as JSON under
                                                    // "connectionInfoModel1" inside the "bundledata"
                                                    // bundle, and the stream id.
                                                    Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                                                    intent.putExtra("player_model", playerModel);
                                                    intent.putExtra("whatfrom", "catchup"); // Indicate it's catchup
                                                    Bundle bundle = new Bundle();
                                                    String connectionInfoModel = new Gson().toJson(connectionInfo);
                                                    bundle.putString("connectionInfoModel1", connectionInfoModel);
                                                    intent.putExtra("bundledata", bundle);
                                                    intent.putExtra("Stream_ids", liveChannelModel.getStream_id());
                                                    getContext().startActivity(intent);
                                                } else {
                                                    playOnExternalPlayer(catchUpUrl, catchPlayer);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
                .execute();
    }

    /**
     * Does nothing when the URL is null; the package string is passed to CommonMethods unchanged.
     */
    private void playOnExternalPlayer(String urlPlay, String pkg) {
        new StringBuilder().append("playOnExternalPlayer: url:").append(urlPlay);
        if (urlPlay != null) {
            CommonMethods.openInExternalPlayer(context, pkg, urlPlay);
        }
    }

    /**
     * Builds the long-press menu as a list of label strings. The click handler dispatches by
     * comparing the clicked label with the same localized strings, so each label must stay unique.
     * External players appear under their package names, which the handler recognises because they
     * contain a dot. The popup is kept in the static field.
     */
    public final void showLongPressPopup(
            View view,
            final List<ExternalPlayerModel> mExternalList,
            final ChannelViewHolder holder,
            final BaseModel baseModel,
            final LiveChannelModel liveChannelModel,
            final int position

    ) {
        // Closes any popup already open from this or another adapter instance before a new one
        // replaces the static reference.
        if (popupWindow != null) popupWindow.dismiss();

        // The popup layout is inflated with no parent, so its root layout params come from the
        // PopupWindow size below.
        View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_popup, null);

        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

        RecyclerView popupRecycler = popupView.findViewById(R.id.recycler_popup);
        popupRecycler.setLayoutManager(new LinearLayoutManager(context));

        // The width comes from the popup_dialog_width dimension and the height wraps the content;
        // focusable is true, so the popup takes key and touch input.
        popupWindow = new PopupWindow(popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        List<String> options = new ArrayList<>();
        // Recording is offered only when the remote config's recording value equals "true",
        // ignoring case.
        if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
            options.add(context.getString(R.string.dialog_start_recording));
        }
        // Archive and favourite each add one toggle, worded from the channel's current flag.
        if (liveChannelModel != null) {
            if (!liveChannelModel.isChannelarchive()) {
                options.add(context.getString(R.string.str_addarchive));
            } else {
                options.add(context.getString(R.string.str_removearchive));
            }
            if (!liveChannelModel.isFavourite()) {
                options.add(context.getString(R.string.str_add_to_favourite));
            } else {
                options.add(context.getString(R.string.str_remove_from_favourite));
            }
        }

        // Cloud time shift and cloud catch-up are offered only inside LiveTVActivity, because
        // their handlers cast the context to it.
        if (remoteConfig != null && remoteConfig.isCloudTimeShift()) {
            if (context instanceof LiveTVActivity) {
                options.add(context.getString(R.string.str_cloud_time_shift));
            }
        }

        if (remoteConfig != null && remoteConfig.isCloudcatchup()) {
            if (context instanceof LiveTVActivity) {
                // Cloud catch-up also needs the channel's tv_archive to equal "1".
                if (liveChannelModel != null && "1".equals(liveChannelModel.getTv_archive())) {
                    options.add(context.getString(R.string.str_cloud_catchup));
                }
            }
        }

        // Offered only for the L4, L5 and L6 default layouts.
        if (remoteConfig != null && remoteConfig.isDefault_play()) {
            if (remoteConfig.getTheme_default_layout().equals("L4") || remoteConfig.getTheme_default_layout().equals("L5") ||
                    remoteConfig.getTheme_default_layout().equals("L6")) {
                options.add(context.getString(R.string.str_default_channel));
            }
        }

        // Remove-from-recent appears only when the history activity is in "universal_history"
        // mode.
        if (context instanceof UniversalSearchHistoryLiveActivity) {
            if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        }

        // Offered only while a cast session is stored in AppConstants2.
        if (AppConstants2.castSession != null) {
            options.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }

        if (mExternalList != null) {
            // The default player's package is left out, so only the other external players are
            // listed.
            String dfpackage = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
            for (int i = 0; i < mExternalList.size(); i++) {
                ExternalPlayerModel model = mExternalList.get(i);
                if (!dfpackage.equals(model.getPlayer_package_name())) {
                    options.add(model.getPlayer_package_name());
                }

            }

        }
        // Channel reporting needs reporting enabled in remote config and a connection of type
        // "portal" or "onestream"; this reads the adapter's connectionInfo field.
        if (UtilMethods.isChannelReportingEnabled(remoteConfig)) {
            if (connectionInfo.getType().equalsIgnoreCase("portal") || connectionInfo.getType().equalsIgnoreCase("onestream")) {
                options.add(context.getString(R.string.channel_reporting));
            }
        }
        // Close is always the last option; choosing it matches no action and only dismisses the
        // popup.
        options.add(context.getString(R.string.popup_close));

        popupRecycler.setAdapter(new PopupMenuAdapter(context, options, new PopupMenuAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(PopupMenuAdapter.IssueItemHolder optionHolder, int optionPosition) {
                // The clicked label itself is the dispatch key.
                String clickText = options.get(optionPosition);
                ConnectionInfoModel connectionInfoModel = null;

                String url = null;
                // A stream id that contains "http" is used directly as the URL. Otherwise an m3u8
                // live URL is built from the host activity's connection, so in any other context
                // connectionInfoModel stays null and the options that need it do nothing.
                if (liveChannelModel.getStream_id().contains("http")) {
                    url = liveChannelModel.getStream_id();
                } else {
                    if ( context  instanceof LiveTVActivity) {
                        connectionInfoModel = ((LiveTVActivity) context).connectionInfo;
                    } else if(context  instanceof UniversalSearchHistoryLiveActivity){
                        connectionInfoModel = ((UniversalSearchHistoryLiveActivity) context).connectionInfo;
                    }
                    if (connectionInfoModel != null)
                        url = CommonMethods.buildStreamUrl(getContext(), connectionInfoModel, "live", liveChannelModel.getStream_id(), "m3u8", liveChannelModel.getLinkTS(), liveChannelModel.getLinkM3u8());
                }

                // A label equal to the generic play string skips every action and only dismisses.
                if (!clickText.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (clickText.equals(context.getString(R.string.dialog_start_recording))) {
                        // Recording starts only when both a URL and the host's connection are
                        // present; otherwise the click only closes the popup.
                        if (url != null && connectionInfoModel != null)
                            startRecording(liveChannelModel, liveChannelModel.getName(), url, connectionInfoModel, getContext());
                    } else if (clickText.equals(context.getString(R.string.str_remove_from_favourite))) {
                        // Favourite labels are checked before the player routing below, so they
                        // are handled even if a translation contains a dot.
                        updateFavourite("remove", liveChannelModel, holder, position);
                    } else if (clickText.equals(context.getString(R.string.str_add_to_favourite))) {
                        updateFavourite("add", liveChannelModel, holder, position);
                    } else if (!clickText.equals(AppConstants.INTERNAL_PLAYER) && !clickText.contains(".") && !clickText.equals(AppConstants.INTERNAL_PLAYER_ALT)
                            && !clickText.equals(AppConstants.INTERNAL_PLAYER_BACKUP)) {
                        // Cast needs both a URL and the host connection, though prepareMedia
                        // receives the connection and channel rather than the URL.
                        if (clickText.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                            if (url != null && connectionInfoModel != null)
                                CommonMethods.prepareMedia(getContext(), connectionInfoModel, liveChannelModel);
                        } else if (clickText.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                            // Deletion runs in the background, and the listener is told afterwards
                            // so it can update the list.
                            removeFromRecent(liveChannelModel, position
                            );
                        } else if (clickText.equals(context.getString(R.string.str_cloud_time_shift))) {
                            if (context instanceof LiveTVActivity) {
                                // Uses the host activity's connection, which is null if the stream
                                // id was a direct URL.
                                showCloudTimeShiftDialog(connectionInfoModel, baseModel);
                            }

                        } else if (clickText.equals(context.getString(R.string.str_cloud_catchup))) {
                            if (context instanceof LiveTVActivity) {
                                // The parental prompt runs first, and onParentalVerified runs only
                                // if it passes.
                                ParentalControl.runWithParentalCheck(context, liveChannelModel.isParental_control(), groupName, () -> onParentalVerified(baseModel));
                            }

                        } else if (clickText.equals(context.getString(R.string.str_default_channel))) {
                            // Clears the stored entry locally and posts the default-play request
                            // to the cloud.
                            setDefaultPlay(liveChannelModel);
                        } else if (clickText.equals(context.getString(R.string.str_addarchive))) {
                            // Archive add and remove both pass baseModel so the list entry keeps
                            // its original type.
                            setChannelArchive("add", liveChannelModel, holder, position, baseModel);
                        } else if (clickText.equals(context.getString(R.string.str_removearchive))) {

                            setChannelArchive("remove", liveChannelModel, holder, position, baseModel);

                        } else if (clickText.equals(context.getString(R.string.channel_reporting))) {
                            // Reporting closes the popup before any dialog or toast appears. The
                            // Activity cast assumes the context is an Activity.
                            popupWindow.dismiss();

                            // A missing connection or a destroyed activity gives a generic error
                            // toast through the application context instead of a report dialog.
                            if (connectionInfoModel == null || ((Activity) context).isDestroyed()) {
                                Toast.makeText(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.str_error_unknown) + "", Toast.LENGTH_SHORT).show();
                            } else {
                                ReportHelper report = new ReportHelper();
                                report.openLiveChannelReportDialog(liveChannelModel, connectionInfoModel, getContext());
                            }
                        }
                    } else {
                        new StringBuilder().append("onClick: clickText:").append(clickText);
                        if (listener != null) {
                            // Internal player ids mean in-app playback (isUrlPlay false); anything
                            // else is an external package (isUrlPlay true).
                            if (clickText.equals(AppConstants.INTERNAL_PLAYER) || clickText.equals(AppConstants.INTERNAL_PLAYER_ALT)
                                    || clickText.equals(AppConstants.INTERNAL_PLAYER_BACKUP)) {
                                listener.onPlayerChosen(holder, liveChannelModel, position, clickText, false);
                            } else {
                                listener.onPlayerChosen(holder, liveChannelModel, position, clickText, true);
                            }
                        }
                    }
                }

                // Every path ends by dismissing the popup held in the static field.
                popupWindow.dismiss();
            }

            // Runs only from the cloud catch-up branch, which has already checked that the context
            // is a LiveTVActivity. It marks the channel as playing and asks the activity to select
            // it.
            private void onParentalVerified(BaseModel baseModel) {
                currentPlayingChannel = baseModel;
                ((LiveTVActivity) getContext()).selectChannel(baseModel);
            }
        }));

        // The popup is anchored below the long-pressed row with no offset; with a null anchor it
        // is built but not shown.
        if (popupWindow != null && view != null) popupWindow.showAsDropDown(view, 0, 0);
    }

    private void placeholder() {
    }

    //region Helpers
    @SuppressLint("StaticFieldLeak")
    public final void updateEpgInfo(
            final LiveChannelWithEpgModel channelWithEpg,
            final ChannelViewHolder holder
    ) {
        // Finds, in the background, the first guide entry whose end time is after now, that is,
        // the current or next programme. On the main thread it shows that entry's title and, for
        // classic mode, a progress bar; if no entry is found, both EPG views are hidden.
        new BackgroundTask<Void, Void>() {
            EPGModel currentEpg;

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // The title text is always set when an entry exists, but it is visible only while
                // LiveTVActivity is showing LiveFullScreenFragment.
                if (currentEpg != null) {
                    holder.getEpgTitle().setText(currentEpg.getProgramme_title());

                    if (context instanceof LiveTVActivity
                            && ((LiveTVActivity) context).currentFragment instanceof LiveFullScreenFragment) {
                        holder.getEpgTitle().setVisibility(View.VISIBLE);
                    } else {
                        holder.getEpgTitle().setVisibility(View.GONE);
                    }

                    // Outside classic mode the progress layout is left as the layout sets it.
                    if (isFromClassic()) {
                        long startTime = currentEpg.getStart_time();
                        long stopTime = currentEpg.getEnd_time();
                        // For a programme from 20:00 to 21:00 viewed at 20:15, max is 3,600,000
                        // and progress is 900,000, so the bar shows 25%. For an upcoming programme
                        // the elapsed value is negative. The int casts hold spans up to about 24.8
                        // days.
                        long epgDuration = stopTime - startTime;
                        long epgElapsedDuration = System.currentTimeMillis() - startTime;
                        holder.getEpgProgress().setMax((int) epgDuration);
                        holder.getEpgProgress().setProgress((int) epgElapsedDuration);
                        holder.getEpgDetailLayout().setVisibility(View.VISIBLE);
                    }

                } else {
                    holder.getEpgDetailLayout().setVisibility(View.GONE);
                    holder.getEpgTitle().setVisibility(View.GONE);
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                if (channelWithEpg.getEpg_list() != null) {
                    long currentTime = System.currentTimeMillis();
                    // Assumes the list is in time order, since the first entry ending after now is
                    // taken as current.
                    for (int first = 0; first < channelWithEpg.getEpg_list().size(); first++) {
                        EPGModel epg = channelWithEpg.getEpg_list().get(first);
                        long epgEndTime = epg.getEnd_time();
                        if (epgEndTime > currentTime) {
                            currentEpg = epg;
                            break;
                        }
                    }
                }
                return null;
            }
        }.execute();
    }

    /**
     * Sets currentChannel and isAddingFavourite before posting, because favouriteCallback reads
     * both when it builds the body. It returns early if the cloud URL is empty or there is no
     * connection.
     */
    private void sendFavouriteToServer(boolean isAdding, LiveChannelModel liveChannelModel) {
        this.currentChannel = liveChannelModel;

        this.isAddingFavourite = isAdding;
        String auth_url = remoteConfig.getCloud_recent_fav_url();
        if (auth_url == null || auth_url.equals("") || remoteConfig == null || connectionInfo == null)
            return;
        new StringBuilder().append("sendtoserver:auth_url ").append(auth_url);
        new StringBuilder().append("sendtoserver:checkAccountStatus ").append(favouriteCallback.getRequestBody());
        // POSTs to the cloud favourites URL, with favouriteCallback supplying the form body and
        // receiving the result.
        new JsonRequestTask(getContext(), JsonRequestTask.POST, auth_url, null, favouriteCallback).execute();
    }

    /**
     * The response content is ignored; both success and error only clear isAddingFavourite.
     */
    public ApiCallback favouriteCallback = new ApiCallback() {
        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onStream(@Nullable InputStream streamData) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onError(String message, int responseCode) {
            isAddingFavourite = false;
        }

        @Override
        public void onSuccess() {
            isAddingFavourite = false;

        }


        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            String type;
            type = "favorite";

            // A form body with the connection credentials and the current channel. stream_id is
            // prefixed, so stream 1234 is sent as "favorite_1234", and reqtype is "add" or "del"
            // from isAddingFavourite.
            return new ApiRequests.ApiRequestBuilder()
                    .setType(ApiRequests.FORM)
                    .addField("fbname", remoteConfig.getAbout_name())
                    .addField("friendlyname", connectionInfo.getFriendly_name())

                    .addField("url", connectionInfo.getDomain_url())
                    .addField("user", connectionInfo.getUsername())
                    .addField("pass", connectionInfo.getPassword())
                    .addField("type", type)

                    .addField("fav", "true")
                    .addField("history", "false")
                    .addField("stream_type", currentChannel.getStream_type())
                    .addField("connectionId", String.valueOf(currentChannel.getConnection_id()))
                    .addField("stream_id", "favorite" + "_" + currentChannel.getStream_id())

                    .addField("series_id", "")
                    .addField("operation", "")
                    .addField("id", "")
                    .addField("reqtype", isAddingFavourite ? "add" : "del")
                    .build();


        }
    };

    /**
     * Same shape as favouriteCallback but for default play; it also clears isAddingFavourite,
     * which the two callbacks share.
     */
    public ApiCallback defaultPlayCallback = new ApiCallback() {
        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onStream(@Nullable InputStream streamData) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onError(String message, int responseCode) {
            isAddingFavourite = false;
        }

        @Override
        public void onSuccess() {
            isAddingFavourite = false;

        }


        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            String type;
            type = "defaultplay";
            // Sends fav "false", stream_id prefixed with "defaultplay_", and a reqtype that is
            // always "add".
            return new ApiRequests.ApiRequestBuilder()
                    .setType(ApiRequests.FORM)
                    .addField("fbname", remoteConfig.getAbout_name())
                    .addField("friendlyname", connectionInfo.getFriendly_name())

                    .addField("url", connectionInfo.getDomain_url())
                    .addField("user", connectionInfo.getUsername())
                    .addField("pass", connectionInfo.getPassword())
                    .addField("type", type)

                    .addField("fav", "false")
                    .addField("history", "false")
                    .addField("stream_type", currentChannel.getStream_type())
                    .addField("connectionId", String.valueOf(currentChannel.getConnection_id()))
                    .addField("stream_id", "defaultplay" + "_" + currentChannel.getStream_id())

                    .addField("series_id", "")
                    .addField("operation", "")
                    .addField("id", "")
                    .addField("reqtype", "add")
                    .build();


        }
    };


    /**
     * Asks the repository in the background whether a recording exists for this connection id and
     * channel name, then shows or hides the recording icon.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateRecordingIcon(
            final LiveChannelModel liveChannelModel,
            final ChannelViewHolder holder
    ) {
        new BackgroundTask<Void, Void>() {
            boolean isRecording = false;

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                if (isRecording) {
                    holder.getRecordingIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getRecordingIcon().setVisibility(View.GONE);
                }

            }

            @Override
            public Void doInBackground(Void... voids) {
                isRecording = ContentRepository.init(getContext()).hasRecording(liveChannelModel.getConnection_id(), liveChannelModel.getName());
                return null;
            }


        }.execute();
    }

    /**
     * Same flow as startRecording, for the 24/7 channel model.
     */
    public static void startRecording247(LiveChannelModel247 liveChannelModel, String name, String url, ConnectionInfoModel model, Context context) {
        String recordingPackage = AppConstants2.RECORDING_PLUGIN_PACKAGE;
        // Without the recording plugin, the plugin settings screen opens instead, with request tag
        // 12 and the "Recording Plugin" label.
        boolean isInstalled = CommonMethods.isPackageInstalled(context, recordingPackage);
        if (isInstalled) {
            // The plugin's chooser is launched before the URL is checked, so it opens even when
            // the URL is null.
            showShareTargets(context);
            if (url != null) {
                // A recording path containing "emulated" is used as it is. Any other path is first
                // tested for write access through the stored tree URI; if that fails, the path is
                // reset to the default folder under external storage before the dialog opens.
                if (!MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated")) {
                    if (canWriteExternalStorage(context)) {
                        DialogUtils.showRecordingDialog(context, liveChannelModel, name, url, model);
                    } else {
                        MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                        DialogUtils.showRecordingDialog(context, liveChannelModel, name, url, model);
                    }
                } else {
                    DialogUtils.showRecordingDialog(context, liveChannelModel, name, url, model);

                }
            } else {
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent = new Intent(context, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.REQ_PLUGINS);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", model);
            intent.putExtra("reqfor", "Recording Plugin");
            context.startActivity(intent);
        }
    }


    /**
     * Starts a recording for a live channel through the recording plugin: it opens the plugin's
     * share chooser and then the recording dialog, or it sends the user to plugin settings if the
     * plugin is missing.
     */
    public static void startRecording(LiveChannelModel liveChannelModel, String name, String url, ConnectionInfoModel model, Context context) {
        String recordingPackage = AppConstants2.RECORDING_PLUGIN_PACKAGE;
        boolean isInstalled = CommonMethods.isPackageInstalled(context, recordingPackage);
        if (isInstalled) {
            showShareTargets(context);
            if (url != null) {

                // Paths containing "emulated" skip the write test; any other path must pass
                // canWriteExternalStorage or is replaced with the default folder under the
                // external storage directory.
                if (!MyApplication.getInstance().getPrefManager().getRecordingPath().contains("emulated")) {
                    if (canWriteExternalStorage(context)) {
                        DialogUtils.showRecordingDialog(context, liveChannelModel, name, url, model);
                    } else {
                        MyApplication.getInstance().getPrefManager().setRecordingPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                        DialogUtils.showRecordingDialog(context, liveChannelModel, name, url, model);
                    }
                } else {
                    DialogUtils.showRecordingDialog(context, liveChannelModel, name, url, model);
                }

            } else {
                // A null URL gets a toast, and no dialog is shown.
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }

        } else {
            Intent intent = new Intent(context, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.REQ_PLUGINS);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", model);
            intent.putExtra("reqfor", "Recording Plugin");
            context.startActivity(intent);
        }
    }


    /**
     * Finds every activity that accepts ACTION_SEND for any MIME type and keeps those whose
     * package name contains the recording plugin package. It sends them the root-or-relative path
     * flag, this app's package name and the recording path. The first match becomes the chooser's
     * main intent and the rest are added as initial intents; with no match nothing is launched.
     */
    public static void showShareTargets(Context mContext) {
        List<Intent> targetShareIntents = new ArrayList<Intent>();
        PackageManager pm = mContext.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");

        List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);

        for (int i = 0; i < resInfos.size(); i++) {
            ResolveInfo ri = resInfos.get(i);
            // Matching is by substring of the package name, so related packages that contain the
            // plugin's package string also match.
            String packageName = ri.activityInfo.packageName;
            //condition checks for required package
            if (packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
                Intent intent = new Intent();

                //setting the component in the intent
                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                intent.putExtra("pkgname", mContext.getPackageName());
                intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                intent.setPackage(packageName);
                targetShareIntents.add(intent);
            }
        }
        // With no matching activity, only a console line is printed and no chooser opens.
        if (targetShareIntents.isEmpty()) {
            System.out.println("Do not Have Intent");
        } else {
            // then creating the chooser with the intents
            Intent chooserIntent = Intent.createChooser(
                    targetShareIntents.remove(0), "Choose app to share");

            //and adding the inserting existing intents in it which will show all the intents in app chooser
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    targetShareIntents.toArray(new Parcelable[]{}));

            //starting the chooserIntent
            mContext.startActivity(chooserIntent);
        }
    }

    /**
     * Tests write access by creating a file named "aaa" of type video/MP2T in the stored tree URI
     * and then deleting it. It returns true once creation succeeds, whatever the delete returns,
     * and false for a missing URI, a tree that cannot be opened, a failed create or any exception.
     */
    public static boolean canWriteExternalStorage(Context context) {
        String external_url = MyApplication.getInstance().getPrefManager().getExternalStorageUri();
        new StringBuilder().append("checkExternalStoragewritebleornot: external_url:").append(external_url);
        if (external_url != null) {
            DocumentFile documentDir = DocumentFile.fromTreeUri(context, Uri.parse(external_url));
            UtilMethods.log("app1234_document", String.valueOf(documentDir));
            UtilMethods.log("app1234_external_url", String.valueOf(external_url));
            if (documentDir != null) {
                try {
                    // Creating a real file is the write test.
                    DocumentFile tempFile = documentDir.createFile("video/MP2T", "aaa");

                    UtilMethods.log("app1234_apkFile", String.valueOf(tempFile));
                    if (tempFile != null) {
                        try {
                            DocumentFile dFile = tempFile;
                            if (dFile != null) {
                                if (dFile.exists()) {
                                    dFile.delete();
                                }
                            }
                            return true;
                        } catch (Exception e) {
                            new StringBuilder().append("delete: 4 catch:").append(e.getMessage());
                            return false;
                        }
                    } else return false;
                } catch (Exception ee) {
                    new StringBuilder().append("onRequestPermissionsResult: catch:").append(ee.getMessage());
                    UtilMethods.log("app1234_ee1111", String.valueOf(ee));


                    return false;
                }
            } else return false;
        } else return false;
    }


    /**
     * Same catch-up URL steps as playCatchupStream, but the URL always goes to the given external
     * package; it does not consult the catch-up player preference.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupWithPlayer(ConnectionInfoModel connectionInfo, BaseModel baseModel, String player) {
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel xstreamUserInfoModel;
            LiveChannelWithEpgModel liveTVModel = null;
            String catchUpUrl = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                xstreamUserInfoModel = ContentRepository.init(getContext()).getXstreamUserInfo(connectionInfo.getUid());

                UtilMethods.log("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (baseModel != null) {
                    if (LiveTVActivity.isEpgChannel(baseModel)) { //we already have LiveTvWithEpgModel so no need to fetch EPG List + Others
                        liveTVModel = (LiveChannelWithEpgModel) baseModel;
                    } else {
                        LiveChannelModel model = (LiveChannelModel) baseModel;
                        new StringBuilder().append("setLiveTVInfoBar: liveTVModel").append(model.toString());
                        liveTVModel = new LiveChannelWithEpgModel();
                        liveTVModel.setLiveTVModel(model);
                        liveTVModel.epg_list = ContentRepository.init(getContext()).getEpgForChannel(model.getEpg_channel_id());
                        List<EPGModelDescription> epgModelList = ContentRepository.init(getContext()).getEpgByRange(
                                model.getEpg_channel_id(),
                                -1,
                                -1);
                        liveTVModel.setEpgDes_list(epgModelList);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (liveTVModel != null) {
                    if (xstreamUserInfoModel != null) {
                        LiveChannelModel liveChannelModel = liveTVModel.getLiveTVModel();
                        if (liveTVModel.getEpg_list() != null && liveTVModel.getEpg_list().size() > 0) {
                            int count = 0;
                            for (int pos = 0; pos < liveTVModel.getEpg_list().size(); pos++) {
                                EPGModel epgModel = liveTVModel.getEpg_list().get(pos);
                                if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                                    if (count == 0) {
                                        count++;
                                        long start_milli = epgModel.getStart_time();
                                        long stop_milli = epgModel.getEnd_time();
                                        if (start_milli != -1 && stop_milli != -1) {
                                            long durationInMilliseconds = stop_milli - start_milli;
                                            final long MILLISECONDS_PER_MINUTE = 60000L;
                                            long duration = durationInMilliseconds / MILLISECONDS_PER_MINUTE;
                                            String startTime = UtilMethods.formatEpgStartTime(start_milli, xstreamUserInfoModel.getTimezone());
                                            UtilMethods.log("catchplay12_start_milli", String.valueOf(start_milli));
                                            UtilMethods.log("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                            UtilMethods.log("catchplay12_duration", String.valueOf(duration));
                                            UtilMethods.log("catchplay12_startTime", String.valueOf(startTime));

                                            if (connectionInfo != null) {
                                                new StringBuilder().append("onPostExecute: 123").append(MyApplication.getInstance().getPrefManager().getCatchupPlayer());
                                                catchUpUrl = ConnectionUtils.getServerUrl(connectionInfo, "catch_up") + "/streaming/timeshift.php?username=" + connectionInfo.getUsername() + "&password=" + connectionInfo.getPassword() + "&stream=" + liveChannelModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                                                // Only the first programme that ends after now is
                                                // played, as in playCatchupStream.
                                                playOnExternalPlayer(catchUpUrl, player);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
                .execute();

    }

    /**
     * Opens the plugin settings screen with request tag 12 and the "Purple MX Plugin" label.
     */
    private void startPluginSettings(ConnectionInfoModel connectionInfo) {
        Intent intent = new Intent(context, SettingsFragmentActivity.class);
        intent.putExtra("req_name", AppConstants.REQ_PLUGINS);
        intent.putExtra("req_tag", 12);
        intent.putExtra("connectionInfoModel", connectionInfo);
        intent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(intent);
    }

    /**
     * If the time-shift plugin is installed, it plays catch-up through that plugin directly. If
     * not, a warning dialog is built: OK opens plugin settings and Cancel plays with the normal
     * catch-up player. Both buttons record that the warning was shown, and once it has been shown,
     * later calls skip the dialog and play at once.
     */
    private void showCloudTimeShiftDialog(ConnectionInfoModel connectionInfo, BaseModel baseModel) {

        if (!CommonMethods.isPackageInstalled(context, AppConstants2.TIME_SHIFT_PLUGIN_PACKAGE)) {
            // The dialog is built even when it will not be shown, because the shown-flag check
            // comes after it.
            final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            TextView textInstruction = dialog.findViewById(R.id.text_instruction);
            TextView textOK = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
            TextView textCancel = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
            textInstruction.setText(context.getResources().getString(R.string.external_plugin_warning));


            textCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    if (connectionInfo != null) {
                        playCatchupStream(connectionInfo, baseModel);
                    }
                }
            });

            textOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginWarningShown(true);
                    dialog.dismiss();
                    startPluginSettings(connectionInfo);

                }
            });

            // The dialog fills the whole window.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            if (!MyApplication.getInstance().getPrefManager().isPluginWarningShown()) {
                dialog.show();
            } else {
                if (connectionInfo != null) {
                    playCatchupStream(connectionInfo, baseModel);
                }
            }
        } else {

            if (connectionInfo != null) {
                playCatchupWithPlayer(connectionInfo, baseModel, AppConstants2.TIME_SHIFT_PLUGIN_PACKAGE);
            }
        }
    }

    /**
     * Works on the static popup, so it closes a popup opened by any adapter instance.
     */
    public void dismissPopup() {
        if (popupWindow != null) popupWindow.dismiss();
    }

    /**
     * Looks up the list entry at the bind-time position so the popup gets the model's original
     * type, and returns true so the click listener does not also run.
     */
    public final boolean onItemLongClick(ChannelViewHolder holder, LiveChannelModel channel, int position, View view) {

        showLongPressMenu(view, holder, channel, itemList.get(position), position);
        return true; // Consume event.
    }

    /**
     * Only gaining focus counts: it stores the position and posts a ChannelFocusEvent on the
     * default EventBus; losing focus is ignored.
     */
    public final void onItemFocusChanged(int position, LiveChannelModel channel, View view, boolean hasFocus) {
        if (hasFocus) {
            focusedPosition = position;

            EventBus.getDefault().post(new ChannelFocusEvent(position, channel));
        }
    }

    /**
     * Loads the external player list in the background, then opens the popup on the main thread
     * with that list.
     */
    @SuppressLint("StaticFieldLeak")
    public final void showLongPressMenu(
            View view,
            final ChannelViewHolder holder,
            final LiveChannelModel channel,
            final BaseModel baseModel,
            final int position
    ) {
        new BackgroundTask<Void, Void>() {
            List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                openLongPressPopup(view, externalPlayers, holder, baseModel, channel, position);
            }

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayers = ContentRepository.init(getContext()).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    /**
     * Deletes the stored live channel entry in the background and starts the cloud request right
     * away, without waiting for the delete.
     */
    private void clearDefaultPlay(final LiveChannelModel channel) {
        @SuppressLint("StaticFieldLeak") BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
            }

            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(getContext()).deleteLiveChannel(channel.getConnection_id(), channel.getStream_id());
                return null;
            }

        };
        backgroundTask.execute();

        sendDefaultPlayToServer(channel);
    }

    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(final LiveChannelModel channel, final int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Deletes the "live" entry for this connection and stream id; the adapter does not
                // remove the row itself, so the listener must update the list.
                ContentRepository.init(getContext()).deleteBaseByStream(channel.getConnection_id(),
                        channel.getStream_id(),
                        "live");
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (listener != null) listener.onRecentRemoved(position);
            }
        }.execute();
    }


    /**
     * Setting the default channel works through clearDefaultPlay, which also posts the
     * default-play request.
     */
    private void setDefaultPlay(LiveChannelModel channel) {
        clearDefaultPlay(channel);
    }

    /**
     * Writes the archive state in the background through the repository and sets the flag on the
     * passed channel. On the main thread it also sets the flag on the wrapper's inner model, puts
     * baseModel back at the position and rebinds the row. With a null baseModel the database and
     * flag change but the row is not refreshed.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setChannelArchive(final String type, final LiveChannelModel liveChannelModel, final ChannelViewHolder holder, final int position, BaseModel baseModel) {
        new BackgroundTask<Void, Void>() {
            LiveChannelWithEpgModel liveTVModel = null;

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (liveTVModel != null) {
                    if (type.equalsIgnoreCase("add")) {
                        holder.getArchiveIcon().setVisibility(View.VISIBLE);
                        liveTVModel.getLiveTVModel().setChannelarchive(true);
                        // baseModel is stored rather than the bare channel, so a wrapped row stays
                        // wrapped.
                        itemList.set(position, baseModel);

                        notifyItemChanged(position);
                    } else {
                        liveTVModel.getLiveTVModel().setChannelarchive(false);

                        itemList.set(position, baseModel);
                        holder.getArchiveIcon().setVisibility(View.GONE);

                        notifyItemChanged(position);
                    }
                }

            }

            @Override
            public Void doInBackground(Void... voids) {
                if (type.equalsIgnoreCase("add")) {
                    new StringBuilder().append("doInBackground: liveChannelModel").append(liveChannelModel);
                    ContentRepository.init(getContext()).setLiveFavourite(
                            liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(true);
                } else {
                    ContentRepository.init(getContext()).setLiveFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(false);
                }

                // The wrapper built here carries only the description list; its inner model is the
                // same object as baseModel.
                if (baseModel != null) {
                    if (LiveTVActivity.isEpgChannel(baseModel)) { //we already have LiveTvWithEpgModel so no need to fetch EPG List + Others
                        liveTVModel = (LiveChannelWithEpgModel) baseModel;
                    } else {
                        LiveChannelModel model = (LiveChannelModel) baseModel;
                        new StringBuilder().append("setLiveTVInfoBar: liveTVModel").append(model.toString());
                        liveTVModel = new LiveChannelWithEpgModel();
                        liveTVModel.setLiveTVModel(model);
                        List<EPGModelDescription> epgModelList = ContentRepository.init(getContext()).getEpgByRange(
                                model.getEpg_channel_id(),
                                -1,
                                -1);
                        liveTVModel.setEpgDes_list(epgModelList);
                    }
                }

                return null;
            }
        }.execute();



    }

    /**
     * Writes the favourite state in the background and flips the flag on the passed model. For a
     * wrapped row that model is the wrapper's inner channel, so the wrapper sees the change too.
     * The cloud request starts at once, in parallel with the database write, but only when
     * cloud_recent_fav equals "true" exactly.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String type, final LiveChannelModel liveChannelModel, final ChannelViewHolder holder, final int position) {
        new BackgroundTask<Void, Void>() {

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                if (type.equalsIgnoreCase("add")) {
                    holder.getFavouriteIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getFavouriteIcon().setVisibility(View.GONE);

                }
                // Plain entries are replaced with the updated model; wrapped entries are left in
                // place because their inner model was already changed.
                if (!LiveTVActivity.isEpgChannel(itemList.get(position))) {
                    itemList.set(position, liveChannelModel);
                }
                // onFavouriteChanged fires for every change and onFavouriteRemoved only for
                // removals, and then a FavouriteChangedEvent is posted on EventBus.
                if (listener != null) listener.onFavouriteChanged(position);
                if (listener != null && !type.equalsIgnoreCase("add")) listener.onFavouriteRemoved(position);

                EventBus.getDefault().post(new FavouriteChangedEvent());

            }

            @Override
            public Void doInBackground(Void... voids) {
                if (type.equalsIgnoreCase("add")) {
                    new StringBuilder().append("doInBackground: liveChannelModel").append(liveChannelModel);
                    ContentRepository.init(getContext()).setLiveFavouriteWithName(
                            liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    liveChannelModel.setFavourite(true);
                } else {
                    ContentRepository.init(getContext()).setLiveFavouriteWithName(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setFavourite(false);
                }
                return null;
            }
        }.execute();
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            sendFavouriteToServer(type.equalsIgnoreCase("add"), liveChannelModel);
        }
    }


    /**
     * Only currentChannel needs setting here, because defaultPlayCallback always sends reqtype
     * "add".
     */
    private void sendDefaultPlayToServer(LiveChannelModel liveChannelModel) {
        this.currentChannel = liveChannelModel;

        String auth_url = remoteConfig.getCloud_recent_fav_url();
        if (auth_url == null || auth_url.equals("") || remoteConfig == null || connectionInfo == null)
            return;
        new StringBuilder().append("sendtoserver:auth_url ").append(auth_url);
        new StringBuilder().append("sendtoserver:setasdefaultsendtoserverasync: ").append(defaultPlayCallback.getRequestBody());
        new JsonRequestTask(getContext(), JsonRequestTask.POST, auth_url, null, defaultPlayCallback).execute();
    }


    /**
     * Binding calls this 300 ms after setting up the row; it simply starts updateRecordingIcon.
     */
    public final void refreshRecordingIcon(LiveChannelModel channel, ChannelViewHolder holder) {
        updateRecordingIcon(channel, holder);
    }

    /**
     * Called from showLongPressMenu's onPostExecute, on the main thread.
     */
    private void openLongPressPopup(View view, final List<ExternalPlayerModel> externalPlayers, final ChannelViewHolder holder, BaseModel baseModel, LiveChannelModel liveChannelModel, int position) {
        showLongPressPopup(view, externalPlayers, holder, baseModel, liveChannelModel, position);
    }
    //endregion Helpers

    public void setGroupName(String group_name) {
        // Does not call notify, so rows already on screen keep their lock state until they are
        // rebound.
        this.groupName = group_name;
    }


    /**
     * Replaces the entry in the shared list and rebinds only that row.
     */
    public void updateItem(BaseModel baseModel, int itemPos) {
        itemList.set(itemPos, baseModel);
        notifyItemChanged(itemPos);
    }

    /**
     * Keeps the caller's list by reference and rebinds everything; later set calls in this adapter
     * change that same list.
     */
    public void setItems(List<BaseModel> items) {
        this.itemList = items;
        notifyDataSetChanged();
    }

    /**
     * The last position that gained focus, or 0 if no row has been focused yet.
     */
    public int getFocusedPosition() {
        return focusedPosition;
    }

    // Getters for inner class or external helper methods
    private View getSelectedView() {
        return selectedView;
    }

    private void setSelectedView(View view) {
        this.selectedView = view;
    }

    private boolean isFromClassic() {
        return fromClassic;
    }

    private Context getContext() {
        return context;
    }
}
