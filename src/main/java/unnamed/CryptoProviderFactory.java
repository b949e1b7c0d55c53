/*
 * Declares one place where callers get Java security engine objects, from digests, signatures,
 * ciphers and MACs to key stores, certificate factories and certificate path tools, each looked up
 * by an algorithm or type name. Which provider backs each object is left to the implementation, so
 * every method can throw NoSuchProviderException on top of the exceptions the matching JCA
 * getInstance methods declare. Callers ask for an object, then initialise and use it through its
 * own API, and the interface holds no state of its own.
 */
package unnamed;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathValidator;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.ExemptionMechanism;
import javax.crypto.KeyAgreement;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

/**
 * Factory interface for obtaining security primitives.
 */
public interface CryptoProviderFactory {
  CertPathValidator getCertPathValidator(String algorithm)
      throws NoSuchAlgorithmException, NoSuchProviderException;
  Signature getSignature(String algorithm)
          throws NoSuchAlgorithmException, NoSuchProviderException;
  KeyFactory getKeyFactory(String algorithm)
      throws NoSuchAlgorithmException, NoSuchProviderException;
  KeyPairGenerator getKeyPairGenerator(String algorithm)
          throws NoSuchAlgorithmException, NoSuchProviderException;
  MessageDigest getMessageDigest(String algorithm)
      throws NoSuchAlgorithmException, NoSuchProviderException;
  KeyAgreement getKeyAgreement(String algorithm)
      throws NoSuchAlgorithmException, NoSuchProviderException;
  SecretKeyFactory getSecretKeyFactory(String algorithm)
      throws NoSuchAlgorithmException, NoSuchProviderException;
  /**
   * Declares KeyStoreException instead of NoSuchAlgorithmException, as KeyStore.getInstance does
   * for an unknown type, and its argument is a key store type.
   */
  KeyStore getKeyStore(String algorithm)
      throws KeyStoreException, NoSuchProviderException;
  /**
   * Declares CertificateException for an unknown certificate type, following
   * CertificateFactory.getInstance, and the argument is a type such as X.509.
   */
  CertificateFactory getCertificateFactory(String algorithm)
      throws NoSuchProviderException, CertificateException;
  /**
   * The only method with a second argument: the store is built from params at lookup time, so
   * parameters the store rejects surface as InvalidAlgorithmParameterException.
   */
  CertStore getCertStore(String algorithm, CertStoreParameters params)
      throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, NoSuchProviderException;
  CertPathBuilder getCertPathBuilder(String algorithm)
          throws NoSuchAlgorithmException, NoSuchProviderException;
  /**
   * The name is a full transformation, so a padding the provider lacks raises
   * NoSuchPaddingException separately from an unknown algorithm.
   */
  Cipher getCipher(String algorithm)
          throws NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException;
  AlgorithmParameterGenerator getAlgorithmParameterGenerator(String algorithm)
          throws NoSuchAlgorithmException, NoSuchProviderException;

  ExemptionMechanism getExemptionMechanism(String algorithm)
          throws NoSuchAlgorithmException, NoSuchProviderException;

  AlgorithmParameters getAlgorithmParameters(String algorithm)
          throws NoSuchAlgorithmException, NoSuchProviderException;

  SecureRandom getSecureRandom(String algorithm)
          throws NoSuchAlgorithmException, NoSuchProviderException;

  KeyGenerator getKeyGenerator(String algorithm)
          throws NoSuchAlgorithmException, NoSuchProviderException;

  Mac getMac(String algorithm)
          throws NoSuchAlgorithmException, NoSuchProviderException;

  /**
   * Has the same signature and return type as getMessageDigest, so it is up to an implementation
   * whether the two ever differ.
   */
  MessageDigest getDigest(String algorithm)
      throws NoSuchAlgorithmException, NoSuchProviderException;
}
