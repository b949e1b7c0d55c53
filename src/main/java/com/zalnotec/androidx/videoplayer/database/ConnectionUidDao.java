package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;

import com.zalnotec.androidx.videoplayer.MyApplication;

/**
 * The parental control password, kept in the preferences the PIN dialogs read. An instance exists
 * once a password is set.
 */
public class ConnectionUidDao {
    public static ConnectionUidDao instance;
    public long connectionUid;

    public static ConnectionUidDao getInstance() {
        if (getPassword() == null) {
            return null;
        }
        if (instance == null) {
            instance = new ConnectionUidDao();
        }
        return instance;
    }

    public static void savePassword(Context context, long uid, String password) {
        MyApplication.getInstance().getPrefManager().setParentalControlPassword(password);
        getInstance().connectionUid = uid;
    }

    public static String getPassword() {
        return MyApplication.getInstance().getPrefManager().getParentalControlPassword();
    }
}
