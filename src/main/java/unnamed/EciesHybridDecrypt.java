/*
 * Decrypts a hybrid ciphertext whose leading bytes are an encoded elliptic-curve point and whose
 * remainder is a symmetric ciphertext. decrypt sizes that header from the recipient key's curve
 * and the configured point format, then splits the input there. It passes the header bytes to
 * RecipientKem with the HKDF algorithm, salt and contextInfo to derive a key of the DEM's size.
 * The rest of the input is decrypted by the DEM built from that key, with empty associated data.
 * All state is final and set once in the constructor.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.util.Arrays;

public final class EciesHybridDecrypt implements HybridDecrypt {
    /**
     * Supplies the curve parameters that fix how many leading ciphertext bytes form the header.
     */
    public final ECPrivateKey recipientPrivateKey;
    public final RecipientKem recipientHelper;
    public final byte[] hkdfSalt;
    public final String hkdfHmacAlgo;
    public final EllipticCurves.PointFormatType ecPointFormat;
    public final DemHelper demHelper;

    public static final byte[] EMPTY = new byte[0];

    public EciesHybridDecrypt(final ECPrivateKey recipientPrivateKey, final byte[] hkdfSalt,
                               String hkdfHmacAlgo, EllipticCurves.PointFormatType ecPointFormat,
                               DemHelper demHelper)
        throws GeneralSecurityException {

      this.recipientPrivateKey = recipientPrivateKey;
      this.recipientHelper = new RecipientKem(recipientPrivateKey);
      this.hkdfSalt = hkdfSalt;
      this.hkdfHmacAlgo = hkdfHmacAlgo;
      this.ecPointFormat = ecPointFormat;
      this.demHelper = demHelper;
    }

    @Override
    public byte[] decrypt(final byte[] ciphertext, final byte[] contextInfo)
        throws GeneralSecurityException {
      // Extract KEM bytes from ciphertext.
      ECParameterSpec ecParams = recipientPrivateKey.getParams();
      // The header length depends only on the curve and point format, so every ciphertext for this
      // key has the same header size.
      int headerSize = EllipticCurves.encodingSizeInBytes(ecParams.getCurve(), ecPointFormat);
      // Input shorter than the header is rejected; input exactly as long as the header leaves an
      // empty array for the DEM to decrypt.
      if (ciphertext.length < headerSize) {
        throw new GeneralSecurityException("ciphertext too short");
      }

      byte[] kemBytes = Arrays.copyOfRange(ciphertext, 0, headerSize);
      // Generate key from kemBytes.
      byte[] demKeyValue =
          recipientHelper.deriveKey(
              kemBytes,
              hkdfHmacAlgo,
              hkdfSalt,
              contextInfo,
              demHelper.getSymmetricKeySize(),
              ecPointFormat);

      // Note: Associated_data is of length 0.
      return demHelper.getDem(demKeyValue)
          .decrypt(Arrays.copyOfRange(ciphertext, headerSize, ciphertext.length), EMPTY);
    }
}
