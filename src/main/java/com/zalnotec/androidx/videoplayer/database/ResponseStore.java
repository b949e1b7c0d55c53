package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;

/**
 * The server responses cached per connection (ResponseModelFordb rows, keyed by the connection uid).
 */
public class ResponseStore {
    public static ResponseStore instance;
    public final AppDatabase database;

    public ResponseStore(Context context) {
        database = AppDatabase.getInstance(context);
    }

    public static ResponseStore getInstance(Context context) {
        if (instance == null) {
            instance = new ResponseStore(context.getApplicationContext());
        }
        return instance;
    }

    public void deleteByUid(long uid) {
        database.getOpenHelper().getWritableDatabase().delete("ResponseModelFordb", "uid = ?", new Object[]{uid});
    }
}
