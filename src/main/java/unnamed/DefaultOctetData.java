package unnamed;

public class DefaultOctetData extends OctetData {
    public DefaultOctetData(byte[] octets) {
        super(ArrayUtils.clone(octets));
    }
}
