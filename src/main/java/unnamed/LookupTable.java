package unnamed;

public interface LookupTable {
    int getSize();

    CurvePoint lookup(int index);

    CurvePoint lookupVar(int index);
}
