package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP224R1Field;
import org.bouncycastle.math.ec.custom.sec.SecP224R1FieldElement;
import org.bouncycastle.math.raw.Nat224;
import org.bouncycastle.util.encoders.Hex;

public class CurveFieldElement extends FieldElement.Base {
    public static final BigInteger MODULUS = new BigInteger(1,
            Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF000000000000000000000001"));

    public final int[] limbs;

    public CurveFieldElement(BigInteger x) {
        if (x == null || x.signum() < 0 || x.compareTo(MODULUS) >= 0) {
            throw new IllegalArgumentException("x value invalid for CurveFieldElement");
        }
        this.limbs = SecP224R1Field.fromBigInteger(x);
    }

    public CurveFieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat224.toBigInteger(limbs);
    }

    @Override
    public String getFieldName() {
        return "SecP224R1Field";
    }

    @Override
    public int getFieldSize() {
        return MODULUS.bitLength();
    }

    @Override
    public FieldElement add(FieldElement b) {
        int[] z = Nat224.create();
        SecP224R1Field.add(limbs, ((CurveFieldElement) b).limbs, z);
        return new CurveFieldElement(z);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        int[] z = Nat224.create();
        SecP224R1Field.subtract(limbs, ((CurveFieldElement) b).limbs, z);
        return new CurveFieldElement(z);
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        int[] z = Nat224.create();
        SecP224R1Field.multiply(limbs, ((CurveFieldElement) b).limbs, z);
        return new CurveFieldElement(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        return multiply(b.invert());
    }

    @Override
    public FieldElement negate() {
        int[] z = Nat224.create();
        SecP224R1Field.negate(limbs, z);
        return new CurveFieldElement(z);
    }

    @Override
    public FieldElement square() {
        int[] z = Nat224.create();
        SecP224R1Field.square(limbs, z);
        return new CurveFieldElement(z);
    }

    @Override
    public FieldElement twice() {
        int[] z = Nat224.create();
        SecP224R1Field.twice(limbs, z);
        return new CurveFieldElement(z);
    }

    @Override
    public FieldElement invert() {
        int[] z = Nat224.create();
        SecP224R1Field.inv(limbs, z);
        return new CurveFieldElement(z);
    }

    @Override
    public FieldElement sqrt() {
        ECFieldElement root = new SecP224R1FieldElement(toBigInteger()).sqrt();
        return root == null ? null : new CurveFieldElement(root.toBigInteger());
    }

    @Override
    public boolean isZero() {
        return Nat224.isZero(limbs);
    }

    @Override
    public boolean isOne() {
        return Nat224.isOne(limbs);
    }

    @Override
    public boolean testBitZero() {
        return Nat224.getBit(limbs, 0) == 1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CurveFieldElement && Nat224.eq(limbs, ((CurveFieldElement) other).limbs);
    }

    @Override
    public int hashCode() {
        return MODULUS.hashCode() ^ ConstantTimeUtils.hashRange(limbs, 0, 7);
    }
}
