package com.zalnotec.androidx.videoplayer.fragments;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import unnamed.lg4;
import unnamed.n8c;
import unnamed.o21;
import unnamed.vc9;
import unnamed.xoe;

public class BackgroundImageListener implements n8c<Drawable> {

    public final DashboardFourteenFragment dashboardFragment;

    public BackgroundImageListener(final DashboardFourteenFragment dashboardFragment){
        this.dashboardFragment=dashboardFragment;
    }

    @Override
    public boolean ᠳ᠑ᠦ(@vc9 lg4 e, Object model, xoe<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean ᠠᠴᠯ(Drawable resource, Object model, xoe<Drawable> target, o21 dataSource, boolean isFirstResource) {
        // Sets the drawable first, so the intrinsic width read below is the new image's and not
        // the previous one's.
        dashboardFragment.backgroundImage.setImageDrawable(resource);

        Matrix matrix = dashboardFragment.backgroundImage.getImageMatrix();
        float imageWidth = dashboardFragment.backgroundImage.getDrawable().getIntrinsicWidth();
        // Scales so the image width matches roundCornerView's width, e.g. 1080 / 540 = 2.0; the
        // same factor on both axes keeps the aspect ratio.
        float scaleRatio = dashboardFragment.roundCornerView.getWidth() / imageWidth;
        matrix.postScale(scaleRatio, scaleRatio);
        dashboardFragment.backgroundImage.setImageMatrix(matrix);
        return false;
    }
}
