package unnamed;

public abstract class CurvePoint extends EcPoint {
    public final BaseCurve curve;
    public final FieldElement x;
    public final FieldElement y;
    public final FieldElement[] zs;

    public CurvePoint(BaseCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }

    public FieldElement getRawX() {
        return x;
    }

    public FieldElement getRawY() {
        return y;
    }

    public boolean isInfinity() {
        return x == null || y == null;
    }
}
