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
import com.zalnotec.androidx.videoplayer.models.LanguageModel;

import java.util.List;

/**
 * Language choices; the language whose code is stored in preferences is marked.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    public Context context;
    public List<LanguageModel> languages;
    public OnLanguageSelectedListener listener;

    public LanguageAdapter(Context context, List<LanguageModel> languages, OnLanguageSelectedListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(final LanguageViewHolder holder, int position) {
        LanguageModel model = languages.get(position);
        holder.nameText.setText(model.getName());
        boolean isSelected = model.getCode().equals(MyApplication.getInstance().getPrefManager().getLanguageCode());
        holder.checkIcon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            listener.onLanguageSelected(holder, holder.getAbsoluteAdapterPosition());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView checkIcon;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_language_name);
            checkIcon = itemView.findViewById(R.id.iv_language_selected);
        }
    }

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(LanguageViewHolder holder, int position);
    }
}
