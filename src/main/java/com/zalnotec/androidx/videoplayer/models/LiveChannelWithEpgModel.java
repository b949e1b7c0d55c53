package com.zalnotec.androidx.videoplayer.models;

import java.util.List;

/**
 * A live channel with its programme rows, as the channel queries return it.
 */
public class LiveChannelWithEpgModel extends BaseModel {
    public LiveChannelModel liveTVModel;
    public List<EPGModel> epg_list;
    private List<EPGModelDescription> epgDes_list;

    public LiveChannelModel getLiveTVModel() {
        return liveTVModel;
    }

    public void setLiveTVModel(LiveChannelModel liveTVModel) {
        this.liveTVModel = liveTVModel;
    }

    public List<EPGModel> getEpg_list() {
        return epg_list;
    }

    public List<EPGModelDescription> getEpgDes_list() {
        return epgDes_list;
    }

    public void setEpgDes_list(List<EPGModelDescription> epgDes_list) {
        this.epgDes_list = epgDes_list;
    }

    /**
     * End time of the programme on air now, or null when no row of epg_list covers this moment.
     */
    public Long getCurrentEpgEndTime() {
        if (epg_list == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        for (EPGModel epg : epg_list) {
            if (epg.getStart_time() <= now && now < epg.getEnd_time()) {
                return epg.getEnd_time();
            }
        }
        return null;
    }
}
