/*
 * Glide callback that, once the background image has loaded, puts it into the dashboard fragment's
 * ivBackground and scales it uniformly so that the image's width fills the width of
 * roundCornerView.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.target.Target;

public class BackgroundImageListener implements RequestListener<Drawable> {

    /**
     * Host fragment whose ivBackground and roundCornerView are read each time a load completes.
     */
    public final DashboardFourteenFragment dashboardFragment;

    public BackgroundImageListener(final DashboardFourteenFragment dashboardFragment){
        this.dashboardFragment=dashboardFragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its usual failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        dashboardFragment.ivBackground.setImageDrawable(resource);

        // The view's current matrix is changed and then set back, so the scale is added on top of
        // any transform already in it.
        Matrix matrix = dashboardFragment.ivBackground.getImageMatrix();
        float imageWidth = dashboardFragment.ivBackground.getDrawable().getIntrinsicWidth();
        // The division is in float because imageWidth is a float; for example, a view width of
        // 1080 and an image width of 540 give a ratio of 2.0 on both axes.
        float scaleRatio = dashboardFragment.roundCornerView.getWidth() / imageWidth;
        matrix.postScale(scaleRatio, scaleRatio);
        dashboardFragment.ivBackground.setImageMatrix(matrix);
        // Returning false lets Glide also pass the resource to the target as it normally would.
        return false;
    }
}
