package unnamed;

public class Envelope {
    public RandomSource random;

    public void setRandom(RandomSource random) {
        this.random = random;
    }

    public AgreementResult build() {
        PrivateKeyParams privateKey = new PrivateKeyParams(random.random);
        PublicKeyParams publicKey = privateKey.generatePublicKey();
        return new AgreementResult(privateKey.getEncoded(), publicKey);
    }
}
