/*
 * Walks the child atoms of a track header buffer looking for one box type, then reads two
 * key/value byte pairs from it. The key-0 pair picks how parseValue derives a number, and the
 * key-1 pair becomes the entry type. parseValue returns the sentinel Integer.MIN_VALUE + 1 on
 * failure, which becomes a null result; otherwise the result is a one-entry MetadataList.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;


/** Parser for the "saut" box and its "srfr" child box. */
@UnstableApi
public final class BoxParser {

    public static final int NONE = 0;
    public static final int CODE_7 = 7;
    public static final int CODE_9 = 9;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int INVALID = -1;


    public static int parseValue(int keyFormat,
                                 ParsableByteArray boxBuffer, int atomPosition) {
        // Codes 12 and 13 give fixed numbers without reading. Code 21 reads a child box, and any
        // other code, including the -1 left when no key-0 pair exists, gives the sentinel.
        switch (keyFormat) {
            case CODE_12:
                return 240;
            case CODE_13:
                return 120;
            case CODE_21:
                int childAtomSize;
                int childAtomType;
                // "srfr" child box.
                if (boxBuffer.bytesLeft() < 8 || boxBuffer.getPosition() + 8 > atomPosition) {
                    return Integer.MIN_VALUE + 1;
                }
                childAtomSize = boxBuffer.readInt();
                childAtomType = boxBuffer.readInt();
                // A valid child is at least 12 bytes, 8 of header plus the 4-byte value read next.
                if (childAtomSize < 12 || childAtomType != 1936877170) {
                    return Integer.MIN_VALUE + 1;
                }
                return boxBuffer.readUnsignedIntToInt();

            default:
                return Integer.MIN_VALUE + 1;
        }
    }

    /** Parses the "saut" box into a list with a single entry, or returns null if absent or invalid. */
    @Nullable
    public static MetadataList parseSampleDescription(
            ParsableByteArray trackHeaderBoxBuffer, int trackHeaderBoxLimit
    ) {
        // Skips 12 bytes before the first child atom; each pass then reads an 8-byte size/type
        // header.
        trackHeaderBoxBuffer.skipBytes(12);
        while (trackHeaderBoxBuffer.getPosition() < trackHeaderBoxLimit) {
            int atomPosition = trackHeaderBoxBuffer.getPosition();
            int atomSize = trackHeaderBoxBuffer.readInt();
            int atomType = trackHeaderBoxBuffer.readInt();
            // "saut"
            if (atomType == 1935766900) {
                // 16 covers the header, the 4 skipped bytes and two 2-byte pairs (8+4+2+2).
                if (atomSize < 16) {
                    //wrong size
                    return null;
                }

                trackHeaderBoxBuffer.skipBytes(4);
                int scheme = -1;
                int type = 0;
                // A key other than 0 or 1 is ignored, and a repeated key keeps the later value.
                for (int i = 0; i < 2; i++) {
                    int typeInt = trackHeaderBoxBuffer.readUnsignedByte();
                    int v = trackHeaderBoxBuffer.readUnsignedByte();
                    switch (typeInt) {
                        case 0:
                            scheme = v;
                            break;

                        case 1:
                            type = v;
                            break;

                        default:
                            break;
                    }
                }

                int value = parseValue(scheme, trackHeaderBoxBuffer, trackHeaderBoxLimit);
                if (value == Integer.MIN_VALUE + 1) {
                    return null;
                }

                MetadataList.Entry[] drm = new MetadataList.Entry[1];
                drm[0] = new BoxEntry(value, type);

                return new MetadataList(drm);
            }
            // A size of zero or less would not advance the position, so scanning stops rather than
            // looping.
            if (atomSize <= 0) {
                return null;
            }
            // Jumps past the whole atom; an atom at 20 with size 24 moves the position to 44.
            trackHeaderBoxBuffer.setPosition(atomPosition + atomSize);
        }

        return null;
    }
}
