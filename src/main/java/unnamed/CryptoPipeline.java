package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The crypto pipeline keeps the state for encrypting and decrypting data.
 */
public class CryptoPipeline
{

    /**
     * The size of one block.
     */
    public static final int BLOCK_LENGTH = 32;
    /**
     * Half the block length.
     */
    public static final int SHORT_BLOCK_LENGTH = BLOCK_LENGTH >>> 1;

    /**
     * The encoded string table.
     */
    public static final String keyTable = "";

    /**
     * The internal label.
     */
    public static String label = decodeFromTable(7, 19);

    /**
     * The keyed ratchet instance.
     */
    public final KeyRatchet engine = new KeyRatchet();
    /**
     * The index into {@link #steps}.
     */
    public int stepIndex;
    /**
     * The steps as lists.
     */
    public final List<List<Integer>> steps;
    /**
     * The key pairs.
     */
    public Curve25519KeyPair primaryKey, secondaryKey;
    /**
     * Key material received from the peer.
     */
    public byte[] iv, tag;
    /**
     * Flag, if encrypting or not.
     */
    public final boolean encrypting;
    /**
     * True when {@link #encrypt(byte[])} is expected next, false when {@link #decrypt(byte[])} is.
     */
    public boolean finished;

    /**
     * Creates a new crypto pipeline with the given information.
     *
     * @param spec         the protocol specification to use. Defining the algorithm steps.
     * @param encrypting   if encrypting or not.
     * @param ad           The optional associated data.
     * @param primaryKey   The primary key key pair.
     * @param secondaryKey The secondary key key pair.
     * @param iv           The initial peer key material, copied if present.
     */
    public CryptoPipeline( final ProtocolSpec spec, final boolean encrypting, final byte[] ad, final Curve25519KeyPair primaryKey, final Curve25519KeyPair secondaryKey, final byte[] iv )
    {
        this.stepIndex = 0;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.iv = iv != null ? Arrays.copyOf( iv, iv.length ) : null;
        this.tag = null;
        this.steps = new ArrayList<>();
        this.encrypting = encrypting;
        this.finished = encrypting;

        for ( final List<Integer> op : spec.getRounds() )
        {
            this.steps.add( new ArrayList<>( op ) );
        }

        // Update the initial key.
        this.engine.setKey( decodeFromTable( 0, 6 ) + spec.getVersion() + decodeFromTable( 6, 1 ) + decodeFromTable( 7, 19 ) );

        // Associated data, empty if not provided.
        this.engine.updateState( ad != null ? ad : new byte[0] );

        for ( final int op : spec.getEncryptOps() )
        {
            // The encrypting side mixes in its public keys, the other side the peer data.
            if ( encrypting && op == 1 )
            {
                this.engine.updateState( primaryKey.getPublicKey() );

            }
            else if ( encrypting && op == 0 )
            {
                this.engine.updateState( secondaryKey.getPublicKey() );

            }
            else if ( !encrypting && op == 1 )
            {
                this.engine.updateState( this.iv );

            }
            else if ( !encrypting && op == 0 )
            {
                this.engine.updateState( this.tag );
            }
        }

        for ( final int op : spec.getDecryptOps() )
        {
            // Same as above with the roles swapped.
            if ( !encrypting && op == 1 )
            {
                this.engine.updateState( primaryKey.getPublicKey() );

            }
            else if ( !encrypting && op == 0 )
            {
                this.engine.updateState( secondaryKey.getPublicKey() );

            }
            else if ( encrypting && op == 1 )
            {
                this.engine.updateState( this.iv );

            }
            else if ( encrypting && op == 0 )
            {
                this.engine.updateState( this.tag );
            }
        }
    }

    /**
     * Decodes one part of the internal string table.
     *
     * @param offset The offset into the table.
     * @param length The length to decode.
     * @return The decoded table part as new string instance.
     */
    public static String decodeFromTable( final int offset, final int length )
    {
        final String table = keyTable;
        final byte[] bytes = new byte[length];
        for ( int x = 0; x < length; x++ )
        {
            final int maskByte = ( int ) ( ( 0x5A5200FC >>> ( ( x & 0x3 ) << 3 ) ) & 0xFF );
            final int maskPosition = ( int ) ( ( x * 0x1F ) & 0xFF );
            bytes[ x ] = ( byte ) ( table.charAt( offset + x ) ^ maskByte ^ maskPosition );
        }
        return new String( bytes, StandardCharsets.UTF_8 );
    }

