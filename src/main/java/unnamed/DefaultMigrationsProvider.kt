/*
 * Supplies an empty migration list, used as createDataStore's default.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

internal val DefaultMigrationsProvider: (Context) -> List<DataMigration<Preferences>> = { emptyList() }
