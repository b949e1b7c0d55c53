// Stand-in for the cast SDK's device record: a device found on the network. It decodes nothing;
// it keeps the address of each media it is asked to play.
package com.castsdk.device;

import java.util.ArrayList;
import java.util.List;

public class ConnectableDevice {

    private final String friendlyName;
    private final List<String> playedMedia = new ArrayList<>();

    public ConnectableDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public synchronized void playMedia(String url, String title, String iconSrc) {
        playedMedia.add(url);
    }

    /** The address of each media sent to this device, oldest first. */
    public synchronized List<String> getPlayedMedia() {
        return new ArrayList<>(playedMedia);
    }
}
