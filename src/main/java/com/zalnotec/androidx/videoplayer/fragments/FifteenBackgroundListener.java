/*
 * Glide request listener that, once the dashboard background loads, puts the image into the
 * fragment's backgroundImage. It then scales the image matrix so the drawable's width matches the
 * width of roundCornerView. Both callbacks return false, so Glide still goes on with its normal
 * handling of the target.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class FifteenBackgroundListener implements RequestListener<Drawable> {

    public final DashboardFifteenFragment fragment;

    public FifteenBackgroundListener(DashboardFifteenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The drawable is set first so getDrawable below reads the loaded image's intrinsic width.
        fragment.backgroundImage.setImageDrawable(resource);
        Matrix matrix = fragment.backgroundImage.getImageMatrix();
        float imageWidth = fragment.backgroundImage.getDrawable().getIntrinsicWidth();
        // For example, a 1280-pixel view and a 640-pixel image give a ratio of 2.0. The ratio is
        // applied to both axes, which keeps the aspect ratio, and postScale adds it to whatever
        // scale the matrix already holds.
        float scaleRatio = fragment.roundCornerView.getWidth() / imageWidth;
        matrix.postScale(scaleRatio, scaleRatio);
        fragment.backgroundImage.setImageMatrix(matrix);
        return false;
    }
}
