package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;

import java.util.List;

/**
 * Archived shows of the playing channel in the full-screen player: title, time and description.
 * A row reports when it gets the focus and when it is clicked.
 */
public class CatchupAdapter extends RecyclerView.Adapter<CatchupAdapter.CatchupViewHolder> {

    public interface CatchupItemListener {
        void onItemClick(CatchupViewHolder holder, int position);

        void onItemSelected(CatchupViewHolder holder, int position);
    }

    public final Context context;
    public final List<CatchupShowModel> shows;
    public final boolean fromFullScreen;
    public final CatchupItemListener listener;

    public CatchupAdapter(Context context, List<CatchupShowModel> shows, boolean fromFullScreen, CatchupItemListener listener) {
        this.context = context;
        this.shows = shows;
        this.fromFullScreen = fromFullScreen;
        this.listener = listener;
    }

    @Override
    public CatchupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatchupViewHolder(LayoutInflater.from(context).inflate(R.layout.cardview_catchup_show, parent, false));
    }

    @Override
    public void onBindViewHolder(final CatchupViewHolder holder, int position) {
        CatchupShowModel show = shows.get(position);
        holder.title.setText(show.getProgramTitle());
        holder.time.setText(show.getStart() + " - " + show.getEnd());
        holder.description.setText(show.getDescription());
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAbsoluteAdapterPosition()));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.onItemSelected(holder, holder.getAbsoluteAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return shows.size();
    }

    public static class CatchupViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView time;
        public final TextView description;

        public CatchupViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_show_title);
            time = itemView.findViewById(R.id.txt_show_time);
            description = itemView.findViewById(R.id.txt_show_description);
        }
    }
}
