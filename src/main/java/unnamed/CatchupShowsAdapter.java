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
 * Archived shows of one day: title, start and end time, description; a click reports the
 * position.
 */
public class CatchupShowsAdapter extends RecyclerView.Adapter<CatchupShowsAdapter.ChannelViewHolder_vod> {

    public interface OnItemClickListener {
        void onItemClick(ChannelViewHolder_vod channelViewHolderVod, int position);
    }

    public final Context context;
    public final List<CatchupShowModel> shows;
    public final OnItemClickListener listener;

    public CatchupShowsAdapter(Context context, List<CatchupShowModel> shows, OnItemClickListener listener) {
        this.context = context;
        this.shows = shows;
        this.listener = listener;
    }

    @Override
    public ChannelViewHolder_vod onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder_vod(LayoutInflater.from(context).inflate(R.layout.cardview_catchup_show, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder_vod holder, int position) {
        CatchupShowModel show = shows.get(position);
        holder.title.setText(show.getProgramTitle());
        holder.time.setText(show.getStart() + " - " + show.getEnd());
        holder.description.setText(show.getDescription());
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAbsoluteAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return shows.size();
    }

    public static class ChannelViewHolder_vod extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView time;
        public final TextView description;

        public ChannelViewHolder_vod(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_show_title);
            time = itemView.findViewById(R.id.txt_show_time);
            description = itemView.findViewById(R.id.txt_show_description);
        }
    }
}
