package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.SettingModel;

import java.util.List;

/**
 * Grid cells of the settings screen: icon and title of each setting. The profile cell shows the
 * profile picture when it has one.
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {
    public Context context;
    public List<SettingModel> settings;
    public ItemListener listener;

    public SettingAdapter(Context context, List<SettingModel> settings, ItemListener listener) {
        this.context = context;
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SettingModel model = settings.get(position);
        holder.nameText.setText(model.getSettingname());
        if (model.getProfileImageUrl() != null && !model.getProfileImageUrl().isEmpty()) {
            Glide.with(context).load(model.getProfileImageUrl()).placeholder(R.drawable.ic_settings_user_info).into(holder.iconView);
        } else if (model.getSetingic() != 0) {
            holder.iconView.setImageResource(model.getSetingic());
        } else {
            holder.iconView.setImageResource(R.drawable.ic_settings_user_info);
        }
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAbsoluteAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder, holder.getAbsoluteAdapterPosition());
            return true;
        });
        listener.onItemBind(holder, position);
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_setting_icon);
            nameText = itemView.findViewById(R.id.text_setting_name);
        }
    }

    public interface ItemListener {
        void onItemClick(ViewHolder viewHolder, int position);

        void onItemLongClick(ViewHolder viewHolder, int position);

        void onItemBind(ViewHolder viewHolder, int position);
    }
}
