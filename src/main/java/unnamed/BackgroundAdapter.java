package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.loottvpurple.main.purple.R;

import java.util.List;

/**
 * Horizontal strip of background pictures from the remote config; a click picks one.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ViewHolder> {
    public Context context;
    public List<String> urls;
    public OnBackgroundClickListener listener;

    public BackgroundAdapter(Context context, List<String> urls, OnBackgroundClickListener listener) {
        this.context = context;
        this.urls = urls;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_background, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String url = urls.get(position);
        Glide.with(context).load(url).placeholder(R.drawable.live_tv_dummy).into(holder.imageView);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAbsoluteAdapterPosition(), url));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> listener.onItemSelected(holder, holder.getAbsoluteAdapterPosition(), url, hasFocus));
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_background);
        }
    }

    public interface OnBackgroundClickListener {
        void onItemClick(ViewHolder viewHolder, int position, String url);

        void onItemSelected(ViewHolder viewHolder, int position, String url, boolean hasFocus);
    }
}
