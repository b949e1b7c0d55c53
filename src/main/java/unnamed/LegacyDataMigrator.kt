package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

/**
 * Migrates user data from the legacy schema, where sub-profiles were connections of their own,
 * to profiles owned by their playlist.
 *
 * * Every legacy sub-profile becomes a ProfileModel owned by its parent playlist; the parent
 *   playlist gets a profile of its own only if it has subs and content of its own.
 * * Sub-profiles whose parent is gone become playlists of their own.
 */
internal class LegacyDataMigrator(
    private val db: SupportSQLiteDatabase,
    /** Skip a failing step instead of aborting the whole migration. */
    private val lenient: Boolean = false,
) {
    /**
     * A content table, its content type, item id column, optional url column, whether single
     * channels can be hidden, and its section stamp column in ConnectionInfoModel.
     */
    private class TableSpec(
        val table: String,
        val type: String,
        val idColumn: String,
        val urlColumn: String?,
        val hasChannelHide: Boolean,
        val stampColumn: String,
    )

    /**
     * Each type string is stored as content_type in the profile tables and matched again when
     * flags are applied.
     */
    private val tables = listOf(
        TableSpec(
            "LiveChannelModel",
            "live",
            "stream_id",
            "direct_source",
            true,
            "last_live_updated_time"
        ),
        TableSpec(
            "LiveChannelModel247",
            "live247",
            "stream_id",
            "direct_source",
            true,
            "last_live_updated_time247"
        ),
        TableSpec("VodModel", "vod", "stream_id", "direct_source", false, "last_vod_updated_time"),
        TableSpec("SeriesModel", "series", "series_id", null, false, "last_series_updated_time"),
    )

    /**
     * Order matters. Profiles must exist before user data is copied into them. Sub content must be
     * adopted and carried over before cleanup deletes it. The active profile and section stamps
     * are settled only after content has moved. Outside lenient mode, the first failure aborts the
     * whole run.
     */
    fun runMigration() {
        UtilMethods.debugLog(TAG, "before: ${tableCountSummary()}")
        val now = System.currentTimeMillis()
        val connections = loadConnections()

        val mainPlaylists = connections.filter { !it.isSubProfile }
        val mainIds = mainPlaylists.map { it.uid }.toSet()

        // Sub-profiles whose parent is gone become playlists of their own. IDs stay.
        val orphans = connections.filter { it.isSubProfile && it.parentProfileId !in mainIds }
        /**
         * Orphans are promoted before pass 1 so that they get profiles and count as playlists.
         * Their parent_profile_id becomes 0.
         */
        orphans.forEach { promoteToMainProfile(it.uid) }

        val realPlaylists = mainPlaylists + orphans
        /**
         * Only subs whose parent is present are grouped here. Orphans are already included in
         * realPlaylists.
         */
        val subsByParent = connections.filter { it.isSubProfile && it.parentProfileId in mainIds }
            .groupBy { it.parentProfileId }

        // Pass 1 — PROFILES. A playlist gets a profile of its own only if it has subs and content
        // of its own. Every legacy sub-profile becomes a profile of its parent playlist.
        val bridge = mutableMapOf<Long, TargetProfile>()
        /**
         * Sorting by uid makes profiles get inserted, and ids assigned, in a stable order.
         */
        for (playlist in realPlaylists.sortedBy { it.uid }) {
            runLenient("profiles for ${playlist.uid}") {
                updateLoginType(playlist)
                val subs = subsByParent[playlist.uid].orEmpty()
                // A playlist with no subs, or with no content of its own, gets no profile. Its
                // user data then goes to rows with a NULL profile_id.
                val selfProfileId = if (subs.isNotEmpty() && hasContentForConnection(playlist.uid)) {
                    insertProfile(playlist.uid, playlist.name, null, now)
                } else null
                // Each old connection uid maps to the playlist and profile its data now belongs
                // to. Later passes only handle uids found here, so in lenient mode a playlist
                // whose pass failed is skipped throughout.
                bridge[playlist.uid] = TargetProfile(playlist.uid, selfProfileId)
                subs.sortedBy { it.uid }.forEach { sub ->
                    val sid = insertProfile(
                        playlist.uid,
                        subName(sub),
                        subProfileIconUri(sub.subProfileIconName),
                        now,
                    )
                    bridge[sub.uid] = TargetProfile(playlist.uid, sid)
                }
            }
        }

        // Pass 2 — USER DATA. Favourites, locks, hidden items and history go to the target profiles.
        for ((oldUid, target) in bridge) {
            runLenient("user data of $oldUid") {
                insertFavourites(oldUid, target, now)
                insertParentalControls(oldUid, target)
                insertHiddenItems(oldUid, target)
                // Only rows without a profile are moved, so rows already assigned to a profile
                // stay where they are.
                moveHistory(oldUid, target)
            }
        }

        // Pass 3 — an M3U playlist without content of its own takes over the content of one of its subs.
        val m3uPlaylistIds = realPlaylists.filter { it.type == "playlist" }.map { it.uid }.toSet()
        /**
         * Only playlists present in the bridge are handled. Their subs are filtered the same way,
         * since a sub whose profile pass failed has no target.
         */
        for (playlist in realPlaylists.filter { it.uid in m3uPlaylistIds && it.uid in bridge }) {
            runLenient("adopt sub content of ${playlist.uid}") {
                adoptSubContent(playlist.uid, subsByParent[playlist.uid].orEmpty().filter { it.uid in bridge })
            }
        }

        // Cleanup — carry categories over, move schedules to the parent playlist and delete the
        // sub's content and connection row.
        for (subUid in subsByParent.values.flatten().map { it.uid }.filter { it in bridge }) {
            runLenient("cleanup of sub $subUid") {
                val parentUid = bridge.getValue(subUid).connectionUid
                // Categories are carried over only for M3U parents. This must run before the sub's
                // content rows are deleted below.
                if (parentUid in m3uPlaylistIds) carryOverCategories(subUid, parentUid)
                // Schedules and recordings are kept and moved to the parent instead of being
                // deleted.
                listOf("LiveChannelModelforsc", "RecordingScheduleModel").forEach {
                    db.execSQL(
                        "UPDATE `$it` SET connection_id = ? WHERE connection_id = ?",
                        arrayOf(parentUid, subUid),
                    )
                }
                // The sub's user flags were already copied into profile tables in pass 2. Any
                // content still needed was moved to the parent in pass 3 or by
                // carryOverCategories.
                listOf(
                    "LiveChannelModel",
                    "LiveChannelModel247",
                    "VodModel",
                    "SeriesModel",
                    "EPGModel",
                    "EPGModelDescription",
                    "XstreamUserInfoModel"
                ).forEach {
                    db.execSQL("DELETE FROM `$it` WHERE connection_id = ?", arrayOf(subUid))
                }
                db.execSQL("DELETE FROM ConnectionInfoModel WHERE uid = ?", arrayOf(subUid))
            }
        }

        // Pick each playlist's active profile and apply its settings to the content tables.
        for (playlist in realPlaylists.filter { it.uid in bridge }) {
            runLenient("start profile of ${playlist.uid}") {
                val children = subsByParent[playlist.uid].orEmpty().filter { it.uid in bridge }
                val activeId = chooseActiveProfile(playlist.uid, children, bridge)
                applyActiveProfileFlags(playlist.uid, activeId)
                // This runs after content was adopted and deleted, so a section left empty gets
                // its stamp reset to -1.
                invalidateMissingSections(playlist.uid)
            }
        }

        val profilesCreated = bridge.values.count { it.profileId != null }

        // Counts must reconcile exactly.
        if (lenient) {
            // In lenient mode a count mismatch is only logged and the migration completes.
            runCatching { verifyMigrationCounts(realPlaylists.size, profilesCreated) }
                .onFailure { UtilMethods.debugLog(TAG, "lenient import: ${it.message}") }
        } else {
            verifyMigrationCounts(realPlaylists.size, profilesCreated)
        }
        UtilMethods.debugLog(
            TAG,
            "after: ${tableCountSummary()} (playlists=${realPlaylists.size}, profiles=$profilesCreated, orphansPromoted=${orphans.size})"
        )
    }

    /** Resets the section stamp of every content table the playlist has no rows in. */
    private fun invalidateMissingSections(playlistUid: Long) {
        for (spec in tables) {
            // The stamp is set to -1 only when the playlist has no row in that table.
            db.execSQL(
                "UPDATE ConnectionInfoModel SET ${spec.stampColumn} = -1 " +
                        "WHERE uid = ? AND NOT EXISTS (SELECT 1 FROM `${spec.table}` WHERE connection_id = ?)",
                arrayOf(playlistUid, playlistUid),
            )
        }
    }

    /**
     * Writes the active profile's category locks and hidden categories and channels back into
     * the flag columns of the playlist's content tables.
     */
    private fun applyActiveProfileFlags(playlistUid: Long, profileId: Long?) {
        for (spec in tables) {
            // All flags are cleared first, so afterwards only the active profile's locks and
            // hidden items are set.
            db.execSQL(
                "UPDATE `${spec.table}` SET parental_control = 0, archive = 0 WHERE connection_id = ?",
                arrayOf(playlistUid),
            )
            // "profile_id IS ?" also matches when profileId is null. A playlist without profiles
            // therefore applies its playlist-level rows, those with a NULL profile_id.
            db.execSQL(
                "UPDATE `${spec.table}` SET parental_control = 1 WHERE connection_id = ? AND category_id IN " +
                        "(SELECT category_id FROM ProfileParentalControlModel WHERE connection_uid = ? " +
                        "AND profile_id IS ? AND content_type = ? AND is_locked = 1)",
                arrayOf<Any?>(playlistUid, playlistUid, profileId, spec.type),
            )
            db.execSQL(
                "UPDATE `${spec.table}` SET archive = 1 WHERE connection_id = ? AND category_id IN " +
                        "(SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = ? " +
                        "AND profile_id IS ? AND content_type = ? AND kind = ?)",
                arrayOf<Any?>(playlistUid, playlistUid, profileId, spec.type, "category"),
            )
            if (spec.hasChannelHide) {
                db.execSQL(
                    "UPDATE `${spec.table}` SET channelarchive = 0 WHERE connection_id = ?",
                    arrayOf(playlistUid),
                )
                db.execSQL(
                    "UPDATE `${spec.table}` SET channelarchive = 1 WHERE connection_id = ? AND ${spec.idColumn} IN " +
                            "(SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = ? " +
                            "AND profile_id IS ? AND content_type = ? AND kind = ?)",
                    arrayOf<Any?>(playlistUid, playlistUid, profileId, spec.type, "channel"),
                )
            }
        }
    }

    /** Turns a connection into a main playlist without a parent. */
    private fun promoteToMainProfile(uid: Long) {
        db.execSQL(
            "UPDATE ConnectionInfoModel SET is_sub_profile = 0, is_main_profile = 1, parent_profile_id = 0 WHERE uid = ?",
            arrayOf(uid)
        )
    }

    private fun updateLoginType(playlist: ConnectionInfo) {
        val type = when {
            // Connection types other than "portal" and "playlist" give no base type.
            playlist.type == "portal" -> "XSTREAM"
            playlist.type == "playlist" -> "M3U"
            else -> null
        }
        // MAC key takes precedence over an activation code, which takes precedence over OneStream.
        // If nothing applies and the type is unknown, loginType is left unchanged.
        val finalType = when {
            playlist.isMacKey -> "MAC_KEY"
            !playlist.deviceActiveCode.isNullOrEmpty() -> "ACTIVATE_DEVICE"
            playlist.isOneStream -> "ONESTREAM"
            else -> type
        }
        finalType?.let {
            db.execSQL(
                "UPDATE ConnectionInfoModel SET loginType = ? WHERE uid = ?",
                arrayOf<Any?>(it, playlist.uid)
            )
        }
    }

    private fun loadConnections(): List<ConnectionInfo> {
        db.query(
            "SELECT uid, friendly_name, type, is_sub_profile, parent_profile_id, sub_profile_name, " +
                    "sub_profile_ic_name, is_default_sub_login_profile, isOneStream, isMacKey, deviceActiveCode " +
                    "FROM ConnectionInfoModel"
        ).use { c ->
            return buildList {
                // The argument order must follow the SELECT column order. Any flag value other
                // than 1 reads as false.
                while (c.moveToNext()) add(
                    ConnectionInfo(
                        c.getLong(0), c.getNullableString(1), c.getNullableString(2),
                        c.getInt(3) == 1, c.getLong(4), c.getNullableString(5),
                        c.getNullableString(6), c.getInt(7) == 1, c.getInt(8) == 1,
                        c.getInt(9) == 1, c.getNullableString(10)
                    )
                )
            }
        }
    }

    /** Copies [oldUid]'s favourite items into [t]'s profile. */
    private fun insertFavourites(oldUid: Long, t: TargetProfile, now: Long) {
        tables.forEach { spec ->
            val url = spec.urlColumn?.let { "MAX($it)" } ?: "NULL"
            // GROUP BY collapses duplicate items into one favourite. OR IGNORE skips rows that
            // clash with a constraint instead of failing.
            db.execSQL(
                "INSERT OR IGNORE INTO ProfileFavouriteModel " +
                        "(profile_id, connection_uid, content_type, content_id, content_url, created_at) " +
                        "SELECT ?, ?, ?, ${spec.idColumn}, $url, ? FROM `${spec.table}` " +
                        "WHERE connection_id = ? AND favourite = 1 AND ${spec.idColumn} IS NOT NULL " +
                        "GROUP BY ${spec.idColumn}",
                arrayOf(t.profileId, t.connectionUid, spec.type, now, oldUid)
            )
        }
    }

    /** Turns [oldUid]'s parental-control categories into locks of [t]'s profile. */
    private fun insertParentalControls(oldUid: Long, t: TargetProfile) {
        // One lock is created per category, and MAX picks one name among duplicate rows.
        tables.forEach { spec ->
            db.execSQL(
                "INSERT OR IGNORE INTO ProfileParentalControlModel " +
                        "(profile_id, connection_uid, content_type, category_id, category_name, is_locked) " +
                        "SELECT ?, ?, ?, category_id, MAX(category_name), 1 FROM `${spec.table}` " +
                        "WHERE connection_id = ? AND parental_control = 1 AND category_id IS NOT NULL " +
                        "GROUP BY category_id",
                arrayOf(t.profileId, t.connectionUid, spec.type, oldUid)
            )
        }
    }

    /**
     * Turns [oldUid]'s hidden categories (archive = 1) and hidden channels (channelarchive = 1)
     * into hidden items of [t]'s profile.
     */
    private fun insertHiddenItems(oldUid: Long, t: TargetProfile) {
        tables.forEach { spec ->
            db.execSQL(
                "INSERT OR IGNORE INTO ProfileHiddenModel " +
                        "(profile_id, connection_uid, content_type, kind, item_id) " +
                        "SELECT ?, ?, ?, ?, category_id FROM `${spec.table}` " +
                        "WHERE connection_id = ? AND archive = 1 AND category_id IS NOT NULL " +
                        "GROUP BY category_id",
                arrayOf(t.profileId, t.connectionUid, spec.type, "category", oldUid)
            )
            // Hidden channels exist only in tables that have channelarchive.
            if (spec.hasChannelHide) {
                db.execSQL(
                    "INSERT OR IGNORE INTO ProfileHiddenModel " +
                            "(profile_id, connection_uid, content_type, kind, item_id) " +
                            "SELECT ?, ?, ?, ?, ${spec.idColumn} FROM `${spec.table}` " +
                            "WHERE connection_id = ? AND channelarchive = 1 AND ${spec.idColumn} IS NOT NULL " +
                            "GROUP BY ${spec.idColumn}",
                    arrayOf(t.profileId, t.connectionUid, spec.type, "channel", oldUid)
                )
            }
        }
    }

    /**
     * Moves categories the sub has in one table, but the playlist only has in another table,
     * into the first table of the playlist, and drops them from the other table.
     */
    private fun carryOverCategories(subUid: Long, playlistUid: Long) {
        tables.forEach { spec ->
            val child = queryCategoryIds(spec.table, subUid)
            // Tables where the sub has no categories are skipped.
            if (child.isEmpty()) return@forEach
            val self = queryCategoryIds(spec.table, playlistUid).toMutableSet()
            tables.forEach { other ->
                if (other === spec) return@forEach
                val childEnabled = queryCategoryIds(other.table, subUid)
                val parentEnabled = queryCategoryIds(other.table, playlistUid)
                // Picks categories the sub has in this table, the playlist lacks here, the
                // playlist has in the other table, and the sub lacks there. For example, if the
                // sub has category "7" in VodModel and the playlist has "7" only in
                // LiveChannelModel, the sub's VodModel rows for "7" go to the playlist and its
                // LiveChannelModel rows for "7" are deleted.
                val movable = parentEnabled.filter { it in child && it !in self && it !in childEnabled }
                movable.forEach { id ->
                    db.execSQL(
                        "UPDATE `${spec.table}` SET connection_id = ? WHERE connection_id = ? AND category_id = ?",
                        arrayOf(playlistUid, subUid, id)
                    )
                    db.execSQL(
                        "DELETE FROM `${other.table}` WHERE connection_id = ? AND category_id = ?",
                        arrayOf(playlistUid, id)
                    )
                    // Once an id is added here, later tables no longer match it, so the playlist's
                    // rows for that id are deleted from only one other table.
                    self.add(id)
                }
                if (movable.isNotEmpty()) {
                    UtilMethods.debugLog(
                        TAG,
                        "carried over ${movable.size} moved categories ${other.type}->${spec.type} of sub $subUid"
                    )
                }
            }
        }
    }

    /**
     * Category ids are compared as strings.
     */
    private fun queryCategoryIds(table: String, uid: Long): Set<String> = db.query(
        "SELECT DISTINCT category_id FROM `$table` WHERE connection_id = ? AND category_id IS NOT NULL",
        arrayOf(uid)
    ).use { c ->
        buildSet { while (c.moveToNext()) add(c.getString(0)) }
    }


    private fun moveHistory(oldUid: Long, t: TargetProfile) {
        listOf("HistoryModel", "WatchedEpisodeHistoryModel", "WatchedVodSeriesHistoryTimeModel").forEach { table ->
                db.execSQL(
                    "UPDATE `$table` SET connection_id = ?, profile_id = ? " +
                            "WHERE connection_id = ? AND profile_id IS NULL",
                    arrayOf(t.connectionUid, t.profileId, oldUid)
                )
            }
    }

    private fun Cursor.getNullableString(index: Int): String? = if (isNull(index)) null else getString(index)

    /**
     * Returns true when the query yields at least one row.
     */
    private fun hasRows(sql: String, vararg args: Any?): Boolean = db.query(sql, args).use { it.moveToFirst() }

    /** The sub-profile name, or the connection name when it is blank. */
    private fun subName(sub: ConnectionInfo): String? = sub.subProfileName?.takeIf { it.isNotBlank() } ?: sub.name

    /** Maps a legacy sub-profile icon name to its bundled drawable URI, or null if there is none. */
    private fun subProfileIconUri(resName: String?): String? = resName
        ?.lowercase()
        ?.takeIf { it in ICON_PROFILE_TYPES }
        ?.let { "android.resource://app.example/drawable/ic_subprofile_$it" }

    private fun insertProfile(
        connectionUid: Long,
        name: String?,
        image: String?,
        now: Long,
    ): Long {
        val profileId = db.insert(
            "ProfileModel",
            SQLiteDatabase.CONFLICT_ABORT,
            ContentValues().apply {
                put("connection_uid", connectionUid)
                put("profile_name", name)
                put("profile_image", image)
                put("is_kids_profile", 0)
                put("created_at", now)
                put("last_used_at", now)
                // is_default is set later, and only for a chosen default sub-login profile.
                put("is_default", 0)
            }
        )
        // A non-positive id counts as a failed insert and throws, which aborts the step or is
        // skipped in lenient mode.
        check(profileId > 0) { "ProfileModel insert failed for playlist $connectionUid" }
        return profileId
    }

    /**
     * Picks the active profile of a playlist: the default sub-login profile with the lowest uid
     * (which is also marked as default), else the playlist's own profile, else the profile of the
     * sub with the lowest uid.
     */
    private fun chooseActiveProfile(
        playlistUid: Long,
        children: List<ConnectionInfo>,
        targets: Map<Long, TargetProfile>,
    ): Long? {
        // This marks is_default = 1 only when a default sub-login profile is chosen. The result is
        // null when there are no subs and no profile of the playlist's own.
        val active = children.filter { it.isDefaultSubLoginProfile }.minByOrNull { it.uid }
            ?.let { targets.getValue(it.uid).profileId }
            ?.also { id -> db.execSQL("UPDATE ProfileModel SET is_default = 1 WHERE id = ?", arrayOf(id)) }
            ?: targets.getValue(playlistUid).profileId
            ?: children.minByOrNull { it.uid }?.let { targets.getValue(it.uid).profileId }
        // The column is written even when the value is null, so any earlier value is cleared.
        db.execSQL(
            "UPDATE ConnectionInfoModel SET active_profile_id = ? WHERE uid = ?",
            arrayOf(active, playlistUid)
        )
        return active
    }

    /** Runs [block]; in lenient mode a failure is skipped instead of thrown. */
    private inline fun runLenient(label: String, block: () -> Unit) {
        // Outside lenient mode, exceptions propagate to the caller.
        if (!lenient) return block()
        runCatching(block).onFailure { UtilMethods.debugLog(TAG, "lenient import skipped $label") }
    }

    /**
     * If the playlist has no content of its own, moves the content of one sub that has some
     * (default sub-login profile first, then lowest uid) onto it, together with its section stamps.
     */
    private fun adoptSubContent(parentUid: Long, children: List<ConnectionInfo>) {
        // If the playlist has any row in any content table, nothing is adopted.
        if (tables.any { hasRows("SELECT 1 FROM `${it.table}` WHERE connection_id = ? LIMIT 1", parentUid) }) return
        val stampedSub = children
            .filter { sub -> tables.any { spec -> hasRows("SELECT 1 FROM `${spec.table}` WHERE connection_id = ? LIMIT 1", sub.uid) } }
            .minWithOrNull(compareByDescending<ConnectionInfo> { it.isDefaultSubLoginProfile }.thenBy { it.uid })
            ?: return
        tables.forEach { spec ->
            val stamp = spec.stampColumn
            db.execSQL(
                "UPDATE `${spec.table}` SET connection_id = ? WHERE connection_id = ?",
                arrayOf(parentUid, stampedSub.uid)
            )
            // The stamp is copied from the sub before the sub's connection row is deleted in
            // cleanup.
            db.execSQL(
                "UPDATE ConnectionInfoModel SET $stamp = " +
                        "(SELECT $stamp FROM ConnectionInfoModel WHERE uid = ?) WHERE uid = ?",
                arrayOf(stampedSub.uid, parentUid)
            )
        }
        UtilMethods.debugLog(TAG, "adopted content of sub ${stampedSub.uid} for playlist $parentUid")
    }
    private fun verifyMigrationCounts(playlists: Int, profiles: Int) {
        // Every sub-profile row must have been deleted or promoted.
        check(queryLong("SELECT COUNT(*) FROM ConnectionInfoModel WHERE is_sub_profile = 1") == 0L) { "sub-profile rows left" }
        check(queryLong("SELECT COUNT(*) FROM ConnectionInfoModel") == playlists.toLong()) { "playlist count mismatch" }
        // This only holds when ProfileModel is empty before the run, because it counts every row
        // in the table.
        check(queryLong("SELECT COUNT(*) FROM ProfileModel") == profiles.toLong()) { "profile count mismatch" }
        // A playlist must have an active profile exactly when it owns at least one profile.
        check(queryLong("SELECT COUNT(*) FROM ConnectionInfoModel c WHERE (c.active_profile_id IS NULL) = EXISTS (SELECT 1 FROM ProfileModel p WHERE p.connection_uid = c.uid)") == 0L) { "active profile doesn't match the playlist's profiles" }
        check(queryLong("SELECT COUNT(*) FROM ConnectionInfoModel c WHERE c.active_profile_id IS NOT NULL AND NOT EXISTS (SELECT 1 FROM ProfileModel p WHERE p.id = c.active_profile_id AND p.connection_uid = c.uid)") == 0L) { "active profile not owned by its playlist" }
    }

    /**
     * This returns 0 when the query yields no row.
     */
    private fun queryLong(sql: String): Long = db.query(sql).use { if (it.moveToFirst()) it.getLong(0) else 0L }

    /** Row counts of the main tables, for logging. */
    private fun tableCountSummary(): String = listOf(
        "ConnectionInfoModel",
        "ProfileModel",
        "ProfileFavouriteModel",
        "ProfileParentalControlModel",
        "ProfileHiddenModel",
        "HistoryModel",
        "WatchedEpisodeHistoryModel",
        "WatchedVodSeriesHistoryTimeModel",
        "LiveChannelModelforsc",
        "RecordingScheduleModel",
        "LiveChannelModel"
    ).joinToString { "$it=" + queryLong("SELECT COUNT(*) FROM `$it`") }

    /** Whether the connection has favourites, locked or hidden items, or watch history. */
    private fun hasContentForConnection(uid: Long): Boolean {
        // channelarchive is only checked on tables that have it.
        val hiddenChannels = " OR channelarchive = 1"
        for (spec in tables) {
            val hiddenClause = "favourite = 1 OR parental_control = 1 OR archive = 1${if (spec.hasChannelHide) hiddenChannels else ""}"
            if (hasRows("SELECT 1 FROM `${spec.table}` WHERE connection_id = ? AND ($hiddenClause) LIMIT 1", uid)) return true
        }
        // Watch history alone also counts as content of the connection's own.
        return listOf("HistoryModel", "WatchedEpisodeHistoryModel", "WatchedVodSeriesHistoryTimeModel").any {
            hasRows("SELECT 1 FROM `$it` WHERE connection_id = ? LIMIT 1", uid)
        }
    }

    private companion object {
        const val TAG = "LegacyV50Migration"

        /** Sub-profile icon names that have a bundled drawable. */
        val ICON_PROFILE_TYPES =
            setOf("man", "woman", "boy", "girl", "kids")
    }
}
