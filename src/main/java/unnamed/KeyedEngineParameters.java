package unnamed;

public interface KeyedEngineParameters extends EngineParameters {
    byte[] getKey();
}
