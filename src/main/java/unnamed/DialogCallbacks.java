package unnamed;

import android.app.Dialog;

import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

/** Listeners of the dialogs DialogUtils shows. */
public class DialogCallbacks {
    /** Answer of a yes/no dialog; the dialog is still open and the listener may dismiss it. */
    public interface DialogActionListener {
        void onConfirm(Dialog dialog);

        default void onCancel(Dialog dialog) {
        }
    }

    public interface CancelListener {
        void onCancel();
    }

    /** A group, and later a channel of it, picked on the multi-screen pickers. */
    public interface ChannelSelectListener {
        void onGroupSelected(String groupName);

        void onChannelSelected(LiveChannelWithEpgModel channel);
    }

    public interface DialogUpdateListener {
        void onUpdateSelected(Dialog dialog, int updateType);

        void onCancel(Dialog dialog);
    }

    public interface ExitCallback {
        void onExit();

        void onRestart();
    }

    public interface LayoutSelectListener {
        void onLayoutSelected(int layoutType);
    }

    public interface PopupSelectionCallback {
        void onItemSelected(int position);
    }

    public interface ServerSelectionCallback {
        void onServerSelected(int selectionIndex);
    }

    public interface SortListener {
        void onSortSelected(Dialog dialog, int sortType);
    }

    public interface UnlocKMethodListener {
        void onCode(boolean isCodeSend);

        void onOk(String password);

        void onCancel();
    }

    public interface WarningListener {
    }
}