    /**
     * Decrypts the specified input data and returns the unencrypted data.
     *
     * @param data The data to be decrypted.
     * @return The decrypted data.
     */
    public PipelineResult decrypt( final byte[] data )
    {
        if ( finished )
        {
            throw new IllegalStateException( decodeFromTable( 128 + 14, 61 ) );
        }
        else if ( this.stepIndex >= this.steps.size() )
        {
            throw new IllegalStateException( decodeFromTable( 83 + 4, 33 ) );
        }
        // The offset into the data array.
        int offset = 0;
        for ( final int op : this.steps.get( this.stepIndex ) )
        {
            switch ( op )
            {
                // Read the peer key
                case 0:
                    if ( data.length - offset < BLOCK_LENGTH )
                    {
                        throw new IllegalArgumentException( decodeFromTable( 175 + 28, 27 ) );
                    }
                    else
                    {
                        this.tag = Arrays.copyOfRange( data, offset, offset + BLOCK_LENGTH );

                        offset += BLOCK_LENGTH;

                        this.engine.updateState( this.tag );
                        break;
                    }
                // Decrypt the peer key, longer once the engine is ready
                case 1:
                    final int ivLength = this.engine.isReady() ? BLOCK_LENGTH + SHORT_BLOCK_LENGTH : BLOCK_LENGTH;
                    if ( data.length - offset < ivLength )
                    {
                        throw new IllegalArgumentException( decodeFromTable( 175 + 28, 27 ) );
                    }
                    else
                    {
                        this.iv = this.engine.decrypt( Arrays.copyOfRange( data, offset, offset += ivLength ) );
                        break;
                    }
                // Execute key exchange
                case 2:
                    this.engine.initialize( Curve25519KeyPair.computeSharedSecret( this.secondaryKey.getPrivateKey(), this.tag ) );
                    break;
                case 3:
                    if ( this.encrypting )
                    {
                        this.engine.initialize( Curve25519KeyPair.computeSharedSecret( this.secondaryKey.getPrivateKey(), this.iv ) );

                    }
                    else
                    {
                        this.engine.initialize( Curve25519KeyPair.computeSharedSecret( this.primaryKey.getPrivateKey(), this.tag ) );
                    }
                    break;
                case 4:
                    if ( this.encrypting )
                    {
                        this.engine.initialize( Curve25519KeyPair.computeSharedSecret( this.primaryKey.getPrivateKey(), this.tag ) );

                    }
                    else
                    {
                        this.engine.initialize( Curve25519KeyPair.computeSharedSecret( this.secondaryKey.getPrivateKey(), this.iv ) );
                    }
                    break;
                case 5:
                    this.engine.initialize( Curve25519KeyPair.computeSharedSecret( this.primaryKey.getPrivateKey(), this.iv ) );
                    break;
                default:
                    throw new IllegalStateException( decodeFromTable( 120, 22 ) + op );
            }
        }

        // Copy the remaining data after all lengths have been parsed
        final byte[] remaining = Arrays.copyOfRange( data, offset, data.length );

        // Decrypt and return the remaining bytes...
        final byte[] result = this.engine.decrypt( remaining );
        this.finished = true;

        if ( ++this.stepIndex >= this.steps.size() )
        {

            final Nonce[] nonces = this.engine.split();

            return new PipelineResult( result, nonces[ 0 ], nonces[ 1 ] );

        }
        else
        {
            return new PipelineResult( result, null, null );
        }
    }

