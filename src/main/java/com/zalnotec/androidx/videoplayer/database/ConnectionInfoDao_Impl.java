package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.ConnectionInfoDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class ConnectionInfoDao_Impl extends ChannelDaos.ConnectionInfoDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ConnectionInfoModel> __insertionAdapterOfConnectionInfoModel;
    private final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> __updateAdapterOfConnectionInfoModel;
    private final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> __deletionAdapterOfConnectionInfoModel;

    public ConnectionInfoDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConnectionInfoModel = new EntityInsertionAdapter<ConnectionInfoModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `ConnectionInfoModel` (`uid`,`friendly_name`,`type`,`online`,`domain_url`,`epg_url`,`vod_url`,`username`,`password`,`epg_mode`,`expire_date`,`epg_offset`,`group_channel_numbering`,`last_live_updated_time`,`last_live_updated_time247`,`last_vod_updated_time`,`last_series_updated_time`,`last_login`,`user_agent`,`resolvebeforedomain`,`codelogindata`,`iscodemode`,`codemodetoken`,`is_default_login_profile`,`is_main_profile`,`is_sub_profile`,`parent_profile_id`,`sub_profile_id`,`sub_profile_name`,`is_default_sub_login_profile`,`last_sub_profile_login`,`sub_profile_ic_name`,`deviceActiveCode`,`isMacKey`,`defaultLiveCategoryL19`,`defaultVodCategoryL19`,`defaultSeriesCategoryL19`,`isOneStream`,`oneStreamToken`,`xstreamTimeZone`,`xstreamDNSID`,`subDomainUrl`,`xstreamDNSTitle`,`live_dns`,`movie_dns`,`series_dns`,`catchup_dns`,`epg_dns`,`sport_guide_dns`,`appCode`,`playlist_id`,`cloud_user_id`,`reseller_code`,`user_playlist_type`,`is_local`,`playlist_status`,`multi_profile`,`sub_profile_enabled`,`sub_profile_limit`,`media_user_id`,`active_profile_id`,`loginType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ConnectionInfoModel entity) {
                statement.bindLong(1, entity.getUid());
                if (entity.getFriendly_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFriendly_name());
                }
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }
                statement.bindLong(4, entity.isOnline() ? 1 : 0);
                if (entity.getDomain_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDomain_url());
                }
                if (entity.getEpg_url() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEpg_url());
                }
                if (entity.getVod_url() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getVod_url());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getUsername());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPassword());
                }
                if (entity.getEpg_mode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEpg_mode());
                }
                statement.bindLong(11, entity.getExpire_date());
                if (entity.getEpg_offset() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEpg_offset());
                }
                if (entity.getGroup_channel_numbering() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getGroup_channel_numbering());
                }
                statement.bindLong(14, entity.getLast_live_updated_time());
                statement.bindLong(15, entity.getLast_live_updated_time247());
                statement.bindLong(16, entity.getLast_vod_updated_time());
                statement.bindLong(17, entity.getLast_series_updated_time());
                statement.bindLong(18, entity.isLast_login() ? 1 : 0);
                if (entity.getUser_agent() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getUser_agent());
                }
                if (entity.getResolvebeforedomain() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getResolvebeforedomain());
                }
                if (entity.getCodelogindata() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getCodelogindata());
                }
                if (entity.getIscodemode() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getIscodemode());
                }
                if (entity.getCodemodetoken() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getCodemodetoken());
                }
                statement.bindLong(24, entity.isIs_default_login_profile() ? 1 : 0);
                statement.bindLong(25, entity.isIs_main_profile() ? 1 : 0);
                statement.bindLong(26, entity.isIs_sub_profile() ? 1 : 0);
                statement.bindLong(27, entity.getParent_profile_id());
                if (entity.getSub_profile_id() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getSub_profile_id());
                }
                if (entity.getSub_profile_name() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getSub_profile_name());
                }
                statement.bindLong(30, entity.isIs_default_sub_login_profile() ? 1 : 0);
                statement.bindLong(31, entity.isLast_sub_profile_login() ? 1 : 0);
                if (entity.getSub_profile_ic_name() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getSub_profile_ic_name());
                }
                if (entity.getDeviceActiveCode() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getDeviceActiveCode());
                }
                statement.bindLong(34, entity.isMacKey() ? 1 : 0);
                if (entity.getDefaultLiveCategoryL19() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getDefaultLiveCategoryL19());
                }
                if (entity.getDefaultVodCategoryL19() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getDefaultVodCategoryL19());
                }
                if (entity.getDefaultSeriesCategoryL19() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, entity.getDefaultSeriesCategoryL19());
                }
                statement.bindLong(38, entity.isOneStream() ? 1 : 0);
                if (entity.getOneStreamToken() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getOneStreamToken());
                }
                if (entity.getXstreamTimeZone() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getXstreamTimeZone());
                }
                if (entity.getXstreamDNSID() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity.getXstreamDNSID());
                }
                if (entity.getSubDomainUrl() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, entity.getSubDomainUrl());
                }
                if (entity.getXstreamDNSTitle() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getXstreamDNSTitle());
                }
                if (entity.getLive_dns() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, entity.getLive_dns());
                }
                if (entity.getMovie_dns() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, entity.getMovie_dns());
                }
                if (entity.getSeries_dns() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, entity.getSeries_dns());
                }
                if (entity.getCatchup_dns() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, entity.getCatchup_dns());
                }
                if (entity.getEpg_dns() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, entity.getEpg_dns());
                }
                if (entity.getSport_guide_dns() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, entity.getSport_guide_dns());
                }
                if (entity.getAppCode() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, entity.getAppCode());
                }
                if (entity.getPlaylistId() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, entity.getPlaylistId());
                }
                if (entity.getCloudUserId() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, entity.getCloudUserId());
                }
                if (entity.getResellerCode() == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindString(53, entity.getResellerCode());
                }
                if (entity.getUserPlaylistType() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindString(54, entity.getUserPlaylistType());
                }
                statement.bindLong(55, entity.isLocal() ? 1 : 0);
                statement.bindLong(56, entity.getPlaylistStatus());
                statement.bindLong(57, entity.isMultiProfile() ? 1 : 0);
                statement.bindLong(58, entity.isSubProfileEnabled() ? 1 : 0);
                statement.bindLong(59, entity.getSubProfileLimit());
                if (entity.getMediaUserId() == null) {
                    statement.bindNull(60);
                } else {
                    statement.bindString(60, entity.getMediaUserId());
                }
                if (entity.getActiveProfileId() == null) {
                    statement.bindNull(61);
                } else {
                    statement.bindLong(61, entity.getActiveProfileId());
                }
                if (entity.getLoginType() == null) {
                    statement.bindNull(62);
                } else {
                    statement.bindString(62, entity.getLoginType());
                }
            }
        };
        this.__updateAdapterOfConnectionInfoModel = new EntityDeletionOrUpdateAdapter<ConnectionInfoModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR ABORT `ConnectionInfoModel` SET `uid` = ?,`friendly_name` = ?,`type` = ?,`online` = ?,`domain_url` = ?,`epg_url` = ?,`vod_url` = ?,`username` = ?,`password` = ?,`epg_mode` = ?,`expire_date` = ?,`epg_offset` = ?,`group_channel_numbering` = ?,`last_live_updated_time` = ?,`last_live_updated_time247` = ?,`last_vod_updated_time` = ?,`last_series_updated_time` = ?,`last_login` = ?,`user_agent` = ?,`resolvebeforedomain` = ?,`codelogindata` = ?,`iscodemode` = ?,`codemodetoken` = ?,`is_default_login_profile` = ?,`is_main_profile` = ?,`is_sub_profile` = ?,`parent_profile_id` = ?,`sub_profile_id` = ?,`sub_profile_name` = ?,`is_default_sub_login_profile` = ?,`last_sub_profile_login` = ?,`sub_profile_ic_name` = ?,`deviceActiveCode` = ?,`isMacKey` = ?,`defaultLiveCategoryL19` = ?,`defaultVodCategoryL19` = ?,`defaultSeriesCategoryL19` = ?,`isOneStream` = ?,`oneStreamToken` = ?,`xstreamTimeZone` = ?,`xstreamDNSID` = ?,`subDomainUrl` = ?,`xstreamDNSTitle` = ?,`live_dns` = ?,`movie_dns` = ?,`series_dns` = ?,`catchup_dns` = ?,`epg_dns` = ?,`sport_guide_dns` = ?,`appCode` = ?,`playlist_id` = ?,`cloud_user_id` = ?,`reseller_code` = ?,`user_playlist_type` = ?,`is_local` = ?,`playlist_status` = ?,`multi_profile` = ?,`sub_profile_enabled` = ?,`sub_profile_limit` = ?,`media_user_id` = ?,`active_profile_id` = ?,`loginType` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ConnectionInfoModel entity) {
                statement.bindLong(1, entity.getUid());
                if (entity.getFriendly_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFriendly_name());
                }
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }
                statement.bindLong(4, entity.isOnline() ? 1 : 0);
                if (entity.getDomain_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDomain_url());
                }
                if (entity.getEpg_url() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEpg_url());
                }
                if (entity.getVod_url() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getVod_url());
                }
                if (entity.getUsername() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getUsername());
                }
                if (entity.getPassword() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPassword());
                }
                if (entity.getEpg_mode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getEpg_mode());
                }
                statement.bindLong(11, entity.getExpire_date());
                if (entity.getEpg_offset() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getEpg_offset());
                }
                if (entity.getGroup_channel_numbering() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getGroup_channel_numbering());
                }
                statement.bindLong(14, entity.getLast_live_updated_time());
                statement.bindLong(15, entity.getLast_live_updated_time247());
                statement.bindLong(16, entity.getLast_vod_updated_time());
                statement.bindLong(17, entity.getLast_series_updated_time());
                statement.bindLong(18, entity.isLast_login() ? 1 : 0);
                if (entity.getUser_agent() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getUser_agent());
                }
                if (entity.getResolvebeforedomain() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getResolvebeforedomain());
                }
                if (entity.getCodelogindata() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getCodelogindata());
                }
                if (entity.getIscodemode() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getIscodemode());
                }
                if (entity.getCodemodetoken() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getCodemodetoken());
                }
                statement.bindLong(24, entity.isIs_default_login_profile() ? 1 : 0);
                statement.bindLong(25, entity.isIs_main_profile() ? 1 : 0);
                statement.bindLong(26, entity.isIs_sub_profile() ? 1 : 0);
                statement.bindLong(27, entity.getParent_profile_id());
                if (entity.getSub_profile_id() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getSub_profile_id());
                }
                if (entity.getSub_profile_name() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getSub_profile_name());
                }
                statement.bindLong(30, entity.isIs_default_sub_login_profile() ? 1 : 0);
                statement.bindLong(31, entity.isLast_sub_profile_login() ? 1 : 0);
                if (entity.getSub_profile_ic_name() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity.getSub_profile_ic_name());
                }
                if (entity.getDeviceActiveCode() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.getDeviceActiveCode());
                }
                statement.bindLong(34, entity.isMacKey() ? 1 : 0);
                if (entity.getDefaultLiveCategoryL19() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.getDefaultLiveCategoryL19());
                }
                if (entity.getDefaultVodCategoryL19() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.getDefaultVodCategoryL19());
                }
                if (entity.getDefaultSeriesCategoryL19() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, entity.getDefaultSeriesCategoryL19());
                }
                statement.bindLong(38, entity.isOneStream() ? 1 : 0);
                if (entity.getOneStreamToken() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity.getOneStreamToken());
                }
                if (entity.getXstreamTimeZone() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getXstreamTimeZone());
                }
                if (entity.getXstreamDNSID() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity.getXstreamDNSID());
                }
                if (entity.getSubDomainUrl() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, entity.getSubDomainUrl());
                }
                if (entity.getXstreamDNSTitle() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity.getXstreamDNSTitle());
                }
                if (entity.getLive_dns() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, entity.getLive_dns());
                }
                if (entity.getMovie_dns() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, entity.getMovie_dns());
                }
                if (entity.getSeries_dns() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, entity.getSeries_dns());
                }
                if (entity.getCatchup_dns() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, entity.getCatchup_dns());
                }
                if (entity.getEpg_dns() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, entity.getEpg_dns());
                }
                if (entity.getSport_guide_dns() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, entity.getSport_guide_dns());
                }
                if (entity.getAppCode() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, entity.getAppCode());
                }
                if (entity.getPlaylistId() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, entity.getPlaylistId());
                }
                if (entity.getCloudUserId() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, entity.getCloudUserId());
                }
                if (entity.getResellerCode() == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindString(53, entity.getResellerCode());
                }
                if (entity.getUserPlaylistType() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindString(54, entity.getUserPlaylistType());
                }
                statement.bindLong(55, entity.isLocal() ? 1 : 0);
                statement.bindLong(56, entity.getPlaylistStatus());
                statement.bindLong(57, entity.isMultiProfile() ? 1 : 0);
                statement.bindLong(58, entity.isSubProfileEnabled() ? 1 : 0);
                statement.bindLong(59, entity.getSubProfileLimit());
                if (entity.getMediaUserId() == null) {
                    statement.bindNull(60);
                } else {
                    statement.bindString(60, entity.getMediaUserId());
                }
                if (entity.getActiveProfileId() == null) {
                    statement.bindNull(61);
                } else {
                    statement.bindLong(61, entity.getActiveProfileId());
                }
                if (entity.getLoginType() == null) {
                    statement.bindNull(62);
                } else {
                    statement.bindString(62, entity.getLoginType());
                }
                statement.bindLong(63, entity.getUid());
            }
        };
        this.__deletionAdapterOfConnectionInfoModel = new EntityDeletionOrUpdateAdapter<ConnectionInfoModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `ConnectionInfoModel` WHERE `uid` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ConnectionInfoModel entity) {
                statement.bindLong(1, entity.getUid());
            }
        };
    }

    @Override
    public long getUidByNameDomainUser(final String friendly_name, final String domain_url, final String username) {
        final String _sql = "SELECT uid From ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ? AND username=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (friendly_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendly_name);
        }
        _argIndex++;
        if (domain_url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domain_url);
        }
        _argIndex++;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getUidByNameAndDomain(final String friendly_name, final String domain_url) {
        final String _sql = "SELECT uid From ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (friendly_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendly_name);
        }
        _argIndex++;
        if (domain_url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domain_url);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getUidByNameAndDnsId(final String friendly_name, final String xstreamDNSID) {
        final String _sql = "SELECT uid From ConnectionInfoModel WHERE friendly_name = ? AND xstreamDNSID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (friendly_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendly_name);
        }
        _argIndex++;
        if (xstreamDNSID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, xstreamDNSID);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConnectionInfoModel> getAllConnections() {
        final String _sql = "SELECT * From ConnectionInfoModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ConnectionInfoModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConnectionInfoModel> getConnectionsByDeviceCode(final String code) {
        final String _sql = "SELECT * From ConnectionInfoModel where deviceActiveCode= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ConnectionInfoModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertConnections(final ConnectionInfoModel[] connections) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfConnectionInfoModel.insert(connections);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countMainConnections() {
        final String _sql = "SELECT COUNT(*) From ConnectionInfoModel WHERE is_local = 0 AND is_sub_profile = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConnectionInfoModel> getMainProfiles() {
        final String _sql = "SELECT * From ConnectionInfoModel WHERE is_sub_profile = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ConnectionInfoModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ConnectionInfoModel getLiveUpdatedConnection() {
        final String _sql = "SELECT * From ConnectionInfoModel WHERE last_live_updated_time != -1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ConnectionInfoModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_ConnectionInfoModel(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ConnectionInfoModel getFirstLiveUpdatedConnection() {
        final String _sql = "SELECT * From ConnectionInfoModel WHERE last_live_updated_time != '-1'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ConnectionInfoModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_ConnectionInfoModel(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateLiveTimeAndZone(final long uid, final long milli, final String xstreamTimeZone) {
        final String _sql = "UPDATE ConnectionInfoModel SET last_live_updated_time=?,xstreamTimeZone=? WHERE uid =?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, milli);
        _argIndex++;
        if (xstreamTimeZone == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, xstreamTimeZone);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void deleteByNameAndDomain(final String friendly_name, final String url) {
        final String _sql = "DELETE From ConnectionInfoModel WHERE friendly_name =? AND domain_url =?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (friendly_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendly_name);
        }
        _argIndex++;
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void deleteByDomain(final String domain_url) {
        final String _sql = "DELETE From ConnectionInfoModel WHERE domain_url=?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (domain_url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domain_url);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void deleteAllConnections() {
        final String _sql = "DELETE From ConnectionInfoModel";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void setLastLogin(final boolean is, final long uids) {
        final String _sql = "UPDATE ConnectionInfoModel SET last_login=? WHERE uid =?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, is ? 1 : 0);
        _argIndex++;
        _statement.bindLong(_argIndex, uids);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void setSubProfileLogin(final boolean is, final long uids) {
        final String _sql = "UPDATE ConnectionInfoModel SET last_sub_profile_login=? WHERE uid =?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, is ? 1 : 0);
        _argIndex++;
        _statement.bindLong(_argIndex, uids);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void deleteConnectionById(final long uid) {
        final String _sql = "DELETE From ConnectionInfoModel WHERE uid=?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public ConnectionInfoModel getConnectionByNameDomainUser(final String friendly_name, final String domain_url, final String uname) {
        final String _sql = "SELECT * From ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ? AND username=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (friendly_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendly_name);
        }
        _argIndex++;
        if (domain_url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domain_url);
        }
        _argIndex++;
        if (uname == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uname);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ConnectionInfoModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_ConnectionInfoModel(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ConnectionInfoModel getConnectionByNameAndDomain(final String friendly_name, final String domain_url) {
        final String _sql = "SELECT * From ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (friendly_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendly_name);
        }
        _argIndex++;
        if (domain_url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domain_url);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ConnectionInfoModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_ConnectionInfoModel(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConnectionInfoModel> getConnectionsByLastLoginAndSubProfile(final boolean lastfetched, final boolean issub) {
        final String _sql = "SELECT * From ConnectionInfoModel where last_login=? AND is_sub_profile=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lastfetched ? 1 : 0);
        _argIndex++;
        _statement.bindLong(_argIndex, issub ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ConnectionInfoModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConnectionInfoModel> getConnectionsByLastLogin(final boolean lastfetched) {
        final String _sql = "SELECT * From ConnectionInfoModel where last_login=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lastfetched ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ConnectionInfoModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConnectionInfoModel> getMainConnections() {
        final String _sql = "SELECT * From ConnectionInfoModel WHERE is_local = 0 AND is_sub_profile = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ConnectionInfoModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConnectionInfoModel> getSubProfilesByParent(final long uid) {
        final String _sql = "SELECT * From ConnectionInfoModel where parent_profile_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ConnectionInfoModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConnectionInfoModel> getConnectionsBySubProfile(final boolean issub) {
        final String _sql = "SELECT * From ConnectionInfoModel where is_sub_profile=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, issub ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ConnectionInfoModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConnectionInfoModel> getConnectionsByUid(final long uid) {
        final String _sql = "SELECT * From ConnectionInfoModel where uid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ConnectionInfoModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ConnectionInfoModel getConnectionByUidLike(final long uid) {
        final String _sql = "SELECT * From ConnectionInfoModel WHERE uid LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ConnectionInfoModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_ConnectionInfoModel(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ConnectionInfoModel getConnectionByUid(final long uid) {
        final String _sql = "SELECT * From ConnectionInfoModel WHERE uid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ConnectionInfoModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_ConnectionInfoModel(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConnectionInfoModel> getConnectionsByType(final String type) {
        final String _sql = "SELECT * From ConnectionInfoModel WHERE type LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ConnectionInfoModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateConnection(final ConnectionInfoModel connection) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfConnectionInfoModel.handle(connection);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteConnection(final ConnectionInfoModel connection) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfConnectionInfoModel.handle(connection);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateDomain(final String domain, final String beforeDomain, final String domainURLId, final String xstreamDNSTitle, final long uid) {
        final String _sql = "UPDATE ConnectionInfoModel SET domain_url = ?,resolvebeforedomain=?,xstreamDNSID=?, xstreamDNSTitle=? WHERE uid LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (domain == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domain);
        }
        _argIndex++;
        if (beforeDomain == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beforeDomain);
        }
        _argIndex++;
        if (domainURLId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domainURLId);
        }
        _argIndex++;
        if (xstreamDNSTitle == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, xstreamDNSTitle);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void updateSubDomain(final String domain, final String beforeDomain, final long uid) {
        final String _sql = "UPDATE ConnectionInfoModel SET subDomainUrl = ? ,resolvebeforedomain=? WHERE uid LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (domain == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domain);
        }
        _argIndex++;
        if (beforeDomain == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, beforeDomain);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void updateLiveTime(final long uid, final long time) {
        final String _sql = "UPDATE ConnectionInfoModel SET last_live_updated_time = ? WHERE uid LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void updateVodTime(final long uid, final long time) {
        final String _sql = "UPDATE ConnectionInfoModel SET last_vod_updated_time = ? WHERE uid LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void updateLive247Time(final long uid, final long time) {
        final String _sql = "UPDATE ConnectionInfoModel SET last_live_updated_time247 = ? WHERE uid LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void updateSeriesTime(final long uid, final long time) {
        final String _sql = "UPDATE ConnectionInfoModel SET last_series_updated_time = ? WHERE uid LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void setSubProfileLoginForUid(final boolean b, final long uid) {
        final String _sql = "UPDATE ConnectionInfoModel SET last_sub_profile_login = ? WHERE uid LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, b ? 1 : 0);
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void setLastLoginForUid(final boolean b, final long uid) {
        final String _sql = "UPDATE ConnectionInfoModel SET last_login = ? WHERE uid LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, b ? 1 : 0);
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void updatePlaylistInfo(final long uid, final String playlistId, final String cloudUserId, final String resellerCode, final String userPlaylistType, final int playlistStatus) {
        final String _sql = "UPDATE ConnectionInfoModel SET playlist_id=?, cloud_user_id=?, reseller_code=?, user_playlist_type=?, is_local=0, playlist_status=? WHERE uid=?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (playlistId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, playlistId);
        }
        _argIndex++;
        if (cloudUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudUserId);
        }
        _argIndex++;
        if (resellerCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resellerCode);
        }
        _argIndex++;
        if (userPlaylistType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userPlaylistType);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, playlistStatus);
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void resetLiveUpdateTime(final long uid) {
        final String _sql = "UPDATE ConnectionInfoModel SET last_live_updated_time = -1 WHERE uid LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void resetSeriesUpdateTime(final long uid) {
        final String _sql = "UPDATE ConnectionInfoModel SET last_series_updated_time = -1 WHERE uid LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void resetVodUpdateTime(final long uid) {
        final String _sql = "UPDATE ConnectionInfoModel SET last_vod_updated_time = -1 WHERE uid LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void resetAllLiveUpdateTime() {
        final String _sql = "UPDATE ConnectionInfoModel SET last_live_updated_time='-1'";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void setDefaultLoginProfile(final boolean b, final long uid) {
        final String _sql = "UPDATE ConnectionInfoModel SET is_default_login_profile = ? WHERE uid LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, b ? 1 : 0);
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void deleteSubProfile(final String friendly_name, final String url, final String subpname) {
        final String _sql = "DELETE From ConnectionInfoModel WHERE friendly_name =? AND domain_url =? AND sub_profile_name=?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (friendly_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendly_name);
        }
        _argIndex++;
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        _argIndex++;
        if (subpname == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subpname);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void setActiveProfile(final long uid, final Long profileId) {
        final String _sql = "UPDATE ConnectionInfoModel SET active_profile_id = ? WHERE uid LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, profileId);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    private ConnectionInfoModel __entityCursorConverter_ConnectionInfoModel(Cursor cursor) {
        final ConnectionInfoModel _entity = new ConnectionInfoModel();
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
        if (_cursorIndexOfUid != -1) {
            _entity.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        final int _cursorIndexOfFriendly_name = CursorUtil.getColumnIndex(cursor, "friendly_name");
        if (_cursorIndexOfFriendly_name != -1) {
            _entity.setFriendly_name(cursor.isNull(_cursorIndexOfFriendly_name) ? null : cursor.getString(_cursorIndexOfFriendly_name));
        }
        final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
        if (_cursorIndexOfType != -1) {
            _entity.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
        }
        final int _cursorIndexOfOnline = CursorUtil.getColumnIndex(cursor, "online");
        if (_cursorIndexOfOnline != -1) {
            _entity.setOnline(cursor.getInt(_cursorIndexOfOnline) != 0);
        }
        final int _cursorIndexOfDomain_url = CursorUtil.getColumnIndex(cursor, "domain_url");
        if (_cursorIndexOfDomain_url != -1) {
            _entity.setDomain_url(cursor.isNull(_cursorIndexOfDomain_url) ? null : cursor.getString(_cursorIndexOfDomain_url));
        }
        final int _cursorIndexOfEpg_url = CursorUtil.getColumnIndex(cursor, "epg_url");
        if (_cursorIndexOfEpg_url != -1) {
            _entity.setEpg_url(cursor.isNull(_cursorIndexOfEpg_url) ? null : cursor.getString(_cursorIndexOfEpg_url));
        }
        final int _cursorIndexOfVod_url = CursorUtil.getColumnIndex(cursor, "vod_url");
        if (_cursorIndexOfVod_url != -1) {
            _entity.setVod_url(cursor.isNull(_cursorIndexOfVod_url) ? null : cursor.getString(_cursorIndexOfVod_url));
        }
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndex(cursor, "username");
        if (_cursorIndexOfUsername != -1) {
            _entity.setUsername(cursor.isNull(_cursorIndexOfUsername) ? null : cursor.getString(_cursorIndexOfUsername));
        }
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndex(cursor, "password");
        if (_cursorIndexOfPassword != -1) {
            _entity.setPassword(cursor.isNull(_cursorIndexOfPassword) ? null : cursor.getString(_cursorIndexOfPassword));
        }
        final int _cursorIndexOfEpg_mode = CursorUtil.getColumnIndex(cursor, "epg_mode");
        if (_cursorIndexOfEpg_mode != -1) {
            _entity.setEpg_mode(cursor.isNull(_cursorIndexOfEpg_mode) ? null : cursor.getString(_cursorIndexOfEpg_mode));
        }
        final int _cursorIndexOfExpire_date = CursorUtil.getColumnIndex(cursor, "expire_date");
        if (_cursorIndexOfExpire_date != -1) {
            _entity.setExpire_date(cursor.getLong(_cursorIndexOfExpire_date));
        }
        final int _cursorIndexOfEpg_offset = CursorUtil.getColumnIndex(cursor, "epg_offset");
        if (_cursorIndexOfEpg_offset != -1) {
            _entity.setEpg_offset(cursor.isNull(_cursorIndexOfEpg_offset) ? null : cursor.getString(_cursorIndexOfEpg_offset));
        }
        final int _cursorIndexOfGroup_channel_numbering = CursorUtil.getColumnIndex(cursor, "group_channel_numbering");
        if (_cursorIndexOfGroup_channel_numbering != -1) {
            _entity.setGroup_channel_numbering(cursor.isNull(_cursorIndexOfGroup_channel_numbering) ? null : cursor.getString(_cursorIndexOfGroup_channel_numbering));
        }
        final int _cursorIndexOfLast_live_updated_time = CursorUtil.getColumnIndex(cursor, "last_live_updated_time");
        if (_cursorIndexOfLast_live_updated_time != -1) {
            _entity.setLast_live_updated_time(cursor.getLong(_cursorIndexOfLast_live_updated_time));
        }
        final int _cursorIndexOfLast_live_updated_time247 = CursorUtil.getColumnIndex(cursor, "last_live_updated_time247");
        if (_cursorIndexOfLast_live_updated_time247 != -1) {
            _entity.setLast_live_updated_time247(cursor.getLong(_cursorIndexOfLast_live_updated_time247));
        }
        final int _cursorIndexOfLast_vod_updated_time = CursorUtil.getColumnIndex(cursor, "last_vod_updated_time");
        if (_cursorIndexOfLast_vod_updated_time != -1) {
            _entity.setLast_vod_updated_time(cursor.getLong(_cursorIndexOfLast_vod_updated_time));
        }
        final int _cursorIndexOfLast_series_updated_time = CursorUtil.getColumnIndex(cursor, "last_series_updated_time");
        if (_cursorIndexOfLast_series_updated_time != -1) {
            _entity.setLast_series_updated_time(cursor.getLong(_cursorIndexOfLast_series_updated_time));
        }
        final int _cursorIndexOfLast_login = CursorUtil.getColumnIndex(cursor, "last_login");
        if (_cursorIndexOfLast_login != -1) {
            _entity.setLast_login(cursor.getInt(_cursorIndexOfLast_login) != 0);
        }
        final int _cursorIndexOfUser_agent = CursorUtil.getColumnIndex(cursor, "user_agent");
        if (_cursorIndexOfUser_agent != -1) {
            _entity.setUser_agent(cursor.isNull(_cursorIndexOfUser_agent) ? null : cursor.getString(_cursorIndexOfUser_agent));
        }
        final int _cursorIndexOfResolvebeforedomain = CursorUtil.getColumnIndex(cursor, "resolvebeforedomain");
        if (_cursorIndexOfResolvebeforedomain != -1) {
            _entity.setResolvebeforedomain(cursor.isNull(_cursorIndexOfResolvebeforedomain) ? null : cursor.getString(_cursorIndexOfResolvebeforedomain));
        }
        final int _cursorIndexOfCodelogindata = CursorUtil.getColumnIndex(cursor, "codelogindata");
        if (_cursorIndexOfCodelogindata != -1) {
            _entity.setCodelogindata(cursor.isNull(_cursorIndexOfCodelogindata) ? null : cursor.getString(_cursorIndexOfCodelogindata));
        }
        final int _cursorIndexOfIscodemode = CursorUtil.getColumnIndex(cursor, "iscodemode");
        if (_cursorIndexOfIscodemode != -1) {
            _entity.setIscodemode(cursor.isNull(_cursorIndexOfIscodemode) ? null : cursor.getString(_cursorIndexOfIscodemode));
        }
        final int _cursorIndexOfCodemodetoken = CursorUtil.getColumnIndex(cursor, "codemodetoken");
        if (_cursorIndexOfCodemodetoken != -1) {
            _entity.setCodemodetoken(cursor.isNull(_cursorIndexOfCodemodetoken) ? null : cursor.getString(_cursorIndexOfCodemodetoken));
        }
        final int _cursorIndexOfIs_default_login_profile = CursorUtil.getColumnIndex(cursor, "is_default_login_profile");
        if (_cursorIndexOfIs_default_login_profile != -1) {
            _entity.setIs_default_login_profile(cursor.getInt(_cursorIndexOfIs_default_login_profile) != 0);
        }
        final int _cursorIndexOfIs_main_profile = CursorUtil.getColumnIndex(cursor, "is_main_profile");
        if (_cursorIndexOfIs_main_profile != -1) {
            _entity.setIs_main_profile(cursor.getInt(_cursorIndexOfIs_main_profile) != 0);
        }
        final int _cursorIndexOfIs_sub_profile = CursorUtil.getColumnIndex(cursor, "is_sub_profile");
        if (_cursorIndexOfIs_sub_profile != -1) {
            _entity.setIs_sub_profile(cursor.getInt(_cursorIndexOfIs_sub_profile) != 0);
        }
        final int _cursorIndexOfParent_profile_id = CursorUtil.getColumnIndex(cursor, "parent_profile_id");
        if (_cursorIndexOfParent_profile_id != -1) {
            _entity.setParent_profile_id(cursor.getLong(_cursorIndexOfParent_profile_id));
        }
        final int _cursorIndexOfSub_profile_id = CursorUtil.getColumnIndex(cursor, "sub_profile_id");
        if (_cursorIndexOfSub_profile_id != -1) {
            _entity.setSub_profile_id(cursor.isNull(_cursorIndexOfSub_profile_id) ? null : cursor.getString(_cursorIndexOfSub_profile_id));
        }
        final int _cursorIndexOfSub_profile_name = CursorUtil.getColumnIndex(cursor, "sub_profile_name");
        if (_cursorIndexOfSub_profile_name != -1) {
            _entity.setSub_profile_name(cursor.isNull(_cursorIndexOfSub_profile_name) ? null : cursor.getString(_cursorIndexOfSub_profile_name));
        }
        final int _cursorIndexOfIs_default_sub_login_profile = CursorUtil.getColumnIndex(cursor, "is_default_sub_login_profile");
        if (_cursorIndexOfIs_default_sub_login_profile != -1) {
            _entity.setIs_default_sub_login_profile(cursor.getInt(_cursorIndexOfIs_default_sub_login_profile) != 0);
        }
        final int _cursorIndexOfLast_sub_profile_login = CursorUtil.getColumnIndex(cursor, "last_sub_profile_login");
        if (_cursorIndexOfLast_sub_profile_login != -1) {
            _entity.setLast_sub_profile_login(cursor.getInt(_cursorIndexOfLast_sub_profile_login) != 0);
        }
        final int _cursorIndexOfSub_profile_ic_name = CursorUtil.getColumnIndex(cursor, "sub_profile_ic_name");
        if (_cursorIndexOfSub_profile_ic_name != -1) {
            _entity.setSub_profile_ic_name(cursor.isNull(_cursorIndexOfSub_profile_ic_name) ? null : cursor.getString(_cursorIndexOfSub_profile_ic_name));
        }
        final int _cursorIndexOfDeviceActiveCode = CursorUtil.getColumnIndex(cursor, "deviceActiveCode");
        if (_cursorIndexOfDeviceActiveCode != -1) {
            _entity.setDeviceActiveCode(cursor.isNull(_cursorIndexOfDeviceActiveCode) ? null : cursor.getString(_cursorIndexOfDeviceActiveCode));
        }
        final int _cursorIndexOfIsMacKey = CursorUtil.getColumnIndex(cursor, "isMacKey");
        if (_cursorIndexOfIsMacKey != -1) {
            _entity.setMacKey(cursor.getInt(_cursorIndexOfIsMacKey) != 0);
        }
        final int _cursorIndexOfDefaultLiveCategoryL19 = CursorUtil.getColumnIndex(cursor, "defaultLiveCategoryL19");
        if (_cursorIndexOfDefaultLiveCategoryL19 != -1) {
            _entity.setDefaultLiveCategoryL19(cursor.isNull(_cursorIndexOfDefaultLiveCategoryL19) ? null : cursor.getString(_cursorIndexOfDefaultLiveCategoryL19));
        }
        final int _cursorIndexOfDefaultVodCategoryL19 = CursorUtil.getColumnIndex(cursor, "defaultVodCategoryL19");
        if (_cursorIndexOfDefaultVodCategoryL19 != -1) {
            _entity.setDefaultVodCategoryL19(cursor.isNull(_cursorIndexOfDefaultVodCategoryL19) ? null : cursor.getString(_cursorIndexOfDefaultVodCategoryL19));
        }
        final int _cursorIndexOfDefaultSeriesCategoryL19 = CursorUtil.getColumnIndex(cursor, "defaultSeriesCategoryL19");
        if (_cursorIndexOfDefaultSeriesCategoryL19 != -1) {
            _entity.setDefaultSeriesCategoryL19(cursor.isNull(_cursorIndexOfDefaultSeriesCategoryL19) ? null : cursor.getString(_cursorIndexOfDefaultSeriesCategoryL19));
        }
        final int _cursorIndexOfIsOneStream = CursorUtil.getColumnIndex(cursor, "isOneStream");
        if (_cursorIndexOfIsOneStream != -1) {
            _entity.setOneStream(cursor.getInt(_cursorIndexOfIsOneStream) != 0);
        }
        final int _cursorIndexOfOneStreamToken = CursorUtil.getColumnIndex(cursor, "oneStreamToken");
        if (_cursorIndexOfOneStreamToken != -1) {
            _entity.setOneStreamToken(cursor.isNull(_cursorIndexOfOneStreamToken) ? null : cursor.getString(_cursorIndexOfOneStreamToken));
        }
        final int _cursorIndexOfXstreamTimeZone = CursorUtil.getColumnIndex(cursor, "xstreamTimeZone");
        if (_cursorIndexOfXstreamTimeZone != -1) {
            _entity.setXstreamTimeZone(cursor.isNull(_cursorIndexOfXstreamTimeZone) ? null : cursor.getString(_cursorIndexOfXstreamTimeZone));
        }
        final int _cursorIndexOfXstreamDNSID = CursorUtil.getColumnIndex(cursor, "xstreamDNSID");
        if (_cursorIndexOfXstreamDNSID != -1) {
            _entity.setXstreamDNSID(cursor.isNull(_cursorIndexOfXstreamDNSID) ? null : cursor.getString(_cursorIndexOfXstreamDNSID));
        }
        final int _cursorIndexOfSubDomainUrl = CursorUtil.getColumnIndex(cursor, "subDomainUrl");
        if (_cursorIndexOfSubDomainUrl != -1) {
            _entity.setSubDomainUrl(cursor.isNull(_cursorIndexOfSubDomainUrl) ? null : cursor.getString(_cursorIndexOfSubDomainUrl));
        }
        final int _cursorIndexOfXstreamDNSTitle = CursorUtil.getColumnIndex(cursor, "xstreamDNSTitle");
        if (_cursorIndexOfXstreamDNSTitle != -1) {
            _entity.setXstreamDNSTitle(cursor.isNull(_cursorIndexOfXstreamDNSTitle) ? null : cursor.getString(_cursorIndexOfXstreamDNSTitle));
        }
        final int _cursorIndexOfLive_dns = CursorUtil.getColumnIndex(cursor, "live_dns");
        if (_cursorIndexOfLive_dns != -1) {
            _entity.setLive_dns(cursor.isNull(_cursorIndexOfLive_dns) ? null : cursor.getString(_cursorIndexOfLive_dns));
        }
        final int _cursorIndexOfMovie_dns = CursorUtil.getColumnIndex(cursor, "movie_dns");
        if (_cursorIndexOfMovie_dns != -1) {
            _entity.setMovie_dns(cursor.isNull(_cursorIndexOfMovie_dns) ? null : cursor.getString(_cursorIndexOfMovie_dns));
        }
        final int _cursorIndexOfSeries_dns = CursorUtil.getColumnIndex(cursor, "series_dns");
        if (_cursorIndexOfSeries_dns != -1) {
            _entity.setSeries_dns(cursor.isNull(_cursorIndexOfSeries_dns) ? null : cursor.getString(_cursorIndexOfSeries_dns));
        }
        final int _cursorIndexOfCatchup_dns = CursorUtil.getColumnIndex(cursor, "catchup_dns");
        if (_cursorIndexOfCatchup_dns != -1) {
            _entity.setCatchup_dns(cursor.isNull(_cursorIndexOfCatchup_dns) ? null : cursor.getString(_cursorIndexOfCatchup_dns));
        }
        final int _cursorIndexOfEpg_dns = CursorUtil.getColumnIndex(cursor, "epg_dns");
        if (_cursorIndexOfEpg_dns != -1) {
            _entity.setEpg_dns(cursor.isNull(_cursorIndexOfEpg_dns) ? null : cursor.getString(_cursorIndexOfEpg_dns));
        }
        final int _cursorIndexOfSport_guide_dns = CursorUtil.getColumnIndex(cursor, "sport_guide_dns");
        if (_cursorIndexOfSport_guide_dns != -1) {
            _entity.setSport_guide_dns(cursor.isNull(_cursorIndexOfSport_guide_dns) ? null : cursor.getString(_cursorIndexOfSport_guide_dns));
        }
        final int _cursorIndexOfAppCode = CursorUtil.getColumnIndex(cursor, "appCode");
        if (_cursorIndexOfAppCode != -1) {
            _entity.setAppCode(cursor.isNull(_cursorIndexOfAppCode) ? null : cursor.getString(_cursorIndexOfAppCode));
        }
        final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndex(cursor, "playlist_id");
        if (_cursorIndexOfPlaylistId != -1) {
            _entity.setPlaylistId(cursor.isNull(_cursorIndexOfPlaylistId) ? null : cursor.getString(_cursorIndexOfPlaylistId));
        }
        final int _cursorIndexOfCloudUserId = CursorUtil.getColumnIndex(cursor, "cloud_user_id");
        if (_cursorIndexOfCloudUserId != -1) {
            _entity.setCloudUserId(cursor.isNull(_cursorIndexOfCloudUserId) ? null : cursor.getString(_cursorIndexOfCloudUserId));
        }
        final int _cursorIndexOfResellerCode = CursorUtil.getColumnIndex(cursor, "reseller_code");
        if (_cursorIndexOfResellerCode != -1) {
            _entity.setResellerCode(cursor.isNull(_cursorIndexOfResellerCode) ? null : cursor.getString(_cursorIndexOfResellerCode));
        }
        final int _cursorIndexOfUserPlaylistType = CursorUtil.getColumnIndex(cursor, "user_playlist_type");
        if (_cursorIndexOfUserPlaylistType != -1) {
            _entity.setUserPlaylistType(cursor.isNull(_cursorIndexOfUserPlaylistType) ? null : cursor.getString(_cursorIndexOfUserPlaylistType));
        }
        final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndex(cursor, "is_local");
        if (_cursorIndexOfIsLocal != -1) {
            _entity.setLocal(cursor.getInt(_cursorIndexOfIsLocal) != 0);
        }
        final int _cursorIndexOfPlaylistStatus = CursorUtil.getColumnIndex(cursor, "playlist_status");
        if (_cursorIndexOfPlaylistStatus != -1) {
            _entity.setPlaylistStatus(cursor.getInt(_cursorIndexOfPlaylistStatus));
        }
        final int _cursorIndexOfMultiProfile = CursorUtil.getColumnIndex(cursor, "multi_profile");
        if (_cursorIndexOfMultiProfile != -1) {
            _entity.setMultiProfile(cursor.getInt(_cursorIndexOfMultiProfile) != 0);
        }
        final int _cursorIndexOfIsSubProfileEnabled = CursorUtil.getColumnIndex(cursor, "sub_profile_enabled");
        if (_cursorIndexOfIsSubProfileEnabled != -1) {
            _entity.setSubProfileEnabled(cursor.getInt(_cursorIndexOfIsSubProfileEnabled) != 0);
        }
        final int _cursorIndexOfSubProfileLimit = CursorUtil.getColumnIndex(cursor, "sub_profile_limit");
        if (_cursorIndexOfSubProfileLimit != -1) {
            _entity.setSubProfileLimit(cursor.getInt(_cursorIndexOfSubProfileLimit));
        }
        final int _cursorIndexOfMediaUserId = CursorUtil.getColumnIndex(cursor, "media_user_id");
        if (_cursorIndexOfMediaUserId != -1) {
            _entity.setMediaUserId(cursor.isNull(_cursorIndexOfMediaUserId) ? null : cursor.getString(_cursorIndexOfMediaUserId));
        }
        final int _cursorIndexOfActiveProfileId = CursorUtil.getColumnIndex(cursor, "active_profile_id");
        if (_cursorIndexOfActiveProfileId != -1) {
            _entity.setActiveProfileId(cursor.isNull(_cursorIndexOfActiveProfileId) ? null : cursor.getLong(_cursorIndexOfActiveProfileId));
        }
        final int _cursorIndexOfLoginType = CursorUtil.getColumnIndex(cursor, "loginType");
        if (_cursorIndexOfLoginType != -1) {
            _entity.setLoginType(cursor.isNull(_cursorIndexOfLoginType) ? null : cursor.getString(_cursorIndexOfLoginType));
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void updateSubProfileName(final String friendly_name, final String url, final String subpname) {
        final String _sql = "UPDATE ConnectionInfoModel SET sub_profile_name = ? WHERE friendly_name = ? AND domain_url = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (subpname == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subpname);
        }
        _argIndex++;
        if (friendly_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, friendly_name);
        }
        _argIndex++;
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    private static void closeStatement(final SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (Exception ignored) {
        }
    }
}
