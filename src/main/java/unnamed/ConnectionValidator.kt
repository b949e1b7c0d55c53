package unnamed

import android.content.Context
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ConnectionValidator {
    /**
     * True when the connection type is "portal" or "onestream", i.e. one that
     * has to be validated against its server.
     */
    fun isPortalOrOneStream(connection: ConnectionInfoModel): Boolean =
        connection.type == "portal" || connection.type == "onestream"

    /**
     * Validates [connection] against its portal and stores the returned user info
     * (and the OneStream token and expiry date for OneStream connections), then invokes
     * exactly one of:
     *  - [onValid] when the account is active, after the database has been written;
     *  - [onInvalid] with a String resource id describing the failure, or null when
     *    no specific message applies.
     *
     * Other connection types are accepted immediately with no network call.
     */
    fun validateConnection(
        context: Context,
        connection: ConnectionInfoModel,
        onValid: () -> Unit,
        onInvalid: (Int?) -> Unit
    ) {
        // Non-portal types skip validation, and onValid runs synchronously on the caller's thread.
        if (!isPortalOrOneStream(connection)) {
            onValid()
            return
        }
        // OneStream handling applies if the stored flag is already set or the type is "onestream";
        // this decides the auth call and whether token and expiry are saved.
        val firstOneStream = connection.isOneStream || connection.type == "onestream"
        // Both callbacks run on the main thread after the IO work completes.
        CoroutineScope(Dispatchers.Main).launch {
            val outcome = withContext(Dispatchers.IO) {
                val baseUrl = UtilMethods.trimurl(connection.domain_url).trimEnd('/')
                XtreamPortalAuthClient.authenticate(
                    context, baseUrl, connection.username, connection.password, firstOneStream
                )
            }
            when (outcome) {
                is AuthOutcome.Active -> {
                    // Links the returned user info to this connection before it is stored.
                    outcome.userInfo.connection_id = connection.uid
                    if (firstOneStream) {
                        connection.isOneStream = true
                        // A missing token is stored as an empty string.
                        connection.oneStreamToken = outcome.oneStreamToken ?: ""
                        connection.expire_date = outcome.expireDate
                    }
                    // The database writes finish before onValid, so callers can read the stored
                    // info straight away.
                    withContext(Dispatchers.IO) {
                        ContentRepository.init(context).run {
                            saveXstreamInfo(outcome.userInfo)
                            if (firstOneStream) {
                                updateConnection(connection)
                            }
                        }
                    }
                    onValid()
                }
                AuthOutcome.Inactive -> onInvalid(R.string.str_error_account_no_longer_active)
                AuthOutcome.Rejected -> onInvalid(R.string.str_error_credential)
                is AuthOutcome.Error -> onInvalid(null)
            }
        }
    }
}
