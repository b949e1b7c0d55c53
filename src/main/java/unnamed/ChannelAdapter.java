package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.List;

/**
 * Channels of a catch-up category: number, name and logo; a click reports the position.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(ChannelViewHolder channelViewHolder, int position);
    }

    public final Context context;
    public final List<LiveChannelWithEpgModel> channels;
    public final OnItemClickListener listener;

    public ChannelAdapter(Context context, List<LiveChannelWithEpgModel> channels, OnItemClickListener listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.cardview_catchup_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, int position) {
        LiveChannelModel channel = channels.get(position).getLiveTVModel();
        holder.channelNumber.setText(String.valueOf(channel.getNum()));
        holder.channelName.setText(channel.getName());
        Glide.with(context).load(channel.getStream_icon()).placeholder(R.drawable.bg_multi_player).into(holder.channelLogo);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAbsoluteAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView channelNumber;
        public final TextView channelName;
        public final ImageView channelLogo;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            channelNumber = itemView.findViewById(R.id.text_num);
            channelName = itemView.findViewById(R.id.text_channel_name);
            channelLogo = itemView.findViewById(R.id.channel_logo);
        }
    }
}
