package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

/**
 * A {@link TrackOutput} that reads and drops all sample data.
 */
public final class DummyTrackOutput implements TrackOutput {
    private final DiscardingTrackOutput discarding = new DiscardingTrackOutput();

    @Override
    public void format(Format format) {
        discarding.format(format);
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart)
            throws IOException {
        return discarding.sampleData(input, length, allowEndOfInput, sampleDataPart);
    }

    @Override
    public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        discarding.sampleData(data, length, sampleDataPart);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset,
            @Nullable CryptoData cryptoData) {
        discarding.sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
