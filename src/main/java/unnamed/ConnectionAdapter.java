package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.List;

/**
 * Tiles of the saved connections by name. A click opens a connection and a long click offers its
 * actions; coming from auto login, the first tile takes the focus.
 */
public class ConnectionAdapter extends RecyclerView.Adapter<ConnectionAdapter.ConnectionHolder> {

    public interface ConnectionClickListener {
        void onItemClick(ConnectionHolder holder, int position);

        void onItemLongClick(ConnectionHolder holder, int position);
    }

    private final Context context;
    private final List<ConnectionInfoModel> connections;
    private final ConnectionClickListener listener;
    private final boolean fromAutoLogin;

    public ConnectionAdapter(Context context, List<ConnectionInfoModel> connections, ConnectionClickListener listener,
                             boolean fromAutoLogin) {
        this.context = context;
        this.connections = connections;
        this.listener = listener;
        this.fromAutoLogin = fromAutoLogin;
    }

    @Override
    public ConnectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tile = new TextView(context);
        tile.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        tile.setPadding(padding, padding, padding, padding);
        tile.setGravity(Gravity.CENTER);
        tile.setFocusable(true);
        tile.setClickable(true);
        return new ConnectionHolder(tile);
    }

    @Override
    public void onBindViewHolder(ConnectionHolder holder, int position) {
        holder.name.setText(connections.get(position).getFriendly_name());
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAbsoluteAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder, holder.getAbsoluteAdapterPosition());
            return true;
        });
        if (fromAutoLogin && position == 0) {
            holder.itemView.post(holder.itemView::requestFocus);
        }
    }

    @Override
    public int getItemCount() {
        return connections == null ? 0 : connections.size();
    }

    public static class ConnectionHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ConnectionHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
