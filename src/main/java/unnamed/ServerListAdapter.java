package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of server names for the server choice dialog; each row reports clicks and focus changes
 * with its position.
 */
public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.ServerViewHolder> {

    public interface ServerItemListener {
        void onItemClick(ServerViewHolder holder, int pos);

        void onItemFocusChanged(ServerViewHolder holder, int pos, boolean hasFoc);
    }

    private final Context context;
    private final List<String> names;
    private final ServerItemListener listener;

    public ServerListAdapter(Context context, List<String> names, ServerItemListener listener) {
        this.context = context;
        this.names = names;
        this.listener = listener;
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setFocusable(true);
        row.setClickable(true);
        return new ServerViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ServerViewHolder holder, int position) {
        holder.name.setText(names.get(position));
        holder.name.setOnClickListener(v -> listener.onItemClick(holder, holder.getAbsoluteAdapterPosition()));
        holder.name.setOnFocusChangeListener((v, hasFocus) ->
                listener.onItemFocusChanged(holder, holder.getAbsoluteAdapterPosition(), hasFocus));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class ServerViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ServerViewHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
