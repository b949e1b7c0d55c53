// Stand-in for WebRTC's video encoder factory, for its encoder selector type.
package org.webrtc;

public interface VideoEncoderFactory {

    interface VideoEncoderSelector {
    }
}
