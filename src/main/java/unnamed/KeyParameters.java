package unnamed;

public interface KeyParameters {
    byte[] getEncoded();

    ParameterSet getParameters();
}
