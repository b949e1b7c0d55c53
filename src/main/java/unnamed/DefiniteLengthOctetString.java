package unnamed;

public class DefiniteLengthOctetString extends AbstractOctetString {
    public DefiniteLengthOctetString(byte[] string, boolean copy) {
        super(string, copy);
    }
}
