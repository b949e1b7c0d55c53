/*
 * Shows the saved program reminders for the host RemainderListActivity, grouped by when each one
 * starts, and lets the user delete them. onCreateView binds the views, sets the header and calls
 * loadReminders. loadReminders reads the reminder rows from ContentRepository on a background
 * thread, then, back on the main thread, categorizeReminders sorts them into today, tomorrow,
 * later, airing and expired lists. setupAdapter hands those lists and a set of section header
 * models to a GroupedReminderAdapter, whose refresh callback runs the whole load again. Deleting
 * goes from the item popup through a confirm dialog to cancelAlarm, which removes the stored row
 * in the background and then cancels the matching alarm.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseFakeModel;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.RecordingModel;
import com.zalnotec.androidx.videoplayer.services.MyIntentService;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.DeviceInfoKt;
import androidx.documentfile.provider.DocumentFile;
import unnamed.GroupedReminderAdapter;
import unnamed.LiveProgramAdapter;
import androidx.annotation.NonNull;
import unnamed.PermissionHelper;
import unnamed.PopupMenuAdapter;

/**
 * Every method after onCreate reaches the host through the activity field, so the fragment must be
 * attached to a RemainderListActivity before its views are created.
 */
public class RemainderListFragment extends Fragment implements View.OnClickListener {

    public TextView noDataText, categoryNameText;
    public RecyclerView categoryRecycler;
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Filled by the background task in loadReminders and read on the main thread once that task
     * finishes. It stays null until the first load completes, and categorizeReminders does nothing
     * while it is null.
     */
    public List<LiveChannelModelforsc> reminders;

    public LiveProgramAdapter reminderAdapter;
    public int count;
    public PopupWindow popupWindow;
    public RemainderListActivity activity;
    public String param1;
    public String param2;
    public PageHeaderView headerView;

    public RemainderListFragment() {
        // Required empty public constructor
    }
    /**
     * Each categorizeReminders pass replaces these with new lists, and the adapter receives these
     * same list objects.
     */
    public List<LiveChannelModelforsc> expiredList;
    public List<LiveChannelModelforsc> futureList;
    public List<LiveChannelModelforsc> todayList;
    public List<LiveChannelModelforsc> tomorrowList;
    public List<LiveChannelModelforsc> activeList;
    public ArrayList<BaseModel> baseModels;
    /**
     * Null until the first setupAdapter call. confirmDelete removes the entry from its list and
     * redraws only when this is set.
     */
    public GroupedReminderAdapter listAdapter;
    /**
     * Section header models passed to the adapter. It holds four or five entries, depending on
     * whether futureList has any reminders.
     */
    public ArrayList<BaseFakeModel> fakeModels;
    /**
     * Formats each reminder's start time for comparison with the today and tomorrow strings built
     * in categorizeReminders. A reminder counts as today or tomorrow only when the two formatted
     * strings are exactly equal.
     */
    public SimpleDateFormat dateFormat=CommonMethods.getDateFormat(activity);

