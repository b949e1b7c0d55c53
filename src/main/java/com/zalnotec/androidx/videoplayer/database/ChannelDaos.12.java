package com.zalnotec.androidx.videoplayer.database;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.MenuModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;
import com.zalnotec.androidx.videoplayer.models.ResponseModelFordb;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.util.List;

import unnamed.ClassTargetMarker;
import unnamed.Delete;
import unnamed.FunctionTargetMarker;
import unnamed.Insert;
import unnamed.Query;
import unnamed.Update;

/**
 * Groups the data-access types for channels, menus, connections and cached server data. It holds
 * no state of its own.
 */
public class ChannelDaos {
    @ClassTargetMarker
    public abstract static class LiveChannelDao {

        @Insert
        public abstract void insertChannels(List<LiveChannelModel> channels);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, " +
                "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " +
                "FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannelWithEpgModel> getChannelsByGroup2(long connectionId, String groupName);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, " +
                "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " +
                "FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock AND archive =:isarchive")
        public abstract List<LiveChannelWithEpgModel> getChannelsByLockAndArchive2(long connectionId, boolean islock, boolean isarchive);

        /**
         * This filters on channelarchive, while getChannelsByLockAndArchive2 filters on archive.
         * The two flags are separate columns.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, " +
                "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " +
                "FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock AND channelarchive=:israchive")
        public abstract List<LiveChannelWithEpgModel> getChannelsByLockAndChannelArchive(long connectionId, boolean islock, boolean israchive);

        /**
         * tv_archive is compared with the text '1'. A row that stores the value in another form
         * will not match.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, " +
                "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " +
                "FROM LiveChannelModel WHERE connection_id =:connectionId AND tv_archive = '1'")
        public abstract List<LiveChannelWithEpgModel> getArchivableChannels(long connectionId);

        /**
         * There is no connection filter, so channels from every connection are returned. The
         * favourite column is still worked out per row against that row's own connection.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, " +
                "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " +
                "FROM LiveChannelModel ")
        public abstract List<LiveChannelModel> getAllChannels();

        /**
         * Rows whose epg_channel_id is empty, the text 'null', or SQL NULL are left out, because
         * NULL never passes "!=". The count per category therefore includes only channels with a
         * guide id. Each category gives one row; columns other than the count are taken from one
         * of its channels.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=:islock  GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getGroupedCategories(long connection_id, boolean islock);

        /**
         * Both the text 'null' and a SQL NULL category_id are excluded. One row per category comes
         * back, with channel_count_per_group holding the matching channel count.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock AND archive=:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoriesByStreamType(long connection_id, String stream_type, boolean islock, boolean isarchive);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, " +
                "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " +
                "FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND tv_archive = '1'")
        public abstract List<LiveChannelWithEpgModel> getArchivableChannelsByGroup(long connectionId, String groupName);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, " +
                "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " +
                "FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archived")
        public abstract List<LiveChannelWithEpgModel> getFavouriteChannels(long connectionId, boolean archived);

    }

    @ClassTargetMarker
    public abstract static class MenuDao {
        @Insert
        public abstract void insertMenus(MenuModel... menus);
        @Query("UPDATE  MenuModel  set isMenuShown =:isEnabled where uid =:uid")
        public abstract void setMenuShown(boolean isEnabled,long uid);
        @Query("DELETE From MenuModel")
        public abstract void deleteAllMenus();
        @Query("SELECT * From MenuModel WHERE isMenuShown =:b")
        public abstract List<MenuModel> getMenusByShown(boolean b);
        @Query("SELECT * From MenuModel where uid = :uid")
        public abstract MenuModel getMenuByUid(long uid);
        @Insert
        public abstract void insertMenuList(List<MenuModel> menus);
        @Query("SELECT * From MenuModel")
        public abstract List<MenuModel> getAllMenus();
        @FunctionTargetMarker
        public void replaceMenus(List<MenuModel> private_menu_list) {
            deleteAllMenus();
            insertMenuList(private_menu_list);
        }
    }

    @ClassTargetMarker
    public abstract static class ConnectionInfoDao {

        @Query("SELECT uid From ConnectionInfoModel WHERE friendly_name = :friendly_name AND domain_url = :domain_url AND  username=:username")
        public abstract long getUidByNameDomainUser(String friendly_name, String domain_url, String username);


        @Query("SELECT uid From ConnectionInfoModel WHERE friendly_name = :friendly_name AND domain_url = :domain_url")
        public abstract long getUidByNameAndDomain(String friendly_name, String domain_url);

        @Query("SELECT uid From ConnectionInfoModel WHERE friendly_name = :friendly_name AND xstreamDNSID = :xstreamDNSID")
        public abstract long getUidByNameAndDnsId(String friendly_name, String xstreamDNSID);

        @Query("SELECT * From ConnectionInfoModel")
        public abstract List<ConnectionInfoModel> getAllConnections();

        @Query("SELECT * From ConnectionInfoModel where deviceActiveCode= :code")
        public abstract List<ConnectionInfoModel> getConnectionsByDeviceCode(String code);

        @Insert
        public abstract void insertConnections(ConnectionInfoModel... connections);

        /**
         * Local connections and sub-profiles are both excluded. Only remote main connections are
         * counted.
         */
        @Query("SELECT COUNT(*) From ConnectionInfoModel WHERE is_local = 0 AND is_sub_profile = 0")
        public abstract int countMainConnections();

