package unnamed;

import androidx.media3.common.text.Cue;

/**
 * A {@link Cue} with the time it is shown from and the time it is hidden at.
 */
public final class TimedCue {
    public final Cue cue;
    public final long startTime;
    public final long endTime;

    public TimedCue(Cue cue, long startTime, long endTime) {
        this.cue = cue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
