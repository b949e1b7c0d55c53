// Stand-in for the cast SDK's device connection callback.
package com.castsdk.device;

public interface CastDeviceConnectionListener {

    void onConnected(Object device);

    void onDisConnected(Object device);

    void onVideoPlayedError(Object error);

    void onVideoPlayedSuccess(Object result);
}
