package unnamed;

public interface AgreementProtocol {
    PublicKeyResult agree(AgreementParams other);
}
