/*
 * Keeps a registry of copy functions keyed by digest algorithm name, plus factory methods that
 * build each Bouncy Castle Digest variant, either plain or with KeyUsage.PRF. The static
 * initializer builds one instance from each of twelve plain factories, reads its
 * getAlgorithmName(), and maps that name to a Transform that casts the digest to its concrete
 * class and calls a copy constructor or copy method. copy() looks the Transform up by the given
 * digest's own name, so a digest can be copied only when some registered factory produces that
 * same name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import org.bouncycastle.crypto.Digest;

public final class DigestFactories {
    /**
     * Raw-typed map from algorithm-name String to Transform, declared above the static block so it
     * is initialised before the block fills it; a later put under an already used name replaces
     * the earlier entry.
     */
    public static final Map FACTORIES = new HashMap();

    /**
     * Builds a new Digest from an existing one; every registered implementation except the Blake2b
     * one casts its argument, so a digest of another class throws ClassCastException.
     */
    public interface Transform {
        Digest apply(Digest digest);
    }

    public static Digest newSha224() {
        return new Sha256Digest(224);
    }

    static {
        // Each key is read from a throwaway instance, so it always matches what getAlgorithmName()
        // returns at run time rather than a hard-coded string.
        FACTORIES.put(newSha1Default().getAlgorithmName(), new Transform() {
            @Override
            public Digest apply(Digest digest) {
                return new Sha1Digest((Sha1Digest) digest);
            }
        });
        FACTORIES.put(newMd5().getAlgorithmName(), new Transform() {
            @Override
            public Digest apply(Digest digest) {
                return new Md5Variant((Md5Variant) digest);
            }
        });
        FACTORIES.put(newSha1().getAlgorithmName(), new Transform() {
            @Override
            public Digest apply(Digest digest) {
                return new Sha1Variant((Sha1Variant) digest);
            }
        });
        FACTORIES.put(newBlake2b().getAlgorithmName(), new Transform() {
            @Override
            public Digest apply(Digest digest) {
                // Blake2bVariant.copy receives the Digest uncast, leaving any type check to that
                // method.
                return Blake2bVariant.copy(digest);
            }
        });
        FACTORIES.put(newSha512_256().getAlgorithmName(), new Transform() {
            @Override
            public Digest apply(Digest digest) {
                return new Sha512Variant((Sha512Variant) digest);
            }
        });
        FACTORIES.put(newSha3_512().getAlgorithmName(), new Transform() {
            @Override
            public Digest apply(Digest digest) {
                return new Sha3_512Variant((Sha3_512Variant) digest);
            }
        });
        FACTORIES.put(newSha224().getAlgorithmName(), new Transform() {
            @Override
            public Digest apply(Digest digest) {
                // The 224, 256, 384 and 512 entries all use the Sha256Digest copy constructor,
                // since newSha224, newSha256, newSha384 and newSha512 all build Sha256Digest and
                // differ only in the size argument.
                return new Sha256Digest((Sha256Digest) digest);
            }
        });
        FACTORIES.put(newSha256().getAlgorithmName(), new Transform() {
            @Override
            public Digest apply(Digest digest) {
                return new Sha256Digest((Sha256Digest) digest);
            }
        });
        FACTORIES.put(newSha384().getAlgorithmName(), new Transform() {
            @Override
            public Digest apply(Digest digest) {
                return new Sha256Digest((Sha256Digest) digest);
            }
        });
        FACTORIES.put(newSha512().getAlgorithmName(), new Transform() {
            @Override
            public Digest apply(Digest digest) {
                return new Sha256Digest((Sha256Digest) digest);
            }
        });
        FACTORIES.put(newShake128().getAlgorithmName(), new Transform() {
            @Override
            public Digest apply(Digest digest) {
                // The 128 and 256 SHAKE entries share the ShakeVariant copy constructor in the
                // same way.
                return new ShakeVariant((ShakeVariant) digest);
            }
        });
        FACTORIES.put(newShake256().getAlgorithmName(), new Transform() {
            @Override
            public Digest apply(Digest digest) {
                return new ShakeVariant((ShakeVariant) digest);
            }
        });
    }

    // Copies the digest through the factory registered under its algorithm name.
    public static Digest copy(Digest digest) {
        // A name with no entry makes get return null, so apply throws NullPointerException, as
        // does a null digest. No key is taken from newSha3_256, newSha3_224 or any KeyUsage.PRF
        // factory, so those instances copy only if their name equals a registered one.
        return ((Transform) FACTORIES.get(digest.getAlgorithmName())).apply(digest);
    }

    public static Digest newSha1() {
        return new Sha1Variant();
    }

    public static Digest newHmacSha1() {
        return new Sha1Variant(KeyUsage.PRF);
    }

    public static Digest newMd5() {
        return new Md5Variant();
    }

    public static Digest newSha256() {
        return new Sha256Digest(256);
    }

    public static Digest newHmacSha3_256() {
        return new Sha3Variant(256, KeyUsage.PRF);
    }

    /**
     * newSha1Alt and newSha1Default both build a Sha1Digest with no arguments, whereas newSha1
     * builds a Sha1Variant.
     */
    public static Digest newSha1Alt() {
        return new Sha1Digest();
    }

    public static Digest newHmacSha224() {
        return new Sha256Digest(224, KeyUsage.PRF);
    }

    public static Digest newSha3_512() {
        return new Sha3_512Variant();
    }

    public static Digest newHmacSha3_224() {
        return new Sha3Variant(224, KeyUsage.PRF);
    }

    public static Digest newShake128() {
        return new ShakeVariant(128);
    }

    public static Digest newHmacMd5() {
        return new Md5Variant(KeyUsage.PRF);
    }

    public static Digest newHmacSha256() {
        return new Sha256Digest(256, KeyUsage.PRF);
    }

    public static Digest newSha1Default() {
        return new Sha1Digest();
    }

    public static Digest newHmacSha512_256() {
        return new Sha512Variant(KeyUsage.PRF);
    }

    public static Digest newHmacSha3_512() {
        return new Sha3_512Variant(KeyUsage.PRF);
    }

    public static Digest newSha512_256() {
        return new Sha512Variant();
    }

    public static Digest newBlake2b() {
        // The plain Blake2b digest comes from the static create() method, while the PRF form below
        // uses the constructor.
        return Blake2bVariant.create();
    }

    public static Digest newSha3_256() {
        return new Sha3Variant(256);
    }

    public static Digest newSha3_224() {
        return new Sha3Variant(224);
    }

    public static Digest newHmacSha384() {
        return new Sha256Digest(384, KeyUsage.PRF);
    }

    public static Digest newShake256() {
        return new ShakeVariant(256);
    }

    public static Digest newSha512() {
        return new Sha256Digest(512);
    }

    public static Digest newSha384() {
        return new Sha256Digest(384);
    }

    public static Digest newHmacSha512() {
        return new Sha256Digest(512, KeyUsage.PRF);
    }

    public static Digest newHmacBlake2b() {
        return new Blake2bVariant(KeyUsage.PRF);
    }
}
