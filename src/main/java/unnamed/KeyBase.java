package unnamed;

public class KeyBase extends AgreementParams {
    public final KeyData keyData;

    public KeyBase(boolean isPrivate, KeyData keyData) {
        super(isPrivate);
        this.keyData = keyData;
    }

    public KeyData getKeyData() {
        return keyData;
    }
}
