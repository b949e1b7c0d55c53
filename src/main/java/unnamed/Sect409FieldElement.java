/*
 * Holds an element of the binary field with 2^409 elements as an array of longs and implements the
 * FieldElement operations by delegating arithmetic to Sect409Math and array handling to
 * Sect409Arrays. Each operation writes into a new array from Sect409Arrays.create and wraps it in
 * a new element. Arguments are cast to Sect409FieldElement, so passing another FieldElement type
 * throws ClassCastException. The combined forms mulSumPair and multiplyAddTwo build unreduced
 * double-width results and reduce them once.
 */
package unnamed;

import java.math.BigInteger;

public class Sect409FieldElement extends FieldElement.BinaryElement {
    /**
     * The element's bits are packed into longs, with bit zero as the low bit of values[0]; seven
     * words (448 bits) cover all 409 bits.
     */
    public long[] values;

    public Sect409FieldElement(java.math.BigInteger bigInteger) {
        // Accepts only 0 ≤ x < 2^409. For example, 2^409 has bitLength 410 and is rejected, as are
        // null and negative values.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 409) {
            throw new IllegalArgumentException("x value invalid for SecT409FieldElement");
        }
        this.values = Sect409Math.fromBigInteger(bigInteger);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Sect409FieldElement)) return false;
        Sect409FieldElement fe = (Sect409FieldElement) obj;
        // Equality compares the word contents, which matches hashCode hashing the same seven
        // words.
        return Sect409Arrays.equals(this.values, fe.values);
    }

    @Override
    public int hashCode() {
        // Hashes the seven words of the element
        int hashCode = ConstantTimeUtils.hashRange(this.values, 0, 7);
        return 0x3e68e7 ^ hashCode;
    }

    @Override
    public FieldElement mulAdd(FieldElement first, FieldElement second, FieldElement third) {
        // Forwards to mulSumPair, computing this·first + second·third.
        return mulSumPair(first, second, third);
    }

    @Override
    public FieldElement add(FieldElement fe) {
        long[] values = Sect409Arrays.create();
        Sect409Math.add(this.values, ((Sect409FieldElement) fe).values, values);
        return new Sect409FieldElement(values);
    }

    @Override
    public FieldElement sqrt() {
        long[] r = Sect409Arrays.create();
        Sect409Math.sqrt(this.values, r);
        return new Sect409FieldElement(r);
    }

    @Override
    public String getFieldName() {
        return "SecT409Field";
    }

    @Override
    public int getFieldSize() {
        return 409;
    }

    @Override
    public FieldElement divide(FieldElement fe) {
        return multiply(fe.invert());
    }

    @Override
    public FieldElement negate() {
        // In characteristic two every element is its own negative, so the same instance is
        // returned.
        return this;
    }

    @Override
    public int bitLength() {
        return Sect409Math.bitLength(this.values);
    }

    @Override
    public FieldElement mulSumPair(FieldElement first1, FieldElement second1, FieldElement second2) {
        // Computes this·first1 + second1·second2. Both unreduced products go into one 13-long
        // buffer and reduceWide reduces them once; a product of two elements below 2^409 has
        // degree at most 816, and its 817 bits fit in 13 longs.
        long[] x1 = this.values;
        long[] y1 = ((Sect409FieldElement) first1).values;
        long[] x2 = ((Sect409FieldElement) second1).values;
        long[] y2 = ((Sect409FieldElement) second2).values;

        long[] tt = LongArrays.create(13);
        Sect409Math.multiplyWide(x1, y1, tt);
        Sect409Math.multiplyWide(x2, y2, tt);

        long[] z = Sect409Arrays.create();
        Sect409Math.reduceWide(tt, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public FieldElement plus(FieldElement fe) {
        return add(fe);
    }

    @Override
    public FieldElement square() {
        long[] r = Sect409Arrays.create();
        Sect409Math.square(this.values, r);
        return new Sect409FieldElement(r);
    }

    /**
     * M of 409 with K1 of 87 and K2, K3 of zero describe the trinomial x^409 + x^87 + 1 that
     * reduces this field.
     */
    public int getK1() {
        return 87;
    }

    @Override
    public FieldElement squareRoot() {
        long[] r = Sect409Arrays.create();
        Sect409Math.squareRoot(this.values, r);
        return new Sect409FieldElement(r);
    }

    @Override
    public FieldElement twice() {
        long[] rr = Sect409Arrays.create();
        Sect409Math.twice(this.values, rr);
        return new Sect409FieldElement(rr);
    }

    @Override
    public FieldElement multiply(FieldElement fe) {
        long[] rr = Sect409Arrays.create();
        Sect409Math.multiply(this.values, ((Sect409FieldElement) fe).values, rr);
        return new Sect409FieldElement(rr);
    }

    @Override
    public boolean testBitZero() {
        // Tests the constant coefficient of the polynomial.
        return (this.values[0] & 1L) != 0L;
    }

    public Sect409FieldElement() {
        this.values = Sect409Arrays.create();
    }

    /**
     * Keeps the given array itself without checks, so later writes to that array change this
     * element.
     */
    public Sect409FieldElement(long[] values)
    {
        this.values = values;
    }

    public int getBasisType() {
        return 2;
    }

    @Override
    public boolean isZero() {
        return Sect409Arrays.isZero(this.values);
    }

    public int getK2() {
        return 0;
    }

    @Override
    public FieldElement invert() {
        long[] r = Sect409Arrays.create();
        Sect409Math.invert(this.values, r);
        return new Sect409FieldElement(r);
    }

    @Override
    public boolean isBinary() {
        return true;
    }

    @Override
    public java.math.BigInteger toBigInteger() {
        return Sect409Arrays.toBigInteger(this.values);
    }

    @Override
    public FieldElement multiplyAdd(FieldElement first, FieldElement second) {
        return multiplyAddTwo(first, second);
    }

    public int getM() {
        return 409;
    }

    public int getK3() {
        return 0;
    }

    @Override
    public FieldElement multiplyAddTwo(FieldElement first, FieldElement second) {
        // Computes this² + first·second: the wide square and the wide product share one 13-long
        // buffer and are reduced together.
        long[] x1 = this.values;
        long[] y1 = ((Sect409FieldElement) first).values;

        long[] x2 = ((Sect409FieldElement) second).values;

        long[] tt = LongArrays.create(13);
        Sect409Math.squareWide(x1, tt);
        Sect409Math.multiplyWide(y1, x2, tt);

        long[] z = Sect409Arrays.create();
        Sect409Math.reduceWide(tt, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public FieldElement squarePow(int numSquares) {
        // A count of zero or less returns this unchanged; otherwise the result is this squared
        // numSquares times, that is this^(2^numSquares).
        if (numSquares < 1) {
            return this;
        }
        long[] z = Sect409Arrays.create();
        Sect409Math.squareRepeated(this.values, numSquares, z);
        return new Sect409FieldElement(z);
    }

    @Override
    public boolean isOne() {
        return Sect409Arrays.isOne(this.values);
    }
}
