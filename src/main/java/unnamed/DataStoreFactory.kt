/*
 * Builds a property delegate that lazily supplies a Preferences DataStore for a Context. It
 * forwards the given name, corruption handler, migrations and scope to preferencesDataStore. By
 * default there are no migrations, and the scope runs on the IO dispatcher under a SupervisorJob,
 * so one failed child job does not cancel the others.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun createDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = DefaultMigrationsProvider,
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    return preferencesDataStore(
        name,
        corruptionHandler,
        produceMigrations,
        scope
    )
}
