package unnamed;

public class PeerKey extends AgreementParams {
    public final KeyDomainParameters params;
    public final PublicKeyParams localKey;

    public PeerKey(KeyDomainParameters params, PublicKeyParams localKey) {
        super(false);
        this.params = params;
        this.localKey = localKey;
    }

    public KeyDomainParameters getParams() {
        return params;
    }

    public PublicKeyParams getLocalKey() {
        return localKey;
    }
}
