package unnamed

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/** Returns the data store file that backs the preferences store with the given name. */
public fun Context.preferencesFile(name: String): File {
    // The name "settings" gives the file "settings.preferences_pb".
    return dataStoreFile("$name.preferences_pb")
}
