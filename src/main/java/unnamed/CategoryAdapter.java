package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.List;

/**
 * Rows of the category list: the category (or season) name, its item count and a menu button. A
 * click opens the category, the menu button and a long press open its options.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(CategoryViewHolder holder, BaseModel selectedModel);

        void onPlayButtonClick(CategoryViewHolder holder);
    }

    public interface OnLongPressItemClickListener {
        void onLongPressItemClick(CategoryViewHolder holder, BaseModel selectedModel);
    }

    public interface OnCategoryItemClickListener {
        void onSelectedPosition(int position);

        void onFocusedViewPosition(int position);

        void onSelectedPositionWithType(int position, String type, String streamUrl, String name);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView categoryName;
        public final TextView itemSize;
        public final TextView menuButton;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.text_category_name);
            itemSize = itemView.findViewById(R.id.text_category_item_size);
            menuButton = itemView.findViewById(R.id.btn_category_menu);
        }
    }

    public final List<BaseModel> mValues;
    public final String mediaType;
    public final String categoryType;
    public final String subMode;
    public final OnItemClickListener listener;
    public OnLongPressItemClickListener longPressListener;
    public OnCategoryItemClickListener itemViewListener;

    public CategoryAdapter(List<BaseModel> values, String mediaType, String categoryType, String subMode, OnItemClickListener listener) {
        this.mValues = values;
        this.mediaType = mediaType;
        this.categoryType = categoryType;
        this.subMode = subMode;
        this.listener = listener;
    }

    public void setOnLongPressItemClickListener1(OnLongPressItemClickListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    public void setOnCategoryItemViewListener(OnCategoryItemClickListener itemViewListener) {
        this.itemViewListener = itemViewListener;
    }

    public List<BaseModel> getmValues() {
        return mValues;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        BaseModel model = mValues.get(position);
        String name = null;
        int count = -1;
        if (model instanceof LiveChannelModel) {
            name = ((LiveChannelModel) model).getCategory_name();
            count = ((LiveChannelModel) model).getChannel_count_per_group();
        } else if (model instanceof LiveChannelModel247) {
            name = ((LiveChannelModel247) model).getCategory_name();
            count = ((LiveChannelModel247) model).getChannel_count_per_group();
        } else if (model instanceof VodModel) {
            name = ((VodModel) model).getCategory_name();
            count = ((VodModel) model).getChannel_count_per_group();
        } else if (model instanceof SeriesModel) {
            name = ((SeriesModel) model).getCategory_name();
            count = ((SeriesModel) model).getChannel_count_per_group();
        } else if (model instanceof SeriesInfoModel.Seasons) {
            name = ((SeriesInfoModel.Seasons) model).getName();
        }
        holder.categoryName.setText(name);
        holder.itemSize.setText(count >= 0 ? String.valueOf(count) : "");
        holder.itemView.setOnClickListener(v -> {
            if (itemViewListener != null) itemViewListener.onSelectedPosition(holder.getAdapterPosition());
            if (listener != null) listener.onItemClick(holder, model);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (longPressListener == null) return false;
            longPressListener.onLongPressItemClick(holder, model);
            return true;
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && itemViewListener != null) itemViewListener.onFocusedViewPosition(holder.getAdapterPosition());
        });
        holder.menuButton.setOnClickListener(v -> {
            if (listener != null) listener.onPlayButtonClick(holder);
        });
    }

    @Override
    public int getItemCount() {
        return mValues == null ? 0 : mValues.size();
    }
}
