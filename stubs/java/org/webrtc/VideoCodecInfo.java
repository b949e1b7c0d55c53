// Stand-in for WebRTC's video codec description.
package org.webrtc;

public class VideoCodecInfo {
}