        /**
         * Unlike countMainConnections, this keeps local connections and drops only sub-profiles.
         */
        @Query("SELECT * From ConnectionInfoModel WHERE is_sub_profile = 0")
        public abstract List<ConnectionInfoModel> getMainProfiles();


        @Query("SELECT * From ConnectionInfoModel WHERE last_live_updated_time != -1")
        public abstract ConnectionInfoModel getLiveUpdatedConnection();

        @Query("SELECT * From ConnectionInfoModel WHERE last_live_updated_time != '-1'")
        public abstract ConnectionInfoModel getFirstLiveUpdatedConnection();

        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time=:milli,xstreamTimeZone=:xstreamTimeZone WHERE uid =:uid")
        public abstract void updateLiveTimeAndZone(long uid, long milli, String xstreamTimeZone);


        /**
         * Every row sharing this name and domain is deleted, including sub-profiles that carry the
         * same values.
         */
        @Query("DELETE From ConnectionInfoModel WHERE friendly_name =:friendly_name AND domain_url =:url")
        public abstract void deleteByNameAndDomain(String friendly_name, String url);
        /**
         * All connections on this domain are removed, whatever their name or user.
         */
        @Query("DELETE From ConnectionInfoModel WHERE domain_url=:domain_url")
        public abstract void deleteByDomain(String domain_url);
        @Query("DELETE From ConnectionInfoModel")
        public abstract void deleteAllConnections();

        @Query("UPDATE ConnectionInfoModel SET last_login=:is WHERE uid =:uids")
        public abstract void setLastLogin(boolean is, long uids);

        @Query("UPDATE ConnectionInfoModel SET last_sub_profile_login=:is WHERE uid =:uids")
        public abstract void setSubProfileLogin(boolean is, long uids);

        @Query("DELETE From ConnectionInfoModel WHERE uid=:uid")
        public abstract void deleteConnectionById(long uid);

        @FunctionTargetMarker
        public void refreshConnection(ConnectionInfoModel connectionInfo) {
            ConnectionInfoModel existingConnection=getConnectionByNameAndDomain(connectionInfo.getFriendly_name(),connectionInfo.getDomain_url());
            UtilMethods.log("MovieSeriesActivity123_vod_list123_",String.valueOf(existingConnection));
            if (existingConnection == null) {
                insertConnections(connectionInfo);
            }
        }


        @FunctionTargetMarker
        public void refreshConnectionWithUser(ConnectionInfoModel connectionInfo) {
            ConnectionInfoModel existingConnection=getConnectionByNameDomainUser(connectionInfo.getFriendly_name(),connectionInfo.getDomain_url(),connectionInfo.getUsername());
            UtilMethods.log("MovieSeriesActivity123_vod_list123_",String.valueOf(existingConnection));
            if (existingConnection == null) {
                insertConnections(connectionInfo);
            }
        }