    /**
     * Encrypts the given data and returns the encrypted data.
     *
     * @param data The data to be encrypted.
     * @return The encrypted data.
     */
    public PipelineResult encrypt( final byte[] data )
    {
        if ( !finished )
        {
            throw new IllegalStateException( decodeFromTable( 0xD + 13, 61 ) );
        }
        else if ( this.stepIndex >= this.steps.size() )
        {
            throw new IllegalStateException( decodeFromTable( 83 + 4, 33 ) );
        }
        final ByteArrayOutputStream raw = new ByteArrayOutputStream();
        byte[] encrypted;

        final byte[] bytes = data != null ? data : new byte[0];

        for ( final int op : this.steps.get( this.stepIndex ) )
        {
            switch ( op )
            {
                // Generate new key and write its public key
                case 0:
                    this.secondaryKey = Curve25519KeyPair.generate();
                    final byte[] publicKey = this.secondaryKey.getPublicKey();
                    raw.write( publicKey, 0, publicKey.length );
                    this.engine.updateState( publicKey );
                    break;
                // Write the encrypted primary public key
                case 1:
                    encrypted = this.engine.encrypt( this.primaryKey.getPublicKey() );
                    raw.write( encrypted, 0, encrypted.length );
                    break;
                // Execute key exchange
                case 2:
                    this.engine.initialize( Curve25519KeyPair.computeSharedSecret( this.secondaryKey.getPrivateKey(), this.tag ) );
                    break;
                case 3:
                    if ( this.encrypting )
                    {
                        this.engine.initialize( Curve25519KeyPair.computeSharedSecret( this.secondaryKey.getPrivateKey(), this.iv ) );

                    }
                    else
                    {
                        this.engine.initialize( Curve25519KeyPair.computeSharedSecret( this.primaryKey.getPrivateKey(), this.tag ) );
                    }
                    break;
                case 4:
                    if ( this.encrypting )
                    {
                        this.engine.initialize( Curve25519KeyPair.computeSharedSecret( this.primaryKey.getPrivateKey(), this.tag ) );

                    }
                    else
                    {
                        this.engine.initialize( Curve25519KeyPair.computeSharedSecret( this.secondaryKey.getPrivateKey(), this.iv ) );
                    }
                    break;
                case 5:
                    this.engine.initialize( Curve25519KeyPair.computeSharedSecret( this.primaryKey.getPrivateKey(), this.iv ) );
                    break;
                default:
                    throw new IllegalStateException( decodeFromTable( 120, 22 ) + op );
            }
        }
        finished = false;
        this.stepIndex++;

        encrypted = this.engine.encrypt( bytes );
        raw.write( encrypted, 0, encrypted.length );

        if ( this.stepIndex >= this.steps.size() )
        {

            final Nonce[] nonces = this.engine.split();

            return new PipelineResult( raw.toByteArray(), nonces[ 0 ], nonces[ 1 ] );

        }
        else
        {
            return new PipelineResult( raw.toByteArray(), null, null );
        }
    }

    /**
     * Returns the number of steps this crypto pipeline has completed.
     *
     * @return The number of completed steps.
     */
    public int getStepIndex()
    {
        return this.stepIndex;
    }

    /**
     * Returns the engine's current secret.
     *
     * @return The tag.
     */
    public byte[] getTag()
    {
        return this.engine.getSecret();
    }

    /**
     * Returns a copy of the peer key material, or null if there is none.
     *
     * @return The IV.
     */
    public byte[] getIv()
    {
        return this.iv != null ? Arrays.copyOf( this.iv, this.iv.length ) : null;
    }

    /**
     * Wipes all the stored or internal data.
     */
    public void wipe()
    {
        if ( this.secondaryKey != null )
        {
            final byte[] privateKey = this.secondaryKey.getPrivateKey();
            if ( privateKey != null )
            {
                Arrays.fill( privateKey, ( byte ) 0 );
            }
            this.secondaryKey = null;
        }
        if ( this.primaryKey != null )
        {
            final byte[] privateKey = this.primaryKey.getPrivateKey();
            if ( privateKey != null )
            {
                Arrays.fill( privateKey, ( byte ) 0 );
            }
            this.primaryKey = null;
        }
        if ( this.iv != null )
        {
            Arrays.fill( this.iv, ( byte ) 0 );
            this.iv = null;
        }
        if ( this.tag != null )
        {
            Arrays.fill( this.tag, ( byte ) 0 );
            this.tag = null;
        }
    }
}
