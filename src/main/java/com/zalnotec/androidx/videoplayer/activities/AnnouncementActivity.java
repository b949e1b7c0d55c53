package com.zalnotec.androidx.videoplayer.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.models.AppAnnouncementModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.List;

import unnamed.DeviceInfoKt;

/**
 * Lists the announcements of the remote config (app_announce): title, text, date and picture of
 * each, newest first as the config orders them.
 */
public class AnnouncementActivity extends BaseActivity {

    public RecyclerView announcementList;
    public TextView noDataText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        UtilMethods.setupActivity(this);
        DeviceInfoKt.getAnalytics().logEvent("ACTIVITY ", "Announcement");
        announcementList = findViewById(R.id.recycler_announcement);
        noDataText = findViewById(R.id.text_no_data);
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        List<AppAnnouncementModel> announcements = remoteConfig != null ? remoteConfig.getApp_announcement() : null;
        if (announcements == null || announcements.isEmpty()) {
            noDataText.setVisibility(View.VISIBLE);
            announcementList.setVisibility(View.GONE);
        } else {
            noDataText.setVisibility(View.GONE);
            announcementList.setLayoutManager(new LinearLayoutManager(this));
            announcementList.setAdapter(new AnnouncementAdapter(announcements));
            announcementList.requestFocus();
        }
    }

    public static class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.ItemHolder> {

        public final List<AppAnnouncementModel> announcements;

        public AnnouncementAdapter(List<AppAnnouncementModel> announcements) {
            this.announcements = announcements;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_announcement, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            AppAnnouncementModel announcement = announcements.get(position);
            holder.titleText.setText(announcement.getTitle());
            holder.descriptionText.setText(announcement.getShortDescription());
            holder.dateText.setText(announcement.getCreatedAt());
            // An announcement without a picture shows text only.
            if (TextUtils.isEmpty(announcement.getImage())) {
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
                Glide.with(holder.image).load(announcement.getImage()).into(holder.image);
            }
        }

        @Override
        public int getItemCount() {
            return announcements.size();
        }

        public static class ItemHolder extends RecyclerView.ViewHolder {
            public final TextView titleText;
            public final TextView descriptionText;
            public final TextView dateText;
            public final ImageView image;

            public ItemHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.txt_announcement_title);
                descriptionText = itemView.findViewById(R.id.txt_announcement_description);
                dateText = itemView.findViewById(R.id.txt_announcement_date);
                image = itemView.findViewById(R.id.iv_announcement);
            }
        }
    }
}
