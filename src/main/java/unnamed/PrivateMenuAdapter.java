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
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;

import java.util.List;

/**
 * Grid of the private menu apps from the remote config: icon and name of each.
 */
public class PrivateMenuAdapter extends RecyclerView.Adapter<PrivateMenuAdapter.ViewHolder> {
    public Context context;
    public List<PrivateMenuModel> menuItems;
    public ItemClickListener listener;

    public PrivateMenuAdapter(Context context, List<PrivateMenuModel> menuItems, ItemClickListener listener) {
        this.context = context;
        this.menuItems = menuItems;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_private_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PrivateMenuModel model = menuItems.get(position);
        holder.nameText.setText(model.getAddition_app_name());
        Glide.with(context).load(model.getAddition_app_icon()).placeholder(R.drawable.ic_extension_black_24dp).into(holder.iconView);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAbsoluteAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder, holder.getAbsoluteAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_app_icon);
            nameText = itemView.findViewById(R.id.text_app_name);
        }
    }

    public interface ItemClickListener {
        void onItemClick(ViewHolder viewHolder, int position);

        void onItemLongClick(ViewHolder viewHolder, int position);
    }
}
