/*
 * Implements arithmetic for one prime field on top of FieldElement.Base, holding each element as
 * an int array created by Nat224 and handing the arithmetic to FieldArith. Each operation
 * allocates a fresh array, lets FieldArith write the result into it and wraps it in a new element,
 * so operands are left unchanged. Elements come either from a BigInteger that must lie in [0,
 * modulus) or straight from a raw array. sqrt builds a candidate root with a fixed chain of
 * FieldArith steps and then verifies it by squaring.
 */
package unnamed;

import java.math.BigInteger;

public class Secp224k1FieldElement extends FieldElement.Base
{
    /**
     * BigInteger(1, bytes) reads the decoded bytes as an unsigned magnitude, so a set leading bit
     * cannot make the modulus negative.
     */
    public static final BigInteger modulus = new
        BigInteger(1, Codec.decodeHex("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFE56D"));

    /**
     * The representation is handed straight to Nat224 and FieldArith; it is public and mutable, so
     * writing to it changes the element.
     */
    public int[] values;

    public Secp224k1FieldElement()
    {
        this.values = Nat224.create();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof Secp224k1FieldElement))
        {
            return false;
        }
        Secp224k1FieldElement o = (Secp224k1FieldElement)obj;
        // Equality is by array contents, not by whether the two elements share an array.
        return Nat224.areEqual(this.values, o.values);
    }

    @Override
    public int hashCode()
    {
        // Mixes the modulus hash with a hash of ints 0 to 6 of values, seven 32-bit words or 224
        // bits; modulus is the same for every element, so only values tells elements apart.
        return modulus.hashCode() ^ ConstantTimeUtils.hashRange(values, 0, 7);
    }

    @Override
    public FieldElement add(FieldElement other)
    {
        int[] z = Nat224.create();
        FieldArith.add(values, ((Secp224k1FieldElement)other).values, z);
        // Other must also be a Secp224k1FieldElement or the cast throws ClassCastException; the
        // result gets its own array.
        return new Secp224k1FieldElement(z);
    }

    @Override
    public int getFieldSize()
    {
        // Bit length of the modulus, the number of bits needed to hold any element.
        return modulus.bitLength();
    }

    @Override
    public FieldElement subtract(FieldElement other)
    {
        int[] z = Nat224.create();
        FieldArith.subtract(values, ((Secp224k1FieldElement)other).values, z);
        return new Secp224k1FieldElement(z);
    }

    @Override
    public FieldElement multiply(FieldElement other)
    {
        int[] z = Nat224.create();
        FieldArith.multiply(values, ((Secp224k1FieldElement)other).values, z);
        return new Secp224k1FieldElement(z);
    }


    @Override
    public FieldElement divide(FieldElement other)
    {
        int[] z = Nat224.create();
        int[] x = ((Secp224k1FieldElement)other).values;
        // Division is multiplication by the inverse: z first receives 1/other, then z times this,
        // giving this / other.
        FieldArith.inverse(x, z);
        FieldArith.multiply(z, values, z);
        return new Secp224k1FieldElement(z);
    }

    @Override
    public boolean testBitZero()
    {
        // True when bit 0 of the stored value, as Nat224 reads it, is set, that is when the value
        // is odd.
        return Nat224.getBit(values, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat224.toBigInteger(values);
    }

    @Override
    public FieldElement twice()
    {
        int[] z = Nat224.create();
        FieldArith.twice(values, z);
        return new Secp224k1FieldElement(z);
    }

    @Override
    public FieldElement square()
    {
        int[] z = Nat224.create();
        FieldArith.square(values, z);
        return new Secp224k1FieldElement(z);
    }

    @Override
    public FieldElement invert()
    {
        int[] z = Nat224.create();
        FieldArith.inverse(values, z);
        return new Secp224k1FieldElement(z);
    }

    /**
     * return a sqrt root - the routine verifies that the calculation returns the right value - if
     * none exists it returns null.
     */
    @Override
    public FieldElement sqrt()
    {
        int[] x = values;
        // Zero and one are their own square roots (0 * 0 = 0, 1 * 1 = 1), so this is returned
        // without running the chain.
        if (Nat224.isZero(x) || Nat224.isOne(x))
        {
            return this;
        }

        // t1 to t5 hold partial results of a fixed chain of square, shiftLeft and multiply steps
        // that leaves the candidate root in t3.
        int[] t1 = Nat224.create();
        FieldArith.square(x, t1);
        FieldArith.multiply(t1, x, t1);
        FieldArith.square(t1, t1);
        FieldArith.multiply(t1, x, t1);

        int[] t2 = Nat224.create();
        FieldArith.square(t1, t2);
        FieldArith.multiply(t2, x, t2);

        int[] t3 = Nat224.create();
        FieldArith.shiftLeft(t2, 4, t3);
        FieldArith.multiply(t3, t2, t3);

        int[] t4 = Nat224.create();
        FieldArith.shiftLeft(t3, 3, t4);
        FieldArith.multiply(t4, t1, t4);
        FieldArith.shiftLeft(t4, 8, t4);
        FieldArith.multiply(t4, t3, t4);
        FieldArith.shiftLeft(t4, 4, t3);
        FieldArith.multiply(t3, t2, t3);
        FieldArith.shiftLeft(t3, 19, t2);
        FieldArith.multiply(t2, t4, t2);

        int[] t5 = Nat224.create();
        FieldArith.shiftLeft(t2, 42, t5);
        FieldArith.multiply(t5, t2, t5);
        FieldArith.shiftLeft(t5, 23, t2);
        FieldArith.multiply(t2, t3, t2);
        FieldArith.shiftLeft(t2, 84, t3);
        FieldArith.multiply(t3, t5, t3);
        FieldArith.shiftLeft(t3, 20, t3);
        FieldArith.multiply(t3, t4, t3);
        FieldArith.shiftLeft(t3, 3, t3);
        FieldArith.multiply(t3, x, t3);
        FieldArith.shiftLeft(t3, 2, t3);
        FieldArith.multiply(t3, x, t3);
        FieldArith.shiftLeft(t3, 4, t3);
        FieldArith.multiply(t3, t1, t3);

        // After this square t3 is the candidate; squaring it into t5 and comparing with x checks
        // the chain's result instead of trusting it.
        FieldArith.square(t3, t3);
        FieldArith.square(t3, t5);
        if (Nat224.areEqual(x, t5))
        {
            return new Secp224k1FieldElement(t3);
        }

        // When the first candidate fails, multiplying it by the constant SQRT_MULTIPLIER gives a
        // second candidate, checked the same way.
        FieldArith.multiply(t3, SQRT_MULTIPLIER, t3);
        FieldArith.square(t3, t5);
        if (Nat224.areEqual(x, t5))
        {
            return new Secp224k1FieldElement(t3);
        }

        // Neither candidate squares back to x, so x has no square root in the field and the caller
        // gets null.
        return null;
    }

    @Override
    public boolean isZero()
    {
        return Nat224.isZero(values);
    }

    @Override
    public boolean isOne()
    {
        return Nat224.isOne(values);
    }

    @Override
    public FieldElement negate()
    {
        int[] z = Nat224.create();
        FieldArith.negate(values, z);
        return new Secp224k1FieldElement(z);
    }

    @Override
    public String getFieldName()
    {
        return "SecP224K1Field";
    }

    public Secp224k1FieldElement(BigInteger x)
    {
        // Rejects null, negative values and anything not below the modulus, so modulus itself
        // throws while modulus minus 1 is accepted.
        if (x == null || x.signum() < 0 || x.compareTo(modulus) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP224K1FieldElement");
        }

        this.values = FieldArith.fromBigInteger(x);
    }

    public Secp224k1FieldElement(int[] raw)
    {
        // Keeps the caller's array itself, not a copy, so later writes to raw change this element;
        // the arithmetic methods only pass freshly made arrays here.
        this.values = raw;
    }

    public static final int[] SQRT_MULTIPLIER = {868209154, -587542221, 579297866, -1014948952,
            -1470801668, 514782679, -1897982644};
}
