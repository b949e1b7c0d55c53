package unnamed;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseFakeModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.services.MyIntentService;

import java.util.ArrayList;
import java.util.List;

/**
 * Reminders in sections, one row per section model: 99 airing now, 100 today, 101 tomorrow, 102
 * later, 103 past. A long press on a reminder offers to delete it, then the list reloads.
 */
public class GroupedReminderAdapter extends RecyclerView.Adapter<GroupedReminderAdapter.SectionViewHolder> {

    public interface OnGroupRefreshListener {
        void onRefresh();
    }

    public final ConnectionInfoModel connectionInfo;
    public final List<BaseFakeModel> sections;
    public final List<LiveChannelModelforsc> expiredList;
    public final List<LiveChannelModelforsc> futureList;
    public final List<LiveChannelModelforsc> todayList;
    public final List<LiveChannelModelforsc> tomorrowList;
    public final List<LiveChannelModelforsc> activeList;
    public final Context context;
    public final OnGroupRefreshListener refreshListener;

    public GroupedReminderAdapter(ConnectionInfoModel connectionInfo, List<BaseFakeModel> sections,
                                  List<LiveChannelModelforsc> expiredList, List<LiveChannelModelforsc> futureList,
                                  List<LiveChannelModelforsc> todayList, List<LiveChannelModelforsc> tomorrowList,
                                  List<LiveChannelModelforsc> activeList, Context context, OnGroupRefreshListener refreshListener) {
        this.connectionInfo = connectionInfo;
        this.sections = sections;
        this.expiredList = expiredList;
        this.futureList = futureList;
        this.todayList = todayList;
        this.tomorrowList = tomorrowList;
        this.activeList = activeList;
        this.context = context;
        this.refreshListener = refreshListener;
    }

    public List<LiveChannelModelforsc> remindersOf(int type) {
        switch (type) {
            case 99:
                return activeList;
            case 100:
                return todayList;
            case 101:
                return tomorrowList;
            case 102:
                return futureList;
            default:
                return expiredList;
        }
    }

    public int titleOf(int type) {
        switch (type) {
            case 99:
                return R.string.reminder_section_now;
            case 100:
                return R.string.reminder_section_today;
            case 101:
                return R.string.reminder_section_tomorrow;
            case 102:
                return R.string.reminder_section_later;
            default:
                return R.string.reminder_section_past;
        }
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionViewHolder(LayoutInflater.from(context).inflate(R.layout.cardview_reminder_section, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        int type = sections.get(position).getType();
        final List<LiveChannelModelforsc> reminders = remindersOf(type) != null ? remindersOf(type) : new ArrayList<>();
        holder.title.setText(titleOf(type));
        holder.reminders.setLayoutManager(new LinearLayoutManager(context));
        holder.reminders.setAdapter(new LiveProgramAdapter(context, reminders, new LiveProgramAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder itemHolder, int itemPosition) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder itemHolder, int itemPosition) {
                confirmDelete(reminders.get(itemPosition));
            }
        }));
    }

    public void confirmDelete(final LiveChannelModelforsc reminder) {
        DialogUtils.showConfirmDialog(context, context.getString(R.string.str_delete), new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                new BackgroundTask<Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {
                        ContentRepository.init(context).deleteReminder(reminder.getIds());
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void unused) {
                        PendingIntent alarm = PendingIntent.getService(context, (int) reminder.getIds(),
                                new Intent(context, MyIntentService.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
                        if (alarm != null) {
                            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
                        }
                        refreshListener.onRefresh();
                    }
                }.execute();
            }
        });
    }

    @Override
    public int getItemCount() {
        return sections == null ? 0 : sections.size();
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final RecyclerView reminders;

        public SectionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text_section_title);
            reminders = itemView.findViewById(R.id.recycler_section_reminders);
        }
    }
}
