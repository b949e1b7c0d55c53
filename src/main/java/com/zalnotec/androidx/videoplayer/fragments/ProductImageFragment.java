/*
 * Shows one theme preview tile. newInstance stores the content and target size in fields, and
 * onCreateView inflates the layout and calls bindViews, which reads those fields. When the content
 * is a ThemeModel, bindViews shrinks the image view, loads a JPEG named after the theme from the
 * app assets with rounded corners, and shows the applied label only for the current theme. An
 * exception during binding is printed and leaves the tile partly set up.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.ThemeModel;


public final class ProductImageFragment extends Fragment {
    public static final String TAG = "TestFragment";

    public View appliedView;
    public ConstraintLayout constraintLayout;

    public ImageView imageView;
    public View labelView;
    public int width;
    public int height;
    /**
     * Typed as Object; only a ThemeModel is drawn, and any other value leaves the image empty and
     * the applied label in its layout default.
     */
    public Object themeContent;


    /**
     * The context argument is not used. Values go into fields rather than an arguments Bundle, so
     * they must be set before the view is created.
     */
    public static ProductImageFragment newInstance(Object themeContent, Context context, int height, int width) {
        ProductImageFragment productImageFragment = new ProductImageFragment();
        productImageFragment.themeContent = themeContent;
        productImageFragment.height = height;
        productImageFragment.width = width;
        return productImageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps themeContent, width and height across configuration
        // changes, since they live only in fields.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        ViewGroup rootview = (ViewGroup) inflater.inflate(R.layout.layout_themes_items, parent, false);
        bindViews(rootview);
        return rootview;
    }

    public final void bindViews(ViewGroup rootview) {
        this.imageView = (ImageView) rootview.findViewById(R.id.iv_product_image);
        this.labelView =  rootview.findViewById(R.id.label_view);
        this.appliedView =  rootview.findViewById(R.id.txt_applied);
        if (this.themeContent != null) {
            try {
                if (this.themeContent instanceof ThemeModel) {
                    ThemeModel dataModel = (ThemeModel) this.themeContent;
                    RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
                    // The "applied" label shows for the saved theme, or else for the remote default theme.
                    if (remoteConfigModel != null) {
                        // A saved choice takes precedence over the remote default. Both
                        // comparisons ignore case, so a saved name "dark" marks a theme named
                        // "Dark" as applied.
                        if (MyApplication.getInstance().getPrefManager().hasSelectedTheme()) {
                            if (MyApplication.getInstance().getPrefManager().getSelectedThemeName().equalsIgnoreCase(dataModel.getTheme_name())) {
                                this.appliedView.setVisibility(View.VISIBLE);
                            } else {
                                this.appliedView.setVisibility(View.GONE);
                            }
                        } else if (remoteConfigModel.getTheme_default_layout() != null) {
                            if (remoteConfigModel.getTheme_default_layout().equalsIgnoreCase(dataModel.getTheme_name())) {
                                this.appliedView.setVisibility(View.VISIBLE);
                            } else {
                                this.appliedView.setVisibility(View.GONE);
                            }
                        } else {
                            this.appliedView.setVisibility(View.GONE);
                        }
                    } else {
                        this.appliedView.setVisibility(View.GONE);
                    }
                    ViewGroup.LayoutParams params = this.imageView.getLayoutParams();
                    // Both sides shrink by 10 px, so a 300x200 slot gives a 290x190 image.
                    params.width = this.width - 10;
                    params.height = this.height - 10;
                    this.imageView.setLayoutParams(params);
                    Glide.with(requireContext())
                            .load(Uri.parse(String.format("file:///android_asset/%s.jpg", dataModel.getTheme_name().replace("NUL", "NONX"))))
                            .transform(new RoundedCorners(15))
                            .into(imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }
}
