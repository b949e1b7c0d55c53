package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.libsdk.networking.retrofit.PSMediaManagementApiRepository
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.ProfileModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Profile state for a single connection. The local database is written first, and the server is
 * updated only when isCloudConnection holds.
 */
class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    private val _profiles = MutableLiveData<List<ProfileModel>>()
    val profiles: LiveData<List<ProfileModel>> = _profiles

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _activeProfile = MutableLiveData<ProfileModel?>()
    val activeProfile: LiveData<ProfileModel?> = _activeProfile

    internal val _selectedProfile = MutableLiveData<ProfileModel?>()
    val selectedProfile: LiveData<ProfileModel?> = _selectedProfile
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage
    /**
     * This is a getter, so ContentRepository.init runs on every access rather than once.
     */
    internal val database get() = ContentRepository.init(getApplication())
    private val apiRepository get() = PSMediaManagementApiRepository.getInstance()

    /**
     * Create a new profile. If the user is on a cloud connection, also creates it on the server.
     */
    fun createProfile(
        connection: ConnectionInfoModel,
        name: String,
        pin: String?,
        profileImage: String?,
        isDefault: Boolean = false
    ) {
        viewModelScope.launch {
            val newProfile = ProfileModel()
            newProfile.connectionUid = connection.uid
            newProfile.profileName = name
            // An empty PIN is stored as null, so "" and null both mean no PIN.
            newProfile.pin = pin?.takeIf { it.isNotEmpty() }
            newProfile.profileImage = profileImage
            newProfile.createdAt = System.currentTimeMillis()
            newProfile.lastUsedAt = System.currentTimeMillis()

            // 1. Always save locally as the source of truth
            withContext(Dispatchers.IO) {
                // Runs before saveProfile so the isDefault change is written in the same save.
                applyDefaultProfile(connection, newProfile, isDefault)
                val localId = database.insertProfile(newProfile)
                newProfile.id = localId

                if (database.getProfiles(connection.uid).size == 1) {
                    // First profile — make it active
                    database.setConnectionProfile(connection.uid, localId)
                    connection.activeProfileId = localId
                    // postValue, because this block runs on Dispatchers.IO, where setting value
                    // directly would throw.
                    _activeProfile.postValue(newProfile)
                }
            }

            // Notify observers
            _selectedProfile.value = newProfile

            // 2. If cloud user, ALSO create on server and link IDs
            if (isCloudConnection(connection)) {
                // getOrThrow turns a failed Result into an exception, so runCatching routes both
                // kinds of failure to onFailure.
                runCatching {
                    createCloudProfile(connection, name, pin, profileImage).getOrThrow()
                }.onSuccess { cloudId ->
                    withContext(Dispatchers.IO) {
                        // newProfile.id was set after the first save, so this second save carries
                        // the local id along with the cloud ID.
                        newProfile.cloudProfileId = cloudId
                        database.saveProfile(newProfile)
                    }
                }.onFailure { error ->
                    handleError(error)
                }
            }
        }
    }

    /**
     * Fetch all profiles from the server for a cloud user.
     */
    private suspend fun getAllProfiles(connection: ConnectionInfoModel): Result<List<ProfileModel>> =
        suspendCancellableCoroutine { cont ->
            apiRepository.callGetAllProfiles(
                connection,
                ProfileListResponseCallback(cont)
            )
        }

    /**
     * Load profiles. For cloud users, fetches from server and caches locally.
     * For local users, loads from the local database only.
     *
     * Incrementally updates the LiveData as each data source resolves — no
     * blocking await on both sources. If the local cache is empty, shows a
     * progress indicator until cloud data arrives.
     */
    fun fetchProfiles(connection: ConnectionInfoModel) {
        viewModelScope.launch {
            // 1. Show local profiles immediately (no blocking on network)
            val localProfiles = withContext(Dispatchers.IO) {
                database.getProfiles(connection.uid)
            }
            _profiles.value = localProfiles

            if (!isCloudConnection(connection)) {
                _loading.value = false
                return@launch
            }

            // 2. If local is empty, keep showing loading spinner until cloud arrives
            if (localProfiles.isNotEmpty()) {
                _loading.value = false
            }

            // 3. Cloud fetch + merge in background (non-blocking to UI)
            runCatching { getAllProfiles(connection).getOrThrow() }
                .onSuccess { serverProfiles ->
                    withContext(Dispatchers.IO) {
                        syncProfiles(connection, serverProfiles)
                    }
                    // The list is re-read from the database instead of using serverProfiles, so it
                    // keeps local-only profiles and newly linked IDs.
                    _profiles.value = withContext(Dispatchers.IO) {
                        database.getProfiles(connection.uid)
                    }
                }
                .onFailure { error -> handleError(error) }

            // 4. Ensure loading is off whether cloud succeeded or failed
            _loading.value = false
        }
    }

    /**
     * Delete a profile. Only deletes from server if it was previously synced.
     * Profiles that were never on the server are just removed locally.
     */
    fun deleteProfile(connection: ConnectionInfoModel, profile: ProfileModel) {
        viewModelScope.launch {
            // Always delete locally
            _profiles.value = withContext(Dispatchers.IO) {
                database.deleteProfile(profile)
                val profiles = database.getProfiles(connection.uid)
                // Deleting the active profile promotes the first remaining one, or sets null when
                // none are left.
                if (connection.activeProfileId == profile.id) {
                    val newActiveId = profiles.firstOrNull()?.id
                    database.setConnectionProfile(connection.uid, newActiveId)
                    connection.activeProfileId = newActiveId
                }
                profiles
            }
            _loading.value = false

            // If it had a cloud ID and user is cloud, also delete from server
            val cloudId = profile.cloudProfileId
            // Profiles without a cloud ID are only removed locally. A failed server delete does
            // not restore the local row.
            if (cloudId != null && isCloudConnection(connection)) {
                runCatching { deleteCloudProfile(cloudId).getOrThrow() }
                    .onFailure { handleError(it) }
            }
        }
    }

    /**
     * All three must hold: not local, a non-empty playlistId, and profile data not kept
     * local-only.
     */
    internal fun isCloudConnection(connection: ConnectionInfoModel): Boolean {
        return !connection.isLocal &&
                !connection.playlistId.isNullOrEmpty() &&
                !connection.isLocalOnlyProfileData
    }

    internal fun applyDefaultProfile(
        connection: ConnectionInfoModel,
        profile: ProfileModel,
        isDefault: Boolean
    ) {
        // With remote config disabled the isDefault argument is ignored and the profile keeps its
        // current flag.
        if (!UtilMethods.isRemoteEnabled(MyApplication.getRemoteConfig())) return
        if (isDefault) {
            database.setDefaultProfile(connection.uid, profile.id)
            profile.isDefault = true
        } else if (profile.isDefault) {
            database.setDefaultProfile(connection.uid, null)
            profile.isDefault = false
        }
    }

    fun updateProfile(
        connection: ConnectionInfoModel,
        profileId: Long,
        name: String,
        pin: String?,
        profileImage: String?,
        isDefault: Boolean = false
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val profile = database.getProfile(profileId)

                if (profile != null) {
                    profile.profileName = name
                    profile.pin = pin?.takeIf { it.isNotEmpty() }
                    profile.profileImage = profileImage
                    applyDefaultProfile(connection, profile, isDefault)
                    database.saveProfile(profile)

                    if (connection.activeProfileId == profile.id) {
                        // postValue for the same reason: this is still inside the IO block.
                        _activeProfile.postValue(profile)
                    }
                }
            }
            // Reloaded even when profileId was not found, so observers always get the current
            // stored list.
            _profiles.value = withContext(Dispatchers.IO) { database.getProfiles(connection.uid) }
            _selectedProfile.value = _profiles.value?.find { it.id == profileId }

            if (isCloudConnection(connection)) {
                // Re-fetch the profile to get the latest cloudProfileId
                val profile = withContext(Dispatchers.IO) { database.getProfile(profileId) }
                if (profile?.cloudProfileId == null) {
                    handleError(IllegalStateException("Missing cloud profile ID"))
                    return@launch
                }
                // cloudProfileId is a mutable property, so the null check above cannot smart-cast
                // it, and !! restates it.
                editCloudProfile(profile.cloudProfileId!!, profile)
                    .onFailure { error -> handleError(error) }
            }
        }
    }

    /**
     * Sets value directly, so it must be called on the main thread. Every caller here invokes it
     * from viewModelScope outside withContext(IO).
     */
    internal fun handleError (error: Throwable){
        val fallback =
            getApplication<Application>().getString(R.string.something_went_wrong_toast)

        _errorMessage.value =
            CloudErrorUtils.getMessageOrFallback(error, fallback)
    }

    /**
     * Activate a profile locally. For cloud connections, also accesses the profile
     * on the server and updates the local copy with the server's data.
     * If the cloud call fails, the profile still stays active locally.
     */
    fun activateProfile(connection: ConnectionInfoModel, profile: ProfileModel) {
        viewModelScope.launch {
            // Always activate locally
            withContext(Dispatchers.IO) {
                database.setConnectionProfile(connection.uid, profile.id)
                connection.activeProfileId = profile.id
            }
            _activeProfile.value = profile

            // For cloud users, also tell the server
            val cloudProfileId = profile.cloudProfileId
            if (cloudProfileId == null || !isCloudConnection(connection)) return@launch
            runCatching { accessCloudProfile(cloudProfileId, profile.pin).getOrThrow() }
                .onSuccess { cloudProfile ->
                    updateLocalProfile(connection, profile, cloudProfile)
                }
                .onFailure { error -> handleError(error) }
            // This runs after the server call whether it succeeded or failed, so the connection is
            // always recorded with this profile.
            withContext(Dispatchers.IO) {
                connection.lastUpdateTime = System.currentTimeMillis()
                database.updateConnection(connection)
            }
        }
    }


    /**
     * Suspends until ProfileResponseCallback resumes cont. If the callback never fires, the caller
     * stays suspended until the scope is cancelled.
     */
    private suspend fun accessCloudProfile(
        cloudProfileId: String,
        pin: String?
    ): Result<ProfileModel?> =
        suspendCancellableCoroutine { cont ->
            apiRepository.callAccessProfile(
                cloudProfileId,
                pin,
                ProfileResponseCallback(cont)
            )
        }

    /**
     * Links or inserts server profiles locally and handles local cloud profiles
     * that are no longer on the server.
     */
    internal fun syncProfiles(
        connection: ConnectionInfoModel,
        serverProfiles: List<ProfileModel>
    ) {
        val localProfiles = database.getProfiles(connection.uid)

        for (serverProfile in serverProfiles) {
            // A server profile is matched first by cloudProfileId, then by a case-insensitive name
            // among local profiles not yet linked. For example, local "Kids" with no cloud ID and
            // server "kids" with ID X become one row carrying X.
            val existing = localProfiles.find { it.cloudProfileId == serverProfile.cloudProfileId }
                ?: localProfiles.find { local ->
                    local.cloudProfileId == null && local.profileName.equals(
                        serverProfile.profileName,
                        ignoreCase = true
                    )
                }
            if (existing != null) {
                // Matches that are already linked are left as they are, so server name, image and
                // pin are not copied here.
                if (existing.cloudProfileId == null) {
                    existing.cloudProfileId = serverProfile.cloudProfileId
                    database.saveProfile(existing)
                }
            } else {
                serverProfile.connectionUid = connection.uid
                serverProfile.createdAt = System.currentTimeMillis()
                serverProfile.lastUsedAt = System.currentTimeMillis()
                database.insertProfile(serverProfile)
            }
        }

        val serverIds = serverProfiles.mapNotNull { it.cloudProfileId }.toSet()
        // localProfiles is the snapshot taken before the inserts above, so only pre-existing
        // linked profiles can be orphans. Server entries with a null ID never enter serverIds.
        val orphanedCloudProfiles = localProfiles.filter { local ->
            local.cloudProfileId != null && local.cloudProfileId !in serverIds
        }

        for (orphaned in orphanedCloudProfiles) {
            database.deleteProfile(orphaned)
            // If the orphan was active, the first other profile becomes active, or none if it was
            // the last one.
            if (connection.activeProfileId == orphaned.id) {
                val remainingProfiles = database.getProfiles(connection.uid)
                val nextProfile = remainingProfiles.firstOrNull { it.id != orphaned.id }
                database.setConnectionProfile(connection.uid, nextProfile?.id)
                connection.activeProfileId = nextProfile?.id
            }
        }
    }

    private suspend fun updateLocalProfile(
        connection: ConnectionInfoModel,
        localProfile: ProfileModel,
        cloudProfile: ProfileModel?
    )  {
        // A null server profile leaves the local copy and the published list unchanged.
        if (cloudProfile == null) {
            return
        }
        withContext(Dispatchers.IO) {
            // Server values overwrite the local ones, including pin and isDefault. The local id
            // and connectionUid are kept.
            localProfile.cloudProfileId = cloudProfile.cloudProfileId
            localProfile.profileName = cloudProfile.profileName
            localProfile.profileImage = cloudProfile.profileImage
            localProfile.pin = cloudProfile.pin
            localProfile.isDefault = cloudProfile.isDefault
            localProfile.lastUsedAt = System.currentTimeMillis()
            localProfile.isFirstEnter = cloudProfile.isFirstEnter
            database.saveProfile(localProfile)
        }
        _profiles.value = withContext(Dispatchers.IO) { database.getProfiles(connection.uid) }
    }

    // ── Cloud API Wrappers (suspend fun → Result<T>) ────────────────────────

    /**
     * Create a new profile on the server.
     * Returns Result<String> with the new profile ID on success.
     */
    private suspend fun createCloudProfile(
        connection: ConnectionInfoModel,
        name: String,
        pin: String?,
        profileImage: String?
    ): Result<String> =
        suspendCancellableCoroutine { cont ->
            apiRepository.callCreateProfile(
                connection,
                name,
                pin,
                profileImage,
                CloudCallbackResumingString(cont)
            )
        }

    /**
     * Edit/update a profile on the server.
     */
    internal suspend fun editCloudProfile(
        cloudProfileId: String,
        profile: ProfileModel
    ): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            apiRepository.callEditProfile(
                cloudProfileId,
                profile.profileName,
                profile.pin,
                profile.profileImage,
                profile,
                CloudCallbackResumingUnit(cont)
            )
        }

    /**
     * Delete a profile from the server.
     */
    private suspend fun deleteCloudProfile(cloudProfileId: String): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            apiRepository.callDeleteProfile(
                cloudProfileId,
                CloudCallbackResumingUnitAlt(cont)
            )
        }
}
