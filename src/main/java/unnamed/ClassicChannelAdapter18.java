/*
 * Binds live TV channels, either bare or wrapped with their EPG list, into fixed-width rows. Each
 * row shows the name, number, logo, status icons and current programme, and the row of the playing
 * channel is marked as selected. A long press loads external players from ContentRepository and
 * opens a shared static popup whose options depend on remote config, the hosting activity and the
 * channel. onPopupItemClick then sends the chosen text to the favourite, archive, recording,
 * catch-up, cast, report or player action. Most writes run in a BackgroundTask, then update the
 * row and notify ClassicChannelListener. The cloud request callbacks read currentChannel and
 * addingFavourite when they build their body, so those fields are set before each request.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import org.greenrobot.eventbus.EventBus;
import okhttp3.RequestBody;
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
import android.os.Parcelable;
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
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.activities.VideoPlayerActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveFullScreenFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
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

public class ClassicChannelAdapter18 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ClassicChannelAdapter";
    /**
     * The caller's list, kept without a copy and changed in place by updateFavourite,
     * updateArchive and replaceItem. Each entry is either a LiveChannelModel or a
     * LiveChannelWithEpgModel, and LiveTVActivity.isEpgChannel tells them apart wherever an entry
     * is read.
     */
    public List<BaseModel> items;
    /**
     * When true, loadCurrentEpg fills the EPG progress bar and shows its layout. When false, that
     * layout is left as the card inflated it whenever a current programme is found.
     */
    public boolean fromClassic;
    public Context context;
    public ClassicChannelListener listener;
    public LayoutInflater inflater;
    /**
     * The container whose measured width sets every card's width in resizeCard, so it must be laid
     * out before rows are created.
     */
    public View viewForLayout;
    /**
     * The channel drawn as selected, compared with each row by channel number only. It holds
     * whatever form the list holds (wrapper or bare) and is unwrapped the same way as a row during
     * binding.
     */
    public BaseModel playingChannel;
    /**
     * The row view currently marked selected, kept so a click can clear its state before marking
     * the newly tapped row.
     */
    public View selectedView;
    /**
     * Last adapter position that gained focus; only onItemFocusChanged writes it, and losing focus
     * leaves it unchanged.
     */
    public int focusedPosition;
    /**
     * Static, so every adapter instance shares one popup: showPopupMenu dismisses and replaces
     * whatever popup was last shown, and dismissPopup acts on that same one.
     */
    public static PopupWindow popupWindow;
    public final int viewTypeOne = 1;
    public final int viewTypeTwo = 2;
    /**
     * Connection passed to the constructor; the cloud request bodies and the report option read
     * it. onPopupItemClick builds stream URLs from the hosting activity's connection instead.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Direction of the next favourite sync, read into reqtype when favouriteCallback builds its
     * body. Both callbacks reset it to false on success or error.
     */
    public boolean addingFavourite = false;
    /**
     * Channel for the next cloud request; syncFavouriteToCloud and sendDefaultPlayToServer set it
     * before starting the task so the body names the right stream.
     */
    public LiveChannelModel currentChannel;
    /**
     * Read once when the adapter is created; showPopupMenu reads a fresh copy into a local that
     * hides this field.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();


    /**
     * Favourite sync request: no extra headers, and a body with the connection's name, URL and
     * credentials plus currentChannel's stream data. reqtype is 'add' or 'del' depending on
     * addingFavourite. Example: removing stream 42 sends stream_id 'favorite_42' with reqtype
     * 'del'.
     */
    public ApiCallback favouriteCallback = new ApiCallback() {

        @Override
        public void onSuccess() {
            addingFavourite = false;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Built on every call, so the body reflects currentChannel and addingFavourite at the
            // moment the request task asks for it. Both currentChannel and connectionInfo must be
            // non-null by then.
            return new ApiRequests.ApiRequestBuilder()
                    .setUrl(ApiRequests.ENDPOINT)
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
        public void onError(String error, int errorCode) {
            // An error clears the flag just like success does, so a later sync starts from false
            // unless syncFavouriteToCloud sets it again.
            addingFavourite = false;
        }

        @Override
        public void onResponse(String response) {
        }
    };
    /**
     * Same request shape as favouriteCallback, but with type 'defaultplay', fav 'false' and
     * reqtype always 'add'. The stream id gets a 'defaultplay_' prefix, so stream 42 becomes
     * 'defaultplay_42'. It also clears the shared addingFavourite on success or error.
     */
    public ApiCallback defaultPlayCallback = new ApiCallback() {
        @Override
        public void onSuccess() {
            addingFavourite = false;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStream(@Nullable InputStream result) {

        }

        @Override
        public HashMap<String, String> getHeaders() {

            return null;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            return new ApiRequests.ApiRequestBuilder()
                    .setUrl(ApiRequests.ENDPOINT)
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
        public void onError(String error, int errorCode) {
            addingFavourite = false;
        }

        @Override
        public void onResponse(String response) {

        }
    };

    /**
     * Snapshot of the saved recording names, copied into a new list at construction. Later
     * preference changes only show in a new adapter. The snapshot decides the catch-up icon during
     * binding.
     */
    public List<String> recordingNames;

    /**
     * Host callbacks. Each position passed is the adapter position captured when the row was last
     * bound, not looked up at call time.
     */
    public interface ClassicChannelListener {

        void onChannelClicked(RecyclerView.ViewHolder itemHolder, LiveChannelModel liveTVModel, int adapterPosition);

        /**
         * option is the popup text that was chosen. externalPlayer is false for the three built-in
         * player constants and true when option is an external package name.
         */
        void onChannelOptionSelected(RecyclerView.ViewHolder itemHolder, LiveChannelModel liveTVModel, int adapterPosition, String option, boolean externalPlayer);

        void onFavouriteAdded(int adapterPosition);

        void onFavouriteRemoved(int adapterPosition);

        /**
         * Sent after the stored recent entry is deleted; the adapter leaves items untouched, so
         * the host must drop or refresh the row itself.
         */
        void onRecentRemoved(int adapterPosition);

    }

    public final void releaseResources() {
    }

    /**
     * Leaves every field unset, so binding, counting or any popup action needs items, context and
     * inflater to be filled in first.
     */
    public ClassicChannelAdapter18() {
    }

    /**
     * Takes the caller's list as is and builds the inflater from the given context. It also loads
     * the recording names from preferences. A null playingChannel means no row starts out
     * selected.
     */
    public ClassicChannelAdapter18(Context mContext, List<BaseModel> mList, BaseModel playingChannel, boolean fromClassic, ClassicChannelListener mListener, ConnectionInfoModel connectionInfoModel, View viewForLayout) {
        new StringBuilder().append("ClassicChannelAdapter: called:").append(mContext.getClass());
        this.context = mContext;
        this.items = mList;
        this.listener = mListener;
        this.viewForLayout = viewForLayout;
        this.fromClassic = fromClassic;
        this.playingChannel = playingChannel;
        inflater = LayoutInflater.from(mContext);
        recordingNames = new ArrayList<>(MyApplication.getInstance().getPrefManager().getRecordingNames());
        UtilMethods.logDebug("currentRecording123_", Arrays.toString(new List[]{recordingNames}));
        connectionInfo = connectionInfoModel;


    }

    /**
     * Every position is its own view type. onCreateViewHolder ignores the type, so the only effect
     * is that a pooled holder could be reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // IDs are just positions, so an ID moves to another channel whenever rows are inserted or
        // removed before it.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // onCreateViewHolder only ever creates ChannelViewHolder, so this check passes for every
        // row.
        if (holder instanceof ChannelViewHolder) {

            ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
            LiveChannelModel liveTVModel;
            LiveChannelWithEpgModel liveEpgModel;
            // An EPG wrapper is unwrapped to its channel for display. The wrapper is kept in
            // liveEpgModel so its programme list can be shown and so a click stores the wrapper as
            // playingChannel.
            if (LiveTVActivity.isEpgChannel(items.get(position))) {
                liveEpgModel = (LiveChannelWithEpgModel) items.get(position);
                liveTVModel = liveEpgModel.getLiveTVModel();
            } else {
                liveEpgModel = null;
                liveTVModel = (LiveChannelModel) items.get(position);
            }
            LiveChannelModel channelModel = liveTVModel;
            channelHolder.channelName.setText(channelModel.getName());
            channelHolder.getNumText().setText(String.valueOf(channelModel.getNum()));

            //update recording icon
            updateCatchUpIcon(channelModel, channelHolder);

            UtilMethods.logDebug("stream_icon123", String.valueOf(channelModel.getStream_icon()));

            // Logos load only for values containing 'http'. Otherwise the ImageView keeps what the
            // layout set. Glide shows the TV drawable both while loading and on failure.
            if (channelModel.getStream_icon() != null && channelModel.getStream_icon().contains("http")) {
                UtilMethods.logDebug("stream_icon123", String.valueOf(channelModel.getStream_icon()));

                ImageLoadOptions<ImageTarget> options = new ImageTarget();
                options.setPlaceholder(R.drawable.ic_smart_tv_svg);
                options.setError(R.drawable.ic_smart_tv_svg);

                new StringBuilder().append("onBindViewHolder: mContext instance:").append(context.getClass());

                Glide.with(context)
                        .load(channelModel.getStream_icon())
                        .apply(options)
                        .into(channelHolder.getChannelLogo());

            }

            // Recordings are matched by substring: a recording whose name contains the channel
            // name turns the icon on; otherwise it is hidden.
            channelHolder.getCatchUpIcon().setVisibility(View.GONE);
            if (recordingNames.size() > 0) {
                for (int i = 0; i < recordingNames.size(); i++) {
                    if (recordingNames.get(i).contains(channelModel.getName())) {
                        channelHolder.getCatchUpIcon().setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                channelHolder.getCatchUpIcon().setVisibility(View.GONE);
            }

            // Favourite, archive and lock icons follow the model's flags on each bind, so a rebind
            // after notifyItemChanged picks up flags changed elsewhere.
            if (channelModel.isFavourite()) {
                channelHolder.getFavouriteIcon().setVisibility(View.VISIBLE);
            } else {
                channelHolder.getFavouriteIcon().setVisibility(View.GONE);
            }
            if (channelModel.isChannelarchive()) {
                channelHolder.getArchiveIcon().setVisibility(View.VISIBLE);
            } else {
                channelHolder.getArchiveIcon().setVisibility(View.GONE);
            }
            if (channelModel.isParental_control()) {
                channelHolder.getLockIcon().setVisibility(View.VISIBLE);
            } else {
                channelHolder.getLockIcon().setVisibility(View.GONE);
            }
            //if channel with epg
            if (liveEpgModel != null) {
                //load epg
                loadCurrentEpg(liveEpgModel, channelHolder);
            } else {
                // A bare channel has no programme list, so both EPG views are hidden rather than
                // showing stale text.
                channelHolder.getEpgDetailLayout().setVisibility(View.GONE);
                channelHolder.getEpgText().setVisibility(View.GONE);
            }


            /*
             * ensure selection is proper
             * */
            if (playingChannel != null) {
                // The playing channel is unwrapped the same way as the row. Rows match on channel
                // number alone, so every row sharing that number shows as selected, and
                // selectedView ends up as the last matching row bound.
                LiveChannelModel tempChannel = LiveTVActivity.isEpgChannel(playingChannel) ? ((LiveChannelWithEpgModel) playingChannel).getLiveTVModel() : (LiveChannelModel) playingChannel;

                if (tempChannel.getNum() == channelModel.getNum()) {

                    channelHolder.itemView.setSelected(true);
                    selectedView = channelHolder.itemView;
                } else {
                    channelHolder.itemView.setSelected(false);

                }
            } else {
                channelHolder.itemView.setSelected(false);
            }
            // The handler uses the position and models captured at this bind; notifyItemChanged
            // rebinds and refreshes them.
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While an ad is playing in LiveTVActivity, a tap only shows a toast and
                    // leaves the selection and playingChannel unchanged.
                    if (context instanceof LiveTVActivity) {
                        if (((LiveTVActivity) context).isAdPlaying()) {
                            ((LiveTVActivity) context).showAdsNotCompleteToast();
                            return;
                        }
                    }
                    if (selectedView != null) {
                        selectedView.setSelected(false);
                    }
                    selectedView = channelHolder.itemView;

                    // Stores the wrapper when there is one, so later binds find playingChannel in
                    // the same form as the list entry and unwrap it consistently.
                    playingChannel = liveEpgModel != null ? liveEpgModel : channelModel;

                    selectedView.setSelected(true);
                    if (listener != null) {
                        listener.onChannelClicked(holder, channelModel, position);
                    }
                }
            });

            // A long press opens the option popup through onItemLongClick, which returns true and
            // so stops the click handler from also running.
            channelHolder.itemView.setOnLongClickListener(v -> onItemLongClick(channelHolder, channelModel, position, v));

            // Focus changes report the row position and unwrapped channel; see onItemFocusChanged.
            channelHolder.itemView.setOnFocusChangeListener((v, hasFocus) -> onItemFocusChanged(position, channelModel, v, hasFocus));

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is ignored, so all rows inflate the same card layout.
        View view = inflater.inflate(R.layout.cardview_channel_classic18, parent, false);
        // The card width is fixed before the holder is built, from the container's measured width.
        resizeCard(view, viewForLayout);
        return new ChannelViewHolder(view);

    }


    public int getFocusedPosition() {
        return focusedPosition;
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {

        public final TextView channelName, numText, currentEpgText;
        public final ProgressBar epgProgress;
        public final RelativeLayout epgDetailLayout;
        public final ImageView channelLogo, catchUpIcon, favouriteIcon, lockIcon, recordingIcon,archiveIcon;

        public ChannelViewHolder(View view) {
            super(view);

            channelName = (TextView) view.findViewById(R.id.text_channel_name);
            currentEpgText = (TextView) view.findViewById(R.id.text_current_epg_programme);
            epgProgress = (ProgressBar) view.findViewById(R.id.progressBar_epg);
            numText = (TextView) view.findViewById(R.id.text_num);
            epgDetailLayout = view.findViewById(R.id.relative_epg_detail);
            channelLogo = view.findViewById(R.id.channel_logo);
            catchUpIcon = view.findViewById(R.id.img_catch_up);
            favouriteIcon = view.findViewById(R.id.img_favourite);
            lockIcon = view.findViewById(R.id.img_lock);
            recordingIcon = view.findViewById(R.id.img_recording);
            archiveIcon = view.findViewById(R.id.img_archive);

            // With recycling turned off, a holder stays attached to its row. Results that
            // BackgroundTask steps later post to channelHolder therefore update the views of the
            // row that started them.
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

        public TextView getNumText() {
            return numText;
        }

        public TextView getEpgText() {
            return currentEpgText;
        }

        public ProgressBar getEpgProgress() {
            return epgProgress;
        }

        public RelativeLayout getEpgDetailLayout() {
            return epgDetailLayout;
        }
    }

    /**
     * Looks up the raw list entry, which may be an EPG wrapper, next to the unwrapped channel,
     * because updateArchive and the catch-up options need the original form. Returning true
     * consumes the long press.
     */
    public final boolean onItemLongClick(ChannelViewHolder liveHolder, LiveChannelModel liveTVModel, int adapterPosition, View v) {
        BaseModel baseModel = items.get(adapterPosition);

        loadExternalPlayersAndShow(v, liveHolder, liveTVModel, baseModel, adapterPosition);
        return true;
    }


    /**
     * Splits the container's measured width, minus one dp, into six equal card widths using
     * integer division. Example: a measured width of 1200 px and dpToPx(1) of 2 give (1200 - 2) /
     * 6 = 199 px. An unmeasured container reports 0, which gives a non-positive width.
     */
    public final void resizeCard(View pView, View LiveViewHolder) {
        new StringBuilder().append("resizecard: m->").append(LiveViewHolder.getMeasuredWidth());
        new StringBuilder().append("resizecard: w->").append(LiveViewHolder.getWidth());

        int width = (LiveViewHolder.getMeasuredWidth() - UtilMethods.dpToPx(1)) / 6;
        pView.getLayoutParams().width = width;
    }

    /**
     * Writes the favourite flag to ContentRepository and to the model in the task's background
     * step. The task's result step then updates the row icon, calls the listener and posts
     * FavouriteChangedEvent. The cloud sync below is started right after the task is launched,
     * without waiting for it to finish.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String action, final LiveChannelModel liveChannelModel, final ChannelViewHolder channelHolder, final int adapterPosition) {

        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Any action other than "add", ignoring case, is treated as a removal. The model
                // is changed in place, and items holds it (bare or in its EPG wrapper), so the
                // list the caller passed in sees the new flag too.
                if (action.equalsIgnoreCase("add")) {
                    new StringBuilder().append("doInBackground: liveChannelModel").append(liveChannelModel);

                    ContentRepository.init(context).setLiveFavouriteWithName(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    liveChannelModel.setFavourite(true);
                } else {
                    ContentRepository.init(context).setLiveFavouriteWithName(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setFavourite(false);
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                // Only bare channels are written back. For an EPG row the slot holds the wrapper,
                // which must stay there so the row keeps its programme list.
                if (!LiveTVActivity.isEpgChannel(items.get(adapterPosition))) {
                    items.set(adapterPosition, liveChannelModel);
                }

                // The icon follows the requested action rather than rereading the model, so 'add'
                // in any letter case shows it and any other action hides it.
                if (action.equalsIgnoreCase("add")) {
                    channelHolder.getFavouriteIcon().setVisibility(View.VISIBLE);
                } else {
                    channelHolder.getFavouriteIcon().setVisibility(View.GONE);
                }

                // The listener gets onFavouriteAdded for every action, and then onFavouriteRemoved
                // as well when the action is not 'add', so a removal triggers both calls in that
                // order.
                if (listener != null) {
                    listener.onFavouriteAdded(adapterPosition);
                }


                if (listener != null) {
                    if (!action.equalsIgnoreCase("add")) {
                        listener.onFavouriteRemoved(adapterPosition);
                    }
                }

                // Posted on the default EventBus, built with no arguments, for any subscriber that
                // tracks favourites.
                EventBus.getDefault().post(new FavouriteChangedEvent());
            }
        }.execute();


        // Cloud sync runs only when the config's cloud_recent_fav value equals the exact lowercase
        // string 'true'; a value such as 'TRUE' does not match here.
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            syncFavouriteToCloud(action.equalsIgnoreCase("add"), liveChannelModel);
        }

    }

    /**
     * Stores the channel and direction in the shared fields before launching the request, because
     * favouriteCallback reads them when it builds the body. Nothing is sent when the cloud URL is
     * null or empty, or when no connection was given.
     */
    public final void syncFavouriteToCloud(boolean isAdding, LiveChannelModel liveChannelModel) {
        currentChannel = liveChannelModel;
        addingFavourite = isAdding;
        String auth_url = remoteConfig.getCloud_recent_fav_url();
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null) {
            new StringBuilder().append("sendtoserver:auth_url ").append(auth_url);
            new StringBuilder().append("sendtoserver:checkAccountStatus ").append(favouriteCallback.getRequestBody());
            new JsonRequestTask(context, JsonRequestTask.POST,
                    auth_url, null, favouriteCallback).execute();
        }
    }

    /**
     * Deletes the stored entry keyed by connection id, stream id and the type 'live'. Only after
     * that step returns does it tell the listener, which is responsible for updating the visible
     * list.
     */
    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(final LiveChannelModel liveChannelModel, final int adapterPosition) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                ContentRepository.init(context).deleteBaseByStream(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), "live");

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (listener != null) {
                    listener.onRecentRemoved(adapterPosition);
                }
            }
        }.execute();
    }

    /**
     * Reads the saved external players in the task's background step and opens the popup in its
     * result step, so the popup already lists them. A null list just leaves those entries out.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayersAndShow(View v, ChannelViewHolder channelHolder, LiveChannelModel liveChannelModel, BaseModel baseModel, int position) {
        new BackgroundTask<Void, Void>() {

            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                showPopupMenu(v, externalPlayers, channelHolder, baseModel, liveChannelModel, position);

            }

            @Override
            public Void doInBackground(Void... voids) {

                externalPlayers = ContentRepository.init(context).getExternalPlayers();

                return null;
            }
        }.execute();

    }

    /**
     * Asks ContentRepository whether a recording exists for this connection and channel name and
     * sets the recording icon. That is a different view from the catch-up icon, which binding sets
     * from recordingNames.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateCatchUpIcon(final LiveChannelModel liveChannelModel, final ChannelViewHolder channelHolder) {
        new BackgroundTask<Void, Void>() {
            public boolean recordingExists = false;

            @Override
            public Void doInBackground(Void... voids) {


                recordingExists = ContentRepository
                        .init(context)
                        .hasRecording(liveChannelModel.getConnection_id(), liveChannelModel.getName());


                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                if (recordingExists) {
                    channelHolder.getRecordingIcon().setVisibility(View.VISIBLE);
                } else {
                    channelHolder.getRecordingIcon().setVisibility(View.GONE);
                }

            }
        }.execute();
    }

    /**
     * Dismisses the shared static popup, whichever adapter showed it; does nothing when none
     * exists.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Dismisses any open popup, then builds the option texts in a fixed order and shows them in a
     * focusable popup below the anchor. onPopupItemClick matches the tapped text against these
     * same resource strings, so each option text must stay distinct. Close is always the last
     * entry.
     */
    public final void showPopupMenu(View anchorView, List<ExternalPlayerModel> externalPlayerModels, ChannelViewHolder channelHolder, BaseModel baseModel, LiveChannelModel liveChannel, int adapterPosition) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Inflate the custom layout/view
        View customView = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_popup, null);
        // A fresh config read; for the rest of this method it hides the field of the same name.
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        RecyclerView recyclerView = customView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Initialize a new instance of popup window
        popupWindow = new PopupWindow(
                customView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        ArrayList<String> options = new ArrayList<>();

        // Recording is offered only when the config's recording value equals 'true', ignoring
        // case.
        if (remoteConfig != null && remoteConfig.getRecording() != null) {
            if (remoteConfig.getRecording().equalsIgnoreCase("true"))
                options.add(context.getString(R.string.dialog_start_recording));
        }
        // Archive and favourite each offer the opposite of the channel's current flag. For
        // example, a channel already marked favourite gets the remove option. Neither appears
        // without a channel.
        if (liveChannel != null) {
            if (!liveChannel.isChannelarchive())
                options.add(context.getString(R.string.str_addarchive));
            else
                options.add(context.getString(R.string.str_removearchive));

            if (liveChannel.isFavourite())
                options.add(context.getString(R.string.str_remove_from_favourite));
            else
                options.add(context.getString(R.string.str_add_to_favourite));
        }
        // Cloud time shift and cloud catch-up appear only inside LiveTVActivity; catch-up also
        // needs the channel's tv_archive to be the string '1'.
        if (remoteConfig != null && remoteConfig.isCloudTimeShift()) {
            if (context instanceof LiveTVActivity)
                options.add(context.getString(R.string.str_cloud_time_shift));
        }
        if (remoteConfig != null && remoteConfig.isCloudcatchup()) {
            if (context instanceof LiveTVActivity && liveChannel != null && "1".equals(liveChannel.getTv_archive())) {
                options.add(context.getString(R.string.str_cloud_catchup));
            }
        }
        // The default channel option needs both the config flag and a theme default layout of L4,
        // L5 or L6.
        if (remoteConfig != null && remoteConfig.isDefault_play()) {
            if (remoteConfig.getTheme_default_layout().equals("L4") || remoteConfig.getTheme_default_layout().equals("L5") || remoteConfig.getTheme_default_layout().equals("L6")) {
                options.add(context.getString(R.string.str_default_channel));
            }
        }
        // Remove from recent appears only in UniversalSearchHistoryLiveActivity when its mediaType
        // is 'universal_history'.
        if (context instanceof UniversalSearchHistoryLiveActivity) {
            if (((UniversalSearchHistoryLiveActivity) context).mediaType.equals("universal_history")) {
                options.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        }
        // Cast is offered whenever a cast player is set in AppConstants2.
        if (AppConstants2.CAST_PLAYER != null) {
            options.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }
        // External players are listed by package name, skipping the one saved as the default
        // player. Example: players a.b and c.d with default c.d add only 'a.b'. The dot in a
        // package name is how onPopupItemClick later recognises these entries.
        if (externalPlayerModels != null) {
            String defaultPlayer = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();

            for (int i = 0; i < externalPlayerModels.size(); i++) {
                ExternalPlayerModel currentExternalPlayer = externalPlayerModels.get(i);
                String currentPackage = currentExternalPlayer.getPlayer_package_name();

                if (!defaultPlayer.equals(currentPackage))
                    options.add(currentExternalPlayer.getPlayer_package_name());
            }
        }
        // Reporting needs remote support and a connection type of 'onestream' or 'portal',
        // ignoring case; any other type gets no report option.
        if (UtilMethods.isRemoteSupported(remoteConfig)) {
            if (!connectionInfo.getType().equalsIgnoreCase("portal") && connectionInfo.getType().equalsIgnoreCase("onestream")) {
                options.add(context.getString(R.string.channel_reporting));
            } else if (connectionInfo.getType().equalsIgnoreCase("portal")) {
                options.add(context.getString(R.string.channel_reporting));
            }
        }

        options.add(context.getString(R.string.popup_close));
        // The inner adapter returns the tapped index, which onPopupItemClick turns back into text
        // through this same options list.
        recyclerView.setAdapter(new PopupMenuAdapter(context, options, (issueItemHolder, adapterPositionA) -> {
            onPopupItemClick(options, liveChannel, channelHolder, adapterPosition, baseModel, issueItemHolder, adapterPositionA);
        }));


        // Finally, show the popup window on app
        if (popupWindow != null) {

            // Without an anchor view the popup is built and stored but never shown.
            if (anchorView != null) {
                popupWindow.showAsDropDown(anchorView, 0, 0);
            }
        }
    }

    /**
     * First works out a playable URL, then acts on the option text. A stream id containing 'http'
     * is used directly as the URL and leaves connectionInfoModel null. Otherwise the URL is built
     * from the hosting activity's connection, and it stays null in any activity other than these
     * two.
     */
    public final void onPopupItemClick(ArrayList<String> model, LiveChannelModel mChannelModel, ChannelViewHolder channelHolder, int adapterPosition, BaseModel baseModel, PopupMenuAdapter.IssueItemHolder issueItemHolder, int adapterPositionA) {
        String clickText = model.get(adapterPositionA);

        String url = null;
        ConnectionInfoModel connectionInfoModel = null;
        if (mChannelModel.getStream_id().contains("http")) {
            url = mChannelModel.getStream_id();
        } else {
            if (context instanceof LiveTVActivity)
                connectionInfoModel = ((LiveTVActivity) context).connectionInfo;
            else if (context instanceof UniversalSearchHistoryLiveActivity)
                connectionInfoModel = ((UniversalSearchHistoryLiveActivity) context).connectionInfo;
            if (connectionInfoModel != null)
                url = CommonMethods.buildStreamUrl(context, connectionInfoModel, "live", mChannelModel.getStream_id(), "m3u8", mChannelModel.getLinkTS(), mChannelModel.getLinkM3u8());

        }
        if (clickText.equals(context.getString(R.string.longpressed_popup_play))) {

        } else if (clickText.equals(context.getString(R.string.dialog_start_recording))) {
            // Recording needs both the URL and the connection, so it does nothing for direct-URL
            // streams or outside the two known activities.
            if (url != null && connectionInfoModel != null) {
                startRecording(mChannelModel, mChannelModel.getName(), url, connectionInfoModel, context);
            }
        } else if (clickText.equals(context.getString(R.string.str_remove_from_favourite))) {
            updateFavourite("remove", mChannelModel, channelHolder, adapterPosition);
        } else if (clickText.equals(context.getString(R.string.str_add_to_favourite))) {
            updateFavourite("add", mChannelModel, channelHolder, adapterPosition);
        } else if (clickText.equals(AppConstants.PLAYER_OPTION_ONE) || clickText.contains(".") || clickText.equals(AppConstants.PLAYER_OPTION_TWO) || clickText.equals(AppConstants.PLAYER_OPTION_THREE)) {
            new StringBuilder().append("onClick: clickText:").append(clickText);

            if (listener != null) {
                if (clickText.equals(AppConstants.PLAYER_OPTION_ONE) || clickText.equals(AppConstants.PLAYER_OPTION_TWO) || clickText.equals(AppConstants.PLAYER_OPTION_THREE))
                    listener.onChannelOptionSelected(channelHolder, mChannelModel, adapterPosition, clickText, false);
                else {
                    listener.onChannelOptionSelected(channelHolder, mChannelModel, adapterPosition, clickText, true);

                }
            }
        } else if (clickText.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
            // Cast checks for both a URL and a connection, but passes only the connection and
            // channel to prepareMedia.
            if (url != null && connectionInfoModel != null)
                CommonMethods.prepareMedia(context, connectionInfoModel, mChannelModel);
        } else if (clickText.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
            removeFromRecent(mChannelModel, adapterPosition);
        } else if (clickText.equals(context.getString(R.string.str_cloud_time_shift))) {
            // Time shift needs LiveTVActivity and a resolved connection; see
            // showCloudTimeShiftDialog.
            if (context instanceof LiveTVActivity && connectionInfoModel != null)
                showCloudTimeShiftDialog(connectionInfoModel, baseModel);
        } else if (clickText.equals(context.getString(R.string.str_cloud_catchup))) {
            if (context instanceof LiveTVActivity) {

                LiveTVActivity.channelSwitched = true;
                ((LiveTVActivity) context).showFragment(1);
            }
        } else if (clickText.equals(context.getString(R.string.str_default_channel))) {
            markAsDefaultChannel(mChannelModel);
        } else if (clickText.equals(context.getString(R.string.str_addarchive))) {
            updateArchive("add", mChannelModel, channelHolder, adapterPosition, baseModel);
        } else if (clickText.equals(context.getString(R.string.str_removearchive))) {
            updateArchive("remove", mChannelModel, channelHolder, adapterPosition, baseModel);
        } else if (clickText.equals(context.getString(R.string.channel_reporting))) {
            // The popup is dismissed before the report dialog opens. A missing connection or a
            // destroyed activity gives a generic error toast instead. The context is cast to
            // Activity, so it must be one.
            popupWindow.dismiss();
            if (connectionInfoModel != null && !((Activity) context).isDestroyed()) {
                new ReportHelper().openLiveChannelReportDialog(mChannelModel, connectionInfoModel, context);
            } else {
                Toast.makeText(MyApplication.getContext(),
                        MyApplication.getContext().getResources().getString(R.string.str_error_unknown),
                        Toast.LENGTH_SHORT).show();
            }
        }
        // Every option, including Close, which has no branch of its own, ends by dismissing the
        // shared popup.
        popupWindow.dismiss();
    }

    /**
     * If the share package is installed, catch-up goes straight to it. Otherwise a warning dialog
     * is built. It is shown only until the warning has been marked as seen; after that,
     * playCatchup runs directly. Either button marks it seen: cancel plays with the saved player,
     * and OK opens the plugin settings instead of playing.
     */
    public final void showCloudTimeShiftDialog(ConnectionInfoModel connectionInfoModel, BaseModel baseModel) {
        if (CommonMethods.isPackageInstalled(context, AppConstants2.SHARE_PACKAGE_TWO)) {
            playCatchupWithPlayer(connectionInfoModel, baseModel, AppConstants2.SHARE_PACKAGE_TWO);
        } else {
            Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);
            TextView text_instruction = (TextView) dialog.findViewById(R.id.text_instruction);
            TextView yes = (TextView) dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
            TextView no = (TextView) dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
            text_instruction.setText(context.getResources().getString(R.string.external_plugin_warning));
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().getPrefManager().setWarningShown(true);
                    dialog.dismiss();
                    playCatchup(connectionInfoModel, baseModel);


                }
            });
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setWarningShown(true);
                    dialog.dismiss();
                    openMxPluginSettings(connectionInfoModel);
                }
            });
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The dialog is built in both cases, but only shown the first time; later calls skip
            // it and play at once.
            if (!MyApplication.getInstance().getPrefManager().isWarningShown()) {
                dialog.show();
            } else {
                playCatchup(connectionInfoModel, baseModel);
            }
        }
    }

    /**
     * Opens SettingsFragmentActivity with the plugin request extras and the connection.
     * startRecording and playLiveChannel247 send the same extras with a different 'reqfor' text.
     */
    public final void openMxPluginSettings(ConnectionInfoModel connectionInfoModel) {
        Intent intent = new Intent(context, SettingsFragmentActivity.class);
        intent.putExtra("req_name", AppConstants.PLUGIN_REQ_NAME);
        intent.putExtra("req_tag", 12);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(intent);
    }

    /**
     * Loads the account's user info and the channel's programme list in the background step. The
     * result step builds a timeshift URL for the first programme whose end is later than now and
     * plays it in VideoPlayerActivity or in the saved external player.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchup(ConnectionInfoModel connectionInfoModel, BaseModel baseModel1) {

        new BackgroundTask<Void, Void>() {

            public XstreamUserInfoModel xstreamUserInfoModel;
            public LiveChannelWithEpgModel liveTVWithEpg = null;
            public String catchup_url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Nothing plays without user info, whose timezone formats the start, or without a
                // channel.
                if (liveTVWithEpg != null && xstreamUserInfoModel != null) {
                    int count = 0;
                    LiveChannelModel liveChannelModel = liveTVWithEpg.getLiveTVModel();
                    if (liveTVWithEpg.getEpg_list() != null && liveTVWithEpg.getEpg_list().size() > 0) {
                        for (int i = 0; i < liveTVWithEpg.getEpg_list().size(); i++) {
                            EPGModel epgModel = liveTVWithEpg.getEpg_list().get(i);
                            // count lets only the first entry ending after now through. If that
                            // entry has a start or end of -1, nothing plays, because every later
                            // entry is skipped too.
                            if (epgModel.getEnd_time() > System.currentTimeMillis() && count == 0) {
                                count++;

                                long start_milli = epgModel.getStart_time(), end_milli = epgModel.getEnd_time();
                                if (start_milli != -1 && end_milli != -1) {

                                    // Duration is whole minutes, truncated. Example: start 10:00
                                    // and end 11:30 give 5,400,000 ms / 60000 = 90, and a
                                    // 59.5-minute slot gives 59.
                                    long duration = (end_milli - start_milli) / 60000;
                                    String startTime = UtilMethods.formatTime(start_milli, xstreamUserInfoModel.getTimezone());

                                    UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(start_milli));
                                    UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                    UtilMethods.logDebug("catchplay12_duration", String.valueOf(duration));
                                    UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));


                                    String selectedPlayer = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
                                    if (connectionInfoModel != null) {
                                        new StringBuilder().append("onPostExecute: 123").append(selectedPlayer);
                                        // URL shape: the domain, then streaming/timeshift.php with
                                        // username, password, stream id, start and duration as
                                        // query parameters.
                                        catchup_url = connectionInfoModel.getDomain_url() + "/" + "streaming/timeshift.php?" + "username=" + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream=" + liveChannelModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;

                                        // The three built-in player options play in
                                        // VideoPlayerActivity, tagged 'catchup', with the
                                        // connection passed as JSON in a bundle. Any other saved
                                        // value is taken as an external package name.
                                        if (selectedPlayer.equals(AppConstants.PLAYER_OPTION_ONE) || selectedPlayer.equals(AppConstants.PLAYER_OPTION_TWO) || selectedPlayer.equals(AppConstants.PLAYER_OPTION_THREE)) {
                                            PlayerModel playerModel = new PlayerModel();
                                            playerModel.setMedia_name(liveChannelModel.getName());
                                            playerModel.setMedia_url(catchup_url);
                                            playerModel.setWhat(selectedPlayer);
                                            playerModel.setUser_agent(liveChannelModel.getUser_agent());
                                            Intent playIntent = new Intent(context, VideoPlayerActivity.class);
                                            playIntent.putExtra("player_model", playerModel);
                                            playIntent.putExtra("whatfrom", "catchup");
                                            Bundle connectionData = new Bundle();
                                            connectionData.putString("connectionInfoModel1", new Gson().toJson(connectionInfoModel));
                                            playIntent.putExtra("bundledata", connectionData);
                                            playIntent.putExtra("Stream_ids", liveChannelModel.getStream_id());
                                            context.startActivity(playIntent);
                                        } else {
                                            playOnExternalPlayer(catchup_url, selectedPlayer);
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }

            @Override
            public Void doInBackground(Void... voids) {

                // User info is looked up by the connection's uid, so connectionInfoModel must be
                // non-null here even though the result step checks it again.
                xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getUid());
                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (baseModel1 != null) {
                    if (!LiveTVActivity.isEpgChannel(baseModel1)) {
                        LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel1;
                        new StringBuilder().append("setLiveTVInfoBar: liveTVModel").append(liveChannelModel.toString());
                        liveTVWithEpg = new LiveChannelWithEpgModel();
                        liveTVWithEpg.setLiveTVModel(liveChannelModel);
                        // A plain channel gets a new wrapper holding it and its EPG list. An EPG
                        // channel is used as is.
                        liveTVWithEpg.setEpgDes_list(ContentRepository.init(context).getEpgByRange(liveChannelModel.getEpg_channel_id(), -1L, -1L));
                    } else {
                        liveTVWithEpg = (LiveChannelWithEpgModel) baseModel1;
                    }

                }
                return null;
            }
        }.execute();
    }

    /**
     * Performs the same lookup and URL building as playCatchup, but always hands the URL to the
     * given package, whatever player is saved in preferences.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupWithPlayer(ConnectionInfoModel connectionInfoModel, BaseModel baseModel1, String selectedPlayer) {

        new BackgroundTask<Void, Void>() {

            public XstreamUserInfoModel xstreamUserInfoModel;
            public LiveChannelWithEpgModel liveTVWithEpg = null;
            public String catchup_url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (liveTVWithEpg != null && xstreamUserInfoModel != null) {
                    int count = 0;
                    LiveChannelModel liveChannelModel = liveTVWithEpg.getLiveTVModel();
                    if (liveTVWithEpg.getEpg_list() != null && liveTVWithEpg.getEpg_list().size() > 0) {
                        for (int i = 0; i < liveTVWithEpg.getEpg_list().size(); i++) {
                            EPGModel epgModel = liveTVWithEpg.getEpg_list().get(i);
                            if (epgModel.getEnd_time() > System.currentTimeMillis() && count == 0) {
                                count++;

                                long start_milli = epgModel.getStart_time(), end_milli = epgModel.getEnd_time();
                                if (start_milli != -1 && end_milli != -1) {

                                    long duration = (end_milli - start_milli) / 60000;
                                    String startTime = UtilMethods.formatTime(start_milli, xstreamUserInfoModel.getTimezone());

                                    UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(start_milli));
                                    UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(epgModel.getProgramme_title()));
                                    UtilMethods.logDebug("catchplay12_duration", String.valueOf(duration));
                                    UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));


                                    // The saved player is read but not used for playback; the URL
                                    // goes to selectedPlayer.
                                    String savedPlayer = MyApplication.getInstance().getPrefManager().getSelectedPlayer();
                                    if (connectionInfoModel != null) {
                                        new StringBuilder().append("onPostExecute: 123").append(savedPlayer);
                                        catchup_url = connectionInfoModel.getDomain_url() + "/" + "streaming/timeshift.php?" + "username=" + connectionInfoModel.getUsername() + "&password=" + connectionInfoModel.getPassword() + "&stream=" + liveChannelModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;

                                        playOnExternalPlayer(catchup_url, selectedPlayer);
                                    }

                                }
                            }
                        }
                    }
                }
            }

            @Override
            public Void doInBackground(Void... voids) {

                xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getUid());
                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUserInfoModel));
                if (baseModel1 != null) {
                    if (!LiveTVActivity.isEpgChannel(baseModel1)) {
                        LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel1;
                        new StringBuilder().append("setLiveTVInfoBar: liveTVModel").append(liveChannelModel.toString());
                        liveTVWithEpg = new LiveChannelWithEpgModel();
                        liveTVWithEpg.setLiveTVModel(liveChannelModel);
                        liveTVWithEpg.setEpgDes_list(ContentRepository.init(context).getEpgByRange(liveChannelModel.getEpg_channel_id(), -1L, -1L));
                    } else {
                        liveTVWithEpg = (LiveChannelWithEpgModel) baseModel1;
                    }

                }
                return null;
            }
        }.execute();
    }

    /**
     * Deletes this channel's stored live row by connection and stream id, then reports it to the
     * cloud as the default channel. The server call is started right away rather than after the
     * delete finishes.
     */
    @SuppressLint("StaticFieldLeak")
    private void markAsDefaultChannel(LiveChannelModel channel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
            }

            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(context).deleteLiveChannel(channel.getConnection_id(), channel.getStream_id());
                return null;
            }
        }.execute();

        sendDefaultPlayToServer(channel);
    }

    /**
     * Sets currentChannel for defaultPlayCallback's body, then posts to the cloud URL when that
     * URL is set and a connection exists. It does not change addingFavourite.
     */
    public final void sendDefaultPlayToServer(LiveChannelModel channel) {
        currentChannel = channel;
        String auth_url = remoteConfig.getCloud_recent_fav_url();
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null) {
            new StringBuilder().append("sendtoserver:auth_url ").append(auth_url);
            new StringBuilder().append("sendtoserver:setasdefaultsendtoserverasync: ").append(defaultPlayCallback.getRequestBody());
            new JsonRequestTask(context, JsonRequestTask.POST,
                    auth_url, null, defaultPlayCallback).execute();
        }
    }

    /**
     * The background step writes the archive state through setLiveFavourite, sets the model's
     * channelarchive flag and wraps a bare baseModel with its programme list. The result step sets
     * the flag on the wrapped channel, stores baseModel back at the position and rebinds the row.
     * With a null baseModel the row is left alone.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateArchive(final String action, final LiveChannelModel liveChannelModel, final ChannelViewHolder channelHolder, final int adapterPosition, BaseModel baseModel) {

        new BackgroundTask<Void, Void>() {

            public LiveChannelWithEpgModel liveTVWithEpg = null;

            @Override
            public Void doInBackground(Void... voids) {
                if (action.equalsIgnoreCase("add")) {
                    new StringBuilder().append("doInBackground: liveChannelModel").append(liveChannelModel);

                    ContentRepository.init(context).setLiveFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), true, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(true);
                } else {
                    ContentRepository.init(context).setLiveFavourite(liveChannelModel.getConnection_id(), liveChannelModel.getStream_id(), false, liveChannelModel.getName());
                    liveChannelModel.setChannelarchive(false);
                }
                // For a row taken from onItemLongClick, baseModel is the list entry or its
                // wrapper, so the channel set here is the same object already changed above.
                if (baseModel != null) {
                    if (!LiveTVActivity.isEpgChannel(baseModel)) {
                        LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel;
                        new StringBuilder().append("setLiveTVInfoBar: liveTVModel").append(liveChannelModel.toString());
                        liveTVWithEpg = new LiveChannelWithEpgModel();
                        liveTVWithEpg.setLiveTVModel(liveChannelModel);
                        liveTVWithEpg.setEpgDes_list(ContentRepository.init(context).getEpgByRange(liveChannelModel.getEpg_channel_id(), -1L, -1L));
                    } else {
                        liveTVWithEpg = (LiveChannelWithEpgModel) baseModel;
                    }

                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (liveTVWithEpg != null) {
                    if (action.equalsIgnoreCase("add")) {
                        channelHolder.getArchiveIcon().setVisibility(View.VISIBLE);
                        liveTVWithEpg.getLiveTVModel().setChannelarchive(true);
                        // The list gets baseModel back, not the temporary wrapper, so a bare row
                        // stays bare and notifyItemChanged rebinds it with the new flag.
                        items.set(adapterPosition, baseModel);
                        ClassicChannelAdapter18.this.notifyItemChanged(adapterPosition);
                    } else {
                        liveTVWithEpg.getLiveTVModel().setChannelarchive(false);
                        items.set(adapterPosition, baseModel);
                        channelHolder.getArchiveIcon().setVisibility(View.GONE);
                        ClassicChannelAdapter18.this.notifyItemChanged(adapterPosition);

                    }

                }

            }
        }.execute();
    }

    /**
     * Only gaining focus counts. The posted event carries the position and the unwrapped channel.
     */
    public final void onItemFocusChanged(int position, LiveChannelModel liveTVModel, View v, boolean hasFocus) {
        if (hasFocus) {
            focusedPosition = position;
            EventBus.getDefault().post(new ChannelFocusEvent(position, liveTVModel));
        }
    }

    /**
     * Swaps the entry and rebinds that row. The item must be a LiveChannelModel or a
     * LiveChannelWithEpgModel, since binding casts to one of them.
     */
    public void replaceItem(BaseModel item, int position) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * Picks the first programme, in list order, whose end is after now, then sets its title and,
     * for classic lists, the progress bar. Example: a 20:00-21:00 programme at 20:15 gives max
     * 3,600,000 and progress 900,000 ms, a quarter full. A programme not yet started gives a
     * negative elapsed time, so the bar shows empty.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadCurrentEpg(final LiveChannelWithEpgModel liveEpgModel, final ChannelViewHolder channelHolder) {
        new BackgroundTask<Void, Void>() {

            public EPGModel currentEpg;

            @Override
            public Void doInBackground(Void... voids) {

                if (liveEpgModel.getEpg_list() != null) {
                    for (int i = 0; i < liveEpgModel.getEpg_list().size(); i++) {
                        EPGModel model = liveEpgModel.getEpg_list().get(i);
                        if (model.getEnd_time() > System.currentTimeMillis()) {
                            currentEpg = model;
                            break;
                        }
                    }
                }


                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                if (currentEpg != null) {
                    long programDuration = currentEpg.getEnd_time() - currentEpg.getStart_time();
                    long elapsed = System.currentTimeMillis() - currentEpg.getStart_time();

                    channelHolder.getEpgText().setText(currentEpg.getProgramme_title());
                    // The title is set everywhere but shown only when LiveTVActivity is displaying
                    // LiveFullScreenFragment.
                    if (context instanceof LiveTVActivity) {
                        if (((LiveTVActivity) context).currentFragment instanceof LiveFullScreenFragment) {
                            channelHolder.getEpgText().setVisibility(View.VISIBLE);
                        } else {
                            channelHolder.getEpgText().setVisibility(View.GONE);
                        }
                    } else {
                        channelHolder.getEpgText().setVisibility(View.GONE);
                    }
                    if (fromClassic) {
                        // Millisecond spans are cast to int; a one-day span of 86,400,000 is well
                        // within int range.
                        channelHolder.getEpgProgress().setMax((int) programDuration);
                        channelHolder.getEpgProgress().setProgress((int) elapsed);
                        channelHolder.getEpgDetailLayout().setVisibility(View.VISIBLE);
                    }

                } else {
                    // Without a current or upcoming programme, both EPG views are hidden.
                    channelHolder.getEpgDetailLayout().setVisibility(View.GONE);
                    channelHolder.getEpgText().setVisibility(View.GONE);
                }

            }
        }.execute();
    }

    /**
     * Needs the recording player package. Without it, the plugin settings screen opens instead.
     * With it, the share chooser is launched and then, for a non-null URL, the recording dialog
     * opens.
     */
    public static void startRecording(LiveChannelModel liveChannel, String channelName, String url, ConnectionInfoModel connectionInfoModel, Context context) {
        if (CommonMethods.isPackageInstalled(context, AppConstants2.PACKAGE_PLAYER)) {
            launchShareChooser(context);
            if (url != null) {
                // If the storage path is not on emulated storage and the chosen external folder
                // fails the write test, the record path is reset under the external storage
                // directory before the dialog opens. In every other case the dialog opens with the
                // path unchanged.
                if (!MyApplication.getInstance().getPrefManager().getStoragePath().contains("emulated")) {
                    if (!isExternalStorageWritable(context)) {
                        MyApplication.getInstance().getPrefManager().setRecordPath((Environment.getExternalStorageDirectory()).getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath)); //Gets your Android external directory
                        DialogUtils.showRecordingDialog(context, liveChannel, channelName, url, connectionInfoModel);
                    } else {
                        DialogUtils.showRecordingDialog(context, liveChannel, channelName, url, connectionInfoModel);
                    }
                } else {
                    DialogUtils.showRecordingDialog(context, liveChannel, channelName, url, connectionInfoModel);
                }
            } else {
                // A null URL only shows a toast, after the chooser has already been launched.
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();

            }
        } else {
            Intent intent = new Intent(context, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.PLUGIN_REQ_NAME);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            context.startActivity(intent);
        }
    }

    /**
     * Lists activities that accept a send of any type and keeps those whose package name contains
     * the player package. Each kept target gets the app's package name and storage path as extras.
     * Example: three matches give one main target and two extra entries; with no match, nothing is
     * launched.
     */
    public static void launchShareChooser(Context context) {
        List<Intent> targetedShareIntents = new ArrayList();
        PackageManager pm = context.getPackageManager();
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("*/*");
        List<ResolveInfo> retresolveInfo = pm.queryIntentActivities(share, 0);
        for (int i = 0; i < retresolveInfo.size(); i++) {
            ResolveInfo resolveInfo = retresolveInfo.get(i);
            String packageName = resolveInfo.activityInfo.packageName;
            if (packageName.contains(AppConstants2.PACKAGE_PLAYER)) {
                Intent targetedShare = new Intent();
                targetedShare.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                targetedShare.setAction(Intent.ACTION_SEND);
                targetedShare.setType("*/*");
                targetedShare.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                targetedShare.putExtra("pkgname", context.getPackageName());
                targetedShare.putExtra("path", MyApplication.getInstance().getPrefManager().getStoragePath());
                targetedShare.setPackage(packageName);
                targetedShareIntents.add(targetedShare);
            }
        }
        if (targetedShareIntents.isEmpty()) {
            System.out.println("Do not Have Intent");

        } else {

            // remove(0) takes the first target out of the list so it becomes the chooser's main
            // intent and is not also listed among the initial intents.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
            context.startActivity(chooserIntent);
        }
    }

    // Checks whether a test file can be created in the chosen external storage folder
    public static boolean isExternalStorageWritable(Context context) {
        // A missing saved URI, or one that yields no tree document, counts as not writable.
        String externalUrl = MyApplication.getInstance().getPrefManager().getExternalStorageUri();
        new StringBuilder().append("checkExternalStoragewritebleornot: external_url:").append(externalUrl);
        if (externalUrl != null) {
            DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(externalUrl));
            UtilMethods.logDebug("app1234_document", String.valueOf(document));
            UtilMethods.logDebug("app1234_external_url", externalUrl);
            if (document != null) {
                try {
                    // Probe: a file named "aaa" is created and, if it still exists, deleted. A
                    // successful create counts as writable even when the delete does nothing.
                    // Any exception counts as not writable.
                    DocumentFile testFile = document.createFile("video/MP2T", "aaa");
                    UtilMethods.logDebug("app1234_apkFile", String.valueOf(testFile));
                    if (testFile != null) {
                        try {
                            DocumentFile foundFile = testFile;
                            if (foundFile != null && foundFile.exists()) {
                                foundFile.delete();
                            }
                            return true;
                        } catch (Exception deleteError) {
                            new StringBuilder().append("delete: 4 catch:").append(deleteError.getMessage());
                            return false;
                        }
                    }
                    return false;
                } catch (Exception createError) {
                    new StringBuilder().append("onRequestPermissionsResult: catch:").append(createError.getMessage());
                    UtilMethods.logDebug("app1234_ee1111", String.valueOf(createError));
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Hands the URL to the given package through CommonMethods; a null URL does nothing.
     */
    private void playOnExternalPlayer(String url, String packageName) {

        new StringBuilder().append("playOnExternalPlayer: url:").append(url);
        if (url != null) {
           CommonMethods.openInExternalPlayer(context, packageName, url);
        }
    }

    /**
     * Same flow as startRecording for 24/7 channels, with one extra check. The recording dialog
     * opens only when the permissions listed in SplashActivity are held; otherwise nothing happens
     * after the chooser. The context must be an Activity for PermissionHelper.
     */
    public static void playLiveChannel247(LiveChannelModel247 liveChannel, String channelName, String url, ConnectionInfoModel connectionInfoModel, Context context) {
        if (CommonMethods.isPackageInstalled(context, AppConstants2.PACKAGE_PLAYER)) {
            launchShareChooser(context);
            if (url != null) {
                PermissionHelper permissionHelper = PermissionHelper.from((Activity) context);
                // Missing permissions end the call silently, with no toast or request shown from
                // here.
                if (permissionHelper.hasPermissions(SplashActivity.REQUIRED_PERMISSIONS)) {
                    if (!MyApplication.getInstance().getPrefManager().getStoragePath().contains("emulated")) {
                        if (!isExternalStorageWritable(context)) {
                            MyApplication.getInstance().getPrefManager().setRecordPath((Environment.getExternalStorageDirectory()).getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath)); //Gets your Android external directory
                            DialogUtils.showRecordingDialog(context, liveChannel, channelName, url, connectionInfoModel);
                        } else {
                            DialogUtils.showRecordingDialog(context, liveChannel, channelName, url, connectionInfoModel);

                        }
                    } else {
                        DialogUtils.showRecordingDialog(context, liveChannel, channelName, url, connectionInfoModel);

                    }
                }
            } else {
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();

            }
        } else {
            Intent intent = new Intent(context, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.PLUGIN_REQ_NAME);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            context.startActivity(intent);
        }
    }
}
