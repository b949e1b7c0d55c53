/*
 * Checks saved connections that depend on an activation code or a MAC key against a remote licence
 * service, and deletes the ones that fail. validateAll loads the candidate connections and runs
 * validate on each in turn. It deletes every connection that fails, then stores an activation code
 * in preferences. validate calls checkDeviceCode2 first when a code exists, and only on a fresh
 * result does it go on to checkDeviceActivation, which sends device details to the verify
 * endpoint. loadDnsOptions and fetchDnsList return DNS entries, taken from a licence lookup for
 * code logins or from the remote config otherwise. Most callbacks fire from inside a coroutine
 * launched here, not on the caller's stack.
 */
package unnamed

import android.content.Context
import com.loottvpurple.main.purple.R
import com.google.gson.Gson
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithActiveDeviceFragment
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.DnsModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Holds no state of its own. Each method launches its coroutine in a new CoroutineScope, so the
 * work is not cancelled along with any screen.
 */
object CodeConnectionValidator {
    fun validate(
        context: Context,
        connection: ConnectionInfoModel,
        onValid: () -> Unit,
        onInvalid: (String?) -> Unit
    ) {
        val hasDeviceActiveCode = connection.hasDeviceActiveCode()
        val isMacKey = connection.isMacKey
        // A connection with neither a code nor a MAC key needs no remote check, so onValid runs at
        // once on the caller's thread.
        if (!hasDeviceActiveCode && !isMacKey) {
            onValid()
            return
        }

        val remoteConfig = MyApplication.getRemoteConfig()
        val deviceActiveCode = connection.deviceActiveCode.orEmpty()
        val macAddress = DeviceIdentity.getMacAddress()
        val macKey = if (isMacKey) "1234" else ""

        CoroutineScope(DispatchersHolder.ioDispatcher).launch {
            // Reaching this branch means only the MAC key is set, so the code-freshness check is
            // skipped and the device is verified directly.
            if (!hasDeviceActiveCode) {
                checkDeviceActivation(
                    context,
                    remoteConfig,
                    onValid,
                    onInvalid,
                    macAddress,
                    hasDeviceActiveCode,
                    deviceActiveCode,
                    isMacKey,
                    macKey
                )
                return@launch
            }
            val licence = UniversalCodeLoginRepository.getInstance().checkDeviceCode2(
                deviceActiveCode,
                macAddress
            )
            when (licence) {
                is DeviceCodeResult.Fresh -> {
                    // Example: Fresh with isFresh false calls onInvalid(null) without ever
                    // contacting the verify endpoint.
                    if (licence.isFresh) {
                        checkDeviceActivation(
                            context,
                            remoteConfig,
                            onValid,
                            onInvalid,
                            macAddress,
                            hasDeviceActiveCode,
                            deviceActiveCode,
                            isMacKey,
                            macKey
                        )
                    } else {
                        onInvalid(null)
                    }
                }

                is DeviceCodeResult.Error -> onInvalid(licence.message)
                DeviceCodeResult.Unknown -> onInvalid(null)
            }
        }
    }

    fun deleteConnection(
        context: Context,
        connection: ConnectionInfoModel,
        onDeleted: () -> Unit = {}
    ) {
        // The database delete runs asynchronously, so the preference clearing below runs without
        // waiting for it, and onDeleted fires only after the delete.
        CoroutineScope(DispatchersHolder.ioDispatcher).launch {
            withContext(DispatchersHolder.context) {
                ContentRepository.init(context).deleteAllUserData(connection.uid)
            }
            onDeleted()
        }
        val prefManager = MyApplication.getInstance().prefManager
        // The stored activation code is cleared only when it belongs to this connection, so
        // deleting some other connection keeps it.
        if (connection.hasDeviceActiveCode() &&
            connection.deviceActiveCode == prefManager.deviceActivationCode
        ) {
            prefManager.deviceActivationCode = ""
        }
        if (prefManager.lastUsedConnectionUid == connection.uid) {
            // 0L serves as the "no last connection" value.
            prefManager.lastUsedConnectionUid = 0L
        }
    }

