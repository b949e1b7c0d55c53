package unnamed;

public interface EngineParameters {
    EngineFactory getEngineFactory();
}
