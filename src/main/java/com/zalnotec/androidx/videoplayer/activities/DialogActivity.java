/*
 * Shows a non-cancelable no-internet dialog as soon as the activity is created and reports the
 * user's choice through the static resultListener. Either button dismisses the dialog, calls
 * onCancel or onConfirm(1) on the listener when one is set, and finishes the activity; back
 * presses also finish it.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.loottvpurple.main.purple.R;

import unnamed.DeviceInfoKt;
import androidx.activity.OnBackPressedCallback;
import unnamed.LocaleHelper;

public class DialogActivity extends AppCompatActivity {

    /**
     * Created anew by showNoInternetDialog on each onCreate.
     */
    public Dialog dialog;

    public static DialogResultListener getResultListener() {
        return resultListener;
    }

    public static void setResultListener(DialogResultListener resultListener) {
        DialogActivity.resultListener = resultListener;
    }

    /**
     * This is static, so it must be set before the activity starts. It is null again after the
     * process is restarted; the buttons then only close the dialog.
     */
    public static DialogResultListener resultListener;

    public void onBackPressedCompat() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedCompat();
            }
        });
        LocaleHelper.setLocale(this);
        DeviceInfoKt.getAnalytics().logEvent("ACTIVITY ", "DialogActivity");

        showNoInternetDialog();
    }


    public final void showNoInternetDialog() {
        // The dialog is not cancelable, so the super call does not dismiss it, and the finish call
        // is what closes the screen on back.
        dialog = new Dialog(this, R.style.Theme_D1NoTitleDim) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                finish();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_transpaent);
        dialog.setContentView(R.layout.dialog_recording_no_internet_);
        dialog.setCancelable(false);


        // The ids come from the player library's R class and must exist in the inflated layout;
        // otherwise findViewById returns null and the listener calls below throw.
        TextView btnCancel = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
        TextView btnOk = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (getResultListener() != null) {
                    getResultListener().onCancel();
                }
                finish();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (getResultListener() != null) {
                    // This dialog always confirms with type 1.
                    getResultListener().onConfirm(1);
                }
                finish();
            }
        });


        // Copying the current attributes first keeps the window's other settings while the dialog
        // becomes full width, content height and centred.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    public interface DialogResultListener {
        void onConfirm(int type);

        void onCancel();
    }
}
