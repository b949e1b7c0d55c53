package unnamed;

import androidx.media3.extractor.text.Subtitle;

/**
 * A {@link Subtitle}: the cues shown at each time and the times at which they change.
 */
public interface CueTimeline extends Subtitle {
}
