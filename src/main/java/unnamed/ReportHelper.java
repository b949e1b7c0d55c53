package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ConnectionUidDao;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportHelper {

    public Context context;
    public static final String LOG_TAG = ("Utils");
    public ProgressDialog progressDialog;
    public PopupWindow popupWindow;

    //device info
    public static String deviceOsName = "-";
    public static String deviceNetworkStatus = "-";
    public static String appPackage = "-";
    public static String appBuildVersion = "-";
    public static String appReleaseVersion = "-";
    public static String deviceName = "-";
    public static String deviceManufacturer = "-";
    public static String deviceModel = "-";
    public static String deviceOsVersion = "-";

    //user info
    public static String username = "-";
    public static String password = "-";
    public static String authFlag = "-";
    public static String serverUrl = "-";
    public static String port = "-";
    public static String httpsPort = "-";
    public static String serverProtocol = "-";
    public static String rtmpPort = "-";
    public static String expDate = "-";
    public static String accountStatus = "-";
    public static String isTrial = "-";
    public static String activeConnections = "-";
    public static String createdAt = "-";
    public static String maxConnections = "-";
    public static String timezone = "-";
    public static String timestampNow = "-";
    public static String timeNow = "-";

    //user location
    public static String countryCode = "-";
    public static String countryName = "-";
    public static String regionCode = "-";
    public static String regionName = "-";
    public static String city = "-";
    public static String zipCode = "-";
    public static String timeZoneId = "-";
    public static String isp = "-";
    public static String ip = "-";

    // report on channel to server
    public static String channelName = "-";
    public static String channelCategory = "-";
    public static String issueType = "-";
    public static String channelDescription = "-";

    // report series to server
    public static String seriesName = "-";
    public static String categoryName = "-";
    public static String seasonNo = "-";
    public static String episodeNo = "-";
    public static String seriesDescription = "-";

    // report on movie to server
    public static String movieName = "-";
    public static String movieCategory = "-";
    public static String movieDescription = "-";
    public static boolean rememberChecked = false;

    // report issue email
    public static boolean isAppBugReport = false;
    public static String appInfo = "";
    public static String userMessage = "";
    public static String userInfo = "";

    public static final boolean DEBUG_MODE = false;

    public ReportHelper(Context context) {
        this.context = context;
    }

    public ReportHelper() {
    }

    public void openReportIssueDialog(Context mContext, ConnectionInfoModel connectionInfoModel, String calledFrom) {
        this.context = mContext;
        if (DEBUG_MODE)
            Log.d(LOG_TAG, "openreportDialog: calledfrom :" + calledFrom);
        if (DEBUG_MODE)
            Log.d(LOG_TAG, "openreportDialog: connectionInfoModel :" + (connectionInfoModel == null ? " connectionInfoModel is null " : "connectionInfoModel is not null"));
        Dialog popupDialog = new Dialog(mContext, R.style.ThemeDialog);
        popupDialog.setContentView(com.loottvpurple.main.purple.R.layout.dialog_reportissue);
        TextView textView_ok = popupDialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
        TextView textView_cancel = popupDialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
        TextView textView_remember = popupDialog.findViewById(R.id.txt_remember);
        EditText editText_email = popupDialog.findViewById(R.id.et_email);
        EditText editText_des = popupDialog.findViewById(R.id.et_des);
        LinearLayout layoutButtonSfs = popupDialog.findViewById(R.id.sf_linear);
        textView_ok.setEnabled(false);
        textView_ok.setAlpha(0.5f);
        textView_ok.setFocusable(false);
        layoutButtonSfs.setSelected(rememberChecked);
        layoutButtonSfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutButtonSfs.isSelected()) {
                    layoutButtonSfs.setSelected(false);
                    rememberChecked = false;
                    textView_ok.setEnabled(false);
                    textView_ok.setFocusable(false);
                    textView_ok.setAlpha(0.5f);
                } else {
                    layoutButtonSfs.setSelected(true);
                    rememberChecked = true;
                    textView_ok.setFocusable(true);
                    textView_ok.setEnabled(true);
                    textView_ok.setAlpha(1f);
                }
            }
        });
        textView_remember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SettingsFragmentActivity.class);
                intent.putExtra("req_name", AppConstants.REPORT_ISSUE_REQUEST);
                intent.putExtra("req_tag", 10);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                mContext.startActivity(intent);
            }
        });

        textView_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });

        textView_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String email = editText_email.getText().toString().trim(), des = editText_des.getText().toString().trim();

                if (des.isEmpty()) {
                    editText_des.setError("Description must not be empty!");
                    Toast.makeText(mContext, "Description must not be empty!", Toast.LENGTH_SHORT).show();
                } else {
                    popupDialog.dismiss();
                    ReportHelper dialogUtils = new ReportHelper();
                    dialogUtils.sendReportIssueEmail(mContext, connectionInfoModel, email, des);
                    rememberChecked = false;
                }

            }
        });

        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupDialog.show();
    }

    public void openLiveChannelReportDialog(LiveChannelModel liveTVModel, ConnectionInfoModel connectionInfoModelx, Context mContext) {


        String channelName, channelCategory, streamId, userName;
        this.context = mContext;

        String systemLog = UtilMethods.getSystemLog();
        if (DEBUG_MODE)
            Log.d(LOG_TAG, "openDialogforChannelreporting: collectsystemlog:" + systemLog);
        channelName = liveTVModel.getName();
        streamId = String.valueOf(liveTVModel.getNum());
        channelCategory = String.valueOf(liveTVModel.getCategory_name());
        userName = connectionInfoModelx.getUsername();


        Dialog popupDialog = new Dialog(mContext, R.style.ThemeDialog);
        popupDialog.setContentView(com.loottvpurple.main.purple.R.layout.dialog_channel_reporting);
        TextView textView_ok = popupDialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
        TextView textView_cancel = popupDialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
        TextView textView_issueType = popupDialog.findViewById(R.id.txt_issue_type);
        EditText editText_des = popupDialog.findViewById(R.id.et_des);
        textView_issueType.setText("-- Select Issue --");

        textView_issueType.setOnClickListener(v -> {
            showLiveChannelIssuePopup(textView_issueType, mContext, v);
        });


        textView_cancel.setOnClickListener(v -> {
            popupDialog.dismiss();
        });

        textView_ok.setOnClickListener(new ChannelReportClickListener(textView_issueType, mContext, popupDialog, editText_des, channelName, streamId, userName, channelCategory, systemLog, connectionInfoModelx));

        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogUtils.show(mContext, new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {

                if (!((Activity) mContext).isDestroyed()) {
                    popupDialog.show();
                } else {
                    Toast.makeText(MyApplication.getContext(), "" + MyApplication.getContext().getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        });

    }


    public void openLiveChannel247ReportDialog(LiveChannelModel247 liveTVModel, ConnectionInfoModel connectionInfoModelx, Context context1) {


        String channelName, channelCategory, streamId, userName;


        String systemLog = UtilMethods.getSystemLog();
        if (DEBUG_MODE)
            Log.d(LOG_TAG, "openDialogforChannelreporting: collectsystemlog:" + systemLog);
        channelName = liveTVModel.getName();
        channelCategory = String.valueOf(liveTVModel.getCategory_name());
        streamId = String.valueOf(liveTVModel.getNum());
        userName = connectionInfoModelx.getUsername();


        Dialog popupDialog = new Dialog(context1, R.style.ThemeDialog);
        popupDialog.setContentView(com.loottvpurple.main.purple.R.layout.dialog_channel_reporting);
        TextView textView_ok = popupDialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
        TextView textView_cancel = popupDialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
        TextView textView_issueType = popupDialog.findViewById(R.id.txt_issue_type);
        EditText editText_des = popupDialog.findViewById(R.id.et_des);
        textView_issueType.setText("-- Select Issue --");

        textView_issueType.setOnClickListener(v -> {
            show247ChannelIssuePopup(textView_issueType, context1, v);
        });


        textView_cancel.setOnClickListener(v -> {
            popupDialog.dismiss();
        });

        textView_ok.setOnClickListener(new ChannelReport247ClickListener(textView_issueType, context1, popupDialog, editText_des, channelName, streamId, userName, channelCategory, systemLog, connectionInfoModelx));

        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        DialogUtils.show(context1, new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                popupDialog.show();
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        });

    }

    public final void show247ChannelIssuePopup(TextView textView_issueType, Context target, View anchorView) {
        List<String> mExternalList = new ArrayList<>();
        mExternalList.add("Channel is not loading");
        mExternalList.add("Channel is buffering and/or freezing");
        mExternalList.add("Channel is skipping");
        mExternalList.add("Channel takes a very long time to load");
        mExternalList.add("Audio sync is off");
        mExternalList.add("Wrong program is playing");
        showIssuePopup(textView_issueType, mExternalList, target);
    }

    public final void showLiveChannelIssuePopup(TextView textView_issueType, Context target, View anchorView) {
        List<String> mExternalList = new ArrayList<>();
        mExternalList.add("Channel is not loading");
        mExternalList.add("Channel is buffering and/or freezing");
        mExternalList.add("Channel is skipping");
        mExternalList.add("Channel takes a very long time to load");
        mExternalList.add("Audio sync is off");
        mExternalList.add("Wrong program is playing");
        showIssuePopup(textView_issueType, mExternalList, target);
    }

    public void showIssuePopup(final View anchorView, final List<String> mExternalList, Context target) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater layoutInflater = (LayoutInflater) target.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewGroup = layoutInflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = viewGroup.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(target));

        int popupDialogWidth = (int) target.getResources().getDimension(R.dimen.popup_dialog_width);
        popupWindow = new PopupWindow(viewGroup, popupDialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ArrayList mList = new ArrayList<>();
        if (mExternalList != null) {
            mList.addAll(mExternalList);
        }
        mList.add(target.getString(R.string.popup_close));

        PopupMenuAdapter mAdapter = new PopupMenuAdapter(target, mList, (holder, pos) -> {
            onIssueItemClicked(mList, anchorView, holder, pos);
        });
        recyclerView.setAdapter(mAdapter);

        if (popupWindow != null && anchorView != null)
            popupWindow.showAsDropDown(anchorView, 0, 0);

    }

    public final void onIssueItemClicked(ArrayList mList,
                                         View anchorView,
                                         PopupMenuAdapter.IssueItemHolder holder,
                                         int pos) {
        String clickText = (String) mList.get(pos);
        if (anchorView instanceof TextView) {
            if (DEBUG_MODE)
                Log.d(LOG_TAG, "onClick: clickText:" + clickText);
            switch (clickText) {
                case "-- Select Issue --": {
                    ((TextView) anchorView).setText("-- Select Issue --");
                }
                break;
                case "Channel is not loading": {
                    ((TextView) anchorView).setText("Channel is not loading");
                }
                break;
                case "Channel is buffering and/or freezing": {
                    ((TextView) anchorView).setText("Channel is buffering and/or freezing");
                }
                break;
                case "Channel is skipping": {
                    ((TextView) anchorView).setText("Channel is skipping");
                }
                break;
                case "Channel takes a very long time to load": {
                    ((TextView) anchorView).setText("Channel takes a very long time to load");
                }
                break;
                case "Audio sync is off": {
                    ((TextView) anchorView).setText("Audio sync is off");
                }
                break;
                case "Wrong program is playing": {
                    ((TextView) anchorView).setText("Wrong program is playing");
                }
                break;
                default:
                    popupWindow.dismiss();
                    break;
            }
        }
        popupWindow.dismiss();
    }


    private class ChannelReportClickListener implements View.OnClickListener {
        TextView textView_issueType;
        EditText editText_des;
        Context mContext;
        Dialog popupDialog;
        String channelName;
        String channelCategory;
        String systemLog;
        String streamId;
        String userName;

        ConnectionInfoModel connectionInfoModelx;

        ChannelReportClickListener(TextView textId, Context con, Dialog pDialog, EditText efId, String channelNm, String streamIdx, String userNamex, String channelCat, String sysLog, ConnectionInfoModel connectionInfoModel) {
            textView_issueType = textId;
            editText_des = efId;
            mContext = con;
            popupDialog = pDialog;
            channelName = channelNm;
            streamId = streamIdx;
            userName = userNamex;
            channelCategory = channelCat;
            systemLog = sysLog;
            this.connectionInfoModelx = connectionInfoModel;
        }

        public void onClick(View v) {

            sendLiveChannelReport(textView_issueType, mContext, popupDialog, editText_des, channelName, streamId, userName, channelCategory, systemLog, connectionInfoModelx, v);

        }

    }

    public final void sendLiveChannelReport(TextView textView_issueType, Context context, Dialog popupDialog, EditText
            editText_des, String channelName, String streamId, String userName, String channelCategory, String
                                                    systemLog, ConnectionInfoModel connectionInfoModelx, View v) {

        String selectIssue = textView_issueType.getText().toString();
        if (selectIssue.equals("-- Select Issue --")) {
            textView_issueType.setError("You must select Issue Type ");
            textView_issueType.requestFocus();
            Toast.makeText(context, "You must select Issue Type", Toast.LENGTH_SHORT).show();
        } else {

            popupDialog.dismiss();
            String channelDescription = editText_des.getText().toString().trim();


            String channel = channelName + " (" + streamId + ") ";
            // Send the Email for channel reporting
            String details = "Username : " + userName + "\nChannel Name : " + channel + "\nChannel Category : " + channelCategory + "\nIssue Type : " + selectIssue + "\nDescription : " + channelDescription + "\n---------------------------------------\n             Device Info\n---------------------------------------\n" + systemLog + "\n";
            if (DEBUG_MODE)
                Log.d(LOG_TAG, "onClick: details :" + details);

            sendLiveChannelReportEmail(details, MyApplication.getRemoteConfig().getChannel_report_email_subject() + " | " + channelName + " | " + selectIssue, context, connectionInfoModelx, channel, channelCategory, selectIssue, channelDescription);
        }
    }


    private class ChannelReport247ClickListener implements View.OnClickListener {
        TextView textView_issueType;
        EditText editText_des;
        Context mContext;
        Dialog popupDialog;
        String channelName;
        String channelCategory;
        String systemLog;
        String streamId;
        String userName;

        ConnectionInfoModel connectionInfoModelx;

        ChannelReport247ClickListener(TextView textId, Context con, Dialog pDialog, EditText efId, String channelNm, String streamIdx, String userNamex, String channelCat, String sysLog, ConnectionInfoModel connectionInfoModel) {
            textView_issueType = textId;
            editText_des = efId;
            mContext = con;
            popupDialog = pDialog;
            channelName = channelNm;
            streamId = streamIdx;
            userName = userNamex;
            channelCategory = channelCat;
            systemLog = sysLog;
            this.connectionInfoModelx = connectionInfoModel;
        }

        public void onClick(View v) {

            send247ChannelReport(textView_issueType, mContext, popupDialog, editText_des, channelName, streamId, userName, channelCategory, systemLog, connectionInfoModelx, v);

        }

    }

    public final void send247ChannelReport(TextView textView_issueType, Context context, Dialog popupDialog, EditText
            editText_des, String channelName, String streamId, String userName, String channelCategory, String
                                                   systemLog, ConnectionInfoModel connectionInfoModelx, View v) {

        String selectIssue = textView_issueType.getText().toString();
        if (selectIssue.equals("-- Select Issue --")) {
            textView_issueType.setError("You must select Issue Type ");
            textView_issueType.requestFocus();
            Toast.makeText(context, "You must select Issue Type", Toast.LENGTH_SHORT).show();
        } else {

            popupDialog.dismiss();
            String channelDescription = editText_des.getText().toString().trim();

            String channel = channelName + " (" + streamId + ") ";
            // Send the Email for channel reporting
            String details = "Username : " + userName + "\nChannel Name : " + channel + "\nChannel Category : " + channelCategory + "\nIssue Type : " + selectIssue + "\nDescription : " + channelDescription + "\n---------------------------------------\n             Device Info\n---------------------------------------\n" + systemLog + "\n";
            if (DEBUG_MODE)
                Log.d(LOG_TAG, "onClick: details :" + details);
            sendChannelReportEmail(details, MyApplication.getRemoteConfig().getChannel_report_email_subject() + " | " + channelName + " | " + selectIssue, context, connectionInfoModelx, channel, channelCategory, selectIssue, channelDescription);

        }
    }

    public void sendReportIssueEmail(Context context, ConnectionInfoModel
            connectionInfoModel, String userEmail, String body) {
        this.context = context;
        isAppBugReport = true;
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        BackgroundTask<Void, Void> sendMail = new BackgroundTask<Void, Void>() {
            public boolean success = false;
            public String appInfo = "", userInfo = "";

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(context.getString(R.string.reporting_issue_please_wait));
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
                progressDialog.show();
            }

            @Override
            public Void doInBackground(Void... voids) {
                String ipData = "";
                try {
                    HttpFetcher socketFetcher = new HttpFetcher();
                    if (!remoteConfigModel.getCheck_ip().isEmpty() && !remoteConfigModel.getCheck_ip().equals("#") && remoteConfigModel.getCheck_ip().contains("http")) {
                        String response = socketFetcher.fetch(remoteConfigModel.getCheck_ip());
                        JSONObject jsonObject = new JSONObject(response);
                        String publicIp = null;
                        if (jsonObject.has("ip")) {
                            publicIp = jsonObject.getString("ip");
                        }

                        if (publicIp != null && !publicIp.isEmpty()) {
                            String ipStackUrl = "http://api.ipstack.com/" + publicIp + "?access_key=" + remoteConfigModel.getIp_stack_key();
                            String ipStackResponse = socketFetcher.fetch(ipStackUrl);
                            JSONObject locationJson = new JSONObject(ipStackResponse);
                            if (locationJson.has("ip")) {
                                ipData = "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                                        "User Location" + "\n" +
                                        "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +

                                        "IP : " + locationJson.getString("ip") + "\n" +
                                        "Country Code : " + locationJson.getString("country_code") + "\n" +
                                        "Country Name : " + locationJson.getString("country_name") + "\n" +
                                        "Region Code : " + locationJson.getString("region_code") + "\n" +
                                        "Region Name : " + locationJson.getString("region_name") + "\n" +
                                        "City Name : " + locationJson.getString("city") + "\n" +
                                        "Zip Code : " + locationJson.getString("zip") + "\n" +
                                        "Time zone : " + locationJson.getJSONObject("time_zone").getString("id") + "\n" +
                                        "ISP : " + locationJson.getJSONObject("connection").getString("isp") + "\n";

                            }


                        }


                    }
                } catch (Exception e) {
                    success = false;
                    if (DEBUG_MODE)
                        Log.d(LOG_TAG, "doInBackground: catch:" + e.getMessage());
                }
                try {
                    String finalAccountStatus, finalIsTrial, finalActive_cons, finalCreatedAt, finalMaxConnections, finalTimezone, finalExpDate;

                    XstreamUserInfoModel xstreamUserInfoModel;

                    if (CommonMethods.isSubUserProfileEnabled(remoteConfigModel))
                        xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                    else
                        xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getUid());


                    if (xstreamUserInfoModel != null) {

                        if (xstreamUserInfoModel.getExpiry_date() != null && !xstreamUserInfoModel.getExpiry_date().equalsIgnoreCase(""))
                            finalExpDate = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getExpiry_date()) * 1000L, "dd MMM yyyy");
                        else finalExpDate = context.getString(R.string.str_unlimited);

                        if (xstreamUserInfoModel.getAccount_status() != null)
                            finalAccountStatus = xstreamUserInfoModel.getAccount_status();
                        else finalAccountStatus = "N/A";

                        if (xstreamUserInfoModel.getIs_trial() != null) finalIsTrial = xstreamUserInfoModel.getIs_trial();
                        else finalIsTrial = "N/A";

                        if (xstreamUserInfoModel.getActive_connection() != null)
                            finalActive_cons = xstreamUserInfoModel.getActive_connection();
                        else finalActive_cons = "N/A";

                        if (xstreamUserInfoModel.getCreated_at() != null && !xstreamUserInfoModel.getCreated_at().equalsIgnoreCase(""))
                            finalCreatedAt = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getCreated_at()) * 1000L, "dd MMM yyyy");
                        else finalCreatedAt = "N/A";

                        if (xstreamUserInfoModel.getMax_connection() != null)
                            finalMaxConnections = xstreamUserInfoModel.getMax_connection();
                        else finalMaxConnections = "N/A";

                        if (xstreamUserInfoModel.getTimezone() != null) finalTimezone = xstreamUserInfoModel.getTimezone();
                        else finalTimezone = "N/A";
                    } else {
                        finalExpDate = "N/A";
                        finalAccountStatus = "N/A";
                        finalIsTrial = "N/A";
                        finalActive_cons = "N/A";
                        finalCreatedAt = "N/A";
                        finalMaxConnections = "N/A";
                        finalTimezone = "N/A";
                    }

                    StringBuilder stringBuilder = new StringBuilder();
                    List<ExternalPlayerModel> externalPlayers = ContentRepository.init(context).getExternalPlayers();
                    if (externalPlayers != null && !externalPlayers.isEmpty()) {
                        int index = 1;
                        for (ExternalPlayerModel ep : externalPlayers) {
                            stringBuilder.append("Installed player:(" + " " + index + " )" + ep.getPlayer_name() + " ( " + ep.getPlayer_package_name() + " ) ").append("\n");
                            index++;
                        }
                    } else {
                        stringBuilder.append("N/A");
                    }
                    userInfo = "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "User Info" + "\n" +
                            "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "Email          : " + userEmail + "\n" +
                            "Description    : " + body + "\n" +
                            "Username       : " + connectionInfoModel.getUsername() + "\n" +
                            "Password       : " + connectionInfoModel.getPassword() + "\n" +
                            "Dns            : " + connectionInfoModel.getDomain_url() + "\n" +
                            "Conn. Type     : " + connectionInfoModel.getType() + "\n" +
                            "Expire Date    : " + finalExpDate + "\n" +
                            "Ac Status      : " + finalAccountStatus + "\n" +
                            "Is trial       : " + finalIsTrial + "\n" +
                            "Active Conn.   : " + finalActive_cons + "\n" +
                            "created At     : " + finalCreatedAt + "\n" +
                            "Max Conn.      : " + finalMaxConnections + "\n" +
                            "TimeZone       : " + finalTimezone + "\n" +
                            "\n" + "\n" +
                            ipData + "\n" + "\n" +
                            "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "App Information/Setting" + "\n" +
                            "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "APP Package name    : " + context.getPackageName() + "\n" +
                            "APP Version    : " + "13.0" + "\n" +

                            "APP Version  code   : " + 13 + "\n" +
                            "APP Flavor   : " + "DemoBrandFlavour" + "\n" +
                            "APP Name   : " + context.getResources().getString(R.string.app_name) + "\n";


                    appInfo = "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "User Info" + "\n" +
                            "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +

                            "Email          : " + userEmail + "\n" +
                            "Description    : " + body + "\n" +
                            "Username       : " + connectionInfoModel.getUsername() + "\n" +
                            "Password       : " + connectionInfoModel.getPassword() + "\n" +
                            "Dns            : " + connectionInfoModel.getDomain_url() + "\n" +
                            "Conn. Type     : " + connectionInfoModel.getType() + "\n" +
                            "Expire Date    : " + finalExpDate + "\n" +
                            "Ac Status      : " + finalAccountStatus + "\n" +
                            "Is trial       : " + finalIsTrial + "\n" +
                            "Active Conn.   : " + finalActive_cons + "\n" +
                            "created At     : " + finalCreatedAt + "\n" +
                            "Max Conn.      : " + finalMaxConnections + "\n" +
                            "TimeZone       : " + finalTimezone + "\n" +
                            "\n" + "\n" +
                            ipData + "\n" + "\n" +
                            "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "App Information/Setting" + "\n" +
                            "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "APP Package name : " + context.getPackageName() + "\n" +
                            "APP Version : " + "13.0" + "\n" +
                            "APP Version code : " + 13 + "\n" +
                            "APP Flavor : " + "DemoBrandFlavour" + "\n" +
                            "APP Name : " + context.getResources().getString(R.string.app_name) + "\n" +
                            "P2P Enabled from server : " + remoteConfigModel.getIsp2penabled() + "\n" +
                            "P2P Enabled by User : " + MyApplication.getInstance().getPrefManager().isP2pEnabled() + "\n" +
                            "Auto start Enabled ? : " + MyApplication.getInstance().getPrefManager().isAutoStartEnabled() + "\n" +
                            "Auto Updates Channel Daily ? : " + MyApplication.getInstance().getPrefManager().isAutoUpdateChannelsDaily() + "\n" +
                            "Auto Updates Epg Daily ? : " + MyApplication.getInstance().getPrefManager().isAutoUpdateEpgDaily() + "\n" +
                            "Auto Updates Movies Daily ? : " + MyApplication.getInstance().getPrefManager().isAutoUpdateMoviesDaily() + "\n" +
                            "Auto Updates Series Daily ? : " + MyApplication.getInstance().getPrefManager().isAutoUpdateSeriesDaily() + "\n" +
                            "show all channel ? : " + MyApplication.getInstance().getPrefManager().isShowAllChannels() + "\n" +
                            "show channels only with epg? : " + MyApplication.getInstance().getPrefManager().isShowChannelsWithEpgOnly() + "\n" +
                            "App background Auto? : " + MyApplication.getInstance().getPrefManager().isBackgroundAuto() + "\n" +
                            "App background is auto change? : " + remoteConfigModel.isBackground_auto_change() + "\n" +
                            "App background is manual change? : " + remoteConfigModel.isBackground_mannual_change() + "\n" +
                            "CatchUp Setting Xstream server selected? : " + MyApplication.getInstance().getPrefManager().isCatchupXstreamSelected() + "\n" +
                            "Device Type : " + (MyApplication.getInstance().getPrefManager().isTvDevice() ? " TV " : "Mobile") + "\n" +
                            "Is Parental Control enabled? : " + ((ConnectionUidDao.getInstance() == null) ? " False " : "True") + "\n" +
                            "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "Player selection : " + "\n" +
                            "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "Live tv player : " + MyApplication.getInstance().getPrefManager().getLiveTvPlayer() + "\n" +
                            "Movies player : " + MyApplication.getInstance().getPrefManager().getMoviesPlayer() + "\n" +
                            "Series player : " + MyApplication.getInstance().getPrefManager().getSeriesPlayer() + "\n" +
                            "Epg TV Guide player : " + MyApplication.getInstance().getPrefManager().getEpgPlayer() + "\n" +
                            "Catchup player : " + MyApplication.getInstance().getPrefManager().getCatchupPlayer() + "\n" +
                            "Cloud Time Shift player : " + MyApplication.getInstance().getPrefManager().getCloudTimeShiftPlayer() + "\n" +
                            "Private media player : " + MyApplication.getInstance().getPrefManager().getPrivateMediaPlayer() + "\n" +
                            "External Players : " + "\n" + stringBuilder + "\n" +
                            "Selected Language : " + MyApplication.getInstance().getPrefManager().getSelectedLanguage() + "\n" +
                            "Time Format : " + MyApplication.getInstance().getPrefManager().getTimeFormat() + "\n" +
                            "Time Zone : " + MyApplication.getInstance().getPrefManager().getTimeZone() + "\n" +
                            "Stream Format : " + MyApplication.getInstance().getPrefManager().getStreamFormat() + "\n" +
                            "\n" +
                            "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "Device Information" + "\n" +
                            "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" + "\n" +
                            UtilMethods.getSystemLog() + "\n" +
                            "Device Ram : " + CommonMethods.getTotalRamGb() + " MB" + "\n" +
                            "Device Connection is wifi : " + NetworkUtils.isWifiConnected(context) + "\n" +
                            "Device Connection is mobile data : " + NetworkUtils.isMobileDataConnected(context) + "\n" +
                            "Device Connection is fast? : " + NetworkUtils.isConnectionFast(context) + "\n" +
                            "\n";
                    Properties properties = new Properties();
                    properties.put("mail.smtp.host", remoteConfigModel.getSmtp_server());
                    properties.put("mail.smtp.auth", "true");
                    properties.put("mail.smtp.port", remoteConfigModel.getSmtp_port());
                    properties.put("mail.smtp.timeout", 5000);
                    Session session = Session.getDefaultInstance(properties, new javax.mail.Authenticator() {
                        protected PasswordAuthentication getPasswordAuthentication() {
                            return new PasswordAuthentication(remoteConfigModel.getSmtp_username(), remoteConfigModel.getSmtp_pass());
                        }
                    });

                    MimeMessage message = new MimeMessage(session);
                    if (DEBUG_MODE)
                        Log.d(LOG_TAG, "doInBackground: getReport_issue_from_email:" + remoteConfigModel.getReport_issue_from_email());
                    if (DEBUG_MODE)
                        Log.d(LOG_TAG, "doInBackground: getReport_issue_to_email:" + remoteConfigModel.getReport_issue_to_email());
                    message.setFrom(new InternetAddress(remoteConfigModel.getReport_issue_from_email()));
                    message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(remoteConfigModel.getReport_issue_to_email()));
                    message.setSubject("Report Issue");
                    message.setText(appInfo);
                    Transport.send(message);
                    success = true;

                } catch (Exception e) {
                    success = false;
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (success) {
                    Toast.makeText(context, "Report Sent Successfully", Toast.LENGTH_LONG).show();
                } else {
                    RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
                    if (remoteConfigModel.getReport_api() != null && !remoteConfigModel.getReport_api().equalsIgnoreCase("")) {
                        ReportHelper.appInfo = appInfo;
                        ReportHelper.userMessage = body;
                        ReportHelper.userInfo = userInfo;
                        String url = remoteConfigModel.getReport_api();
                        new JsonRequestTask(context, JsonRequestTask.POST, url, null, reportCallback).execute();
                    } else
                        Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        };
        sendMail.execute(new Void[0]);
    }

    @SuppressLint("StaticFieldLeak")
    public void sendUserInfoEmail(String body, String subject, ConnectionInfoModel
            connectionInfoModel, Context context) {
        this.context = context;
        isAppBugReport = false;
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        BackgroundTask<Void, Void> sendMail = new BackgroundTask<Void, Void>() {
            public boolean success = false;
            public String appInfo = "", userInfo = "";

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Requesting , please wait...");

                progressDialog.show();

            }

            @Override
            public Void doInBackground(Void... voids) {

                try {
                    if (connectionInfoModel != null) {

                        String finalAccountStatus, finalIsTrial, finalActive_cons, finalCreatedAt, finalMaxConnections, finalTimezone, finalExpDate;

                        XstreamUserInfoModel xstreamUserInfoModel;

                        if (CommonMethods.isSubUserProfileEnabled(remoteConfigModel))
                            xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                        else
                            xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getUid());

                        if (xstreamUserInfoModel != null) {

                            if (xstreamUserInfoModel.getExpiry_date() != null && !xstreamUserInfoModel.getExpiry_date().equalsIgnoreCase(""))
                                finalExpDate = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getExpiry_date()) * 1000L, "dd MMM yyyy");
                            else finalExpDate = context.getString(R.string.str_unlimited);

                            if (xstreamUserInfoModel.getAccount_status() != null)
                                finalAccountStatus = xstreamUserInfoModel.getAccount_status();
                            else finalAccountStatus = "N/A";

                            if (xstreamUserInfoModel.getIs_trial() != null)
                                finalIsTrial = xstreamUserInfoModel.getIs_trial();
                            else finalIsTrial = "N/A";

                            if (xstreamUserInfoModel.getActive_connection() != null)
                                finalActive_cons = xstreamUserInfoModel.getActive_connection();
                            else finalActive_cons = "N/A";

                            if (xstreamUserInfoModel.getCreated_at() != null && !xstreamUserInfoModel.getCreated_at().equalsIgnoreCase(""))
                                finalCreatedAt = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getCreated_at()) * 1000L, "dd MMM yyyy");
                            else finalCreatedAt = "N/A";

                            if (xstreamUserInfoModel.getMax_connection() != null)
                                finalMaxConnections = xstreamUserInfoModel.getMax_connection();
                            else finalMaxConnections = "N/A";

                            if (xstreamUserInfoModel.getTimezone() != null)
                                finalTimezone = xstreamUserInfoModel.getTimezone();
                            else finalTimezone = "N/A";
                        } else {
                            finalExpDate = "N/A";
                            finalAccountStatus = "N/A";
                            finalIsTrial = "N/A";
                            finalActive_cons = "N/A";
                            finalCreatedAt = "N/A";
                            finalMaxConnections = "N/A";
                            finalTimezone = "N/A";
                        }

                        userInfo = "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                                "User Info" + "\n" +
                                "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                                "Username       : " + connectionInfoModel.getUsername() + "\n" +
                                "Password       : " + connectionInfoModel.getPassword() + "\n" +
                                "Dns            : " + connectionInfoModel.getDomain_url() + "\n" +
                                "Conn. Type     : " + connectionInfoModel.getType() + "\n" +
                                "Expire Date    : " + finalExpDate + "\n" +
                                "Ac Status      : " + finalAccountStatus + "\n" +
                                "Is trial       : " + finalIsTrial + "\n" +
                                "Active Conn.   : " + finalActive_cons + "\n" +
                                "created At     : " + finalCreatedAt + "\n" +
                                "Max Conn.      : " + finalMaxConnections + "\n" +
                                "TimeZone       : " + finalTimezone + "\n" +
                                "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                                "App Information/Setting" + "\n" +
                                "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                                "APP Package name : " + context.getPackageName() + "\n" +
                                "APP Version : " + "13.0" + "\n" +
                                "APP Version code : " + 13 + "\n" +
                                "APP Flavor : " + "DemoBrandFlavour" + "\n" +
                                "APP Name : " + context.getResources().getString(R.string.app_name) + "\n";

                    }
                    appInfo = "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "App Information/Setting" + "\n" +
                            "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "APP Package name : " + context.getPackageName() + "\n" +
                            "APP Version : " + "13.0" + "\n" +
                            "APP Version code : " + 13 + "\n" +
                            "APP Flavor : " + "DemoBrandFlavour" + "\n" +
                            "APP Name : " + context.getResources().getString(R.string.app_name) + "\n";

                    Properties properties = new Properties();
                    properties.put("mail.smtp.host", remoteConfigModel.getSmtp_server());
                    properties.put("mail.smtp.auth", "true");
                    properties.put("mail.smtp.port", remoteConfigModel.getSmtp_port());
                    properties.put("mail.smtp.timeout", 5000);
                    Session session = Session.getDefaultInstance(properties, new javax.mail.Authenticator() {
                        protected PasswordAuthentication getPasswordAuthentication() {
                            return new PasswordAuthentication(remoteConfigModel.getSmtp_username(), remoteConfigModel.getSmtp_pass());
                        }
                    });
                    MimeMessage message = new MimeMessage(session);
                    message.setFrom(new InternetAddress(remoteConfigModel.getSmtp_from_email()));
                    message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(remoteConfigModel.getMovie_show_request_to_email()));
                    message.setSubject(subject);
                    message.setText(body);
                    Transport.send(message);
                    success = true;
                    System.out.println("---------------------------Done-----------------------------");
                } catch (MessagingException e) {
                    e.printStackTrace();
                    success = false;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                if (success) {
                    Toast.makeText(context, "Request Sent Successfully.", Toast.LENGTH_LONG).show();
                } else {
                    RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
                    if (remoteConfigModel.getReport_api() != null && !remoteConfigModel.getReport_api().equalsIgnoreCase("")) {
                        ReportHelper.appInfo = appInfo;
                        ReportHelper.userMessage = body;
                        ReportHelper.userInfo = userInfo;
                        String url = remoteConfigModel.getReport_api();
                        new JsonRequestTask(context, JsonRequestTask.POST, url, null, reportCallbackAlt).execute();
                    } else
                        Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        };
        sendMail.execute(new Void[0]);
    }

    @SuppressLint("StaticFieldLeak")
    public void sendMovieRequestEmail(String body, String subject, ConnectionInfoModel
            connectionInfoModel, Context context, String movieName, String movieCategory, String movieDescription) {
        this.context = context;
        isAppBugReport = false;
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        BackgroundTask<Void, Void> sendMail = new BackgroundTask<Void, Void>() {
            public boolean success = false;
            public String appInfo = "", userInfo = "";

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Requesting , please wait...");
                progressDialog.show();
            }

            @Override
            public Void doInBackground(Void... voids) {

                try {
                    if (connectionInfoModel != null) {

                        String finalAccountStatus, finalIsTrial, finalActive_cons, finalCreatedAt, finalMaxConnections, finalTimezone, finalExpDate;

                        XstreamUserInfoModel xstreamUserInfoModel;

                        if (CommonMethods.isSubUserProfileEnabled(remoteConfigModel))
                            xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                        else
                            xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getUid());

                        if (xstreamUserInfoModel != null) {

                            if (xstreamUserInfoModel.getExpiry_date() != null && !xstreamUserInfoModel.getExpiry_date().equalsIgnoreCase(""))
                                finalExpDate = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getExpiry_date()) * 1000L, "dd MMM yyyy");
                            else finalExpDate = context.getString(R.string.str_unlimited);

                            if (xstreamUserInfoModel.getAccount_status() != null)
                                finalAccountStatus = xstreamUserInfoModel.getAccount_status();
                            else finalAccountStatus = "N/A";

                            if (xstreamUserInfoModel.getIs_trial() != null)
                                finalIsTrial = xstreamUserInfoModel.getIs_trial();
                            else finalIsTrial = "N/A";

                            if (xstreamUserInfoModel.getActive_connection() != null)
                                finalActive_cons = xstreamUserInfoModel.getActive_connection();
                            else finalActive_cons = "N/A";

                            if (xstreamUserInfoModel.getCreated_at() != null && !xstreamUserInfoModel.getCreated_at().equalsIgnoreCase(""))
                                finalCreatedAt = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getCreated_at()) * 1000L, "dd MMM yyyy");
                            else finalCreatedAt = "N/A";

                            if (xstreamUserInfoModel.getMax_connection() != null)
                                finalMaxConnections = xstreamUserInfoModel.getMax_connection();
                            else finalMaxConnections = "N/A";

                            if (xstreamUserInfoModel.getTimezone() != null)
                                finalTimezone = xstreamUserInfoModel.getTimezone();
                            else finalTimezone = "N/A";
                        } else {
                            finalExpDate = "N/A";
                            finalAccountStatus = "N/A";
                            finalIsTrial = "N/A";
                            finalActive_cons = "N/A";
                            finalCreatedAt = "N/A";
                            finalMaxConnections = "N/A";
                            finalTimezone = "N/A";
                        }

                        userInfo = "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                                "User Info" + "\n" +
                                "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                                "Username       : " + connectionInfoModel.getUsername() + "\n" +
                                "Password       : " + connectionInfoModel.getPassword() + "\n" +
                                "Dns            : " + connectionInfoModel.getDomain_url() + "\n" +
                                "Conn. Type     : " + connectionInfoModel.getType() + "\n" +
                                "Expire Date    : " + finalExpDate + "\n" +
                                "Ac Status      : " + finalAccountStatus + "\n" +
                                "Is trial       : " + finalIsTrial + "\n" +
                                "Active Conn.   : " + finalActive_cons + "\n" +
                                "created At     : " + finalCreatedAt + "\n" +
                                "Max Conn.      : " + finalMaxConnections + "\n" +
                                "TimeZone       : " + finalTimezone + "\n" +
                                "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                                "App Information/Setting" + "\n" +
                                "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                                "APP Package name : " + context.getPackageName() + "\n" +
                                "APP Version : " + "13.0" + "\n" +
                                "APP Version code : " + 13 + "\n" +
                                "APP Flavor : " + "DemoBrandFlavour" + "\n" +
                                "APP Name : " + context.getResources().getString(R.string.app_name) + "\n";

                        username = connectionInfoModel.getUsername();
                        password = connectionInfoModel.getPassword();
                        authFlag = "true";
                        accountStatus = finalAccountStatus;
                        expDate = finalExpDate;
                        activeConnections = finalActive_cons;
                        isTrial = finalIsTrial;
                        maxConnections = finalMaxConnections;
                        createdAt = finalCreatedAt;
                        ReportHelper.movieName = movieName;
                        ReportHelper.movieCategory = "-";
                        ReportHelper.movieDescription = movieDescription;
                        if (xstreamUserInfoModel != null) {
                            serverUrl = xstreamUserInfoModel.getUrl();
                            port = xstreamUserInfoModel.getPort();
                            httpsPort = xstreamUserInfoModel.getHttps_port();
                            serverProtocol = xstreamUserInfoModel.getServer_protocol();
                            rtmpPort = xstreamUserInfoModel.getRtmp_port();
                            timezone = xstreamUserInfoModel.getTimezone();
                            timestampNow = xstreamUserInfoModel.getTimestamp_now();
                            timeNow = xstreamUserInfoModel.getTime_now();
                        }
                    }
                    appInfo = "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "App Information/Setting" + "\n" +
                            "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "APP Package name : " + context.getPackageName() + "\n" +
                            "APP Version : " + "13.0" + "\n" +
                            "APP Version code : " + 13 + "\n" +
                            "APP Flavor : " + "DemoBrandFlavour" + "\n" +
                            "APP Name : " + context.getResources().getString(R.string.app_name) + "\n";

                    Properties properties = new Properties();
                    properties.put("mail.smtp.host", remoteConfigModel.getSmtp_server());
                    properties.put("mail.smtp.auth", "true");
                    properties.put("mail.smtp.port", remoteConfigModel.getSmtp_port());
                    properties.put("mail.smtp.timeout", 5000);
                    Session session = Session.getDefaultInstance(properties, new javax.mail.Authenticator() {
                        protected PasswordAuthentication getPasswordAuthentication() {
                            return new PasswordAuthentication(remoteConfigModel.getSmtp_username(), remoteConfigModel.getSmtp_pass());
                        }
                    });
                    MimeMessage message = new MimeMessage(session);
                    message.setFrom(new InternetAddress(remoteConfigModel.getSmtp_from_email()));
                    message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(remoteConfigModel.getMovie_show_request_to_email()));
                    message.setSubject(subject);
                    message.setText(body);
                    Transport.send(message);
                    success = true;
                    System.out.println("---------------------------Done-----------------------------");
                } catch (MessagingException e) {
                    e.printStackTrace();
                    success = false;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                if (success) {
                    Toast.makeText(context, "Request Sent Successfully.", Toast.LENGTH_LONG).show();
                } else {
                    RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
                    if (remoteConfigModel.getReport_api() != null && !remoteConfigModel.getReport_api().equalsIgnoreCase("")) {
                        ReportHelper.appInfo = appInfo;
                        ReportHelper.userMessage = body;
                        ReportHelper.userInfo = userInfo;
                        String url = remoteConfigModel.getReport_api() + "addvodrequest";
                        new JsonRequestTask(context, JsonRequestTask.POST, url, null, reportSentCallback).execute();
                    } else
                        Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        };
        sendMail.execute(new Void[0]);
    }

    @SuppressLint("StaticFieldLeak")
    public void sendSeriesRequestEmail(String body, String subject, ConnectionInfoModel
            connectionInfoModel, Context context, String seriesName, String seasonNo, String episodeNo, String seriesDescription) {
        this.context = context;
        isAppBugReport = false;
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        BackgroundTask<Void, Void> sendMail = new BackgroundTask<Void, Void>() {
            public boolean success = false;
            public String appInfo = "", userInfo = "";

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Requesting , please wait...");
                progressDialog.show();
            }

            @Override
            public Void doInBackground(Void... voids) {

                try {
                    if (connectionInfoModel != null) {

                        String finalAccountStatus, finalIsTrial, finalActive_cons, finalCreatedAt, finalMaxConnections, finalTimezone, finalExpDate;

                        XstreamUserInfoModel xstreamUserInfoModel;

                        if (CommonMethods.isSubUserProfileEnabled(remoteConfigModel))
                            xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                        else
                            xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getUid());

                        if (xstreamUserInfoModel != null) {

                            if (xstreamUserInfoModel.getExpiry_date() != null && !xstreamUserInfoModel.getExpiry_date().equalsIgnoreCase(""))
                                finalExpDate = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getExpiry_date()) * 1000L, "dd MMM yyyy");
                            else finalExpDate = context.getString(R.string.str_unlimited);

                            if (xstreamUserInfoModel.getAccount_status() != null)
                                finalAccountStatus = xstreamUserInfoModel.getAccount_status();
                            else finalAccountStatus = "N/A";

                            if (xstreamUserInfoModel.getIs_trial() != null)
                                finalIsTrial = xstreamUserInfoModel.getIs_trial();
                            else finalIsTrial = "N/A";

                            if (xstreamUserInfoModel.getActive_connection() != null)
                                finalActive_cons = xstreamUserInfoModel.getActive_connection();
                            else finalActive_cons = "N/A";

                            if (xstreamUserInfoModel.getCreated_at() != null && !xstreamUserInfoModel.getCreated_at().equalsIgnoreCase(""))
                                finalCreatedAt = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getCreated_at()) * 1000L, "dd MMM yyyy");
                            else finalCreatedAt = "N/A";

                            if (xstreamUserInfoModel.getMax_connection() != null)
                                finalMaxConnections = xstreamUserInfoModel.getMax_connection();
                            else finalMaxConnections = "N/A";

                            if (xstreamUserInfoModel.getTimezone() != null)
                                finalTimezone = xstreamUserInfoModel.getTimezone();
                            else finalTimezone = "N/A";
                        } else {
                            finalExpDate = "N/A";
                            finalAccountStatus = "N/A";
                            finalIsTrial = "N/A";
                            finalActive_cons = "N/A";
                            finalCreatedAt = "N/A";
                            finalMaxConnections = "N/A";
                            finalTimezone = "N/A";
                        }

                        userInfo = "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                                "User Info" + "\n" +
                                "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                                "Username       : " + connectionInfoModel.getUsername() + "\n" +
                                "Password       : " + connectionInfoModel.getPassword() + "\n" +
                                "Dns            : " + connectionInfoModel.getDomain_url() + "\n" +
                                "Conn. Type     : " + connectionInfoModel.getType() + "\n" +
                                "Expire Date    : " + finalExpDate + "\n" +
                                "Ac Status      : " + finalAccountStatus + "\n" +
                                "Is trial       : " + finalIsTrial + "\n" +
                                "Active Conn.   : " + finalActive_cons + "\n" +
                                "created At     : " + finalCreatedAt + "\n" +
                                "Max Conn.      : " + finalMaxConnections + "\n" +
                                "TimeZone       : " + finalTimezone + "\n" +
                                "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                                "App Information/Setting" + "\n" +
                                "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                                "APP Package name : " + context.getPackageName() + "\n" +
                                "APP Version : " + "13.0" + "\n" +
                                "APP Version code : " + 13 + "\n" +
                                "APP Flavor : " + "DemoBrandFlavour" + "\n" +
                                "APP Name : " + context.getResources().getString(R.string.app_name) + "\n";

                        username = connectionInfoModel.getUsername();
                        password = connectionInfoModel.getPassword();
                        authFlag = "true";
                        authFlag = "true";
                        accountStatus = finalAccountStatus;
                        expDate = finalExpDate;
                        activeConnections = finalActive_cons;
                        isTrial = finalIsTrial;
                        maxConnections = finalMaxConnections;
                        createdAt = finalCreatedAt;
                        ReportHelper.seriesName = seriesName;
                        categoryName = "-";
                        ReportHelper.seasonNo = seasonNo.equalsIgnoreCase("") ? "-" : seasonNo;
                        ReportHelper.episodeNo = episodeNo.equalsIgnoreCase("") ? "-" : episodeNo;
                        ReportHelper.seriesDescription = seriesDescription.equalsIgnoreCase("") ? "-" : seriesDescription;
                        if (xstreamUserInfoModel != null) {
                            serverUrl = xstreamUserInfoModel.getUrl();
                            port = xstreamUserInfoModel.getPort();
                            httpsPort = xstreamUserInfoModel.getHttps_port();
                            serverProtocol = xstreamUserInfoModel.getServer_protocol();
                            rtmpPort = xstreamUserInfoModel.getRtmp_port();
                            timezone = xstreamUserInfoModel.getTimezone();
                            timestampNow = xstreamUserInfoModel.getTimestamp_now();
                            timeNow = xstreamUserInfoModel.getTime_now();
                        }
                    }
                    appInfo = "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "App Information/Setting" + "\n" +
                            "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                            "APP Package name : " + context.getPackageName() + "\n" +
                            "APP Version : " + "13.0" + "\n" +
                            "APP Version code : " + 13 + "\n" +
                            "APP Flavor : " + "DemoBrandFlavour" + "\n" +
                            "APP Name : " + context.getResources().getString(R.string.app_name) + "\n";

                    Properties properties = new Properties();
                    properties.put("mail.smtp.host", remoteConfigModel.getSmtp_server());
                    properties.put("mail.smtp.auth", "true");
                    properties.put("mail.smtp.port", remoteConfigModel.getSmtp_port());
                    properties.put("mail.smtp.timeout", 5000);
                    Session session = Session.getDefaultInstance(properties, new javax.mail.Authenticator() {
                        protected PasswordAuthentication getPasswordAuthentication() {
                            return new PasswordAuthentication(remoteConfigModel.getSmtp_username(), remoteConfigModel.getSmtp_pass());
                        }
                    });
                    MimeMessage message = new MimeMessage(session);
                    message.setFrom(new InternetAddress(remoteConfigModel.getSmtp_from_email()));
                    message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(remoteConfigModel.getMovie_show_request_to_email()));
                    message.setSubject(subject);
                    message.setText(body);
                    Transport.send(message);
                    success = true;
                    System.out.println("---------------------------Done-----------------------------");
                } catch (MessagingException e) {
                    e.printStackTrace();
                    success = false;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                if (success) {
                    Toast.makeText(context, "Request Sent Successfully.", Toast.LENGTH_LONG).show();
                } else {
                    RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
                    if (remoteConfigModel.getReport_api() != null && !remoteConfigModel.getReport_api().equalsIgnoreCase("")) {
                        ReportHelper.appInfo = appInfo;
                        ReportHelper.userMessage = body;
                        ReportHelper.userInfo = userInfo;
                        String url = remoteConfigModel.getReport_api() + "addvodrequest";
                        new JsonRequestTask(context, JsonRequestTask.POST, url, null, sentCallback).execute();
                    } else
                        Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        };
        sendMail.execute(new Void[0]);
    }

    @SuppressLint("StaticFieldLeak")
    public void sendChannelReportEmail
            (String body, String subject, Context
                    context, ConnectionInfoModel connectionInfoModel, String channelName, String
                     channelCategory, String issueType, String channelDescription) {
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        BackgroundTask<Void, Void> sendMail = new BackgroundTask<Void, Void>() {
            public boolean success = false;
            public String emailText = "", userInfo = "";

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Reporting channel, please wait...");
                progressDialog.show();

            }

            @Override
            public Void doInBackground(Void... voids) {
                String ipData = "";
                try {
                    HttpFetcher fetcher = new HttpFetcher();
                    if (!remoteConfigModel.getCheck_ip().isEmpty() && !remoteConfigModel.getCheck_ip().equals("#") && remoteConfigModel.getCheck_ip().contains("http")) {
                        String response = fetcher.fetch(remoteConfigModel.getCheck_ip());
                        JSONObject jsonObject = new JSONObject(response);
                        String publicIp = null;
                        if (jsonObject.has("ip")) {
                            publicIp = jsonObject.getString("ip");
                        }

                        if (publicIp != null && !publicIp.isEmpty()) {
                            String ipStackUrl = "http://api.ipstack.com/" + publicIp + "?access_key=" + remoteConfigModel.getIp_stack_key();
                            String ipStackResponse = fetcher.fetch(ipStackUrl);
                            JSONObject locationJson = new JSONObject(ipStackResponse);
                            if (locationJson.has("ip")) {
                                ipData = "\n" +
                                        "----------------User Location:------------" + "\n" +
                                        "IP : " + locationJson.getString("ip") + "\n" +
                                        "Country Code : " + locationJson.getString("country_code") + "\n" +
                                        "Country Name : " + locationJson.getString("country_name") + "\n" +
                                        "Region Code : " + locationJson.getString("region_code") + "\n" +
                                        "Region Name : " + locationJson.getString("region_name") + "\n" +
                                        "City Name : " + locationJson.getString("city") + "\n" +
                                        "Zip Code : " + locationJson.getString("zip") + "\n" +
                                        "Time zone : " + locationJson.getJSONObject("time_zone").getString("id") + "\n" +
                                        "ISP : " + locationJson.getJSONObject("connection").getString("isp") + "\n";

                            }
                        }
                    }


                } catch (Exception e) {
                    success = false;
                    if (DEBUG_MODE)
                        Log.d(LOG_TAG, "doInBackground: catch:" + e.getMessage());
                }
                String finalAccountStatus, finalIsTrial, finalActive_cons, finalCreatedAt, finalMaxConnections, finalTimezone, finalExpDate;

                XstreamUserInfoModel xstreamUserInfoModel;

                if (CommonMethods.isSubUserProfileEnabled(remoteConfigModel))
                    xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                else
                    xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getUid());

                if (xstreamUserInfoModel != null) {

                    if (xstreamUserInfoModel.getExpiry_date() != null && !xstreamUserInfoModel.getExpiry_date().equalsIgnoreCase(""))
                        finalExpDate = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getExpiry_date()) * 1000L, "dd MMM yyyy");
                    else finalExpDate = context.getString(R.string.str_unlimited);

                    if (xstreamUserInfoModel.getAccount_status() != null)
                        finalAccountStatus = xstreamUserInfoModel.getAccount_status();
                    else finalAccountStatus = "N/A";

                    if (xstreamUserInfoModel.getIs_trial() != null)
                        finalIsTrial = xstreamUserInfoModel.getIs_trial();
                    else finalIsTrial = "N/A";

                    if (xstreamUserInfoModel.getActive_connection() != null)
                        finalActive_cons = xstreamUserInfoModel.getActive_connection();
                    else finalActive_cons = "N/A";

                    if (xstreamUserInfoModel.getCreated_at() != null && !xstreamUserInfoModel.getCreated_at().equalsIgnoreCase(""))
                        finalCreatedAt = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getCreated_at()) * 1000L, "dd MMM yyyy");
                    else finalCreatedAt = "N/A";

                    if (xstreamUserInfoModel.getMax_connection() != null)
                        finalMaxConnections = xstreamUserInfoModel.getMax_connection();
                    else finalMaxConnections = "N/A";

                    if (xstreamUserInfoModel.getTimezone() != null)
                        finalTimezone = xstreamUserInfoModel.getTimezone();
                    else finalTimezone = "N/A";

                    username = connectionInfoModel.getUsername();
                    password = connectionInfoModel.getPassword();
                    authFlag = "true";
                    authFlag = "true";
                    accountStatus = finalAccountStatus;
                    expDate = finalExpDate;
                    activeConnections = finalActive_cons;
                    isTrial = finalIsTrial;
                    maxConnections = finalMaxConnections;
                    createdAt = finalCreatedAt;
                    ReportHelper.channelName = channelName;
                    ReportHelper.channelCategory = channelCategory;
                    ReportHelper.issueType = issueType;
                    ReportHelper.channelDescription = channelDescription;

                    serverUrl = xstreamUserInfoModel.getUrl();
                    port = xstreamUserInfoModel.getPort();
                    httpsPort = xstreamUserInfoModel.getHttps_port();
                    serverProtocol = xstreamUserInfoModel.getServer_protocol();
                    rtmpPort = xstreamUserInfoModel.getRtmp_port();
                    timezone = xstreamUserInfoModel.getTimezone();
                    timestampNow = xstreamUserInfoModel.getTimestamp_now();
                    timeNow = xstreamUserInfoModel.getTime_now();
                } else {
                    finalExpDate = "N/A";
                    finalAccountStatus = "N/A";
                    finalIsTrial = "N/A";
                    finalActive_cons = "N/A";
                    finalCreatedAt = "N/A";
                    finalMaxConnections = "N/A";
                    finalTimezone = "N/A";
                }

                userInfo = "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                        "User Info" + "\n" +
                        "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                        "Username       : " + connectionInfoModel.getUsername() + "\n" +
                        "Password       : " + connectionInfoModel.getPassword() + "\n" +
                        "Dns            : " + connectionInfoModel.getDomain_url() + "\n" +
                        "Conn. Type     : " + connectionInfoModel.getType() + "\n" +
                        "Expire Date    : " + finalExpDate + "\n" +
                        "Ac Status      : " + finalAccountStatus + "\n" +
                        "Is trial       : " + finalIsTrial + "\n" +
                        "Active Conn.   : " + finalActive_cons + "\n" +
                        "created At     : " + finalCreatedAt + "\n" +
                        "Max Conn.      : " + finalMaxConnections + "\n" +
                        "TimeZone       : " + finalTimezone + "\n" +
                        "\n" +
                        "\n" + ipData +
                        "\n" + "\n" +
                        "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                        "App Information/Setting" + "\n" +
                        "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                        "APP Package name    : " + context.getPackageName() + "\n" +
                        "APP Version    : " + "13.0" + "\n" +

                        "APP Version  code   : " + 13 + "\n" +
                        "APP Flavor   : " + "DemoBrandFlavour" + "\n" +
                        "APP Name   : " + context.getResources().getString(R.string.app_name) + "\n";


                Properties properties = new Properties();
                properties.put("mail.smtp.host", remoteConfigModel.getSmtp_server());
                properties.put("mail.smtp.auth", "true");
                properties.put("mail.smtp.port", remoteConfigModel.getSmtp_port());
                properties.put("mail.smtp.timeout", 5000);
                Session session = Session.getDefaultInstance(properties, new javax.mail.Authenticator() {
                    protected PasswordAuthentication getPasswordAuthentication() {
                        return new PasswordAuthentication(remoteConfigModel.getSmtp_username(), remoteConfigModel.getSmtp_pass());
                    }
                });
                try {
                    MimeMessage mimeMessage = new MimeMessage(session);
                    mimeMessage.setFrom(new InternetAddress(remoteConfigModel.getSmtp_from_email()));
                    mimeMessage.setRecipients(Message.RecipientType.TO, InternetAddress.parse(remoteConfigModel.getChannel_reporting_to_email()));
                    mimeMessage.setSubject(subject);
                    emailText = body + ipData;
                    mimeMessage.setText(body + ipData);

                    Transport.send(mimeMessage);
                    success = true;
                    System.out.println("---------------------------Done-----------------------------");
                } catch (MessagingException e) {
                    e.printStackTrace();
                    success = false;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                if (success) {
                    Toast.makeText(context, R.string.channel_reported_successfully, Toast.LENGTH_LONG).show();
                } else {
                    RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
                    if (remoteConfigModel.getReport_api() != null && !remoteConfigModel.getReport_api().equalsIgnoreCase("")) {
                        ReportHelper.appInfo = emailText;
                        ReportHelper.userMessage = body;
                        ReportHelper.userInfo = userInfo;
                        String url = remoteConfigModel.getReport_api() + "addvodrequest";
                        new JsonRequestTask(context, JsonRequestTask.POST, url, null, userInfoCallback).execute();
                    } else
                        Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        };
        sendMail.execute(new Void[0]);
    }

    @SuppressLint("StaticFieldLeak")
    public void sendDeviceInfo
            (Context context, ConnectionInfoModel connectionInfoModel) {
        this.context = context;
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        BackgroundTask<Void, Void> sendMail = new BackgroundTask<Void, Void>() {
            public boolean success = false;
            public String russianText = "";


            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {

                    HttpFetcher httpFetcher = new HttpFetcher();
                    if (!remoteConfigModel.getCheck_ip().isEmpty() && !remoteConfigModel.getCheck_ip().equals("#") && remoteConfigModel.getCheck_ip().contains("http")) {

                        String response = httpFetcher.fetch(remoteConfigModel.getCheck_ip());
                        JSONObject jsonObject = new JSONObject(response);
                        String publicIp = null;
                        if (jsonObject.has("ip")) {
                            publicIp = jsonObject.getString("ip");
                        }
                        if (publicIp != null && !publicIp.isEmpty()) {
                            String ipStackUrl = "http://api.ipstack.com/" + publicIp + "?access_key=" + remoteConfigModel.getIp_stack_key();
                            String ipStackResponse = httpFetcher.fetch(ipStackUrl);
                            JSONObject locationJson = new JSONObject(ipStackResponse);
                            if (locationJson.has("ip")) {

                                countryCode = locationJson.getString("country_code");
                                countryName = locationJson.getString("country_name");
                                regionCode = locationJson.getString("region_code");
                                regionName = locationJson.getString("region_name");
                                city = locationJson.getString("city");
                                zipCode = locationJson.getString("zip");
                                JSONObject timeZoneModel = locationJson.getJSONObject("time_zone");
                                timeZoneId = timeZoneModel.getString("id");
                                JSONObject connection = locationJson.getJSONObject("connection");
                                isp = connection.getString("isp");


                            }


                        }


                    }
                } catch (Exception e) {
                    success = false;
                    if (DEBUG_MODE)
                        Log.d(LOG_TAG, "doInBackground: catch:" + e.getMessage());
                }

                String finalAccountStatus, finalIsTrial, finalActive_cons, finalCreatedAt, finalMaxConnections, finalTimezone, finalExpDate;
                XstreamUserInfoModel xstreamUserInfoModel;
                if (CommonMethods.isSubUserProfileEnabled(remoteConfigModel))
                    xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                else
                    xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getUid());

                if (xstreamUserInfoModel != null) {

                    if (xstreamUserInfoModel.getExpiry_date() != null && !xstreamUserInfoModel.getExpiry_date().equalsIgnoreCase(""))
                        finalExpDate = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getExpiry_date()) * 1000L, "dd MMM yyyy");
                    else
                        finalExpDate = context.getString(R.string.str_unlimited);

                    if (xstreamUserInfoModel.getAccount_status() != null)
                        finalAccountStatus = xstreamUserInfoModel.getAccount_status();
                    else finalAccountStatus = "N/A";

                    if (xstreamUserInfoModel.getIs_trial() != null)
                        finalIsTrial = xstreamUserInfoModel.getIs_trial();
                    else finalIsTrial = "N/A";

                    if (xstreamUserInfoModel.getActive_connection() != null)
                        finalActive_cons = xstreamUserInfoModel.getActive_connection();
                    else finalActive_cons = "N/A";

                    if (xstreamUserInfoModel.getCreated_at() != null && !xstreamUserInfoModel.getCreated_at().equalsIgnoreCase(""))
                        finalCreatedAt = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getCreated_at()) * 1000L, "dd MMM yyyy");
                    else finalCreatedAt = "N/A";

                    if (xstreamUserInfoModel.getMax_connection() != null)
                        finalMaxConnections = xstreamUserInfoModel.getMax_connection();
                    else finalMaxConnections = "N/A";

                    if (xstreamUserInfoModel.getTimezone() != null)
                        finalTimezone = xstreamUserInfoModel.getTimezone();
                    else finalTimezone = "N/A";

                    username = connectionInfoModel.getUsername();
                    password = connectionInfoModel.getPassword();
                    authFlag = "true";
                    authFlag = "true";
                    accountStatus = finalAccountStatus;
                    expDate = finalExpDate;
                    activeConnections = finalActive_cons;
                    isTrial = finalIsTrial;
                    maxConnections = finalMaxConnections;
                    createdAt = finalCreatedAt;

                    serverUrl = xstreamUserInfoModel.getUrl();
                    port = xstreamUserInfoModel.getPort();
                    httpsPort = xstreamUserInfoModel.getHttps_port();
                    serverProtocol = xstreamUserInfoModel.getServer_protocol();
                    rtmpPort = xstreamUserInfoModel.getRtmp_port();
                    timezone = xstreamUserInfoModel.getTimezone();
                    timestampNow = xstreamUserInfoModel.getTimestamp_now();
                    timeNow = xstreamUserInfoModel.getTime_now();

                    deviceManufacturer = "" + Build.MANUFACTURER;
                    deviceModel = "" + Build.MODEL;
                    deviceName = Build.DEVICE + " " + Build.BRAND;
                    deviceOsVersion = "" + Build.VERSION.SDK_INT;
                    deviceOsName = "" + getAndroidVersionName();
                    deviceNetworkStatus = "Device Connection is wifi : " + NetworkUtils.isWifiConnected(context) + "\n" + "Device Connection is mobile data : " + NetworkUtils.isMobileDataConnected(context) + "\n" + "Device Connection is fast? : " + NetworkUtils.isConnectionFast(context) + "\n";
                    appPackage = context.getPackageName();
                    appBuildVersion = "13.0";
                    appReleaseVersion = String.valueOf(13);
                }


                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
                if (remoteConfigModel.getReport_api() != null && !remoteConfigModel.getReport_api().equalsIgnoreCase("")) {
                    String url = remoteConfigModel.getReport_api() + "adduser";
                    new JsonRequestTask(context, JsonRequestTask.POST, url, null, deviceInfoCallback).execute();
                }
            }
        };
        sendMail.execute(new Void[0]);
    }

    public void sendLiveChannelReportEmail
            (String body, String subject, Context
                     context, ConnectionInfoModel connectionInfoModel, String channelName, String
                     channelCategory, String issueType, String channelDescription) {
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        BackgroundTask<Void, Void> sendMail = new BackgroundTask<Void, Void>() {
            public boolean success = false;
            public String emailText = "", userInfo = "";

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(context.getString(R.string.reporting_channel_please_wait));
                progressDialog.show();

            }

            @Override
            public Void doInBackground(Void... voids) {
                String ipData = "";
                try {
                    HttpFetcher fetcher = new HttpFetcher();
                    if (!remoteConfigModel.getCheck_ip().isEmpty() && !remoteConfigModel.getCheck_ip().equals("#") && remoteConfigModel.getCheck_ip().contains("http")) {
                        String response = fetcher.fetch(remoteConfigModel.getCheck_ip());
                        JSONObject jsonObject = new JSONObject(response);
                        String publicIp = null;
                        if (jsonObject.has("ip")) {
                            publicIp = jsonObject.getString("ip");
                        }
                        if (publicIp != null && !publicIp.isEmpty()) {
                            String ipStackUrl = "http://api.ipstack.com/" + publicIp + "?access_key=" + remoteConfigModel.getIp_stack_key();
                            String ipStackResponse = fetcher.fetch(ipStackUrl);
                            JSONObject locationJson = new JSONObject(ipStackResponse);
                            if (locationJson.has("ip")) {
                                ipData = "\n" +
                                        "----------------User Location:------------" + "\n" +
                                        "IP : " + locationJson.getString("ip") + "\n" +
                                        "Country Code : " + locationJson.getString("country_code") + "\n" +
                                        "Country Name : " + locationJson.getString("country_name") + "\n" +
                                        "Region Code : " + locationJson.getString("region_code") + "\n" +
                                        "Region Name : " + locationJson.getString("region_name") + "\n" +
                                        "City Name : " + locationJson.getString("city") + "\n" +
                                        "Zip Code : " + locationJson.getString("zip") + "\n" +
                                        "Time zone : " + locationJson.getJSONObject("time_zone").getString("id") + "\n" +
                                        "ISP : " + locationJson.getJSONObject("connection").getString("isp") + "\n";
                            }
                        }
                    }
                } catch (Exception e) {
                    success = false;
                    if (DEBUG_MODE)
                        Log.d(LOG_TAG, "doInBackground: catch:" + e.getMessage());
                }
                String finalAccountStatus, finalIsTrial, finalActive_cons, finalCreatedAt, finalMaxConnections, finalTimezone, finalExpDate;

                XstreamUserInfoModel xstreamUserInfoModel;

                if (CommonMethods.isSubUserProfileEnabled(remoteConfigModel))
                    xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getParent_profile_id());
                else
                    xstreamUserInfoModel = ContentRepository.init(context).getXstreamUserInfo(connectionInfoModel.getUid());

                if (xstreamUserInfoModel != null) {

                    if (xstreamUserInfoModel.getExpiry_date() != null && !xstreamUserInfoModel.getExpiry_date().equalsIgnoreCase(""))
                        finalExpDate = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getExpiry_date()) * 1000L, "dd MMM yyyy");
                    else finalExpDate = context.getString(R.string.str_unlimited);

                    if (xstreamUserInfoModel.getAccount_status() != null)
                        finalAccountStatus = xstreamUserInfoModel.getAccount_status();
                    else finalAccountStatus = "N/A";

                    if (xstreamUserInfoModel.getIs_trial() != null)
                        finalIsTrial = xstreamUserInfoModel.getIs_trial();
                    else finalIsTrial = "N/A";

                    if (xstreamUserInfoModel.getActive_connection() != null)
                        finalActive_cons = xstreamUserInfoModel.getActive_connection();
                    else finalActive_cons = "N/A";

                    if (xstreamUserInfoModel.getCreated_at() != null && !xstreamUserInfoModel.getCreated_at().equalsIgnoreCase(""))
                        finalCreatedAt = UtilMethods.formatDate(Long.parseLong(xstreamUserInfoModel.getCreated_at()) * 1000L, "dd MMM yyyy");
                    else finalCreatedAt = "N/A";

                    if (xstreamUserInfoModel.getMax_connection() != null)
                        finalMaxConnections = xstreamUserInfoModel.getMax_connection();
                    else finalMaxConnections = "N/A";

                    if (xstreamUserInfoModel.getTimezone() != null)
                        finalTimezone = xstreamUserInfoModel.getTimezone();
                    else finalTimezone = "N/A";

                    username = connectionInfoModel.getUsername();
                    password = connectionInfoModel.getPassword();
                    authFlag = "true";
                    authFlag = "true";
                    accountStatus = finalAccountStatus;
                    expDate = finalExpDate;
                    activeConnections = finalActive_cons;
                    isTrial = finalIsTrial;
                    maxConnections = finalMaxConnections;
                    createdAt = finalCreatedAt;
                    ReportHelper.channelName = channelName;
                    ReportHelper.channelCategory = channelCategory;
                    ReportHelper.issueType = issueType;
                    ReportHelper.channelDescription = channelDescription;

                    serverUrl = xstreamUserInfoModel.getUrl();
                    port = xstreamUserInfoModel.getPort();
                    httpsPort = xstreamUserInfoModel.getHttps_port();
                    serverProtocol = xstreamUserInfoModel.getServer_protocol();
                    rtmpPort = xstreamUserInfoModel.getRtmp_port();
                    timezone = xstreamUserInfoModel.getTimezone();
                    timestampNow = xstreamUserInfoModel.getTimestamp_now();
                    timeNow = xstreamUserInfoModel.getTime_now();
                } else {
                    finalExpDate = "N/A";
                    finalAccountStatus = "N/A";
                    finalIsTrial = "N/A";
                    finalActive_cons = "N/A";
                    finalCreatedAt = "N/A";
                    finalMaxConnections = "N/A";
                    finalTimezone = "N/A";
                }


                userInfo = "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                        "User Info" + "\n" +
                        "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                        "Username       : " + connectionInfoModel.getUsername() + "\n" +
                        "Password       : " + connectionInfoModel.getPassword() + "\n" +
                        "Dns            : " + connectionInfoModel.getDomain_url() + "\n" +
                        "Conn. Type     : " + connectionInfoModel.getType() + "\n" +
                        "Expire Date    : " + finalExpDate + "\n" +
                        "Ac Status      : " + finalAccountStatus + "\n" +
                        "Is trial       : " + finalIsTrial + "\n" +
                        "Active Conn.   : " + finalActive_cons + "\n" +
                        "created At     : " + finalCreatedAt + "\n" +
                        "Max Conn.      : " + finalMaxConnections + "\n" +
                        "TimeZone       : " + finalTimezone + "\n" +
                        "\n" +
                        "\n" + ipData +
                        "\n" + "\n" +
                        "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                        "App Information/Setting" + "\n" +
                        "=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-" + "\n" +
                        "APP Package name    : " + context.getPackageName() + "\n" +
                        "APP Version    : " + "13.0" + "\n" +

                        "APP Version  code   : " + 13 + "\n" +
                        "APP Flavor   : " + "DemoBrandFlavour" + "\n" +
                        "APP Name   : " + context.getResources().getString(R.string.app_name) + "\n";


                Properties properties = new Properties();
                properties.put("mail.smtp.host", remoteConfigModel.getSmtp_server());
                properties.put("mail.smtp.auth", "true");
                properties.put("mail.smtp.port", remoteConfigModel.getSmtp_port());
                properties.put("mail.smtp.timeout", 5000);
                Session session = Session.getDefaultInstance(properties, new javax.mail.Authenticator() {
                    protected PasswordAuthentication getPasswordAuthentication() {
                        return new PasswordAuthentication(remoteConfigModel.getSmtp_username(), remoteConfigModel.getSmtp_pass());
                    }
                });
                try {
                    MimeMessage mimeMessage = new MimeMessage(session);
                    mimeMessage.setFrom(new InternetAddress(remoteConfigModel.getSmtp_from_email()));
                    mimeMessage.setRecipients(Message.RecipientType.TO, InternetAddress.parse(remoteConfigModel.getChannel_reporting_to_email()));
                    mimeMessage.setSubject(subject);
                    emailText = body + ipData;
                    mimeMessage.setText(body + ipData);
                    Transport.send(mimeMessage);
                    success = true;
                    System.out.println("---------------------------Done-----------------------------");
                } catch (MessagingException e) {
                    success = false;
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                if (success) {
                    Toast.makeText(context, "Channel Reported Successfully.", Toast.LENGTH_LONG).show();
                } else {
                    RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
                    if (remoteConfigModel.getReport_api() != null && !remoteConfigModel.getReport_api().equalsIgnoreCase("")) {
                        ReportHelper.appInfo = emailText;
                        ReportHelper.userMessage = body;
                        ReportHelper.userInfo = userInfo;
                        String url = remoteConfigModel.getReport_api() + "addvodrequest";
                        new JsonRequestTask(context, JsonRequestTask.POST, url, null, userInfoCallback).execute();
                    } else
                        Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        };
        sendMail.execute(new Void[0]);
    }


    public final ApiCallback userInfoCallback = new ApiCallback() {
        @Override
        public void onStart() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            if (!((Activity) context).isDestroyed())
                progressDialog.show();
        }

        @Override
        public void onSuccess() {
            clearChannelReportFields();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(context, "Sent Successfully", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStream(InputStream body) {

        }

        @Override
        public void onError(String errorMessage, int responseCode) {
            clearChannelReportFields();

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (responseCode == 5) {
                Toast.makeText(context, "Sent successfully", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            return RequestBody.create(MediaType.get("application/json; charset=utf-8"), createJSON().toString());
        }

        @Override
        public void onResponse(String rawJson) {
        }
    };

    public final ApiCallback deviceInfoCallback = new ApiCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
            resetAllFields();
        }

        @Override
        public void onStream(InputStream body) {

        }

        @Override
        public void onError(String errorMessage, int responseCode) {
            resetAllFields();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            return RequestBody.create(MediaType.get("application/json; charset=utf-8"), createDeviceJSON().toString());
        }

        @Override
        public void onResponse(String rawJson) {
        }
    };

    @Deprecated
    public final ApiCallback channelReportCallback = new ApiCallback() {
        @Override
        public void onStart() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            if (!((Activity) context).isDestroyed())
                progressDialog.show();
        }

        @Override
        public void onSuccess() {
            userMessage = "";
            userInfo = "";
            appInfo = "";
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(context, "Channel Reported Successfully", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStream(InputStream body) {

        }

        @Override
        public void onError(String errorMessage, int responseCode) {
            userMessage = "";
            userInfo = "";
            appInfo = "";

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (responseCode == 5) {
                Toast.makeText(context, "Sent successfully", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
        }


        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", "channel_report")
                    .addFormDataPart("smtp_from_email", remoteConfigModel.getSmtp_from_email())
                    .addFormDataPart("channel_reporting", remoteConfigModel.getChannel_reporting())
                    .addFormDataPart("channel_reporting_to_email", remoteConfigModel.getChannel_reporting_to_email())
                    .addFormDataPart("channel_report_email_subject", remoteConfigModel.getChannel_report_email_subject())
                    .addFormDataPart("smtp_from_email", remoteConfigModel.getSmtp_from_email())
                    .addFormDataPart("movie_show_reqest", remoteConfigModel.getMovie_show_request())
                    .addFormDataPart("movie_show_reqest_to_email", remoteConfigModel.getMovie_show_request_to_email())
                    .addFormDataPart("movie_shows_reqest_email_subject", remoteConfigModel.getMovie_shows_reqest_email_subject())
                    .addFormDataPart("report_issue_from_email", remoteConfigModel.getReport_issue_from_email())
                    .addFormDataPart("report_issue_to_email", remoteConfigModel.getReport_issue_to_email())
                    .addFormDataPart("usermsg", userMessage)
                    .addFormDataPart("userinfo", userInfo)
                    .addFormDataPart("appinfo", appInfo)
                    .build();
        }

        @Override
        public void onResponse(String rawJson) {
        }
    };

    @Deprecated
    public final ApiCallback legacyChannelReportCallback = new ApiCallback() {
        @Override
        public void onStart() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            if (!((Activity) context).isDestroyed())
                progressDialog.show();
        }

        @Override
        public void onSuccess() {
            userMessage = "";
            userInfo = "";
            appInfo = "";
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(context, "Channel Reported Successfully", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStream(InputStream body) {

        }

        @Override
        public void onError(String errorMessage, int responseCode) {
            userMessage = "";
            userInfo = "";
            appInfo = "";

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (responseCode == 5) {
                Toast.makeText(context, "Sent successfully", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
        }


        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", "channel_report")
                    .addFormDataPart("smtp_from_email", remoteConfigModel.getSmtp_from_email())
                    .addFormDataPart("channel_reporting", remoteConfigModel.getChannel_reporting())
                    .addFormDataPart("channel_reporting_to_email", remoteConfigModel.getChannel_reporting_to_email())
                    .addFormDataPart("channel_report_email_subject", remoteConfigModel.getChannel_report_email_subject())
                    .addFormDataPart("smtp_from_email", remoteConfigModel.getSmtp_from_email())
                    .addFormDataPart("movie_show_reqest", remoteConfigModel.getMovie_show_request())
                    .addFormDataPart("movie_show_reqest_to_email", remoteConfigModel.getMovie_show_request_to_email())
                    .addFormDataPart("movie_shows_reqest_email_subject", remoteConfigModel.getMovie_shows_reqest_email_subject())
                    .addFormDataPart("report_issue_from_email", remoteConfigModel.getReport_issue_from_email())
                    .addFormDataPart("report_issue_to_email", remoteConfigModel.getReport_issue_to_email())
                    .addFormDataPart("usermsg", userMessage)
                    .addFormDataPart("userinfo", userInfo)
                    .addFormDataPart("appinfo", appInfo)
                    .build();
        }

        @Override
        public void onResponse(String rawJson) {
        }
    };

    public final ApiCallback reportCallback = new ApiCallback() {
        @Override
        public void onStart() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.please_wait));
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            if (!((Activity) context).isDestroyed())
                progressDialog.show();
        }

        @Override
        public void onSuccess() {
            userMessage = "";
            userInfo = "";
            appInfo = "";
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(context, "Sent Successfully", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStream(InputStream body) {

        }

        @Override
        public void onError(String errorMessage, int responseCode) {
            userMessage = "";
            userInfo = "";
            appInfo = "";
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (responseCode == 5) {
                Toast.makeText(context, "Sent successfully", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
        }


        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", isAppBugReport ? "app_bug_report" : "vod_request")
                    .addFormDataPart("smtp_from_email", remoteConfigModel.getSmtp_from_email())
                    .addFormDataPart("channel_reporting", remoteConfigModel.getChannel_reporting())
                    .addFormDataPart("channel_reporting_to_email", remoteConfigModel.getChannel_reporting_to_email())
                    .addFormDataPart("channel_report_email_subject", remoteConfigModel.getChannel_report_email_subject())
                    .addFormDataPart("smtp_from_email", remoteConfigModel.getSmtp_from_email())
                    .addFormDataPart("movie_show_reqest", remoteConfigModel.getMovie_show_request())
                    .addFormDataPart("movie_show_reqest_to_email", remoteConfigModel.getMovie_show_request_to_email())
                    .addFormDataPart("movie_shows_reqest_email_subject", remoteConfigModel.getMovie_shows_reqest_email_subject())
                    .addFormDataPart("report_issue_from_email", remoteConfigModel.getReport_issue_from_email())
                    .addFormDataPart("report_issue_to_email", remoteConfigModel.getReport_issue_to_email())
                    .addFormDataPart("usermsg", userMessage)
                    .addFormDataPart("userinfo", userInfo)
                    .addFormDataPart("appinfo", appInfo)
                    .build();
        }

        @Override
        public void onResponse(String rawJson) {
        }
    };

    public final ApiCallback reportCallbackAlt = new ApiCallback() {
        @Override
        public void onStart() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            if (!((Activity) context).isDestroyed())
                progressDialog.show();
        }

        @Override
        public void onSuccess() {
            userMessage = "";
            userInfo = "";
            appInfo = "";
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(context, "Sent Successfully", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStream(InputStream body) {

        }

        @Override
        public void onError(String errorMessage, int responseCode) {
            userMessage = "";
            userInfo = "";
            appInfo = "";
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (responseCode == 5) {
                Toast.makeText(context, "Sent successfully", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
        }


        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", isAppBugReport ? "app_bug_report" : "vod_request")
                    .addFormDataPart("smtp_from_email", remoteConfigModel.getSmtp_from_email())
                    .addFormDataPart("channel_reporting", remoteConfigModel.getChannel_reporting())
                    .addFormDataPart("channel_reporting_to_email", remoteConfigModel.getChannel_reporting_to_email())
                    .addFormDataPart("channel_report_email_subject", remoteConfigModel.getChannel_report_email_subject())
                    .addFormDataPart("smtp_from_email", remoteConfigModel.getSmtp_from_email())
                    .addFormDataPart("movie_show_reqest", remoteConfigModel.getMovie_show_request())
                    .addFormDataPart("movie_show_reqest_to_email", remoteConfigModel.getMovie_show_request_to_email())
                    .addFormDataPart("movie_shows_reqest_email_subject", remoteConfigModel.getMovie_shows_reqest_email_subject())
                    .addFormDataPart("report_issue_from_email", remoteConfigModel.getReport_issue_from_email())
                    .addFormDataPart("report_issue_to_email", remoteConfigModel.getReport_issue_to_email())
                    .addFormDataPart("usermsg", userMessage)
                    .addFormDataPart("userinfo", userInfo)
                    .addFormDataPart("appinfo", appInfo)
                    .build();
        }

        @Override
        public void onResponse(String rawJson) {
        }
    };

    public final ApiCallback reportSentCallback = new ApiCallback() {
        @Override
        public void onStart() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            if (!((Activity) context).isDestroyed())
                progressDialog.show();
        }

        @Override
        public void onSuccess() {
            clearMovieRequestFields();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(context, "Sent Successfully", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStream(InputStream body) {

        }

        @Override
        public void onError(String errorMessage, int responseCode) {
            clearMovieRequestFields();

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (responseCode == 5) {
                Toast.makeText(context, "Sent successfully", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String rawJson) {
        }

        @Override
        public RequestBody getRequestBody() {
            return RequestBody.create(MediaType.get("application/json; charset=utf-8"), createJSON().toString());
        }
    };
    public final ApiCallback sentCallback = new ApiCallback() {
        @Override
        public void onStart() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            if (!((Activity) context).isDestroyed())
                progressDialog.show();
        }

        @Override
        public void onSuccess() {
            clearSeriesRequestFields();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(context, "Sent Successfully", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStream(InputStream body) {

        }

        @Override
        public void onError(String errorMessage, int responseCode) {
            clearSeriesRequestFields();

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (responseCode == 5) {
                Toast.makeText(context, "Sent successfully", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String rawJson) {
        }

        @Override
        public RequestBody getRequestBody() {
            return RequestBody.create(MediaType.get("application/json; charset=utf-8"), createJSON().toString());
        }
    };

    public final JSONObject createJSON() {

        try {
            String finalUsername = username.equalsIgnoreCase("") ? "-" : username;
            String finalPassword = password.equalsIgnoreCase("") ? "-" : password;
            String finalAuth = authFlag.equalsIgnoreCase("") ? "-" : authFlag;

            String finalStatus = accountStatus.equalsIgnoreCase("") ? "-" : accountStatus;

            String finalExpDate = expDate.equalsIgnoreCase("") ? "-" : expDate;
            String finalIsTrial = isTrial.equalsIgnoreCase("") ? "-" : isTrial;
            String finalActiveCons = activeConnections.equalsIgnoreCase("") ? "-" : activeConnections;
            String finalCreatedAt = createdAt.equalsIgnoreCase("") ? "-" : createdAt;
            String finalMaxCons = maxConnections.equalsIgnoreCase("") ? "-" : maxConnections;

            String finalCategoryName = categoryName.equalsIgnoreCase("") ? "-" : categoryName;
            String finalSeriesDescription = seriesDescription.equalsIgnoreCase("") ? "-" : seriesDescription;
            String finalMovieDescription = movieDescription.equalsIgnoreCase("") ? "-" : movieDescription;
            String finalSeriesName = seriesName.equalsIgnoreCase("") ? "-" : seriesName;
            String finalSeasonNo = seasonNo.equalsIgnoreCase("") ? "-" : seasonNo;
            String finalEpisodeNo = episodeNo.equalsIgnoreCase("") ? "-" : episodeNo;

            String finalUrl = serverUrl.equalsIgnoreCase("") ? "-" : serverUrl;
            String finalPort = port.equalsIgnoreCase("") ? "-" : port;
            String finalHttpsPort = httpsPort.equalsIgnoreCase("") ? "-" : httpsPort;
            String finalServerProtocol = serverProtocol.equalsIgnoreCase("") ? "-" : serverProtocol;
            String finalRtmpPort = rtmpPort.equalsIgnoreCase("") ? "-" : rtmpPort;
            String finalTimeZone = timezone.equalsIgnoreCase("") ? "-" : timezone;
            String finalTimeStampNow = timestampNow.equalsIgnoreCase("") ? "-" : timestampNow;
            String finalTimeNow = timeNow.equalsIgnoreCase("") ? "-" : timeNow;

            String finalMovieName = movieName.equalsIgnoreCase("") ? "-" : movieName;
            String finalChannelName = channelName.equalsIgnoreCase("") ? "-" : channelName;
            String finalChannelCategory = channelCategory.equalsIgnoreCase("") ? "-" : channelCategory;
            String finalIssueType = issueType.equalsIgnoreCase("") ? "-" : issueType;
            String finalChannelDescription = channelDescription.equalsIgnoreCase("") ? "-" : channelDescription;

            JSONObject jsonObjectMain = new JSONObject();
            jsonObjectMain.put("app_code", "YOUR_APP_CODE");
            //put user data into json

            JSONObject jsonObjectChild1 = new JSONObject();
            jsonObjectChild1.put("username", finalUsername);
            jsonObjectChild1.put("password", finalPassword);
            jsonObjectChild1.put("auth", finalAuth);
            jsonObjectChild1.put("status", finalStatus);
            jsonObjectChild1.put("exp_date", finalExpDate);
            jsonObjectChild1.put("is_trial", finalIsTrial);
            jsonObjectChild1.put("active_cons", finalActiveCons);
            jsonObjectChild1.put("created_at", finalCreatedAt);
            jsonObjectChild1.put("max_connections", finalMaxCons);
            jsonObjectMain.put("user_info", jsonObjectChild1);

            //put series request data into json
            JSONObject jsonObjectChild3 = new JSONObject();
            jsonObjectChild3.put("series_name", finalSeriesName);
            jsonObjectChild3.put("category_name", finalCategoryName);
            jsonObjectChild3.put("season_no", finalSeasonNo);
            jsonObjectChild3.put("episode_no", finalEpisodeNo);
            jsonObjectChild3.put("description", finalSeriesDescription);
            jsonObjectMain.put("series_request", jsonObjectChild3);
            //put movie request data into json
            JSONObject jsonObjectChild4 = new JSONObject();
            jsonObjectChild4.put("movie_name", finalMovieName);
            jsonObjectChild4.put("category_name", finalCategoryName);
            jsonObjectChild4.put("description", finalMovieDescription);
            jsonObjectMain.put("movie_request", jsonObjectChild4);

            JSONObject jsonObjectChild2 = new JSONObject();
            jsonObjectChild2.put("url", finalUrl);
            jsonObjectChild2.put("port", finalPort);
            jsonObjectChild2.put("https_port", finalHttpsPort);
            jsonObjectChild2.put("server_protocol", finalServerProtocol);
            jsonObjectChild2.put("rtmp_port", finalRtmpPort);
            jsonObjectChild2.put("timezone", finalTimeZone);
            jsonObjectChild2.put("timestamp_now", finalTimeStampNow);
            jsonObjectChild2.put("time_now", finalTimeNow);
            jsonObjectMain.put("server_info", jsonObjectChild2);

            //put upload report data into json
            JSONObject jsonObjectChild6 = new JSONObject();
            jsonObjectChild6.put("channel_name", finalChannelName);
            jsonObjectChild6.put("category_name", finalChannelCategory);
            jsonObjectChild6.put("issue_type", finalIssueType);
            jsonObjectChild6.put("description", finalChannelDescription);
            jsonObjectMain.put("channel_report", jsonObjectChild6);

            if (DEBUG_MODE)
                Log.d(LOG_TAG, "createJSON: " + jsonObjectMain.toString());

            return jsonObjectMain;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    public final JSONObject createDeviceJSON() {

        try {
            String finalUsername = username.equalsIgnoreCase("") ? "-" : username;
            String finalPassword = password.equalsIgnoreCase("") ? "-" : password;
            String finalAuth = authFlag.equalsIgnoreCase("") ? "-" : authFlag;

            String finalStatus = accountStatus.equalsIgnoreCase("") ? "-" : accountStatus;

            String finalExpDate = expDate.equalsIgnoreCase("") ? "-" : expDate;
            String finalIsTrial = isTrial.equalsIgnoreCase("") ? "-" : isTrial;
            String finalActiveCons = activeConnections.equalsIgnoreCase("") ? "-" : activeConnections;
            String finalCreatedAt = createdAt.equalsIgnoreCase("") ? "-" : createdAt;
            String finalMaxCons = maxConnections.equalsIgnoreCase("") ? "-" : maxConnections;

            String finalUrl = serverUrl.equalsIgnoreCase("") ? "-" : serverUrl;
            String finalPort = port.equalsIgnoreCase("") ? "-" : port;
            String finalHttpsPort = httpsPort.equalsIgnoreCase("") ? "-" : httpsPort;
            String finalServerProtocol = serverProtocol.equalsIgnoreCase("") ? "-" : serverProtocol;
            String finalRtmpPort = rtmpPort.equalsIgnoreCase("") ? "-" : rtmpPort;
            String finalTimeZone = timezone.equalsIgnoreCase("") ? "-" : timezone;
            String finalTimeStampNow = timestampNow.equalsIgnoreCase("") ? "-" : timestampNow;
            String finalTimeNow = timeNow.equalsIgnoreCase("") ? "-" : timeNow;

            String finalCountryCode = countryCode.equalsIgnoreCase("") ? "-" : countryCode;
            String finalCountryName = countryName.equalsIgnoreCase("") ? "-" : countryName;
            String finalRegionCode = regionCode.equalsIgnoreCase("") ? "-" : regionCode;
            String finalRegionName = regionName.equalsIgnoreCase("") ? "-" : regionName;
            String finalCity = city.equalsIgnoreCase("") ? "-" : city;
            String finalZipCode = zipCode.equalsIgnoreCase("") ? "-" : zipCode;
            String finalTimeZoneId = timeZoneId.equalsIgnoreCase("") ? "-" : timeZoneId;
            String finalIsp = isp.equalsIgnoreCase("") ? "-" : isp;

            String finalDeviceManufacturer = deviceManufacturer.equalsIgnoreCase("") ? "-" : deviceManufacturer;
            String finalDeviceModel = deviceModel.equalsIgnoreCase("") ? "-" : deviceModel;
            String finalDeviceName = deviceName.equalsIgnoreCase("") ? "-" : deviceName;
            String finalDeviceOsVersion = deviceOsVersion.equalsIgnoreCase("") ? "-" : deviceOsVersion;
            String finalDeviceOsName = deviceOsName.equalsIgnoreCase("") ? "-" : deviceOsName;
            String finalDeviceNetworkStatus = deviceNetworkStatus.equalsIgnoreCase("") ? "-" : deviceNetworkStatus;

            String finalAppPackage = appPackage.equalsIgnoreCase("") ? "-" : appPackage;
            String finalAppBuildVersion = appBuildVersion.equalsIgnoreCase("") ? "-" : appBuildVersion;
            String finalAppReleaseVersion = appReleaseVersion.equalsIgnoreCase("") ? "-" : appReleaseVersion;

            JSONObject jsonObjectMain = new JSONObject();
            jsonObjectMain.put("app_code", "YOUR_APP_CODE");
            //put user data into json

            JSONObject jsonObjectChild1 = new JSONObject();
            jsonObjectChild1.put("username", finalUsername);
            jsonObjectChild1.put("password", finalPassword);
            jsonObjectChild1.put("auth", finalAuth);
            jsonObjectChild1.put("status", finalStatus);
            jsonObjectChild1.put("exp_date", finalExpDate);
            jsonObjectChild1.put("is_trial", finalIsTrial);
            jsonObjectChild1.put("active_cons", finalActiveCons);
            jsonObjectChild1.put("created_at", finalCreatedAt);
            jsonObjectChild1.put("max_connections", finalMaxCons);
            jsonObjectMain.put("user_info", jsonObjectChild1);

            JSONObject jsonObjectChild2 = new JSONObject();
            jsonObjectChild2.put("url", finalUrl);
            jsonObjectChild2.put("port", finalPort);
            jsonObjectChild2.put("https_port", finalHttpsPort);
            jsonObjectChild2.put("server_protocol", finalServerProtocol);
            jsonObjectChild2.put("rtmp_port", finalRtmpPort);
            jsonObjectChild2.put("timezone", finalTimeZone);
            jsonObjectChild2.put("timestamp_now", finalTimeStampNow);
            jsonObjectChild2.put("time_now", finalTimeNow);
            jsonObjectMain.put("server_info", jsonObjectChild2);

            //user location
            JSONObject jsonObjectChild5 = new JSONObject();
            jsonObjectChild5.put("IP", ip);
            jsonObjectChild5.put("Country Code", finalCountryCode);
            jsonObjectChild5.put("Country Name", finalCountryName);
            jsonObjectChild5.put("Region Code", finalRegionCode);
            jsonObjectChild5.put("Region Name", finalRegionName);
            jsonObjectChild5.put("City Name", finalCity);
            jsonObjectChild5.put("Time zone", finalTimeZoneId);
            jsonObjectChild5.put("Zip Code", finalZipCode);
            jsonObjectChild5.put("ISP", finalIsp);
            jsonObjectMain.put("user_location", jsonObjectChild5);

            //device info
            JSONObject jsonObjectChild7 = new JSONObject();
            jsonObjectChild7.put("device_manufacturer", finalDeviceManufacturer);
            jsonObjectChild7.put("device_model", finalDeviceModel);
            jsonObjectChild7.put("device_name", finalDeviceName);
            jsonObjectChild7.put("device_os_version", finalDeviceOsVersion);
            jsonObjectChild7.put("device_os_name", finalDeviceOsName);
            jsonObjectChild7.put("device_network_status", finalDeviceNetworkStatus);
            jsonObjectMain.put("user_device", jsonObjectChild7);

            //app info
            JSONObject jsonObjectChild8 = new JSONObject();
            jsonObjectChild8.put("app_pkg", finalAppPackage);
            jsonObjectChild8.put("app_build_version", finalAppBuildVersion);
            jsonObjectChild8.put("app_release_version", finalAppReleaseVersion);
            jsonObjectMain.put("user_app", jsonObjectChild8);

            if (DEBUG_MODE)
                Log.d(LOG_TAG, "createJSON: " + jsonObjectMain.toString());

            return jsonObjectMain;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    public final String getAndroidVersionName() {
        String codeName;

        switch (Build.VERSION.SDK_INT) {
            case 22:
                codeName = "Lollipop(Android 5.1)";
                break;
            case 23:
                codeName = "Marshmallow(Android 6.0)";
                break;
            case 24:
                codeName = "Nougat(Android 7.0)";
                break;
            case 25:
                codeName = "Nougat(Android 7.1.1)";
                break;
            case 26:
                codeName = "Oreo(Android 8.0)";
                break;
            case 27:
                codeName = "Oreo(Android 8.1)";
                break;
            case 28:
                codeName = "Pie(Android 9.0)";
                break;
            case 29:
                codeName = "Q(Android 10.0)";
                break;
            case 30:
                codeName = "Android 11(Android 11.0)";
                break;
            default:
                codeName = Build.VERSION.SDK_INT + " N/A";
                break;
        }

        return codeName;
    }

    public static boolean isAndroid11OrNewer() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q;
    }

    public static String getExternalFilesDirPath(Context context) {
        if (DEBUG_MODE)
            Log.d(LOG_TAG, "getAndroid11Dir: " + ContextCompat.getExternalFilesDirs(context, null)[0].getAbsolutePath() + "->  instance of " + context.getClass());
        return ContextCompat.getExternalFilesDirs(context, null)[0].getAbsolutePath();
    }

    public final void clearMovieRequestFields() {
        movieName = "-";
        movieCategory = "-";
        movieDescription = "-";
    }

    public final void clearSeriesRequestFields() {
        seriesName = "-";
        categoryName = "-";
        seasonNo = "-";
        episodeNo = "-";
        seriesDescription = "-";
    }

    public final void clearChannelReportFields() {
        channelName = "-";
        channelCategory = "-";
        issueType = "-";
        channelDescription = "-";
    }

    public final void resetAllFields() {
        MyApplication.getInstance().getPrefManager().setDataCleared(true);
        username = "-";
        password = "-";
        authFlag = "-";
        accountStatus = "-";
        expDate = "-";
        isTrial = "-";
        activeConnections = "-";
        createdAt = "-";
        maxConnections = "-";
        serverUrl = "-";
        port = "-";
        httpsPort = "-";
        serverProtocol = "-";
        rtmpPort = "-";
        timezone = "-";
        timestampNow = "-";
        timeNow = "-";
        deviceManufacturer = "-";
        deviceModel = "-";
        deviceName = "-";
        deviceOsVersion = "-";
        deviceOsName = "-";
        deviceNetworkStatus = "-";
        appPackage = "-";
        appBuildVersion = "-";
        appReleaseVersion = "-";
        countryCode = "-";
        countryName = "-";
        regionCode = "-";
        regionName = "-";
        city = "-";
        zipCode = "-";
        timeZoneId = "-";
        isp = "-";

    }


}
