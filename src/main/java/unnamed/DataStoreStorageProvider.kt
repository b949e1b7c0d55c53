/*
 * Stores byte arrays as Base64 strings in a Preferences DataStore, keyed by the last name
 * component of each given path. Every operation blocks the calling thread with runBlocking until
 * the DataStore read or edit completes. writeFile encodes with NO_WRAP and readFile decodes with
 * the same flag, so bytes round-trip unchanged. deleteFile, readFile and writeFile report failures
 * only as IOException, while exists turns any error into false.
 */
package unnamed

import android.content.Context
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.agent.platform.StorageProvider
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * StorageProvider backed by Jetpack DataStore (Preferences).
 */
class DataStoreStorageProvider(context: Context) : StorageProvider {

    /**
     * Keeps the application context rather than the one passed in, so holding the provider does
     * not hold a shorter-lived context.
     */
    private val context: Context = context.applicationContext

    companion object {
        const val NAME = "AgentStorageProvider"
    }

    @Throws(IOException::class)
    override fun deleteFile(path: String) {
        // Only the last path segment becomes the key, so "a/x.bin" and "b/x.bin" both map to key
        // "x.bin" and overwrite each other.
        val name = File(path).name
        val key = stringPreferencesKey(name)

        try {
            runBlocking {
                context.dataStore.edit { preferences ->
                    preferences.remove(key)
                }
            }
        } catch (e: IOException) {
            StringBuilder().append("DataStore deleteFile() failed for key '").append(key.name).append("'")
            throw e
        } catch (e: Exception) {
            StringBuilder().append("DataStore deleteFile() failed for key '").append(key.name).append("'")
            // Other exceptions are wrapped here, so callers only ever see the IOException that
            // @Throws declares.
            throw IOException("Failed to delete key '${key.name}' from DataStore", e)
        }
    }

    override fun exists(path: String): Boolean {
        val name = File(path).name
        val key = stringPreferencesKey(name)

        return try {
            val preferences = runBlocking {
                // first() takes the current snapshot of the data flow and stops collecting.
                context.dataStore.data.first()
            }
            preferences.contains(key)
        } catch (e: Exception) {
            StringBuilder().append("DataStore exists() check failed for key '").append(key.name).append("' — treating as absent")
            // Any failure, including a read error, is reported as the key being absent.
            false
        }
    }

    /**
     * Callers may build paths from this directory, but only the final name of a path reaches the
     * DataStore key.
     */
    override fun getDefaultStoragePath(): String = context.filesDir.absolutePath

    @Throws(IOException::class)
    override fun readFile(path: String): ByteArray {
        val name = File(path).name
        val key = stringPreferencesKey(name)

        val base64 = try {
            runBlocking {
                context.dataStore.data.first()
            }[key]
        } catch (e: IOException) {
            StringBuilder().append("DataStore readFile() failed for key '").append(key.name).append("'")
            throw e
        } catch (e: Exception) {
            StringBuilder().append("DataStore readFile() failed for key '").append(key.name).append("'")
            throw IOException("Failed to read key '${key.name}' from DataStore", e)
        }

        if (base64 == null) {
            throw IOException("No data for key '${key.name}'")
        }

        return Base64.decode(base64, Base64.NO_WRAP)
    }

    @Throws(IOException::class)
    override fun writeFile(path: String, data: ByteArray) {
        val name = File(path).name
        val key = stringPreferencesKey(name)
        // Preference values here are strings, so the bytes are stored as Base64; for example, 3
        // bytes become 4 characters with no line breaks.
        val base64 = Base64.encodeToString(data, Base64.NO_WRAP)

        try {
            runBlocking {
                context.dataStore.edit { preferences ->
                    preferences[key] = base64
                }
            }
        } catch (e: IOException) {
            StringBuilder().append("DataStore writeFile() failed for key '").append(key.name).append("'")
            throw e
        } catch (e: Exception) {
            StringBuilder().append("DataStore writeFile() failed for key '").append(key.name).append("'")
            throw IOException("Failed to write key '${key.name}' to DataStore", e)
        }
    }
}
