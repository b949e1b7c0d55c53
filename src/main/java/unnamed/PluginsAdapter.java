/*
 * Binds plugin entries into card rows that show the name, the version and an install or uninstall
 * action. Each bind checks whether the plugin's package is installed and styles the status label
 * to match, restoring the layout's own background when it is not. Taps and long presses on the row
 * or on the status label all reach the same listener callbacks, with the position the row was
 * bound at.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.List;

/**
 * Adapter for plugins
 */
public class PluginsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Returned for every position, so all rows share one layout and one holder type.
	 */
	public static final int VIEW_TYPE_PLUGIN = 210211;
	public Context context;
	public LayoutInflater inflater;
	public List<PluginsModel> plugins;
	public PluginClickListener listener;

	public PluginsAdapter(Context context, List<PluginsModel> pluginsModelArrayList, PluginClickListener listener) {
		this.context = context;
		this.plugins = pluginsModelArrayList;
		this.listener = listener;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return plugins.size();
	}

	@Override
	public int getItemViewType(int position) {
		return VIEW_TYPE_PLUGIN;
	}

	@SuppressLint({"CheckResult", "SetTextI18n"})
	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
		UtilMethods.log("recy1212_", "onBindViewHolder");

		PluginsModel mediaFileInfo = plugins.get(position);
		PluginViewHolder pluginHolder = (PluginViewHolder) holder;

		// Concatenating with an empty string turns a null name or version into the text null
		// instead of throwing.
		PluginViewHolder.getNameText(pluginHolder).setText("" + mediaFileInfo.getName());
		PluginViewHolder.getVersionText(pluginHolder).setText("" + mediaFileInfo.getVersion());

		// An empty package name skips the installation check and always shows the install state.
		if (!mediaFileInfo.getPkg_name().equals("") && CommonMethods.isPackageInstalled(context, mediaFileInfo.getPkg_name())) {
			PluginViewHolder.getStatusText(pluginHolder).setBackground(context.getResources().getDrawable(R.drawable.bg_uninsatlledapp));
			PluginViewHolder.getStatusText(pluginHolder).setText("Uninstall");
		} else {
			// A recycled holder may still carry the uninstall drawable from an earlier row, so the
			// background captured at creation is put back.
			PluginViewHolder.getStatusText(pluginHolder).setBackground(pluginHolder.defaultStatusBackground);
			PluginViewHolder.getStatusText(pluginHolder).setText(R.string.plugin_install_now);
		}
		PluginViewHolder.getStatusText(pluginHolder).setTextColor(context.getResources().getColor(com.fof.android.vlcplayer.R.color.white));

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// position is fixed when the row is bound, so if items move without a rebind,
					// the callback receives the old index.
					listener.onItemClick(holder, position);
				}
			}
		});

		PluginViewHolder.getStatusText(pluginHolder).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClick(holder, position);
				}
			}
		});

		holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Consumes the long press only when a listener exists; otherwise returning false
				// leaves the event unhandled.
				if (listener != null) {
					listener.onItemLongClick(holder, position);
					return true;
				}
				return false;
			}
		});

		PluginViewHolder.getStatusText(pluginHolder).setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (listener != null) {
					listener.onItemLongClick(holder, position);
					return true;
				}
				return false;
			}
		});
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View v = inflater.inflate(R.layout.cardview_plugin, parent, false);

		return new PluginViewHolder(v);
	}

	public class PluginViewHolder extends RecyclerView.ViewHolder {
		public final TextView nameText;
		public final TextView versionText;
		public final TextView statusText;
		/**
		 * The status label's background from the inflated layout, kept so the install styling can
		 * be restored on rebind.
		 */
		private final Drawable defaultStatusBackground;

		public PluginViewHolder(View view) {
			super(view);
			nameText = view.findViewById(R.id.text_name);
			statusText = view.findViewById(R.id.text_status);
			defaultStatusBackground = statusText.getBackground();
			versionText = view.findViewById(R.id.text_version);
		}

		public static TextView getNameText(PluginViewHolder pluginHolder) {
			return pluginHolder.nameText;
		}

		public static TextView getVersionText(PluginViewHolder pluginHolder) {
			return pluginHolder.versionText;
		}

		public static TextView getStatusText(PluginViewHolder pluginHolder) {
			return pluginHolder.statusText;
		}
	}

	/**
	 * Both callbacks receive the holder and its bind-time position; presses on the row and on the
	 * status label each route here.
	 */
	public interface PluginClickListener {
		void onItemClick(RecyclerView.ViewHolder holder, int position);

		void onItemLongClick(RecyclerView.ViewHolder holder, int position);
	}
}
