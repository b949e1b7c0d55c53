/*
 * Lists the content categories of one connection (live, movie or series, chosen by the "req_tag"
 * extra) in a single-column list where each tap flips that category's archive flag. onCreate reads
 * the intent extras, builds the views and starts LoadItemsTask, which asks ContentRepository for
 * the categories and hands them to populateList. populateList builds the adapter, whose click
 * callback calls toggleArchive. toggleArchive updates both the model held in the list and the
 * stored flag for the connection's uid, then refreshes that one row. The adapter field is shared
 * between these steps and stays null until a non-empty list has been shown.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceInfoKt;
import unnamed.BackgroundTask;
import unnamed.NetflixCategoryAdapter;

public class ArchiveActivity extends BaseActivity {

    public static final String TAG = ArchiveActivity.class.getSimpleName();
    public View selectedView=null;
    /**
     * Connection whose uid keys every repository read and write in this screen; when it is missing
     * from the intent, loadItems starts nothing.
     */
    public ConnectionInfoModel connectionInfoModel;
    public NetflixCategoryAdapter adapter;
    /**
     * "live" or "epg", "movie" and "series" pick which categories LoadItemsTask loads; any other
     * value yields an empty list and the no-data text.
     */
    public String requestTag;
    public Context context;
    public PageHeaderView pageHeaderView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView noDataText;
    public int position;

    /**
     * Back finishes this screen directly, without calling the superclass method.
     */
    @Override
    public void onBackPressedCompat() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive);
        UtilMethods.setupActivity(this);
        DeviceInfoKt.getAnalytics().logEvent("ACTIVITY ", "ARCHIVE");
        context = this;

        // Order matters: readIntentExtras must run first because loadItems checks the fields it
        // sets, and initViews must run before loadItems because the task touches progressBar and
        // populateList touches recyclerView and noDataText.
        readIntentExtras();
        initViews();
        loadItems();
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.recycler_category);
        progressBar = findViewById(R.id.progressBar);
        noDataText = findViewById(R.id.text_no_data);
        pageHeaderView = findViewById(R.id.page_header_view);
        // Only the title and the back button stay visible in the header.
        pageHeaderView.iconView.setVisibility(View.INVISIBLE);
        pageHeaderView.titleText.setText(getResources().getString(R.string.archive_categories));
        pageHeaderView.subtitleView.setVisibility(View.INVISIBLE);
        pageHeaderView.actionView.setVisibility(View.INVISIBLE);
        pageHeaderView.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceInfoKt.getAnalytics().logEvent(ArchiveActivity.this,"Back");
                finish();
            }
        });
    }

    // Flips the archive flag of the clicked category and stores it for the current connection
    @SuppressLint("StaticFieldLeak")
    public final void toggleArchive(final BaseModel item, final NetflixCategoryAdapter.CategoryViewHolder holder, final int position){
        // The three branches differ only in model type and repository call. Each sets the
        // in-memory flag to the opposite of its current value and writes that same value for the
        // connection's uid and the model's category id, so the list and the store agree. For
        // example, a live category whose isArchive() is true becomes false in both places. An item
        // of any other type is left untouched.
        BackgroundTask<Void,Void> backgroundTask = new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                if(item instanceof LiveChannelModel){
                    LiveChannelModel model = (LiveChannelModel)item;
                    if(model.isArchive()){
                        model.setArchive(false);
                        ContentRepository.init(context).setLiveArchive(connectionInfoModel.getUid(), model.getCategory_id(),false);
                    }else{
                        model.setArchive(true);
                        ContentRepository.init(context).setLiveArchive(connectionInfoModel.getUid(), model.getCategory_id(),true);
                    }
                }else if(item instanceof VodModel){
                    VodModel model = (VodModel)item;
                    if(model.isArchive()){
                        model.setArchive(false);
                        ContentRepository.init(context).setVodArchive(connectionInfoModel.getUid(), model.getCategory_id(),false);
                    }else{
                        model.setArchive(true);
                        ContentRepository.init(context).setVodArchive(connectionInfoModel.getUid(), model.getCategory_id(),true);
                    }
                }else if(item instanceof SeriesModel){
                    SeriesModel model = (SeriesModel)item;
                    if(model.isArchive()){
                        model.setArchive(false);
                        ContentRepository.init(context).setSeriesArchive(connectionInfoModel.getUid(), model.getCategory_id(),false);
                    }else{
                        model.setArchive(true);
                        ContentRepository.init(context).setSeriesArchive(connectionInfoModel.getUid(), model.getCategory_id(),true);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                UtilMethods.log("parental123_adapter",""+adapter);
                // The adapter is null until populateList has run with items, and then no refresh
                // happens. Refreshing only the tapped position redraws that row with its new flag,
                // and focus is then requested on the same holder so remote-control navigation
                // stays on the row just toggled.
                if(adapter!=null) {
                    UtilMethods.log("parental123_","ifff");
                    adapter.notifyItemChanged(position);
                    if(holder!=null)
                        holder.itemView.requestFocus();
                }

            }
        };
        backgroundTask.execute();
    }

    public final void loadItems(){
        // Without a connection or a request tag no task starts, so the progress bar never shows
        // and the list and no-data text keep their layout state.
        if(connectionInfoModel!=null && requestTag !=null) {
            new LoadItemsTask(requestTag).execute();
        }
    }
    public final void populateList(final List<BaseModel> items){
        // Null and empty lists both fall to the no-data branch.
        if (items != null && items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            // A new adapter is built on each call, and the click callback looks up the item by
            // position in this same list, so the position the adapter reports must index into
            // items.
            adapter = new NetflixCategoryAdapter(context, items, true, new NetflixCategoryAdapter.OnCategoryClickListener() {
                @Override
                public void onItemClick(NetflixCategoryAdapter.CategoryViewHolder holder, int position, View view) {

                    selectedView = view;
                    toggleArchive(items.get(position), holder, position);
                }

                @Override
                public void onItemLongClick(NetflixCategoryAdapter.CategoryViewHolder holder, int position) {

                }

            }, null);
            // A span count of 1 gives a single column.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
            recyclerView.setAdapter(adapter);

        } else {
            recyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }
    public final void readIntentExtras(){
        // Either extra may be absent, which leaves the field null; loadItems checks both before
        // loading.
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        requestTag = getIntent().getStringExtra("req_tag");
    }
    @SuppressLint("StaticFieldLeak")
    public class LoadItemsTask extends BackgroundTask<Void, Void> {
        public String requestTag;
        public List<BaseModel> items;
        public LoadItemsTask(String req_tag) {
            this.requestTag = req_tag;
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
        @Override
        public Void doInBackground(Void... voids) {
            // A fresh list is built on each run and stays empty for an unknown tag, which
            // populateList then shows as no data. "epg" loads the same live groups as "live".
            items = new ArrayList<>();
            if (requestTag.equals("live") || requestTag.equals("epg")) {
                List<LiveChannelModel> list = ContentRepository.init(context).getLiveGroups(
                        connectionInfoModel.getUid(), false, "live");
                items.addAll(list);
            } else if (requestTag.equals("movie")) {
                List<VodModel> list = ContentRepository.init(context).getVodCategoriesAll(
                        connectionInfoModel.getUid(), false);
                items.addAll(list);
            } else if (requestTag.equals("series")) {
                List<SeriesModel> list = ContentRepository.init(context).getSeriesCategoriesAll(
                        connectionInfoModel.getUid(), false);
                items.addAll(list);
            }
            return null;
        }
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Hides the progress bar shown in onPreExecute, then hands the loaded list to
            // populateList.
            progressBar.setVisibility(View.GONE);
            populateList(items);
        }
    }
}
