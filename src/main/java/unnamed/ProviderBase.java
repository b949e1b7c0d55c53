package unnamed;

import java.util.Collection;

public abstract class ProviderBase {
    public abstract Collection collectModels(Entity entity) throws ResolveException;

    public abstract void initialize(ConfigParams config);
}
