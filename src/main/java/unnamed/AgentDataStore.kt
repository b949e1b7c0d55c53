package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The preferences store behind [DataStoreStorageProvider], one per process. */
internal val Context.dataStore: DataStore<Preferences> by createDataStore(DataStoreStorageProvider.NAME)
