/*
 * Lists the categories of one content kind for the connection held by the hosting settings
 * activity and lets each row switch its parental-control flag on or off. The tag given to
 * newInstance picks the kind: "live", "24_7", "movie" or "series". onCreateView binds the views
 * and starts a ModelLoader, which reads the categories from ContentRepository and hands them to
 * populateList. populateList builds a one-column list with NetflixCategoryAdapter, or shows the
 * no-data text. A row click passes that row's model to toggleParentalControl, which flips and
 * stores the flag and then rebinds the row.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundTask;
import unnamed.NetflixCategoryAdapter;

public class SettingsParentControlCategoryFragment extends Fragment {
  public static final String TAG = "SettingsParentC";
  /**
   * Argument key under which newInstance stores the content kind and onCreate reads it back.
   */
  public static final String REQ_TAG_KEY = "req_tag";

  /**
   * Host activity, captured in onCreate; it supplies connectionInfo and is the context for every
   * repository call.
   */
  public SettingsFragmentActivity activity;
  public String reqTag;
  public ConnectionInfoModel connectionInfo;

  public RecyclerView recyclerView;
  public ProgressBar progressBar;
  public TextView noDataText;
  public NetflixCategoryAdapter adapter;
  public View clickedView = null;
  public int selectedPosition;

  public SettingsParentControlCategoryFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast throws ClassCastException if the fragment is attached to any other activity type.
    activity = ((SettingsFragmentActivity) getActivity());
    if (getArguments() != null) {
      // Without arguments reqTag stays null, and startLoading then runs no load at all.
      reqTag = getArguments().getString(REQ_TAG_KEY);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_settings_parent_control_category, container, false);
    bindViews(view);
    // Loading starts only after bindViews, because ModelLoader's onPreExecute touches the progress
    // bar and populateList uses the recycler and no-data views.
    startLoading();
    return view;

  }

  private void startLoading() {
    // Read at view creation; if the activity has no connection yet, or no tag was given, nothing
    // is loaded and the progress bar is never shown.
    connectionInfo = activity.connectionInfo;
    if (connectionInfo != null && reqTag != null) {
      new ModelLoader(reqTag).execute();
    }
  }

  // Flips the parental-control flag of the clicked category and stores it for the current connection.
  @SuppressLint("StaticFieldLeak")
  public final void toggleParentalControl(BaseModel item, NetflixCategoryAdapter.CategoryViewHolder vh, int pos) {
    new BackgroundTask<Void, Void>() {
      @Override
      public Void doInBackground(Void... params) {
        // Each of the four model types has its own repository setter. An item of any other type is
        // left unchanged, and its row is still rebound. Example: a VodModel whose flag is true
        // becomes false, and setVodCategoryParental(uid, categoryId, false) is written.
        if (item instanceof LiveChannelModel) {
          LiveChannelModel category = (LiveChannelModel) item;
          if (category.isParental_control()) {
            category.setParental_control(false);
            ContentRepository.init(getParentActivity()).setLiveCategoryParental(getParentActivity().connectionInfo.getUid(), category.getCategory_id(), false);
          } else {
            category.setParental_control(true);
            ContentRepository.init(getParentActivity()).setLiveCategoryParental(getParentActivity().connectionInfo.getUid(), category.getCategory_id(), true);
          }
        } else if (item instanceof LiveChannelModel247) {
          LiveChannelModel247 category = (LiveChannelModel247) item;
          if (category.isParental_control()) {
            category.setParental_control(false);
            ContentRepository.init(getParentActivity()).setLive247CategoryParental(getParentActivity().connectionInfo.getUid(), category.getCategory_id(), false);
          } else {
            category.setParental_control(true);
            ContentRepository.init(getParentActivity()).setLive247CategoryParental(getParentActivity().connectionInfo.getUid(), category.getCategory_id(), true);
          }
        } else if (item instanceof VodModel) {
          VodModel category = (VodModel) item;
          if (category.isParental_control()) {
            category.setParental_control(false);
            ContentRepository.init(getParentActivity()).setVodCategoryParental(getParentActivity().connectionInfo.getUid(), category.getCategory_id(), false);
          } else {
            category.setParental_control(true);
            ContentRepository.init(getParentActivity()).setVodCategoryParental(getParentActivity().connectionInfo.getUid(), category.getCategory_id(), true);
          }
        } else if (item instanceof SeriesModel) {
          SeriesModel category = (SeriesModel) item;
          if (category.isParental_control()) {
            category.setParental_control(false);
            ContentRepository.init(getParentActivity()).setSeriesCategoryParental(getParentActivity().connectionInfo.getUid(), category.getCategory_id(), false);
          } else {
            category.setParental_control(true);
            ContentRepository.init(getParentActivity()).setSeriesCategoryParental(getParentActivity().connectionInfo.getUid(), category.getCategory_id(), true);
          }
        }
        return null;
      }

      @Override
      public void onPostExecute(Void result) {
        super.onPostExecute(result);
        UtilMethods.log("parental123_adapter",String.valueOf(getAdapter()));
        // The adapter is null if populateList never had data to build one; in that case no row is
        // refreshed.
        if(getAdapter() != null) {
          UtilMethods.log("parental123_","ifff");
          // Only the toggled row is rebound, using the position captured when it was clicked.
          getAdapter().notifyItemChanged(pos);
          if(vh != null){
            // Puts focus back on the clicked row after it is rebound.
            vh.itemView.requestFocus();
          }
        }
      }

    }.execute();
  }

  @SuppressLint("StaticFieldLeak")
  public class ModelLoader extends BackgroundTask<Void, Void> {

    public List<BaseModel> models;
    /**
     * Shadows the fragment's reqTag; it holds the value passed to the constructor.
     */
    public String reqTag;

    public ModelLoader(String tag) {
      this.reqTag = tag;
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      getProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void onPostExecute(Void unused) {
      super.onPostExecute(unused);
      getProgressBar().setVisibility(View.GONE);
      populateList(models);
    }

    @Override
    public Void doInBackground(Void... v) {
      // The list is created fresh on every run, so an unrecognised tag yields an empty list, which
      // populateList shows as the no-data text. Example: tag "radio" matches no branch and gives
      // zero models.
      models = new ArrayList<>();
      if (reqTag.equals("live")) {

        List<LiveChannelModel> list = ContentRepository.init(getParentActivity()).getLiveCategoriesAllTypes(getConnectionInfo().getUid(), false, "live");
        models.addAll(list);
      } else if (reqTag.equals("24_7")) {
        List<LiveChannelModel247> list = ContentRepository.init(getParentActivity()).getLive247Categories(getConnectionInfo().getUid(), false, "24_7");
        models.addAll(list);
      } else if (reqTag.equals("movie")) {
        List<VodModel> list = ContentRepository.init(getParentActivity()).getVodCategoriesAll(getConnectionInfo().getUid(), false);
        models.addAll(list);
      }else if (reqTag.equals("series")) {
        List<SeriesModel> list = ContentRepository.init(getParentActivity()).getSeriesCategoriesAll(getConnectionInfo().getUid(), false);
        models.addAll(list);
      }
      return null;
    }
  }


  /**
   * The tag goes into the fragment arguments rather than a field, so onCreate can read it again
   * when the system recreates the fragment.
   */
  public static SettingsParentControlCategoryFragment newInstance(String reqTag) {
    SettingsParentControlCategoryFragment frag = new SettingsParentControlCategoryFragment();
    Bundle args = new Bundle();
    args.putString(REQ_TAG_KEY, reqTag);
    frag.setArguments(args);
    return frag;
  }

  private void bindViews(View view) {
    recyclerView = view.findViewById(R.id.recycler_category);
    progressBar = view.findViewById(R.id.progressBar);
    noDataText = view.findViewById(R.id.text_no_data);
  }

  private void populateList(List<BaseModel> channels) {
    // A null or empty list hides the recycler and shows the no-data text; no adapter is created in
    // that case.
    if (channels != null && channels.size() > 0) {
      recyclerView.setVisibility(View.VISIBLE);
      noDataText.setVisibility(View.GONE);

      // A click toggles the clicked row's category; long clicks are ignored.
      adapter = new NetflixCategoryAdapter(activity, channels, true, new NetflixCategoryAdapter.OnCategoryClickListener() {

        @Override
        public void onItemClick(NetflixCategoryAdapter.CategoryViewHolder holder, int pos, View clickedView) {
          setClickedView(clickedView);
          // pos from the adapter is used to index the same channels list that was given to the
          // adapter.
          toggleParentalControl(channels.get(pos), holder, pos);
        }

        @Override
        public void onItemLongClick(NetflixCategoryAdapter.CategoryViewHolder holder, int position) {
        }

      }, null);

      RecyclerView.LayoutManager layoutManager;
      // A span count of 1 gives a single-column list.
      layoutManager = new GridLayoutManager(activity, 1);

      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(adapter);

    } else {
      recyclerView.setVisibility(View.GONE);
      noDataText.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Accessors used by the anonymous and inner tasks to reach fragment state.
   */
  public ConnectionInfoModel getConnectionInfo() {
    return connectionInfo;
  }

  public ProgressBar getProgressBar() {
    return progressBar;
  }

  private void setClickedView(View clickedView) {
    this.clickedView = clickedView;
  }

  public SettingsFragmentActivity getParentActivity() {
    return activity;
  }

  public NetflixCategoryAdapter getAdapter() {
    return adapter;
  }

}
