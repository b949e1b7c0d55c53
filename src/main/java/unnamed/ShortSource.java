package unnamed;

public interface ShortSource {

    int readUShort();
}
