package unnamed;

import java.io.IOException;

public class EncodedPrivateKeyInfo {
    public final AlgorithmIdentifiers algorithm;
    public final byte[] privateKey;
    public final EncodingOptions options;

    public EncodedPrivateKeyInfo(AlgorithmIdentifiers algorithm, byte[] privateKey, EncodingOptions options) {
        this.algorithm = algorithm;
        this.privateKey = privateKey;
        this.options = options;
    }

    public static EncodedPrivateKeyInfo parseFrom(byte[] encoded) throws IOException {
        Asn1Sequence seq = Asn1Sequence.getInstance(Asn1Factory.createPrimitive(encoded));
        return new EncodedPrivateKeyInfo(new AlgorithmIdentifiers(AlgorithmId.getInstance(seq.getObjectAt(0))),
                AbstractOctetString.getInstance(seq.getObjectAt(1)).getOctets(), null);
    }

    public EncodingOptions getOptions() {
        return options;
    }

    public byte[] getEncoded() throws IOException {
        Asn1EncodableVector v = new Asn1EncodableVector(2);
        v.add(algorithm.algorithm);
        v.add(new DefiniteLengthOctetString(privateKey, false));
        return new DerSequence(v).getEncoded();
    }
}