    /**
     * Stores both strings in the argument bundle so they survive re-creation of the fragment;
     * onCreate copies them back into param1 and param2 only when arguments are present.
     */
    public static RemainderListFragment newInstance(String param1, String param2) {
        RemainderListFragment fragment = new RemainderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (RemainderListActivity) getActivity();
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_remainderlist, container, false);
        // Views must be bound before initContent, because bindHeader and the adapter setup write
        // straight into them.
        bindViews(root);
        initContent();
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ","ReminderList");
        return root;
    }

    private void initContent() {
        bindHeader();

        loadReminders();
    }
    private void bindHeader() {
        // Only the page title stays visible; the other header parts are hidden for this page.
        headerView.pageTitleText.setText(activity.getString(R.string.str_dashboard_remainder));
        headerView.blankView.setVisibility(View.GONE);
        headerView.groupNameText.setVisibility(View.GONE);
        headerView.categoryNameText.setVisibility(View.GONE);
        headerView.channelTopLayout.setVisibility(View.GONE);
    }

    private void bindViews(View root) {
        headerView = (PageHeaderView) root.findViewById(R.id.header_view);
        categoryRecycler = (RecyclerView) root.findViewById(R.id.recycler_category);
        categoryNameText = (TextView) root.findViewById(R.id.text_category_name);
        noDataText = (TextView) root.findViewById(R.id.text_no_data);
        progressBar=(ProgressBar)root.findViewById(R.id.progressBar);
    }

    public static final String TAG_RECORDING = "RecordingFragment";
    public ProgressBar progressBar;

    @SuppressLint("StaticFieldLeak")
    public final void loadReminders() {
        new BackgroundTask<Void, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                onDataLoaded(RemainderListFragment.this);
            }

            @Override
            public Void doInBackground(Void... voids) {
                reminders = ContentRepository.init(hostActivity(RemainderListFragment.this)).getLiveModelsForSc();
                return null;
            }
        }.execute();
    }

    /**
     * Does nothing when reminders is null. Each entry goes to exactly one list. A start time after
     * now is compared by formatted day against today and tomorrow, and any other start time is
     * sent by UtilMethods.isAiring to active or expired. For example, with now at 20:00 on the
     * 5th, a start at 10:00 on the 6th formats to the tomorrow string and lands in tomorrowList,
     * while a start on the 9th lands in futureList.
     */
    public final void categorizeReminders() {
        if (reminders != null) {
            try {
                // Clearing before reassigning empties the old list objects, so an adapter built on
                // an earlier pass sees them empty.
                if (todayList != null && !todayList.isEmpty()) {
                    todayList.clear();
                }
                if (tomorrowList != null && !tomorrowList.isEmpty()) {
                    tomorrowList.clear();
                }
                if (futureList != null && !futureList.isEmpty()) {
                    futureList.clear();
                }
                if (expiredList != null && !expiredList.isEmpty()) {
                    expiredList.clear();
                }
                if (activeList != null && !activeList.isEmpty()) {
                    activeList.clear();
                }
                todayList = new ArrayList<>();
                tomorrowList = new ArrayList<>();
                futureList = new ArrayList<>();
                expiredList = new ArrayList<>();
                activeList = new ArrayList<>();
                for (LiveChannelModelforsc reminder : reminders) {
                    String startDate = dateFormat.format(reminder.getStart_time());
                    Calendar today = Calendar.getInstance();
                    Calendar tomorrow = Calendar.getInstance();
                    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
                    // This local formatter shadows the field. It uses the time zone stored in
                    // preferences, so the today and tomorrow strings are formatted in that zone.
                    @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    dateFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
                    String todayDate = dateFormat.format(today.getTime());
                    String tomorrowDate = dateFormat.format(tomorrow.getTime());
                    if (reminder.getStart_time() > System.currentTimeMillis()) {
                        if (todayDate.equals(startDate)) {
                            todayList.add(reminder);
                        }else {
                            if(tomorrowDate.equals(startDate)){
                                tomorrowList.add(reminder);
                            }else{
                                futureList.add(reminder);
                            }
                        }

                    } else if (UtilMethods.isAiring(System.currentTimeMillis(), reminder.getStart_time(), reminder.getEnd_time())) {
                        activeList.add(reminder);
                    } else {
                        expiredList.add(reminder);
                    }
                }
                // section header view types
                fakeModels = new ArrayList<>();
                // The header with value 102 is added only when futureList is non-empty; the other
                // four are added on every pass.
                fakeModels.add(new BaseFakeModel(99));
                fakeModels.add(new BaseFakeModel(100));
                fakeModels.add(new BaseFakeModel(101));
                if (futureList != null && !futureList.isEmpty()) {
                    fakeModels.add(new BaseFakeModel(102));
                }
                fakeModels.add(new BaseFakeModel(103));
                // An exception thrown before this point skips the adapter setup and leaves the
                // recycler on its previous adapter, because the catch below discards it.
                setupAdapter();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Always returns false, so the key event is never consumed here and the caller keeps handling
     * it.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP
                && activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().getId();
        }
        return false;
    }

    /**
     * Only one popup exists at a time: any previous one is dismissed before the new one replaces
     * the field. The popup is created focusable, so it takes key focus, and its width comes from
     * the popup_dialog_width dimension.
     */
    public final void showItemMenu(View itemView, final List<LiveChannelModelforsc> reminders, final int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerPopup = (RecyclerView) popupView.findViewById(R.id.recycler_popup);
        recyclerPopup.setLayoutManager(new LinearLayoutManager(activity));
        int width = (int) activity.getResources().getDimension(R.dimen.popup_dialog_width);
        popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LiveChannelModelforsc reminder = reminders.get(position);
        final ArrayList<String> popupItems = new ArrayList<>();
        popupItems.add(activity.getString(R.string.str_delete));
        popupItems.add(activity.getString(R.string.popup_close));
        recyclerPopup.setAdapter(new PopupMenuAdapter(activity, popupItems, new PopupMenuAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(PopupMenuAdapter.IssueItemHolder holder, int optionIndex) {
                // Options are matched by their display text, so delete runs only when the chosen
                // string equals the str_delete resource. Every option, including close, dismisses
                // the popup afterwards.
                String item = popupItems.get(optionIndex);
                if (item.equals(hostActivity(RemainderListFragment.this).getString(R.string.str_delete))) {
                    showDeleteDialog(RemainderListFragment.this, "", reminders, position);
                }
                getPopupWindow(RemainderListFragment.this).dismiss();
            }
        }));

        if (popupWindow != null && itemView != null) {
            // Anchors the popup half the item's width to the right and one item height up, so it
            // overlaps the item instead of sitting below it. For a 200 by 60 item the offset is
            // (100, -60).
            popupWindow.showAsDropDown(itemView, itemView.getWidth() / 2, -itemView.getHeight());
        }
    }

    public final void handleItemBind(List<LiveChannelModelforsc> reminders, RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Each call makes a new adapter and layout manager rather than updating the old ones. The five
     * lists are passed positionally in the order expired, future, today, tomorrow, active.
     */
    public final void setupAdapter() {
        categoryRecycler.setVisibility(View.VISIBLE);
        noDataText.setVisibility(View.GONE);
        listAdapter = new GroupedReminderAdapter(activity.connectionInfo,fakeModels, expiredList, futureList, todayList, tomorrowList, activeList, getContext(), new GroupedReminderAdapter.OnGroupRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter's refresh callback reruns loadReminders, which reloads from the
                // repository and ends by building a new adapter through this method.
                refreshData(RemainderListFragment.this);
            }
        });
        categoryRecycler.setLayoutManager(new LinearLayoutManager(activity));
        categoryRecycler.setNestedScrollingEnabled(true);
        categoryRecycler.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    public static void refreshData(RemainderListFragment remainderListFragment) {
        remainderListFragment.loadReminders();
    }

    public final void removeRecording(RecordingModel recording) {
    }

    @SuppressLint("StaticFieldLeak")
    private void deleteReminder(final long uid) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(hostActivity(RemainderListFragment.this)).deleteReminder(uid);
                return null;
            }
        }.execute();
    }

    /**
     * Returns true only when the path is set, the file exists and the delete succeeds. Any other
     * case, including a null recording, returns false.
     */
    public final boolean deleteFile(RecordingModel recording) {
        if (recording != null && recording.getFilePath() != null) {
            File file = new File(recording.getFilePath());
            if (file.exists()) {
                return file.delete();
            }
        }
        return false;
    }

    /**
     * Picks the deletion route from the stored external path. A null path, or an existing one
     * whose absolute form contains emulated, leads to a plain file delete of the recording's path.
     * Any other value is parsed as a tree URI and the file is looked up by name inside it. If that
     * name is not found or recording is null, the resulting exception is caught and false is
     * returned.
     */
    public static boolean deleteRecordingFile(Context context, RecordingModel recording) {
        String sdPath = MyApplication.getInstance().getPrefManager().getExternalUrl();
        if (sdPath != null) {
            File existingFile = new File(sdPath);
            if (existingFile.getAbsolutePath().contains("emulated") && existingFile.exists()) {
                if (recording != null && recording.getFilePath() != null) {
                    File file = new File(recording.getFilePath());
                    if (file.exists()) {
                        return file.delete();
                    }
                }
            } else {
                try {
                    DocumentFile externalDir = DocumentFile.fromTreeUri(context, Uri.parse(sdPath));
                    if (externalDir != null) {
                        DocumentFile file = externalDir.findFile(recording.getFileName());
                        return file.delete();
                    }
                } catch (Exception e) {
                    return false;
                }
            }

        } else {
            if (recording != null && recording.getFilePath() != null) {
                File file = new File(recording.getFilePath());
                if (file.exists()) {
                    return file.delete();
                }
            }
        }

        return false;
    }

    @SuppressLint("StaticFieldLeak")
    public final void cancelAlarm(final LiveChannelModelforsc reminder) {
        if (reminder != null) {
            new BackgroundTask<Void, Void>() {
                @Override
                public void onPostExecute(Void unused) {
                    super.onPostExecute(unused);

                    AlarmManager alarmManager = (AlarmManager) hostActivity(RemainderListFragment.this).getSystemService(Context.ALARM_SERVICE);
                    Intent receiverIntent = new Intent(hostActivity(RemainderListFragment.this), MyIntentService.class);
                    PendingIntent pendingIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // The request code and intent must match the ones used when the alarm was
                        // set, or cancel finds nothing. The long row id is truncated to int, so
                        // 4294967297 becomes 1. On S and later a mutability flag is required, and
                        // FLAG_NO_CREATE returns null when no matching intent exists, which skips
                        // the cancel.
                        pendingIntent = PendingIntent.getService(hostActivity(RemainderListFragment.this), (int) (reminder.getIds()), receiverIntent, PendingIntent.FLAG_NO_CREATE|PendingIntent.FLAG_MUTABLE);
                    } else {
                        // Before S, FLAG_UPDATE_CURRENT returns a PendingIntent even when none was
                        // registered, so on this branch the cancel call below is reached.
                        pendingIntent = PendingIntent.getService(hostActivity(RemainderListFragment.this), (int) (reminder.getIds()), receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    if (pendingIntent != null) {
                        alarmManager.cancel(pendingIntent);
                    }
                    Toast.makeText(hostActivity(RemainderListFragment.this), "Reminder Removed Successfully", Toast.LENGTH_SHORT).show();

                }

                @Override
                public Void doInBackground(Void... voids) {
                    ContentRepository.init(hostActivity(RemainderListFragment.this)).deleteReminder(reminder.getIds());
                    return null;
                }
            }.execute();
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Nothing changes until the user confirms. The popup route through showDeleteDialog passes an
     * empty message.
     */
    public final void confirmDelete(String message, final List<LiveChannelModelforsc> reminders, final int position) {
        DialogUtils.showConfirmDialog(activity, message, new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // position must still be a valid index in the passed list when the user confirms.
                // The entry is removed from that list only when listAdapter is non-null. The
                // alarm is cancelled either way.
                LiveChannelModelforsc reminder = reminders.get(position);
                if (listAdapter != null) {
                    reminders.remove(position);
                    listAdapter.notifyDataSetChanged();
                }
                removeReminder(RemainderListFragment.this, reminder);
                // Visibility follows only the size of the list that was passed in. Emptying that
                // one list hides the whole recycler and shows the no-reminder text with focus.
                if (reminders.size() > 0) {
                    getCategoryRecycler(RemainderListFragment.this).setVisibility(View.VISIBLE);
                    getNoDataText(RemainderListFragment.this).setVisibility(View.GONE);
                } else {
                    getCategoryRecycler(RemainderListFragment.this).setVisibility(View.GONE);
                    getNoDataText(RemainderListFragment.this).setVisibility(View.VISIBLE);
                    getNoDataText(RemainderListFragment.this).setText(hostActivity(RemainderListFragment.this).getString(R.string.str_error_no_remainder_found));
                    getNoDataText(RemainderListFragment.this).requestFocus();
                }
            }
        });
    }

    /**
     * These static accessors let the anonymous callbacks reach fragment fields and methods. Each
     * one reads or forwards directly with no checks, so a null field comes back as null.
     */
    public static RemainderListActivity hostActivity(RemainderListFragment fragment) {
        return fragment.activity;
    }

    public static PopupWindow getPopupWindow(RemainderListFragment fragment) {
        return fragment.popupWindow;
    }

    public static List getReminders(RemainderListFragment fragment) {
        return fragment.reminders;
    }

    public static TextView getNoDataText(RemainderListFragment fragment) {
        return fragment.noDataText;
    }

    public static void showDeleteDialog(RemainderListFragment fragment, String message, List reminders, int position) {
        fragment.confirmDelete(message, reminders, position);
    }

    /**
     * Replaces the list that the next categorizeReminders pass sorts, but does not start a rebuild
     * by itself.
     */
    public static void setReminders(RemainderListFragment fragment, List reminders) {
        fragment.reminders = reminders;
    }

    public static void removeReminder(RemainderListFragment fragment, LiveChannelModelforsc reminder) {
        fragment.cancelAlarm(reminder);
    }

    /**
     * Called from the onPostExecute of loadReminders, so the sorting and adapter setup run on the
     * main thread after the read.
     */
    public static void onDataLoaded(RemainderListFragment fragment) {
        fragment.categorizeReminders();
    }

    public static LiveProgramAdapter getReminderAdapter(RemainderListFragment fragment) {
        return fragment.reminderAdapter;
    }

    public static RecyclerView getCategoryRecycler(RemainderListFragment fragment) {
        return fragment.categoryRecycler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A granted result finishes the host activity and closes this screen; a denial leaves
        // everything as it is.
        PermissionHelper.from(activity).handleResult(requestCode, permissions, grantResults, new PermissionHelper.PermissionResultCallback() {
            @Override
            public void onPermissionGranted() {
                hostActivity(RemainderListFragment.this).finish();
            }

            @Override
            public void onPermissionDenied() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
