package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;

import java.util.List;

/**
 * Popup rows for a list of values shown as text (day counts of the EPG settings).
 */
public class PopupOptionAdapter extends RecyclerView.Adapter<PopupOptionAdapter.OptionViewHolder> {
    public Context context;
    public List<?> options;
    public OnItemClickListener listener;

    public PopupOptionAdapter(Context context, List<?> options, OnItemClickListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popup_option, parent, false));
    }

    @Override
    public void onBindViewHolder(final OptionViewHolder holder, int position) {
        holder.optionText.setText(String.valueOf(options.get(position)));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAbsoluteAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public final TextView optionText;

        public OptionViewHolder(View itemView) {
            super(itemView);
            optionText = itemView.findViewById(R.id.text_popup_option);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(OptionViewHolder holder, int position);
    }
}
