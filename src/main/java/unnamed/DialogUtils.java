package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loottvpurple.main.purple.R;

import de.blinkt.openvpn.core.OpenVPNService;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;

/**
 * The app's dialogs: loading, yes/no questions, PIN entry, exit, sort and layout pickers and the
 * recording scheduler. Listeners hear the answer with the dialog still open.
 */
public class DialogUtils {
    /** Set while the recording being scheduled is the live programme rather than a later one. */
    public static boolean isLiveRecording = false;
    private static Dialog loadingDialog;

    // Loading

    public static void showLoading(Context context, String message) {
        dismissLoading();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DimensionHelper.dpToPx(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        loadingDialog = new AlertDialog.Builder(context).setView(layout).setCancelable(false).create();
        loadingDialog.show();
    }

    public static void showLoadingDialog(Context context, String message) {
        showLoading(context, message);
    }

    public static void showProgress(Context context, String message) {
        showLoading(context, message);
    }

    public static void dismissLoading() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadingDialog = null;
        }
    }

    public static void hideLoading() {
        dismissLoading();
    }

    public static void hideLoadingDialog() {
        dismissLoading();
    }

    public static void hideProgress() {
        dismissLoading();
    }

    public static void dismissProgress() {
        dismissLoading();
    }

    // Questions

    private static AlertDialog showQuestion(Context context, String title, String message, String yes,
                                            String no, DialogCallbacks.DialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        final AlertDialog dialog = builder.setMessage(message)
                .setPositiveButton(yes, null)
                .setNegativeButton(no, null)
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm(dialog);
                }
            });
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel(dialog);
                }
            });
        });
        dialog.show();
        return dialog;
    }

    public static AlertDialog showConfirmDialog(Context context, String message, DialogCallbacks.DialogActionListener listener) {
        return showQuestion(context, null, message, context.getString(R.string.yes), context.getString(R.string.no), listener);
    }

    public static void showConfirmDialog(Context context, DialogCallbacks.DialogActionListener listener, String message) {
        showConfirmDialog(context, message, listener);
    }

    public static AlertDialog showConfirmDialog(Context context, DialogCallbacks.DialogActionListener listener) {
        return showConfirmDialog(context, context.getString(R.string.are_you_sure), listener);
    }

    public static void showConfirm(Context context, String message, DialogCallbacks.DialogActionListener listener) {
        showConfirmDialog(context, message, listener);
    }

    public static void showConfirmDialog(Context context, int icon, String title, String message, String yes,
                                         String no, View.OnClickListener onYes, View.OnClickListener onNo) {
        AlertDialog dialog = showQuestion(context, title, message, yes, no, new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                if (onYes != null) {
                    onYes.onClick(null);
                }
            }

            @Override
            public void onCancel(Dialog dialog) {
                if (onNo != null) {
                    onNo.onClick(null);
                }
            }
        });
        dialog.setIcon(icon);
    }

    public static void showConfirm(Context context, int icon, String title, String message, String yes,
                                   String no, View.OnClickListener onYes, View.OnClickListener onNo) {
        showConfirmDialog(context, icon, title, message, yes, no, onYes, onNo);
    }

    public static void showActionDialog(Context context, String message, DialogCallbacks.DialogActionListener listener) {
        showConfirmDialog(context, message, listener);
    }

    public static void showActionDialog(Context context, DialogCallbacks.DialogActionListener listener) {
        showConfirmDialog(context, listener);
    }

    public static void showProfileDialog(Context context, String message, DialogCallbacks.DialogActionListener listener) {
        showConfirmDialog(context, message, listener);
    }

    public static void showDialog(Context context, DialogCallbacks.DialogActionListener listener) {
        showConfirmDialog(context, listener);
    }

    public static void showOptionDialog(Context context, DialogCallbacks.DialogActionListener listener) {
        showConfirmDialog(context, listener);
    }

    public static void showPermissionDialog(Context context, String message, DialogCallbacks.DialogActionListener listener) {
        showConfirmDialog(context, message, listener);
    }

    public static AlertDialog showStillWatchingDialog(Context context, DialogCallbacks.DialogActionListener listener) {
        return showQuestion(context, null, context.getString(R.string.still_watching), context.getString(R.string.yes),
                context.getString(R.string.no), listener);
    }

    public static void showResumeDialog(Context context, String title, String message, String positiveLabel,
                                        DialogCallbacks.DialogActionListener listener) {
        showQuestion(context, title, message, positiveLabel, context.getString(R.string.start_over), listener);
    }

    /** A message with one button; the listener hears it as a confirm. */
    public static void showMessageDialog(Context context, String message, DialogCallbacks.DialogActionListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.ok, null).create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm(dialog);
            }
        }));
        dialog.show();
    }

    /** Tells the listener when the screen can show its own popup; a closed screen gets nothing. */
    public static void show(Context context, DialogCallbacks.DialogActionListener listener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            listener.onCancel(null);
            return;
        }
        listener.onConfirm(null);
    }

    public static void showDeleteDialog(Context context, String name, Runnable onDelete) {
        showQuestion(context, context.getString(R.string.delete), context.getString(R.string.delete_confirm, name),
                context.getString(R.string.delete), context.getString(R.string.cancel),
                new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (onDelete != null) {
                            onDelete.run();
                        }
                    }
                });
    }

    /**
     * Asks before leaving the app. A VPN service still bound is stopped on exit; an ExitCallback
     * decides itself what exit and restart do.
     */
    public static void showExitDialog(Activity activity, Object vpnServiceOrCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_confirm)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    if (vpnServiceOrCallback instanceof DialogCallbacks.ExitCallback) {
                        ((DialogCallbacks.ExitCallback) vpnServiceOrCallback).onExit();
                        return;
                    }
                    if (vpnServiceOrCallback instanceof OpenVPNService) {
                        ((OpenVPNService) vpnServiceOrCallback).getManagement().stopVPN(false);
                    }
                    activity.finishAffinity();
                })
                .setNegativeButton(R.string.no, null);
        if (vpnServiceOrCallback instanceof DialogCallbacks.ExitCallback) {
            builder.setNeutralButton(R.string.restart, (dialog, which) ->
                    ((DialogCallbacks.ExitCallback) vpnServiceOrCallback).onRestart());
        }
        builder.show();
    }

    public static void showVpnDialog(Context context, OpenVPNService service) {
        showConfirmDialog(context, context.getString(R.string.vpn_disconnect_confirm), new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                if (service != null) {
                    service.getManagement().stopVPN(false);
                }
            }
        });
    }

    // PIN and password

    private static void showSecretDialog(Context context, String title, String expected,
                                         DialogCallbacks.DialogActionListener listener) {
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null).create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (expected != null && expected.equals(input.getText().toString())) {
                    dialog.dismiss();
                    listener.onConfirm(dialog);
                } else {
                    input.setError(context.getString(R.string.wrong_pin));
                }
            });
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                dialog.dismiss();
                listener.onCancel(dialog);
            });
        });
        dialog.show();
    }

    /** Asks for the parental control PIN; only the right one confirms. */
    public static void showParentalDialog(Context context, DialogCallbacks.DialogActionListener listener) {
        showSecretDialog(context, context.getString(R.string.enter_parental_pin),
                new PreferenceStore(context).getParentalControlPassword(), listener);
    }

    public static void showParentalPinDialog(Context context, DialogCallbacks.DialogActionListener listener) {
        showParentalDialog(context, listener);
    }

    public static void showPinDialog(Context context, DialogCallbacks.DialogActionListener listener) {
        showParentalDialog(context, listener);
    }

    public static void showPasswordDialog(Context context, DialogCallbacks.DialogActionListener listener) {
        showParentalDialog(context, listener);
    }

    /** Asks for the parental PIN; only the right one reaches onOk. The listener may also ask for the code. */
    public static void showUnlockDialog(Context context, DialogCallbacks.UnlocKMethodListener listener) {
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(context).setTitle(R.string.enter_parental_pin).setView(input)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String expected = new PreferenceStore(context).getParentalControlPassword();
                    if (expected != null && expected.equals(input.getText().toString())) {
                        listener.onOk(input.getText().toString());
                    } else {
                        Toast.makeText(context, R.string.wrong_pin, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNeutralButton(R.string.send_code, (dialog, which) -> listener.onCode(true))
                .setNegativeButton(R.string.cancel, (dialog, which) -> listener.onCancel())
                .show();
    }

    // Pickers

    /** Sort types: 0 as loaded, 1 by number, 2 recently added, 3 A to Z, 4 Z to A. */
    public static void showSortDialog(Context context, DialogCallbacks.SortListener listener, String mediaType) {
        final AlertDialog[] holder = new AlertDialog[1];
        holder[0] = new AlertDialog.Builder(context).setTitle(R.string.sort_by)
                .setItems(R.array.sort_options, (dialog, which) -> listener.onSortSelected(holder[0], which))
                .create();
        holder[0].show();
    }

    public static void showLayoutDialog(Context context, DialogCallbacks.LayoutSelectListener listener) {
        new AlertDialog.Builder(context).setTitle(R.string.select_layout)
                .setItems(R.array.multi_screen_layouts, (dialog, which) -> listener.onLayoutSelected(which + 1))
                .show();
    }

    /** Update types: 1 from the store, 2 by downloading the APK. */
    public static void showUpdateDialog(Context context, DialogCallbacks.DialogUpdateListener listener) {
        final AlertDialog[] holder = new AlertDialog[1];
        holder[0] = new AlertDialog.Builder(context).setTitle(R.string.update_available)
                .setItems(R.array.update_options, (dialog, which) -> listener.onUpdateSelected(holder[0], which + 1))
                .setNegativeButton(R.string.cancel, (dialog, which) -> listener.onCancel(holder[0]))
                .create();
        holder[0].show();
    }

    /** Asks for the settings passcode the config sets; only the right one confirms. */
    public static void showSettingsPasscodeDialog(Context context, String passcode, DialogCallbacks.DialogActionListener listener) {
        showSecretDialog(context, context.getString(R.string.enter_settings_passcode), passcode, listener);
    }

    // Recording

    /** Records the channel from now on for the minutes the user picks. */
    public static void showRecordingDialog(Context context, LiveChannelModel channel, String name, String url,
                                           ConnectionInfoModel connection) {
        showDurationDialog(context, channel.getName(), name, url, connection);
    }

    public static void showRecordingDialog(Context context, LiveChannelModel247 channel, String name, String url,
                                           ConnectionInfoModel connection) {
        showDurationDialog(context, channel.getName(), name, url, connection);
    }

    /** Records the running programme under fileName for the minutes it has left. */
    public static void showRecordingDialog(Context context, String fileName, String url, int minutes,
                                           ConnectionInfoModel connection, boolean isLive) {
        new AlertDialog.Builder(context).setTitle(R.string.recording_startnow)
                .setMessage(fileName + "\n" + context.getString(R.string.record_minutes, minutes))
                .setPositiveButton(R.string.ok, (dialog, which) ->
                        startRecording(context, fileName, fileName, url, minutes, connection, isLive))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private static void showDurationDialog(Context context, String channelName, String name, String url,
                                           ConnectionInfoModel connection) {
        final int[] minutes = {30, 60, 90, 120, 180};
        String[] labels = new String[minutes.length];
        for (int i = 0; i < minutes.length; i++) {
            labels[i] = context.getString(R.string.record_minutes, minutes[i]);
        }
        new AlertDialog.Builder(context).setTitle(R.string.record_for)
                .setItems(labels, (dialog, which) -> startRecording(context, channelName,
                        CommonMethods.buildRecordingFileName(name), url, minutes[which], connection, true))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private static void startRecording(Context context, String channelName, String fileName, String url, int minutes,
                                       ConnectionInfoModel connection, boolean isLive) {
        isLiveRecording = isLive;
        long start = System.currentTimeMillis();
        RecordingScheduleModel schedule = new RecordingScheduleModel();
        schedule.setConnection_id(connection.getUid());
        schedule.setChannelName(channelName);
        schedule.setShowName(fileName);
        schedule.setStartTime(start);
        schedule.setEndTime(start + minutes * 60000L);
        schedule.setUrl(url);
        schedule.setRecordpath(MyApplication.getInstance().getPrefManager().getRecordPath());
        schedule.setPkgname(context.getPackageName());
        schedule.setStatus(context.getString(R.string.recording_panding));
        CommonMethods.saveRecordingSchedule(context, schedule, connection, true);
    }
}
