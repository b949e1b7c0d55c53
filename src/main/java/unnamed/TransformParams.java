package unnamed;

import android.util.Pair;

public class TransformParams {
    public Pair<Float, Float> translation;
    public Pair<Float, Float> scale;
    public Pair<Float, Float> origin;
    public float rotation;
}
