/*
 * Shows one profile thumbnail tile. newInstance stores the content and size in fields, and
 * onCreateView inflates the profile layout and binds it. When the content is a ThemeModel, the
 * image view is shrunk and the model's thumbnail is loaded with Glide. Unlike the theme tile, this
 * code never changes the applied label's visibility.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.ThemeModel;

public final class ProfileImageFragment extends Fragment {
    public static final String TAG = "TestFragment";

    public View appliedView;
    public ConstraintLayout constraintLayout;

    public ImageView imageView;
    public View labelView;
    public int width;
    public int height;
    public Object themeContent;


    /**
     * The context argument is unused. The fields must be set here before onCreateView reads them,
     * and setRetainInstance keeps them across configuration changes.
     */
    public static ProfileImageFragment newInstance(Object themeContent, Context context, int height, int width) {
        ProfileImageFragment productImageFragment = new ProfileImageFragment();
        productImageFragment.themeContent = themeContent;
        productImageFragment.height = height;
        productImageFragment.width = width;
        return productImageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        ViewGroup rootview = (ViewGroup) inflater.inflate(R.layout.layout_profile_items, parent, false);
        bindViews(rootview);
        return rootview;
    }

    private void bindViews(ViewGroup rootview) {
        this.imageView = (ImageView) rootview.findViewById(R.id.iv_product_image);
        this.labelView =  rootview.findViewById(R.id.label_view);
        this.appliedView =  rootview.findViewById(R.id.txt_applied);
        if (this.themeContent != null) {
            try {
                if (this.themeContent instanceof ThemeModel) {
                    ThemeModel themeModel = (ThemeModel) this.themeContent;
                    ViewGroup.LayoutParams params = this.imageView.getLayoutParams();
                    // The margin here is 60 px per side rather than 10, so a 300x200 slot gives a
                    // 240x140 image.
                    params.width = this.width - 60;
                    params.height = this.height - 60;
                    this.imageView.setLayoutParams(params);

                    // The value from getTheme_thumb is passed to Glide unchanged as the load
                    // source. The load runs asynchronously, so its failures do not reach the catch
                    // below.
                    Glide.with(requireContext())
                            .load(themeModel.getTheme_thumb())
                            .into(imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
