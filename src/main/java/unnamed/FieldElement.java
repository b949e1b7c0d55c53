package unnamed;

import java.math.BigInteger;
import org.bouncycastle.util.BigIntegers;

public abstract class FieldElement {
    public abstract BigInteger toBigInteger();

    public abstract String getFieldName();

    public abstract int getFieldSize();

    public abstract FieldElement add(FieldElement b);

    public abstract FieldElement subtract(FieldElement b);

    public abstract FieldElement multiply(FieldElement b);

    public abstract FieldElement divide(FieldElement b);

    public abstract FieldElement negate();

    public abstract FieldElement square();

    public abstract FieldElement twice();

    public abstract FieldElement invert();

    public abstract FieldElement sqrt();

    public abstract boolean isZero();

    public abstract boolean isOne();

    public abstract boolean testBitZero();

    public byte[] getEncoded() {
        return BigIntegers.asUnsignedByteArray((getFieldSize() + 7) / 8, toBigInteger());
    }

    public abstract static class Base extends FieldElement {
    }

    public abstract static class BinaryElement extends FieldElement {
        @Override
        public FieldElement subtract(FieldElement b) {
            return add(b);
        }

        public abstract FieldElement plus(FieldElement b);

        public abstract FieldElement mulAdd(FieldElement b, FieldElement x, FieldElement y);

        public abstract FieldElement mulSumPair(FieldElement b, FieldElement x, FieldElement y);

        public abstract FieldElement multiplyAdd(FieldElement x, FieldElement y);

        public abstract FieldElement multiplyAddTwo(FieldElement x, FieldElement y);

        public abstract FieldElement squarePow(int pow);

        public abstract FieldElement squareRoot();

        public abstract int bitLength();

        public abstract boolean isBinary();
    }
}
