package unnamed;

public class RsaKemParameters {
    public final String algorithmName;
    public final int bitsOfSecurity;
    public final Object key;
    public final KeyUsage usage;

    public RsaKemParameters(String algorithmName, int bitsOfSecurity, Object key, KeyUsage usage) {
        this.algorithmName = algorithmName;
        this.bitsOfSecurity = bitsOfSecurity;
        this.key = key;
        this.usage = usage;
    }
}
