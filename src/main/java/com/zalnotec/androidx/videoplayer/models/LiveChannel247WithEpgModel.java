package com.zalnotec.androidx.videoplayer.models;

import java.util.List;

/**
 * A 24/7 channel with its programme rows, as the 24/7 channel queries return it.
 */
public class LiveChannel247WithEpgModel extends BaseModel {
    public LiveChannelModel247 liveTVModel;
    public List<EPGModel> epg_list;
    private List<MovieMetaInfoModel> baseEPGModels;

    public LiveChannelModel247 getLiveTVModel() {
        return liveTVModel;
    }

    public void setLiveTVModel(LiveChannelModel247 liveTVModel) {
        this.liveTVModel = liveTVModel;
    }

    public List<EPGModel> getEpg_list() {
        return epg_list;
    }

    public void setEpg_list(List<EPGModel> epg_list) {
        this.epg_list = epg_list;
    }

    public void setBaseEPGModels(List<MovieMetaInfoModel> baseEPGModels) {
        this.baseEPGModels = baseEPGModels;
    }

    public String getEpg_channel_id() {
        return liveTVModel == null ? null : liveTVModel.getEpg_channel_id();
    }
}
