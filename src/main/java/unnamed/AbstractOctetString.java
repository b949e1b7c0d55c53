package unnamed;

import java.io.IOException;

/**
 * Base class for an ASN.1 primitive string with universal tag 26, keeping its
 * contents as raw bytes.
 */
public abstract class AbstractOctetString
    extends Asn1Primitive implements Asn1Encodable
{
    /**
     * Decoder for universal tag 26; primitive contents are read as raw octets and wrapped without
     * copying.
     */
    public static final UniversalType ASN1_OCTET_STRING = new UniversalType(AbstractOctetString.class, 26)
    {
        @Override
        public Asn1Primitive build(Asn1InputStream stream)
        {
            return createPrimitive(stream.readOctets());
        }
    };

    /**
     * Public and final, but the array itself can still be changed; getOctets hands out a copy
     * instead.
     */
    public final byte[] contents;

    /**
     * Return an instance from a tagged object.
     *
     * @param asn1TaggedObject the tagged object.
     * @param explicit true if the object is meant to be marked as explicit, false otherwise.
     * @return an AbstractOctetString instance.
     */
    public static AbstractOctetString getInstance(Asn1TaggedObject  asn1TaggedObject, boolean explicit)
    {
        return (AbstractOctetString)ASN1_OCTET_STRING.getTagged(asn1TaggedObject, explicit);
    }

    /**
     * return an instance from the passed in object.
     *
     * @param obj an AbstractOctetString, an Asn1Element holding one, or a byte[] encoding.
     * @return an AbstractOctetString instance.
     * @exception IllegalArgumentException if the object cannot be parsed.
     */
    public static AbstractOctetString getInstance(Object obj)
    {
        // A null argument returns null rather than throwing.
        if (obj == null || obj instanceof AbstractOctetString)
        {
            return (AbstractOctetString)obj;
        }
        // An element whose object is not this type falls through to the final throw.
        if (obj instanceof Asn1Element)
        {
            Asn1Primitive object = ((Asn1Element)obj).getObject();

            if (object instanceof AbstractOctetString)
            {
                return (AbstractOctetString)object;
            }
        }
        if (obj instanceof byte[])
        {
            // Any parse failure, including a different type, is rethrown as
            // IllegalArgumentException.
            try
            {
                return (AbstractOctetString)ASN1_OCTET_STRING.fromByteArray((byte[])obj);
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException("encoding error in getInstance: " + e.toString());
            }
        }

        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    /**
     * basic constructor - this will not clone the passed byte[] if copy is false.
     *
     * @param string the encoded data.
     * @param copy true if string should be cloned, false if not.
     */
    public AbstractOctetString(
        byte[]  string, boolean copy)
    {
        this.contents = copy ? ArrayUtils.clone(string) : string;
    }

    /**
     * Constructor from a String.
     * @param string the String to base the string on.
     */
    public AbstractOctetString(
        String  string)
    {
        this.contents = Utf8Strings.toByteArray(string);
    }

    /**
     * return a copy of the contents of this object as a byte[]
     *
     * @return the byte[] representing the contents of this object
     */
    public final byte[]  getOctets()
    {
        return ArrayUtils.clone(contents);
    }

    /**
     * Length covers only the contents when withTag is false, and adds the tag and length octets
     * when it is true.
     */
    @Override
    public final int encodedLength(boolean withTag)
    {
        return Asn1OutputStream.getLengthOfEncoding(withTag, contents.length);
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag)
        throws IOException
    {
        out.writeEncoded(withTag, 26, contents);
    }

    /**
     * Compares contents only, so two instances of different subclasses with the same bytes are
     * equal.
     */
    @Override
    public final boolean asn1Equals(Asn1Primitive o)
    {
        if (!(o instanceof AbstractOctetString))
        {
            return false;
        }
        AbstractOctetString other = (AbstractOctetString)o;

        return ArrayUtils.areEqual(contents, other.contents);
    }

    @Override
    public final boolean isConstructed()
    {
        return false;
    }

    @Override
    public final int hashCode()
    {
        return ArrayUtils.hashCode(contents);
    }

    @Override
    public final String getString()
    {
        return Utf8Strings.fromBytes(contents);
    }

    public String toString()
    {
        return getString();
    }

    /**
     * Wraps the array as given without cloning, so callers must not change it afterwards.
     */
    public static  AbstractOctetString createPrimitive(byte[] octets)
    {
        return new DefiniteLengthOctetString(octets, false);
    }
}
