package unnamed;

public abstract class AbstractLookupTable implements LookupTable {
}
