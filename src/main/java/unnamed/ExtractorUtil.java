package unnamed;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Reads and skips that report the end of the input by returning false.
 */
public final class ExtractorUtil {

    private ExtractorUtil() {
    }

    public static boolean skipFully(ExtractorInput input, int length) throws IOException {
        return androidx.media3.extractor.ExtractorUtil.skipFullyQuietly(input, length);
    }

    public static boolean readFully(ExtractorInput input, byte[] output, int offset, int length)
            throws IOException {
        return androidx.media3.extractor.ExtractorUtil.readFullyQuietly(input, output, offset, length);
    }
}
