package unnamed;

import java.math.BigInteger;

public class EcCurvePoint extends CurvePoint {
    public EcCurvePoint(BaseCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y, null);
    }

    public EcCurvePoint(BaseCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    public EcCurvePoint add(EcCurvePoint b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        if (x.equals(b.x)) {
            return y.equals(b.y) ? twicePoint() : (EcCurvePoint) curve.getInfinity();
        }
        FieldElement gamma = b.y.subtract(y).divide(b.x.subtract(x));
        FieldElement x3 = gamma.square().subtract(x).subtract(b.x);
        FieldElement y3 = gamma.multiply(x.subtract(x3)).subtract(y);
        return new EcCurvePoint(curve, x3, y3);
    }

    public EcCurvePoint twicePoint() {
        if (isInfinity() || y.isZero()) {
            return (EcCurvePoint) curve.getInfinity();
        }
        FieldElement x2 = x.square();
        FieldElement gamma = x2.twice().add(x2).add(curve.a).divide(y.twice());
        FieldElement x3 = gamma.square().subtract(x.twice());
        FieldElement y3 = gamma.multiply(x.subtract(x3)).subtract(y);
        return new EcCurvePoint(curve, x3, y3);
    }

    @Override
    public EcPoint multiply(BigInteger k) {
        EcCurvePoint result = (EcCurvePoint) curve.getInfinity();
        for (int i = k.bitLength() - 1; i >= 0; i--) {
            result = result.twicePoint();
            if (k.testBit(i)) {
                result = result.add(this);
            }
        }
        return result;
    }

    @Override
    public EcPoint normalize() {
        return this;
    }

    @Override
    public FieldElement getAffineX() {
        return x;
    }
}
