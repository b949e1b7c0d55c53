package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;

import java.util.List;

/**
 * One row per choice of a settings list (stream format, clock format, device layout). The row
 * holding the stored stream or clock format is marked, so notifyDataSetChanged after a save shows
 * the new choice.
 */
public class FormatAdapter extends RecyclerView.Adapter<FormatAdapter.FormatViewHolder> {
    public Context context;
    public List<String> formats;
    public OnFormatClickListener listener;
    public LayoutInflater inflater;

    public FormatAdapter(Context context, List<String> formats, OnFormatClickListener listener) {
        this.context = context;
        this.formats = formats;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public FormatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FormatViewHolder(inflater.inflate(R.layout.item_format, parent, false));
    }

    @Override
    public void onBindViewHolder(final FormatViewHolder holder, int position) {
        String format = formats.get(position);
        holder.formatText.setText(format);
        holder.checkIcon.setVisibility(isStored(format) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAbsoluteAdapterPosition();
            if (listener != null) {
                listener.onItemClick(holder, pos);
            }
            notifyDataSetChanged();
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null) {
                listener.onFocusChange(holder, holder.getAbsoluteAdapterPosition(), hasFocus);
            }
        });
    }

    // The stored stream format or clock format this row stands for.
    public final boolean isStored(String format) {
        PreferenceStore prefs = MyApplication.getInstance().getPrefManager();
        return format.equalsIgnoreCase(prefs.getStreamFormat()) || format.equals(prefs.getTimeFormat());
    }

    @Override
    public int getItemCount() {
        return formats == null ? 0 : formats.size();
    }

    public class FormatViewHolder extends RecyclerView.ViewHolder {
        public final TextView formatText;
        public final ImageView checkIcon;

        public FormatViewHolder(View itemView) {
            super(itemView);
            formatText = itemView.findViewById(R.id.text_format);
            checkIcon = itemView.findViewById(R.id.iv_format_selected);
        }
    }

    public interface OnFormatClickListener {
        void onItemClick(FormatViewHolder holder, int position);

        void onFocusChange(FormatViewHolder holder, int position, boolean hasFocus);
    }
}
