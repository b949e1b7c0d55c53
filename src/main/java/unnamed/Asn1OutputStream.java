package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class Asn1OutputStream {
    public final OutputStream out;

    public Asn1OutputStream(OutputStream out) {
        this.out = out;
    }

    public static int getLengthOfEncoding(boolean withTag, int contentsLength) {
        int length = 1;
        if (contentsLength > 127) {
            for (int i = contentsLength; i > 0; i >>>= 8) {
                length++;
            }
        }
        return (withTag ? 1 : 0) + length + contentsLength;
    }

    public void writeEncoded(boolean withTag, int tag, byte[] contents) throws IOException {
        if (withTag) {
            out.write(tag);
        }
        int length = contents.length;
        if (length > 127) {
            int size = 0;
            for (int i = length; i > 0; i >>>= 8) {
                size++;
            }
            out.write(0x80 | size);
            for (int i = (size - 1) * 8; i >= 0; i -= 8) {
                out.write(length >> i);
            }
        } else {
            out.write(length);
        }
        out.write(contents);
    }
}
