/*
 * Holds a prime, a base, a public value and a private value as a KeySpec, with public mutable
 * fields and plain getters for each.
 */
package unnamed;

import java.math.BigInteger;
import java.security.spec.KeySpec;

public class DhKeySpec implements KeySpec {
    public BigInteger prime;
    public BigInteger base;
    public BigInteger publicValue;
    public BigInteger privateValue;

    /**
     * Stores the four references as given, with no null or range checks, so any of them may be
     * null.
     */
    public DhKeySpec(BigInteger prime, BigInteger base, BigInteger publicValue, BigInteger privateValue) {
        this.prime = prime;
        this.base = base;
        this.publicValue = publicValue;
        this.privateValue = privateValue;
    }

    public BigInteger getPrivateValue() {
        return privateValue;
    }
    public BigInteger getPrime() {
        return prime;
    }
    public BigInteger getPublicValue() {
        return publicValue;
    }
    public BigInteger getBase() {
        return base;
    }
}
