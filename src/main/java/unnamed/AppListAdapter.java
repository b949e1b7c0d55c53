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
 * Installed apps with a mark on those added to the dashboard; the row at the given position takes
 * focus when it is shown.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    public Context context;
    public List<ExternalAppModel> apps;
    public OnItemActionListener listener;
    public int focusPosition;

    public AppListAdapter(Context context, List<ExternalAppModel> apps, OnItemActionListener listener, int focusPosition) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
        this.focusPosition = focusPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ExternalAppModel app = apps.get(position);
        holder.nameText.setText(app.getPlayer_name());
        holder.addedIcon.setVisibility("true".equalsIgnoreCase(app.getIsadded()) ? View.VISIBLE : View.INVISIBLE);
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
        if (position == focusPosition) {
            holder.itemView.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameText;
        public final ImageView addedIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_app_list_icon);
            nameText = itemView.findViewById(R.id.text_app_list_name);
            addedIcon = itemView.findViewById(R.id.iv_app_list_added);
        }
    }

    public interface OnItemActionListener {
        void onItemClick(ViewHolder viewHolder, int position);

        void onItemLongClick(ViewHolder viewHolder, int position);
    }
}
