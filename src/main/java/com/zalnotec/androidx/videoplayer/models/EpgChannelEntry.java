package com.zalnotec.androidx.videoplayer.models;

import java.util.List;

public class EpgChannelEntry {
    private List<EpgProgramModel> epg_listings;

    public List<EpgProgramModel> getEpg_listings() {
        return epg_listings;
    }

    public EpgChannelEntry(List<EpgProgramModel> epg_listings) {
        this.epg_listings = epg_listings;
    }
}
