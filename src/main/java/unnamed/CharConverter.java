package unnamed;

public interface CharConverter {
    String getType();

    byte[] convert(char[] password);
}
