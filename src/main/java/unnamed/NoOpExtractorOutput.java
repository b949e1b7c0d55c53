/*
 * Implements Media3's ExtractorOutput by ignoring the seek map and the end-of-tracks signal and
 * handing out a fresh DummyTrackOutput for each track.
 */
package unnamed;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

@UnstableApi
public final class NoOpExtractorOutput implements ExtractorOutput {

    @Override
    public void seekMap(final SeekMap seekMap) {
    }

    @Override
    public TrackOutput track(final int id, final int type) {
        // Each call returns a new instance, whatever id and type are passed.
        return new DummyTrackOutput();
    }

    @Override
    public void endTracks() {
    }
}
