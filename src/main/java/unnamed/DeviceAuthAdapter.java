/*
 * Shows login devices in a RecyclerView, each row with a name, the last login, a current-device
 * badge, a type icon and a delete button. Tapping delete reports the row's live position to the
 * listener. removeItem mutates the list passed in, not a copy, and then moves focus to a
 * neighbouring row's delete button. The focus requests are posted to the RecyclerView this adapter
 * is attached to, and they are skipped while it is detached.
 */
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
import com.zalnotec.androidx.videoplayer.models.LoginDeviceModel;

import java.util.List;

/**
 * Adapter for device authentication items
 */
public class DeviceAuthAdapter extends RecyclerView.Adapter<DeviceAuthAdapter.DeviceViewHolder> {

    public final Context context;
    public final List<LoginDeviceModel> devices;
    /**
     * Compared with equals against each device key to pick the row that gets the badge; when it is
     * null, no row is marked.
     */
    public final String currentDeviceKey;
    public final DeviceClickListener listener;
    /**
     * Set only while the adapter is attached and cleared on detach; null makes
     * scheduleScrollAndFocus do nothing.
     */
    public RecyclerView recyclerView;

    public DeviceAuthAdapter(Context context, List<LoginDeviceModel> devices, String currentDeviceKey, DeviceClickListener listener) {
        this.context = context;
        this.devices = devices;
        this.currentDeviceKey = currentDeviceKey;
        this.listener = listener;
    }

    public interface DeviceClickListener {
        void onDeviceSelected(int position, LoginDeviceModel device);
    }

    /**
     * Focuses the delete button only if the row at that position has a bound view holder; rows
     * that are off-screen or not yet laid out are ignored.
     */
    public static void requestFocusAt(RecyclerView recyclerView, int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof DeviceViewHolder) {
            ((DeviceViewHolder) holder).deleteButton.requestFocus();
        }
    }

    /**
     * Scrolls first and defers the focus request with post, so the holder for the target position
     * can be created by the next layout pass.
     */
    public static void scrollAndFocus(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        recyclerView.post(() -> requestFocusAt(recyclerView, position));
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_auth, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        this.recyclerView = rv;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView rv) {
        super.onDetachedFromRecyclerView(rv);
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        LoginDeviceModel device = devices.get(position);

        // Set device name
        holder.deviceNameText.setText(device.getDeviceName());

        // Set last login
        holder.lastLoginText.setText(device.getLastLogin());

        // Set current device badge
        boolean isCurrent = currentDeviceKey != null && currentDeviceKey.equals(device.getDeviceKey());
        holder.currentDeviceBadge.setVisibility(isCurrent ? View.VISIBLE : View.GONE);

        // Set device type icon (1 = mobile, anything else = tv)
        int iconResId = device.getDeviceType() == 1 ? R.drawable.ic_device_mobile : R.drawable.ic_devicetype_tv;
        holder.deviceTypeIcon.setImageResource(iconResId);

        // Set delete button click listener
        holder.deleteButton.setOnClickListener(v -> { onItemClicked(holder, device, v); });
    }

    /**
     * Reads the holder's binding position at click time, not the bind-time index, so rows shifted
     * by earlier removals report where they are now.
     */
    public final void onItemClicked(DeviceViewHolder holder, LoginDeviceModel device, View v) {
        if (listener != null) {
            listener.onDeviceSelected(holder.getBindingAdapterPosition(), device);
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Ignores out-of-range positions, and the focus target is clamped to the new last index.
     * Removing index 2 of 3 leaves a size of 2, so focus goes to index 1. Removing the only item
     * gives -1, which is skipped.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= devices.size()) return;
        devices.remove(position);
        notifyItemRemoved(position);
        scheduleScrollAndFocus(Math.min(position, devices.size() - 1));
    }

    /**
     * Posts so the work runs after the current change notification is handled. The RecyclerView is
     * copied into a local so the lambda keeps it even if a detach clears the field first.
     */
    public final void scheduleScrollAndFocus(int position) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null || position < 0) return;
        recyclerView.post(() -> scrollAndFocus(recyclerView, position));
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView deviceNameText;
        public final TextView lastLoginText;
        public final TextView currentDeviceBadge;
        public final ImageView deleteButton;
        public final ImageView deviceTypeIcon;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            deviceTypeIcon = itemView.findViewById(R.id.image_device_type);
            deviceNameText = itemView.findViewById(R.id.text_device_name);
            currentDeviceBadge = itemView.findViewById(R.id.text_current_device);
            lastLoginText = itemView.findViewById(R.id.text_last_login);
            deleteButton = itemView.findViewById(R.id.image_delete);
        }
    }
}
