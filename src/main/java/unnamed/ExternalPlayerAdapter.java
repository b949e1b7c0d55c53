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
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;

import java.util.List;

/**
 * Rows of apps (external players or launchable apps): icon, name and package. A click selects the
 * app, a long click asks for its options.
 */
public class ExternalPlayerAdapter extends RecyclerView.Adapter<ExternalPlayerAdapter.ViewHolder> {
    public Context context;
    public List<ExternalPlayerModel> players;
    public OnItemActionListener listener;

    public ExternalPlayerAdapter(Context context, List<ExternalPlayerModel> players, OnItemActionListener listener) {
        this.context = context;
        this.players = players;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_external_player, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ExternalPlayerModel player = players.get(position);
        holder.nameText.setText(player.getPlayer_name());
        holder.packageText.setText(player.getPlayer_package_name());
        try {
            holder.iconView.setImageDrawable(context.getPackageManager().getApplicationIcon(player.getPlayer_package_name()));
        } catch (PackageManager.NameNotFoundException e) {
            holder.iconView.setImageResource(R.drawable.ic_settings_external_players_svg);
        }
        holder.itemView.setOnClickListener(v -> listener.onItemSelected(holder, holder.getAbsoluteAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemOptions(holder, holder.getAbsoluteAdapterPosition());
            return true;
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> listener.onItemFocusChanged(holder, holder.getAbsoluteAdapterPosition(), hasFocus));
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameText;
        public final TextView packageText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_player_icon);
            nameText = itemView.findViewById(R.id.text_player_name);
            packageText = itemView.findViewById(R.id.text_player_package);
        }
    }

    public interface OnItemActionListener {
        void onItemOptions(ViewHolder holder, int position);

        void onItemSelected(ViewHolder holder, int position);

        default void onItemFocusChanged(ViewHolder holder, int position, boolean hasFocus) {
        }
    }
}
