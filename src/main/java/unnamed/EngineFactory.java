package unnamed;

public interface EngineFactory {
    BlockEngine createEngine();
}
