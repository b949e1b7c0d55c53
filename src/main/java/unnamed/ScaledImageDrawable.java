/*
 * Draws a bitmap into an ImageView through a matrix that scales it to fill the view's content
 * width at a height set by scale, cropping any overflow. The constructor switches the view to
 * MATRIX scaling and sizes its layout height; draw() then builds or reuses a cached matrix in
 * getScaledMatrix, clips off padding, and keeps re-running adjustViewHeight until layoutAdjusted
 * is set. The view is held weakly, and a cleared reference or a zero scale falls back to plain
 * BitmapDrawable drawing.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ScaledImageDrawable extends BitmapDrawable {
    /**
     * cachedMatrix is valid only for the bitmap width and view content width recorded in
     * cachedWidth and cachedViewWidth.
     */
    public Matrix cachedMatrix;
    public int cachedWidth;
    private int cachedViewWidth;
    /**
     * Vertical crop position; Float.MAX_VALUE makes computeVerticalOffset choose one from the
     * bitmap's aspect ratio.
     */
    public float cropFactor;
    public boolean layoutAdjusted;
    /**
     * Height-to-width ratio of the drawn area; 0 disables scaled drawing and Float.MAX_VALUE means
     * use the bitmap's own ratio.
     */
    public float scale;
    public WeakReference<ImageView> viewRef;

    public ScaledImageDrawable(Resources resources, Bitmap bitmap, ImageView imageView, float f, float f2) {
        super(resources, bitmap);
        this.viewRef = new WeakReference<>(imageView);
        this.scale = f;
        this.cropFactor = f2;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(new Matrix());
        // Passing false leaves layoutAdjusted unset, so the first draw adjusts again once the view
        // has a width.
        adjustViewHeight(imageView, bitmap, false);
    }

    @Override
    public void draw(Canvas canvas) {
        WeakReference<ImageView> weakReference = this.viewRef;
        ImageView imageView = weakReference != null ? weakReference.get() : null;
        if (this.scale == 0.0f || imageView == null) {
            super.draw(canvas);
        } else {
            drawScaled(canvas, imageView, getBitmap());
        }
    }

    public final void adjustViewHeight(ImageView imageView, Bitmap bitmap, boolean z) {
        int computeWidth = computeWidth(imageView);
        // With no usable width, or with missing layout params, the method returns before setting
        // the flag, so drawScaled retries on later draws.
        if (computeWidth > 0) {
            int computeHeight = computeHeight(bitmap.getWidth(), bitmap.getHeight(), computeWidth) + imageView.getPaddingTop() + imageView.getPaddingBottom();
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams == null) {
                return;
            }
            if (computeHeight != layoutParams.height) {
                layoutParams.height = computeHeight;
                imageView.setLayoutParams(layoutParams);
            }
            if (z) {
                this.layoutAdjusted = true;
            }
        }
    }

    public final int computeHeight(int i, int i2, int i3) {
        float f = this.scale;
        if (f == Float.MAX_VALUE) {
            // For example, a 400x300 bitmap into content width 800 gives ratio 0.75 and height
            // 600, while a fixed scale of 0.5 would give 400.
            f = ((float) i2) / ((float) i);
        }
        return (int) (((float) i3) * f);
    }

    public final int computeWidth(ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int i = layoutParams != null ? layoutParams.width : 0;
        // MATCH_PARENT and WRAP_CONTENT are negative, so they fall back to the measured width;
        // padding is subtracted only from a positive width.
        if (i <= 0) {
            i = imageView.getWidth();
        }
        return i > 0 ? (i - imageView.getPaddingLeft()) - imageView.getPaddingRight() : i;
    }

    public final Matrix getScaledMatrix(ImageView imageView, Bitmap bitmap) {
        int width = bitmap.getWidth();
        Matrix matrix = this.cachedMatrix;
        // The cache is keyed on bitmap width and view content width.
        if (matrix != null && width == this.cachedWidth && computeWidth(imageView) == this.cachedViewWidth) {
            return matrix;
        }
        int height = bitmap.getHeight();
        int computeWidth = computeWidth(imageView);
        int computeHeight = computeHeight(width, height, computeWidth);
        // Returning null makes drawScaled skip drawing the bitmap while still trying the layout
        // adjustment.
        if (width <= 0 || height <= 0 || computeWidth <= 0 || computeHeight <= 0) {
            return null;
        }
        if (this.cachedMatrix == null || width != this.cachedWidth || computeWidth != this.cachedViewWidth) {
            this.cachedMatrix = new Matrix();
            float f;
            float f2 = 0.0f;
            float f3;
            // Compares aspect ratios by cross-multiplying: a bitmap relatively wider than the
            // target is scaled to the target height and centred horizontally, with f2 half the
            // negative overflow; otherwise it is scaled to the target width and shifted
            // vertically.
            if (width * computeHeight >= computeWidth * height) {
                f3 = ((float) computeHeight) / ((float) height);
                f2 = (((float) computeWidth) - (((float) width) * f3)) * 0.5f;
                f = 0.0f;
            } else {
                f3 = ((float) computeWidth) / ((float) width);
                // For example, a 100x200 bitmap into 300x300 gives factor 3, scaled height 600 and
                // overflow -300; the automatic offset of 0.25 then shifts it up by 75.
                f = (((float) computeHeight) - (((float) height) * f3)) * computeVerticalOffset(width, height);
            }
            this.cachedMatrix.setScale(f3, f3);
            this.cachedMatrix.postTranslate(f2, f);
            this.cachedWidth = width;
            this.cachedViewWidth = computeWidth;
        }
        return this.cachedMatrix;
    }

    public final float computeVerticalOffset(int i, int i2) {
        float f = this.cropFactor;
        if (f != Float.MAX_VALUE) {
            // cropFactor 0 gives 0.5 (centred), 1 gives 0 (top edge shown) and -1 gives 1 (bottom
            // edge shown).
            return (1.0f - f) / 2.0f;
        }
        // The height/width ratio is clamped to 1..1.5, so a ratio of 1 or less gives 0.5 and one
        // of 1.5 or more gives 0.25, showing taller bitmaps nearer their top.
        return (1.5f - Math.max(1.0f, Math.min(1.5f, ((float) i2) / ((float) i)))) / 2.0f + 0.25f;
    }

    public final void drawScaled(Canvas canvas, ImageView imageView, Bitmap bitmap) {
        Matrix scaledMatrix = getScaledMatrix(imageView, bitmap);
        if (scaledMatrix != null) {
            int paddingV = imageView.getPaddingTop() + imageView.getPaddingBottom();
            int paddingH = imageView.getPaddingLeft() + imageView.getPaddingRight();
            if (paddingV > 0 || paddingH > 0) {
                // The clip starts at the canvas origin and spans the view size minus total padding
                // on each axis.
                canvas.clipRect(0, 0, imageView.getWidth() - paddingH, imageView.getHeight() - paddingV);
            }
            canvas.drawBitmap(bitmap, scaledMatrix, getPaint());
        }
        // Runs on each draw until adjustViewHeight succeeds and sets the flag.
        if (!this.layoutAdjusted) {
            adjustViewHeight(imageView, bitmap, true);
        }
    }
}
