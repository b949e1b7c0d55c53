/*
 * Signs byte arrays with an EC private key under the JCA ECDSA algorithm derived from a hash type,
 * then optionally re-encodes the signature.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;

/**
 * ECDSA content signer.
 *
 */
public final class EcdsaSigner implements ContentSigner {
  public final ECPrivateKey privateKey;
  public final String algorithmName;
  public final CurveUtil.SignatureEncoding signatureEncoding;

  public EcdsaSigner(final ECPrivateKey priv, CryptoEnums.HashType hash, CurveUtil.SignatureEncoding encoding)
      throws GeneralSecurityException {
    this.privateKey = priv;
    this.algorithmName = SignatureAlgorithms.toEcdsaAlgorithm(hash);
    this.signatureEncoding = encoding;
  }

  @Override
  public byte[] sign(final byte[] data) throws GeneralSecurityException {
    // A new Signature object is obtained on each call, so concurrent calls share no signing state.
    Signature signer = JcaSignatures.DEFAULT.getSignature(algorithmName);
    signer.initSign(privateKey);
    signer.update(data);
    byte[] signature = signer.sign();
    if (signatureEncoding == CurveUtil.SignatureEncoding.IEEE_P1363) {
      int fieldSize = CurveUtil.getFieldSize(privateKey.getParams().getCurve());
      // JCA ECDSA output is DER; P1363 is r then s, each padded to the field size, e.g. a 256-bit
      // curve gives 32 bytes each, 64 in total.
      signature = CurveUtil.convertEncoding(signature,   2* fieldSize);
    }
    return signature;
  }
}
