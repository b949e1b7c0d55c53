/*
 * Builds an engine from the factory in the parameters at construction, then runs each input
 * through it into a new buffer of the engine's output size.
 */
package unnamed;

public class BlockTransformer implements BlockProcessor {
    public BlockEngine engine;

    public EngineParameters params;

    public BlockTransformer(EngineParameters params)
    {
        this.params = params;
        this.initEngine(params.getEngineFactory());
    }

    @Override
    public int getBlockSize()
    {
        return engine.getBlockSize();
    }

    public final void initEngine(EngineFactory factory)
    {
        engine = factory.createEngine();
    }

    @Override
    public byte[] process(byte[] input)
    {
        byte[] result = new byte[engine.getOutputSize()];

        // The parameters must be KeyedEngineParameters here, or this cast throws on every call.
        engine.process(result, input, ((KeyedEngineParameters)this.params).getKey());
        return result;
    }
}
