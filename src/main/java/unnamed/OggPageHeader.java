package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Header of an Ogg page: the fixed 27 bytes and the lacing values that follow them.
 */
public final class OggPageHeader {
    public static final int EMPTY_PAGE_HEADER_SIZE = 27;
    public static final int MAX_SEGMENT_COUNT = 255;

    /** "OggS", the capture pattern that starts every page. */
    private static final int CAPTURE_PATTERN = 0x4f676753;
    private static final int CAPTURE_PATTERN_SIZE = 4;

    public int type;
    public int pageSegments;
    public int headerSize;
    public final int[] laces = new int[MAX_SEGMENT_COUNT];

    private final ParsableByteArray scratch = new ParsableByteArray(MAX_SEGMENT_COUNT);

    public void reset() {
        type = 0;
        pageSegments = 0;
        headerSize = 0;
    }

    /**
     * Advances the input to the next capture pattern. Returns false, with the input at its end,
     * when no further page starts.
     */
    public boolean populate(ExtractorInput input) throws IOException {
        scratch.reset(CAPTURE_PATTERN_SIZE);
        while (androidx.media3.extractor.ExtractorUtil.peekFullyQuietly(
                input, scratch.getData(), 0, CAPTURE_PATTERN_SIZE, true)) {
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == CAPTURE_PATTERN) {
                input.resetPeekPosition();
                return true;
            }
            input.skipFully(1);
        }
        while (input.skip(1) != C.RESULT_END_OF_INPUT) {
        }
        return false;
    }

    /**
     * Peeks the page header at the current position. With quiet set, a malformed or cut-off header
     * returns false instead of throwing.
     */
    public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
        reset();
        scratch.reset(EMPTY_PAGE_HEADER_SIZE);
        if (!androidx.media3.extractor.ExtractorUtil.peekFullyQuietly(
                input, scratch.getData(), 0, EMPTY_PAGE_HEADER_SIZE, quiet)
                || scratch.readUnsignedInt() != CAPTURE_PATTERN) {
            return false;
        }
        int revision = scratch.readUnsignedByte();
        if (revision != 0) {
            if (quiet) {
                return false;
            }
            throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
        }
        type = scratch.readUnsignedByte();
        // Granule position (8 bytes), stream serial number, page sequence number and checksum (4
        // bytes each).
        scratch.skipBytes(20);
        pageSegments = scratch.readUnsignedByte();
        headerSize = EMPTY_PAGE_HEADER_SIZE + pageSegments;

        scratch.reset(pageSegments);
        if (!androidx.media3.extractor.ExtractorUtil.peekFullyQuietly(
                input, scratch.getData(), 0, pageSegments, quiet)) {
            return false;
        }
        for (int i = 0; i < pageSegments; i++) {
            laces[i] = scratch.readUnsignedByte();
        }
        return true;
    }
}
