package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;

import java.util.List;

/**
 * The apps added to the dashboard, one tile each in a single row: every tile is as high as the row
 * and a fifth of its width wide.
 */
public class HomeAppsAdapter extends RecyclerView.Adapter<HomeAppsAdapter.ViewHolder> {
    private static final int TILES_PER_ROW = 5;
    public Context context;
    public List<ExternalAppModel> apps;
    public OnItemActionListener listener;
    public int height;
    public int width;

    public HomeAppsAdapter(Context context, List<ExternalAppModel> apps, OnItemActionListener listener, int height, int width) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
        this.height = height;
        this.width = width;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_app, parent, false);
        if (height > 0 && width > 0) {
            view.setLayoutParams(new RecyclerView.LayoutParams(width / TILES_PER_ROW, height));
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ExternalAppModel app = apps.get(position);
        holder.nameText.setText(app.getPlayer_name());
        try {
            holder.iconView.setImageDrawable(context.getPackageManager().getApplicationIcon(app.getPlayer_package_name()));
        } catch (PackageManager.NameNotFoundException e) {
            holder.iconView.setImageResource(R.drawable.ic_extension_black_24dp);
        }
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAbsoluteAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder, holder.getAbsoluteAdapterPosition());
            return true;
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.onItemFocused(holder, holder.getAbsoluteAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_home_app_icon);
            nameText = itemView.findViewById(R.id.text_home_app_name);
        }
    }

    public interface OnItemActionListener {
        void onItemClick(ViewHolder viewHolder, int position);

        void onItemLongClick(ViewHolder viewHolder, int position);

        void onItemFocused(ViewHolder viewHolder, int position);
    }
}