        @FunctionTargetMarker
        public void markLiveUpdated(ConnectionInfoModel connectionInfo) {
            UtilMethods.log("Splash123_MovieSeriesActivity123_vod_list123_","updateVodList");

            updateLiveTimeAndZone(connectionInfo.getUid(), System.currentTimeMillis(),connectionInfo.getXstreamTimeZone());
        }
        @Query("SELECT * From ConnectionInfoModel WHERE friendly_name = :friendly_name AND domain_url = :domain_url AND username=:uname")
        public abstract ConnectionInfoModel getConnectionByNameDomainUser(String friendly_name, String domain_url,String uname);

        @Query("SELECT * From ConnectionInfoModel WHERE friendly_name = :friendly_name AND domain_url = :domain_url")
        public abstract ConnectionInfoModel getConnectionByNameAndDomain(String friendly_name, String domain_url);

        /**
         * Combines the last-login flag with the sub-profile flag, for example to find the main
         * connection that was last used.
         */
        @Query("SELECT * From ConnectionInfoModel where last_login=:lastfetched AND is_sub_profile=:issub")
        public abstract List<ConnectionInfoModel> getConnectionsByLastLoginAndSubProfile(boolean lastfetched, boolean issub);

        @Query("SELECT * From ConnectionInfoModel where last_login=:lastfetched ")
        public abstract List<ConnectionInfoModel> getConnectionsByLastLogin(boolean lastfetched);


        @Query("SELECT * From ConnectionInfoModel WHERE is_local = 0 AND is_sub_profile = 0")
        public abstract List<ConnectionInfoModel> getMainConnections();

        /**
         * Returns the sub-profiles linked to the given parent uid. The parent row itself is not
         * included.
         */
        @Query("SELECT * From ConnectionInfoModel where parent_profile_id=:uid")
        public abstract List<ConnectionInfoModel> getSubProfilesByParent(long uid);

        @Query("SELECT * From ConnectionInfoModel where  is_sub_profile=:issub")
        public abstract List<ConnectionInfoModel> getConnectionsBySubProfile(boolean issub);

        @Query("SELECT * From ConnectionInfoModel where uid=:uid")
        public abstract List<ConnectionInfoModel> getConnectionsByUid(long uid);

        @Query("SELECT * From ConnectionInfoModel WHERE uid LIKE :uid")
        public abstract ConnectionInfoModel getConnectionByUidLike(long uid);
        @Query("SELECT * From ConnectionInfoModel WHERE uid=:uid")
        public abstract ConnectionInfoModel getConnectionByUid(long uid);
        @Query("SELECT * From ConnectionInfoModel WHERE type LIKE :type")
        public abstract List<ConnectionInfoModel> getConnectionsByType(String type);

        @Update
        public abstract void updateConnection(ConnectionInfoModel connection);

        @Delete
        public abstract void deleteConnection(ConnectionInfoModel connection);

        @Query("UPDATE ConnectionInfoModel SET domain_url = :domain,resolvebeforedomain=:beforeDomain,xstreamDNSID=:domainURLId, xstreamDNSTitle=:xstreamDNSTitle WHERE uid LIKE :uid")
        public abstract void updateDomain(String domain,String beforeDomain,String domainURLId,String xstreamDNSTitle, long uid);

        @Query("UPDATE ConnectionInfoModel SET subDomainUrl = :domain ,resolvebeforedomain=:beforeDomain WHERE uid LIKE :uid")
        public abstract void updateSubDomain(String domain,String beforeDomain, long uid);

        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time = :time WHERE uid LIKE :uid")
        public abstract void updateLiveTime(long uid, long time);

        @Query("UPDATE ConnectionInfoModel SET last_vod_updated_time = :time WHERE uid LIKE :uid")
        public abstract void updateVodTime(long uid, long time);
        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time247 = :time WHERE uid LIKE :uid")
        public abstract void updateLive247Time(long uid, long time);

        @Query("UPDATE ConnectionInfoModel SET last_series_updated_time = :time WHERE uid LIKE :uid")
        public abstract void updateSeriesTime(long uid, long time);


        @Query("UPDATE ConnectionInfoModel SET last_sub_profile_login = :b WHERE uid LIKE :uid")
        public abstract void setSubProfileLoginForUid(boolean b, long uid);

        @Query("UPDATE ConnectionInfoModel SET last_login = :b WHERE uid LIKE :uid")
        public abstract void setLastLoginForUid(boolean b, long uid);

