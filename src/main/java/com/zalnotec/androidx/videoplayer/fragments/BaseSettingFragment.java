package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.List;

import unnamed.BackgroundTask;
import unnamed.DialogUtils;
import unnamed.LoginNavigator;
import unnamed.PlaylistCleaner;

/**
 * Settings screens of the cloud account. When this device leaves the account, the account is
 * dropped from the device and the user goes on to the saved playlists, or to the login options
 * when none is left.
 */
public class BaseSettingFragment extends Fragment {

    @SuppressLint("StaticFieldLeak")
    public final void checkConnectionsAndFinish(SettingsFragmentActivity activity, boolean keepPlaylist) {
        new BackgroundTask<Void, List<ConnectionInfoModel>>() {
            @Override
            public List<ConnectionInfoModel> doInBackground(Void... voids) {
                ContentRepository.init(activity).clearUserModels();
                PlaylistCleaner.clear(activity, keepPlaylist);
                return ContentRepository.init(activity).getConnectionsAll();
            }

            @Override
            public void onPostExecute(List<ConnectionInfoModel> connections) {
                super.onPostExecute(connections);
                MyApplication.getInstance().getPrefManager().setLoginUserEmail("");
                MyApplication.getInstance().getPrefManager().setLoginUserPassword("");
                DialogUtils.hideProgress();
                if (connections != null && !connections.isEmpty()) {
                    LoginNavigator.openUserPlaylist(activity, false);
                } else {
                    LoginNavigator.openNewTVLoginOption(activity, true);
                }
                activity.finishAffinity();
            }
        }.execute();
    }
}
