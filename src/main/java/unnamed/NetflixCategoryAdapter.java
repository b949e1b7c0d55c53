/*
 * Shows one row per category-like model in a RecyclerView and reports clicks to a listener.
 * onCreateViewHolder always builds a CategoryViewHolder from one card layout. onBindViewHolder
 * picks a branch by the model's runtime type (live, 24/7, VOD, series or season) to set the name
 * and count, moves focus once to a row named All, and sets the lock and archive icons from the
 * model and the parentalControl flag. setItems replaces the list contents and rebinds every row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NetflixCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "CategoryAdapter";
    public Context context;
    /**
     * The constructor stores the caller's list without copying it, so setItems clears and refills
     * that same list object.
     */
    public List<BaseModel> items;
    public OnCategoryClickListener listener;
    public LayoutInflater inflater;

    /**
     * This is read only by setCorrectNumber, which casts it to SeriesInfoModel.
     */
    public BaseModel seriesInfo;
    public static final float FOCUSED_SCALE = 1.07f;
    public static final float NORMAL_SCALE = 1.0f;
    /**
     * When true, every row shows its lock frame with either the lock or the unlock icon; when
     * false, only locked rows show the frame.
     */
    public boolean parentalControl;
    /**
     * The first bound row whose name is All clears this flag, so focus is requested once per
     * adapter instance, and setItems does not reset it.
     */
    public boolean focusPending = true; // start true
    public SimpleDateFormat dateFormat;

    /**
     * The child views are looked up once when the holder is created, then reused each time the row
     * is rebound.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView categoryName;
        public final TextView itemSize;
        public final ImageView parentLockIcon;
        public final ImageView unlockIcon;
        public final ImageView archiveIcon;
        public final FrameLayout parentLockFrame;
        public final FrameLayout archiveFrame;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            categoryName = itemView.findViewById(R.id.text_category_name);
            itemSize = itemView.findViewById(R.id.text_category_item_size);
            parentLockIcon = itemView.findViewById(R.id.iv_parent_lock);
            unlockIcon = itemView.findViewById(R.id.iv_parent_unlock);
            archiveIcon = itemView.findViewById(R.id.iv_archive);

            parentLockFrame = itemView.findViewById(R.id.frame_parent_lock);
            archiveFrame = itemView.findViewById(R.id.frame_archive);
        }

        public static FrameLayout getArchiveFrame(CategoryViewHolder holder) {
            return holder.archiveFrame;
        }

        public static ImageView getUnlockIcon(CategoryViewHolder holder) {
            return holder.unlockIcon;
        }

        public static TextView getItemSize(CategoryViewHolder holder) {
            return holder.itemSize;
        }

        public static ImageView getArchiveIcon(CategoryViewHolder holder) {
            return holder.archiveIcon;
        }

        public static FrameLayout getParentLockFrame(CategoryViewHolder holder) {
            return holder.parentLockFrame;
        }

        public static ImageView getParentLockIcon(CategoryViewHolder holder) {
            return holder.parentLockIcon;
        }

        public static TextView getCategoryName(CategoryViewHolder holder) {
            return holder.categoryName;
        }
    }

    /**
     * onItemClick also receives the row's item view, while onItemLongClick receives only the
     * holder and position.
     */
    public interface OnCategoryClickListener {
        void onItemLongClick(CategoryViewHolder vh, int position);
        void onItemClick(CategoryViewHolder vh, int position, View itemView);

    }

    public NetflixCategoryAdapter(Context context, List<BaseModel> items, boolean fromParentalControl,OnCategoryClickListener listener,BaseModel seriesInfo) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.seriesInfo = seriesInfo;
        this.parentalControl = fromParentalControl;

        // The inflater comes from the given context and is reused by onCreateViewHolder.
        inflater = LayoutInflater.from(context);
    }

    // Counts the episodes that belong to the given season; the count is only logged.
    @SuppressLint("StaticFieldLeak")
    private void setCorrectNumber(TextView itemSize,SeriesInfoModel.Seasons model,BaseModel baseModel,int position,View view){
        try{
            if (seriesInfo!=null) {
                // A seriesInfo that is not a SeriesInfoModel throws ClassCastException here, and
                // the catch below handles it.
                SeriesInfoModel series = (SeriesInfoModel) seriesInfo;
                ArrayList<SeriesInfoModel.Episodes> episodesList = series.getEpisodesList();
                if (episodesList!=null) {

                    Log.d(TAG, "setcorrectnumber: episodeList:" + episodesList.size());
                    int isinSeason = 0;
                    for (int i = 0; i < episodesList.size(); i++) {
                        // An episode counts only when its season value equals the season's number
                        // by equals, so the two values must be of the same type to match.
                        if (episodesList.get(i).getSeason().equals(model.getSeason_number())) {
                            Log.d(TAG, "setcorrectnumber: aaaaaaaaaaa:" + i);
                            isinSeason++;
                        }
                    }

                    Log.d(TAG, "setcorrectnumber: dsdsdsd:" + isinSeason);
                }


            }


        }catch (Exception e){
            // Any failure, including a null season value, is only logged, and the method returns
            // normally.
            Log.d(TAG, "setcorrectnumber: catch:"+e.getMessage());
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


        // Binding uses the holder's absolute position instead of the position argument, and the
        // click listeners below capture this value.
        final int adapterPosition = holder.getAbsoluteAdapterPosition();

        // onCreateViewHolder always returns a CategoryViewHolder, so this check passes for every
        // row of this adapter.
        if(holder instanceof  CategoryViewHolder){
            final CategoryViewHolder vh = ((CategoryViewHolder) holder);

            BaseModel model = items.get(adapterPosition);
            // Both flags default to false; the season branch never sets them, so season rows show
            // no archive icon and take their lock state from parentalControl alone.
            boolean isParentalControl = false;
            boolean isArchive = false;

            if(model instanceof LiveChannelModel){
                LiveChannelModel liveModel = ((LiveChannelModel) items.get(adapterPosition));
                // The name is compared with All ignoring case, so ALL or all also take focus while
                // focusPending is still true.
                if(liveModel.getCategory_name().equalsIgnoreCase("All") && focusPending){
                    focusPending = false;
                    vh.itemView.requestFocus();
                }
                CategoryViewHolder.getCategoryName(vh).setText(liveModel.getCategory_name());
                // The count is concatenated into a String so that setText shows the number and
                // does not treat an int as a resource id.
                CategoryViewHolder.getItemSize(vh).setText(""+liveModel.getChannel_count_per_group());
                isParentalControl = liveModel.isParental_control();
                isArchive = liveModel.isArchive();
            }else if (model instanceof LiveChannelModel247) {
                // If this branch throws, the flags stay false, and a recycled row can keep the
                // text from the model it showed before.
                try{
                    LiveChannelModel247 liveModel = ((LiveChannelModel247) items.get(adapterPosition));
                Log.d(TAG, "onBindViewHolder: liveModel :"+liveModel.toString());
                if(liveModel.getCategory_name().equalsIgnoreCase("All") && focusPending){
                    focusPending = false;
                    vh.itemView.requestFocus();
                }
                CategoryViewHolder.getCategoryName(vh).setText(liveModel.getCategory_name());
                CategoryViewHolder.getItemSize(vh).setText(""+liveModel.getChannel_count_per_group());
                isParentalControl = liveModel.isParental_control();
                isArchive = liveModel.isArchive();
                }catch (Exception e){
                    e.printStackTrace();
                }


            } else if (model instanceof VodModel){
                VodModel vodModel = ((VodModel)items.get(adapterPosition));
                if(vodModel.getCategory_name().equalsIgnoreCase("All") && focusPending){
                    focusPending = false;
                    vh.itemView.requestFocus();
                }
                CategoryViewHolder.getCategoryName(vh).setText(vodModel.getCategory_name());
                CategoryViewHolder.getItemSize(vh).setText(""+vodModel.getChannel_count_per_group());
                isParentalControl = vodModel.isParental_control();
                isArchive = vodModel.isArchive();
            } else if (model instanceof SeriesModel){
                SeriesModel series = ((SeriesModel)items.get(adapterPosition));
                if(series.getCategory_name().equalsIgnoreCase("All") && focusPending){
                    focusPending = false;
                    vh.itemView.requestFocus();
                }
                CategoryViewHolder.getCategoryName(vh).setText(series.getCategory_name());
                // Series rows show no count; setting an empty string clears a count left on a
                // recycled row.
                CategoryViewHolder.getItemSize(vh).setText("");
                isParentalControl = series.isParental_control();
                isArchive = series.isArchive();
            } else if (model instanceof SeriesInfoModel.Seasons) {

                SeriesInfoModel.Seasons seriesSeason = ((SeriesInfoModel.Seasons)items.get(adapterPosition));
                Log.d(TAG, "onBindViewHolder: seasonModel:"+seriesSeason.toString());
                // The season number is prefixed with Season, so a season number of 2 shows as
                // Season 2.
                CategoryViewHolder.getCategoryName(vh).setText("Season "+seriesSeason.getSeason_number());
                CategoryViewHolder.getItemSize(vh).setText("");


            }

            // For example, with parentalControl true an unlocked model shows the frame with the
            // unlock icon, and with parentalControl false it hides the whole frame.
            if (parentalControl) {
                CategoryViewHolder.getParentLockFrame(vh).setVisibility(View.VISIBLE);
                if (isParentalControl) {
                    CategoryViewHolder.getParentLockIcon(vh).setVisibility(View.VISIBLE);
                    CategoryViewHolder.getUnlockIcon(vh).setVisibility(View.GONE);
                } else {
                    CategoryViewHolder.getParentLockIcon(vh).setVisibility(View.GONE);
                    CategoryViewHolder.getUnlockIcon(vh).setVisibility(View.VISIBLE);
                }
            } else {
                if(isParentalControl) {
                    CategoryViewHolder.getParentLockFrame(vh).setVisibility(View.VISIBLE);
                    CategoryViewHolder.getParentLockIcon(vh).setVisibility(View.VISIBLE);
                    CategoryViewHolder.getUnlockIcon(vh).setVisibility(View.GONE);
                }
                else {
                    CategoryViewHolder.getParentLockFrame(vh).setVisibility(View.GONE);

                }
            }

            // The frame and the icon are both set on each bind, so a recycled row never keeps the
            // archive state of an earlier model.
            if (isArchive) {
                CategoryViewHolder.getArchiveFrame(vh).setVisibility(View.VISIBLE);
                CategoryViewHolder.getArchiveIcon(vh).setVisibility(View.VISIBLE);
            } else {
                CategoryViewHolder.getArchiveFrame(vh).setVisibility(View.GONE);
                CategoryViewHolder.getArchiveIcon(vh).setVisibility(View.GONE);
            }

            // Each bind installs new listeners, which replace the ones from the row's previous
            // model.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The position passed is the one captured at bind time, not the one the
                        // row holds when it is clicked.
                        listener.onItemClick(vh, adapterPosition,vh.itemView);
                    }
                }
            });
            vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long click is consumed only when a listener exists and the row is not a
                    // season; otherwise it returns false, so default handling goes on.
                    if (model instanceof LiveChannelModel || model instanceof LiveChannelModel247) {
                        if (listener != null) {
                            listener.onItemLongClick(vh, adapterPosition);
                            return true;
                        }
                    } else if (model instanceof SeriesInfoModel.Seasons) {
                        return false;
                    } else {
                        if (listener != null) {
                            listener.onItemLongClick(vh, adapterPosition);
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the card's layout parameters are resolved, but it is not
        // attached because RecyclerView attaches the row itself.
        View itemCategory = inflater.inflate(R.layout.cardview_netflix_category, parent, false);
        return new CategoryViewHolder(itemCategory);
    }



    public void setItems(List<BaseModel> channel_list) {
        items.clear();
        // An empty input leaves the list empty after the clear above; notifyDataSetChanged then
        // rebinds every visible row.
        if(!channel_list.isEmpty()) {
            items.addAll(channel_list);
        }
        notifyDataSetChanged();
    }
}
