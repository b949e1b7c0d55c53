/*
 * Wraps another Preferences DataStore and forwards everything to it. The one change is in
 * updateData, which turns each transform result into read-only Preferences before the delegate
 * stores it.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * DataStore decorator that freezes data before emitting to reader flows.
 */
internal class DelegatingDataStore(
	private val delegate: DataStore<Preferences>,
) : DataStore<Preferences> by delegate {

	override val data: Flow<Preferences>
		get() = delegate.data

	override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
		delegate.updateData {
			// The transform must return a MutablePreferences, because the cast throws
			// ClassCastException for any other Preferences implementation.
			transform(it).let { mutablePrefs ->
				(mutablePrefs as MutablePreferences).toPreferences()
			}
		}
}