    fun validateAll(
        context: Context,
        onDone: (List<ConnectionInfoModel>, Boolean) -> Unit
    ) {
        CoroutineScope(DispatchersHolder.ioDispatcher).launch {
            val codeConnections = withContext(DispatchersHolder.context) {
                val connections = ContentRepository.init(context).allConnections ?: emptyList()
                // Playlist connections without a code or key are also collected; validate accepts
                // them immediately.
                connections.filter {
                    it.type == "playlist" || it.hasDeviceActiveCode() || it.isMacKey
                }
            }
            val validConnections = ArrayList<ConnectionInfoModel>()
            for (connection in codeConnections) {
                // Turns validate's callbacks into a suspension, so connections are checked one
                // after another. Every path through validate calls exactly one callback once,
                // which this relies on, because resuming twice throws.
                val isValid = suspendCancellableCoroutine { continuation ->
                    validate(
                        context,
                        connection,
                        { continuation.resume(true) },
                        { continuation.resume(false) }
                    )
                }
                if (isValid) {
                    validConnections.add(connection)
                } else {
                    // Waits for the deletion to finish before checking the next connection.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        deleteConnection(context, connection) {
                            continuation.resume(Unit)
                        }
                    }
                }
            }
            rememberActiveCode(validConnections)
            val hasConnections = withContext(DispatchersHolder.context) {
                // The connections are queried again after the deletions, so the flag reflects any
                // connection left in the database, not only the valid code ones.
                ContentRepository.init(context).allConnections?.isNotEmpty() == true
            }
            onDone(validConnections, hasConnections)
        }
    }

    private fun rememberActiveCode(validConnections: List<ConnectionInfoModel>) {
        val prefManager = MyApplication.getInstance().prefManager
        // An activation code that is already stored is never replaced.
        if (prefManager.hasDeviceActivationCode()) return

        val codeConnections = validConnections.filter { it.hasDeviceActiveCode() }
        // The last used connection is preferred, then the first valid connection that has a code;
        // with none, nothing is stored.
        val rememberedConnection = codeConnections.firstOrNull {
            it.uid == prefManager.lastUsedConnectionUid
        } ?: codeConnections.firstOrNull() ?: return
        prefManager.deviceActivationCode = rememberedConnection.deviceActiveCode
    }

    fun loadDnsOptions(
        context: Context,
        connection: ConnectionInfoModel,
        onResult: (ArrayList<DnsModel>?) -> Unit
    ) {
        val remoteConfig = MyApplication.getRemoteConfig()
        val defaultDns = remoteConfig?.dnsArray ?: ArrayList()

        // Example: a code login whose licence lookup yields null still receives the remote
        // config's DNS list.
        if (connection.loginType != "LOGIN_WITH_CODE") {
            onResult(defaultDns)
            return
        }

        fetchDnsList(context, connection.appCode) { licenceDns ->
            if (licenceDns == null) {
                onResult(defaultDns)
            } else {
                onResult(licenceDns)
            }
        }
    }

    fun fetchDnsList(
        context: Context,
        appCode: String?,
        onResult: (ArrayList<DnsModel>?) -> Unit
    ) {
        val remoteConfig = MyApplication.getRemoteConfig()
        val apiEndpoint = remoteConfig?.app_api_endpoint
        // Without a config, an app code or an endpoint, the result is null and no request is made.
        if (remoteConfig == null || appCode.isNullOrEmpty() || apiEndpoint.isNullOrEmpty()) {
            onResult(null)
            return
        }

        CoroutineScope(DispatchersHolder.ioDispatcher).launch {
            val licence = UniversalCodeLoginRepository.getInstance().checkLicence(
                context,
                apiEndpoint + appCode,
                remoteConfig
            )
            if (licence != LicenceResult.VALID) {
                onResult(null)
                return@launch
            }

            // The config is saved both as a model and as JSON before its DNS list is returned.
            withContext(DispatchersHolder.context) {
                val prefManager = MyApplication.getInstance().prefManager
                prefManager.saveRemoteConfigModel(remoteConfig)
                prefManager.setRemoteConfig(Gson().toJson(remoteConfig))
            }
            onResult(remoteConfig.dnsArray ?: ArrayList())
        }
    }

    private suspend fun checkDeviceActivation(
        context: Context,
        remoteConfig: RemoteConfigModel?,
        onValid: () -> Unit,
        onInvalid: (String?) -> Unit,
        macAddress: String,
        hasActiveCode: Boolean,
        activeCode: String,
        isMacKey: Boolean,
        macKey: String
    ) {
        // Without a remote config there is no verify endpoint, so the device counts as invalid.
        if (remoteConfig == null) {
            onInvalid(null)
            return
        }
        val ipAddress = UniversalCodeLoginRepository.getInstance().resolveClientIp(context, remoteConfig)
        // Insertion order of the request fields is kept
        val body = LinkedHashMap<String, String>()
        body[LoginWithActiveDeviceFragment.macAddressKey] = macAddress
        body[LoginWithActiveDeviceFragment.ipAddressKey] = ipAddress
        body[LoginWithActiveDeviceFragment.deviceTypeKey] = getDeviceInfo()
        body[LoginWithActiveDeviceFragment.macTypeKey] = getNetworkType(context)
        body[LoginWithActiveDeviceFragment.platformKey] = "Android"
        body[LoginWithActiveDeviceFragment.appNameKey] = context.getString(R.string.app_name)

        // The code and MAC-key fields are added only for connections that use them, after the
        // common device fields.
        if (hasActiveCode) {
            body[LoginWithActiveDeviceFragment.deviceCodeKey] = activeCode
        }
        if (isMacKey) {
            body[LoginWithActiveDeviceFragment.macIdKey] = macAddress
            body[LoginWithActiveDeviceFragment.macKeyKey] = macKey
        }

        // A read-only snapshot of the fields is passed to the verification call.
        val verifyBody = body.toMap()
        when (
            val verification = UniversalCodeLoginRepository.getInstance().verifyDeviceCode2(
                remoteConfig.verifyDevice,
                verifyBody
            )
        ) {
            is VerifyResult.Success -> onValid()
            is VerifyResult.CodeNotFound -> onInvalid(verification.message)
            is VerifyResult.Error -> onInvalid(verification.message)
            is VerifyResult.LimitReached -> onInvalid(verification.message)
            is VerifyResult.Unknown -> onInvalid(verification.message)
            // Invalid reports no message.
            VerifyResult.Invalid -> onInvalid(null)
        }
    }
}
