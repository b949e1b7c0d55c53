package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.List;

/**
 * The sub-profiles of a connection as tiles: name and picture (the theme picture chosen for it),
 * plus the "add profile" tile the list appends. Clicks and long clicks go to the listener.
 */
public class ConnectionListAdapter extends RecyclerView.Adapter<ConnectionListAdapter.ViewHolder> {

    public interface ItemListener {
        void onItemClick(ViewHolder viewHolder, int position);

        void onItemLongClick(ViewHolder viewHolder, int position);
    }

    private final Context context;
    private final List<ConnectionInfoModel> connections;
    private final ItemListener listener;
    private final boolean showDefaultMark;

    public ConnectionListAdapter(Context context, List<ConnectionInfoModel> connections, ItemListener listener, boolean showDefaultMark) {
        this.context = context;
        this.connections = connections;
        this.listener = listener;
        this.showDefaultMark = showDefaultMark;
    }

    /** The "add profile" tile, which carries the add picture instead of a theme name, opens the add form. */
    public static boolean isLocked(ConnectionInfoModel connection, Context context) {
        return String.valueOf(R.drawable.bg_add_new_user).equals(connection.getSub_profile_ic_name());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView picture;
        public final TextView name;
        public final TextView defaultMark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_sub_profile);
            name = itemView.findViewById(R.id.tv_sub_profile_name);
            defaultMark = itemView.findViewById(R.id.tv_sub_profile_default);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_profile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConnectionInfoModel connection = connections.get(position);
        holder.name.setText(connection.getSub_profile_name());
        if (isLocked(connection, context)) {
            holder.picture.setImageResource(R.drawable.bg_add_new_user);
        } else {
            String theme = connection.getSub_profile_ic_name() == null ? "" : connection.getSub_profile_ic_name();
            Glide.with(context).load(Uri.parse(String.format("file:///android_asset/%s.jpg", theme)))
                    .placeholder(R.drawable.ic_profile_placeholder).error(R.drawable.ic_profile_placeholder)
                    .into(holder.picture);
        }
        holder.defaultMark.setVisibility(showDefaultMark && connection.isIs_default_sub_login_profile() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder, holder.getBindingAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return connections.size();
    }
}
