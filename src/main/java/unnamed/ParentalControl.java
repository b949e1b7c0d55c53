package unnamed;

import android.app.Dialog;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Parental lock of channels and shows: a locked item asks for the parental PIN before its action
 * runs. A category whose PIN was given stays open until the app restarts.
 */
public class ParentalControl {

    public static final Set<String> unlockedCategories = new HashSet<>();

    public static boolean isParentalLocked(boolean parentalControl, String categoryName) {
        return parentalControl && (categoryName == null || !unlockedCategories.contains(categoryName));
    }

    public static void runWithParentalCheck(Context context, boolean parentalControl, String categoryName, Runnable action) {
        if (!isParentalLocked(parentalControl, categoryName)) {
            action.run();
            return;
        }
        DialogUtils.showParentalDialog(context, new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                if (categoryName != null) {
                    unlockedCategories.add(categoryName);
                }
                action.run();
            }
        });
    }
}
