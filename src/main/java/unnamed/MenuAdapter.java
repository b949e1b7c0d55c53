package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.MenuModel;

import java.util.List;

/**
 * The dashboard's row of menu entries: icon and name of each. With fillWidth the entries share the
 * width of the menu layout, which must be laid out before the adapter is made.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    public Context context;
    public List<MenuModel> menuItems;
    public MenuListener listener;
    public boolean fillWidth;
    public View menuLayout;

    public MenuAdapter(Context context, List<MenuModel> menuItems, MenuListener listener, boolean fillWidth, View menuLayout) {
        this.context = context;
        this.menuItems = menuItems;
        this.listener = listener;
        this.fillWidth = fillWidth;
        this.menuLayout = menuLayout;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dashboard_menu, parent, false);
        if (fillWidth && menuLayout != null && menuLayout.getWidth() > 0 && !menuItems.isEmpty()) {
            view.getLayoutParams().width = menuLayout.getWidth() / menuItems.size();
        }
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MenuViewHolder holder, int position) {
        MenuModel model = menuItems.get(position);
        holder.nameText.setText(model.getMenuName());
        holder.iconView.setImageResource(model.getMenuIcon());
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAbsoluteAdapterPosition()));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            int pos = holder.getAbsoluteAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (hasFocus) {
                listener.onItemSelected(holder, pos);
            }
            listener.onItemFocusChanged(holder, pos, hasFocus);
        });
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameText;

        public MenuViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_menu_icon);
            nameText = itemView.findViewById(R.id.tv_menu_name);
        }
    }

    public interface MenuListener {
        void onItemClick(MenuViewHolder holder, int position);

        default void onItemSelected(MenuViewHolder holder, int position) {
        }

        void onItemFocusChanged(MenuViewHolder holder, int position, boolean hasFocus);
    }
}
