package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;

/**
 * Shows a pushed message the way it asks: as a notification in the status bar and, when it asks
 * for a popup, in the message dialog screen. The ticker is read by the dashboards from the last
 * stored message.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "admin_channel";
    /** Named by class name: the dialog screen belongs to the reminders. */
    public static final String DIALOG_ACTIVITY = "com.zalnotec.androidx.videoplayer.activities.DialogMessageActivity";

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /** A message without text shows nothing. */
    public void showNotification(String title, String message, String timeStamp, Intent intent, String imageUrl,
                                 NotificationManager notificationManager, String imageUrlSmall, String imageUrlBig,
                                 ModelNotifications modelNotifications) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if ("true".equalsIgnoreCase(modelNotifications.getIspush())) {
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId(modelNotifications), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setTicker(title)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setSmallIcon(R.drawable.ic_notifications_black_24dp)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
            NotificationManager manager = notificationManager != null ? notificationManager
                    : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(notificationId(modelNotifications), builder.build());
        }
        if ("true".equalsIgnoreCase(modelNotifications.getPopup())) {
            Intent popup = new Intent().setClassName(context, DIALOG_ACTIVITY)
                    .putExtra("noti", new Gson().toJson(modelNotifications))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(popup);
        }
    }

    private static int notificationId(ModelNotifications modelNotifications) {
        try {
            return Integer.parseInt(modelNotifications.getId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
