package unnamed;

public class AgreementResult {
    public final byte[] payload;
    public final Object key;

    public AgreementResult(byte[] payload, Object key) {
        this.payload = payload;
        this.key = key;
    }

    public byte[] getPayload() {
        return payload;
    }

    public Object getKey() {
        return key;
    }
}
