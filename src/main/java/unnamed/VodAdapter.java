package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of movies, series or episodes: poster, name, favourite mark and, for episodes, the
 * watched mark. Episodes without a picture show the series poster.
 */
public class VodAdapter extends RecyclerView.Adapter<VodAdapter.VodViewHolder> {

    public interface ItemActionListener {
        void onItemSelected(int position);

        void onItemFocused(int position);

        void onItemClick(RecyclerView.ViewHolder holder, BaseModel model, int position);

        default void onHistoryRemoved(int position) {
        }

        default void onFavouriteRemoved(int position) {
        }
    }

    private final Context context;
    private final List<BaseModel> items;
    private final List<BaseModel> allItems;
    private final ItemActionListener listener;
    private final ConnectionInfoModel connectionInfo;
    private final Drawable posterDrawable;
    private final boolean isEpisodes;
    private final String posterUrl;

    public VodAdapter(Context context, List<BaseModel> items, ItemActionListener listener,
                      ConnectionInfoModel connectionInfo, Drawable posterDrawable, boolean isEpisodes,
                      String posterUrl) {
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>(items);
        this.listener = listener;
        this.connectionInfo = connectionInfo;
        this.posterDrawable = posterDrawable;
        this.isEpisodes = isEpisodes;
        this.posterUrl = posterUrl;
    }

    /**
     * Keeps the items whose name holds the text, ignoring case; null or empty shows them all.
     */
    public void filter(String text) {
        items.clear();
        for (BaseModel model : allItems) {
            if (text == null || text.isEmpty()
                    || nameOf(model).toLowerCase().contains(text.toLowerCase())) {
                items.add(model);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vod, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VodViewHolder holder, int position) {
        BaseModel model = items.get(position);
        holder.nameText.setText(nameOf(model));
        boolean favourite = model instanceof VodModel ? ((VodModel) model).isFavourite()
                : model instanceof SeriesModel && ((SeriesModel) model).isFavourite();
        holder.favouriteIcon.setVisibility(favourite ? View.VISIBLE : View.GONE);
        boolean watched = model instanceof SeriesInfoModel.Episodes && ((SeriesInfoModel.Episodes) model).isWatched();
        holder.watchedMark.setVisibility(watched ? View.VISIBLE : View.GONE);
        String image = model instanceof VodModel ? ((VodModel) model).getStream_icon()
                : model instanceof SeriesModel ? ((SeriesModel) model).getStream_icon()
                : ((SeriesInfoModel.Episodes) model).getMovie_image();
        if (isEpisodes && (image == null || image.isEmpty())) {
            image = posterUrl;
        }
        RequestOptions options = posterDrawable != null ? new RequestOptions().placeholder(posterDrawable)
                : new RequestOptions().placeholder(R.drawable.cover_vod);
        Glide.with(context).load(image).apply(options).into(holder.posterImage);
        holder.itemLayout.setOnClickListener(v -> listener.onItemClick(holder, model, holder.getAdapterPosition()));
        holder.itemLayout.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.onItemFocused(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static String nameOf(BaseModel model) {
        String name = model instanceof VodModel ? ((VodModel) model).getName()
                : model instanceof SeriesModel ? ((SeriesModel) model).getName()
                : model instanceof SeriesInfoModel.Episodes ? ((SeriesInfoModel.Episodes) model).getTitle() : null;
        return name == null ? "" : name;
    }

    public static class VodViewHolder extends RecyclerView.ViewHolder {
        public final View itemLayout;
        public final ImageView posterImage;
        public final TextView nameText;
        public final ImageView favouriteIcon;
        public final View watchedMark;

        public VodViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.frame_vod);
            posterImage = itemView.findViewById(R.id.vod_poster);
            nameText = itemView.findViewById(R.id.vod_name);
            favouriteIcon = itemView.findViewById(R.id.vod_favourite);
            watchedMark = itemView.findViewById(R.id.vod_watched);
        }
    }
}