        @Query("UPDATE ConnectionInfoModel SET playlist_id=:playlistId, cloud_user_id=:cloudUserId, reseller_code=:resellerCode, user_playlist_type=:userPlaylistType, is_local=0, playlist_status=:playlistStatus WHERE uid=:uid")
        public abstract void updatePlaylistInfo(long uid, String playlistId, String cloudUserId, String resellerCode, String userPlaylistType, int playlistStatus);

        /**
         * -1 marks the live list as not updated. getLiveUpdatedConnection and
         * getFirstLiveUpdatedConnection skip rows holding it.
         */
        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time = -1 WHERE uid LIKE :uid")
        public abstract void resetLiveUpdateTime(long uid);

        @Query("UPDATE ConnectionInfoModel SET last_series_updated_time = -1 WHERE uid LIKE :uid")
        public abstract void resetSeriesUpdateTime(long uid);

        @Query("UPDATE ConnectionInfoModel SET last_vod_updated_time = -1 WHERE uid LIKE :uid")
        public abstract void resetVodUpdateTime(long uid);


        /**
         * Resets every connection at once, not just one uid.
         */
        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time='-1'")
        public abstract void resetAllLiveUpdateTime();

        @Query("UPDATE ConnectionInfoModel SET is_default_login_profile = :b WHERE uid LIKE :uid")
        public abstract void setDefaultLoginProfile(boolean b, long uid);

        /**
         * sub_profile_name is part of the match, so the parent connection with the same name and
         * domain is not deleted.
         */
        @Query("DELETE From ConnectionInfoModel WHERE friendly_name =:friendly_name AND domain_url =:url AND sub_profile_name=:subpname")
        public abstract void deleteSubProfile(String friendly_name, String url,String subpname);


        /**
         * profileId is boxed so it can be null. Clearing it makes the favourite queries fall back
         * to favourites saved with a null profile_id.
         */
        @Query("UPDATE ConnectionInfoModel SET active_profile_id = :profileId WHERE uid LIKE :uid")
        public abstract void setActiveProfile(long uid, Long profileId);
    }

    @ClassTargetMarker
    public interface XstreamUserInfoDao {
        @Insert
        void insertXstreamUserInfo(XstreamUserInfoModel... infos);

        @Query("SELECT * From XstreamUserInfoModel ")
        List<XstreamUserInfoModel> getAllXstreamUserInfo();

        /**
         * Returns a single row for the connection.
         */
        @Query("SELECT * From XstreamUserInfoModel WHERE connection_id = :connectionID")
        XstreamUserInfoModel getXstreamUserInfoByConnectionId(long connectionID);

        /**
         * Clears the info for all connections at once.
         */
        @Query("DELETE From XstreamUserInfoModel")
        void deleteAllXstreamUserInfo();
    }

    @ClassTargetMarker
    public interface ResponseDao {
        @Insert
        void insertResponses(ResponseModelFordb... responses);

        @Query("SELECT * From ResponseModelFordb")
        List<ResponseModelFordb> getAllResponses();

        /**
         * The argument is matched against the row uid.
         */
        @Query("SELECT * From ResponseModelFordb WHERE uid = :connectionID")
        ResponseModelFordb getResponseByUid(long connectionID);

        /**
         * Removes every cached response, not only one connection's.
         */
        @Query("DELETE From ResponseModelFordb")
        void deleteAllResponses();
    }
    @ClassTargetMarker
    public interface RemoteConfigDao {
        @Insert
        void insertRemoteConfigs(RemoteConfigModelFordb... remoteConfig);

        @Query("SELECT * From RemoteConfigModelFordb")
        List<RemoteConfigModelFordb> getAllRemoteConfigs();

        /**
         * The argument is matched against the row uid.
         */
        @Query("SELECT * From RemoteConfigModelFordb WHERE uid = :connectionID")
        RemoteConfigModelFordb getRemoteConfigByUid(long connectionID);

        /**
         * Removes every stored config row.
         */
        @Query("DELETE From RemoteConfigModelFordb")
        void deleteAllRemoteConfigs();
    }



    // Limits favourites to the connection's active profile, or to rows without a profile when none is active.
    public static final String PROFILE_FAVOURITE_CLAUSE = "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId)) " +
            "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) ";

}
