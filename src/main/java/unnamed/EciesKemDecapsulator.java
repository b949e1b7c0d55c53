/*
 * Recovers a derived key from an encoded curve point. It decodes the point, optionally multiplies
 * it by the cofactor, then multiplies it by the private scalar and passes the result's affine
 * x-coordinate with the encapsulation to KemKeyDerivation. The two cofactor flags change the point
 * and the scalar used, and useCompressedPoints is forwarded to the derivation step.
 */
package unnamed;

import java.math.BigInteger;

public class EciesKemDecapsulator
   implements KemCipher
{
    public int keyLength;
    public final EcPrivateKey keyParameters;
    public KeyDerivationFunction derivation;
    public boolean oldCofactorMode;
    public boolean cofactorMode;
    public boolean useCompressedPoints;

    public EciesKemDecapsulator(EcPrivateKey keyParameters, int keySizeInBits, KeyDerivationFunction derivationV)
    {
        this.keyParameters = keyParameters;
        this.keyLength = keySizeInBits;
        this.derivation = derivationV;
        this.oldCofactorMode = false;
        this.cofactorMode = false;
        this.useCompressedPoints = false;
    }

    /**
     * When oldCofactorMode is set, it takes precedence and cofactorMode is forced to false.
     */
    public EciesKemDecapsulator(EcPrivateKey keyParameters, int keySizeInBits, KeyDerivationFunction derivationV, boolean oldCofactorMode, boolean cofactorMode, boolean useCompressedPoints)
    {
        this.keyParameters = keyParameters;
        this.keyLength = keySizeInBits;
        this.derivation = derivationV;
        this.oldCofactorMode = oldCofactorMode;
        if (oldCofactorMode)
        {
            this.cofactorMode = false;
        }
        else
        {
            this.cofactorMode = cofactorMode;
        }

        this.useCompressedPoints = useCompressedPoints;

        Services.checkConstraints(new RsaKemParameters("ECIESKem",DigestUtil.bitsOfSecurity(keyParameters.getDomain().getCurve()),keyParameters, KeyUsage.DECRYPTION ));
    }

    @Override
    public int getEncapsulationLength()
    {
        // This is two coordinates of ceil(fieldSize / 8) bytes plus one prefix byte; a 256-bit
        // field gives 32 * 2 + 1 = 65.
        return (keyParameters.getDomain().getCurve().getFieldSize() + 7) / 8 * 2 + 1;
    }

    @Override
    public byte[] decapsulate(byte[] encapsulation)
    {
        EcPrivateKey pattern = this.keyParameters;
        EcDomain domParams = pattern.getDomain();
        EcCurve curve = domParams.getCurve();
        BigInteger N = domParams.getOrder();
        BigInteger h = domParams.getCofactor();

        EcPoint R = curve.decodePoint(encapsulation);

        if (oldCofactorMode || cofactorMode)
        {
            // Both cofactor modes multiply the decoded point by the cofactor h.
            R = R.multiply(h);
        }

        BigInteger d = pattern.getPrivateValue();
        if (oldCofactorMode)
        {
            // In old mode the scalar becomes d * h^-1 mod N, which pairs with the multiplication
            // of R by h above.
            d = d.multiply(domParams.getCofactorInverse()).mod(N);
        }

        EcPoint PEH = R.multiply(d);

        // normalize gives affine coordinates, and only the encoded x-coordinate is used as input
        // key material.
        byte[] IKM = PEH.normalize().getAffineX().getEncoded();

        return KemKeyDerivation.deriveKey(useCompressedPoints, derivation, keyLength, encapsulation, IKM);
    }
}
