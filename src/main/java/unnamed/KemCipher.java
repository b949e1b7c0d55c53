package unnamed;

public interface KemCipher {
    int getEncapsulationLength();

    byte[] decapsulate(byte[] encapsulation);
}
