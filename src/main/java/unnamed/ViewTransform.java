/*
 * Builds one 4x4 OpenGL matrix from a view size, a GL surface size and a TransformParams
 * translation, scale, origin and rotation. setSize must be called before computeTransform.
 * computeTransform resets all nine matrix fields, fills in each component and then multiplies them
 * into resultMatrix. The returned array is that same field, so each call overwrites the previous
 * result.
 */
package unnamed;

import android.opengl.Matrix;
import android.util.Pair;
import android.util.Size;
import androidx.media3.common.util.Assertions;

public class ViewTransform {

    public static final int INVALID = 0;

    public final float[] scaleMatrix = GlMatrices.createIdentity();
    public final float[] translateMatrix = GlMatrices.createIdentity();
    public final float[] originMatrix = GlMatrices.createIdentity();
    public final float[] rotationMatrix = GlMatrices.createIdentity();
    public final float[] contentScaleMatrix = GlMatrices.createIdentity();
    public final float[] contentScaleInverse = GlMatrices.createIdentity();
    public final float[] aspectMatrix = GlMatrices.createIdentity();
    public final float[] aspectInverse = GlMatrices.createIdentity();
    public final float[] resultMatrix = GlMatrices.createIdentity();

    /**
     * Must be non-null before computeTransform runs, or the assertion there throws.
     */
    public Size size;

    public void setSize(Size size) {
        this.size = size;
    }

    public final void resetMatrices() {
        GlMatrices.setIdentity(scaleMatrix);
        GlMatrices.setIdentity(translateMatrix);
        GlMatrices.setIdentity(originMatrix);
        GlMatrices.setIdentity(contentScaleMatrix);
        GlMatrices.setIdentity(contentScaleInverse);
        GlMatrices.setIdentity(rotationMatrix);
        GlMatrices.setIdentity(aspectMatrix);
        GlMatrices.setIdentity(aspectInverse);
        GlMatrices.setIdentity(resultMatrix);
    }

    public float[] computeTransform(Size glSize, TransformParams transformations) {
        resetMatrices();

        Pair<Float, Float> translation = transformations.translation;
        Matrix.translateM(translateMatrix, 0, translation.first, translation.second, 0.0f);

        Assertions.checkNotNull(size);
        // Maps view units onto GL units: a 1920x1080 surface over a 960x540 view gives ratios of 2
        // and 2.
        float widthRatio = (float) glSize.getWidth() / size.getWidth();
        float heightRatio = (float) glSize.getHeight() / size.getHeight();
        Matrix.scaleM(scaleMatrix, 0, widthRatio, heightRatio, 1.0f);

        Pair<Float, Float> contentScale = transformations.scale;
        Matrix.scaleM(contentScaleMatrix, 0, contentScale.first, contentScale.second, 1.0f);
        Matrix.invertM(contentScaleInverse, 0, contentScaleMatrix, 0);

        Pair<Float, Float> origin = transformations.origin;
        // Negated, so the origin point moves to (0, 0) before the content scale is applied again.
        Matrix.translateM(originMatrix, 0, -origin.first, -origin.second, 0.0f);

        float rotation = transformations.rotation;
        Matrix.rotateM(rotationMatrix, 0, rotation, 0.0f, 0.0f, 1.0f);

        // Height over width, so a 1920x1080 surface gives 0.5625. aspectMatrix scales x by 0.5625,
        // and aspectInverse scales it by about 1.778.
        float aspectRatio = (float) glSize.getHeight() / glSize.getWidth();
        Matrix.scaleM(aspectMatrix, 0, aspectRatio, 1.0f, 1.0f);
        Matrix.invertM(aspectInverse, 0, aspectMatrix, 0);

        // 组合所有变换矩阵
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, translateMatrix, 0);
        // With column vectors the rightmost factor acts first. A point is content-scaled, widened
        // by aspectInverse, rotated about z, narrowed back by aspectMatrix, unscaled, shifted by
        // the origin, scaled again, mapped by the size ratios and finally translated. The aspect
        // pair around the rotation keeps a turn from shearing on a non-square surface.
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, scaleMatrix, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, contentScaleMatrix, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, originMatrix, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, contentScaleInverse, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, aspectMatrix, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, rotationMatrix, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, aspectInverse, 0);
        Matrix.multiplyMM(resultMatrix, 0, resultMatrix, 0, contentScaleMatrix, 0);

        return resultMatrix;
    }
}
