package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.SpinnerModel;

import java.util.List;

/**
 * Time zone rows of the time format popup: zone id and its current GMT offset.
 */
public class TimeZoneListAdapter extends RecyclerView.Adapter<TimeZoneListAdapter.TimeZoneViewHolder> {
    public Context context;
    public List<SpinnerModel> timeZones;
    public OnTimeZoneClickListener listener;

    public TimeZoneListAdapter(Context context, List<SpinnerModel> timeZones, OnTimeZoneClickListener listener) {
        this.context = context;
        this.timeZones = timeZones;
        this.listener = listener;
    }

    @Override
    public TimeZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeZoneViewHolder(LayoutInflater.from(context).inflate(R.layout.spinner_rows, parent, false));
    }

    @Override
    public void onBindViewHolder(final TimeZoneViewHolder holder, int position) {
        SpinnerModel model = timeZones.get(position);
        holder.nameText.setText(model.getGmtName() + "-" + model.getGmttime());
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAbsoluteAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return timeZones.size();
    }

    public class TimeZoneViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public TimeZoneViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_spinner_item);
        }
    }

    public interface OnTimeZoneClickListener {
        void onItemClick(TimeZoneViewHolder holder, int position);
    }
}
