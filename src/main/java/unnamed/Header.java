package unnamed;

import org.bouncycastle.crypto.Xof;

public class Header {
    public int type;
    public int length;
    public Xof digest;
    public int digestSize;
    public int seedSize;
}
