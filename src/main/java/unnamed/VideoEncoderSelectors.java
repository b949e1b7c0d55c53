package unnamed;

import androidx.annotation.Nullable;
import org.webrtc.CalledByNative;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoderFactory;

public final class VideoEncoderSelectors {
  /**
   * Native code calls this under the name VideoEncoderSelector, so the signature must stay
   * unchanged for that caller.
   */
  @Nullable
  @CalledByNative("VideoEncoderSelector")
  public static VideoCodecInfo selectCodec(
      VideoEncoderFactory.VideoEncoderSelector encoderSelector, int sdpVideoFormatSize, int nextValidIndex) {
    // A null return is allowed by the @Nullable return type.
    return null;
  }
}
