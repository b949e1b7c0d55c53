package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Asn1InputStream {
    public final InputStream in;

    public Asn1InputStream(InputStream in) {
        this.in = in;
    }

    public byte[] readOctets() {
        try {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            byte[] buf = new byte[512];
            int n;
            while ((n = in.read(buf)) > 0) {
                bOut.write(buf, 0, n);
            }
            return bOut.toByteArray();
        } catch (IOException e) {
            throw new Asn1RuntimeException(e.getMessage(), e);
        }
    }
}
