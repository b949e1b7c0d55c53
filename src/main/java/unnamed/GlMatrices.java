package unnamed;

import android.opengl.Matrix;

public final class GlMatrices {
    private GlMatrices() {
    }

    public static float[] createIdentity() {
        float[] matrix = new float[16];
        setIdentity(matrix);
        return matrix;
    }

    public static void setIdentity(float[] matrix) {
        Matrix.setIdentityM(matrix, 0);
    }
}
