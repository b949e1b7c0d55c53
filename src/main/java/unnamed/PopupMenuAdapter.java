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
 * Text options of a popup menu; a click reports the option's position.
 */
public class PopupMenuAdapter extends RecyclerView.Adapter<PopupMenuAdapter.IssueItemHolder> {
    public Context context;
    public List<String> options;
    public OnOptionClickListener listener;

    public PopupMenuAdapter(Context context, List<String> options, OnOptionClickListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    @Override
    public IssueItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IssueItemHolder(LayoutInflater.from(context).inflate(R.layout.item_popup_option, parent, false));
    }

    @Override
    public void onBindViewHolder(final IssueItemHolder holder, int position) {
        holder.optionText.setText(options.get(position));
        holder.itemView.setOnClickListener(v -> listener.onOptionClick(holder, holder.getAbsoluteAdapterPosition()));
        if (position == 0) {
            holder.itemView.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class IssueItemHolder extends RecyclerView.ViewHolder {
        public final TextView optionText;

        public IssueItemHolder(View itemView) {
            super(itemView);
            optionText = itemView.findViewById(R.id.text_popup_option);
        }
    }

    public interface OnOptionClickListener {
        void onOptionClick(IssueItemHolder holder, int position);
    }
}
