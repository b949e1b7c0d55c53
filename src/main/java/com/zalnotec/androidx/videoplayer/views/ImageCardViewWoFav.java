package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loottvpurple.main.purple.R;

/**
 * A row card of the leanback screens without a favourite mark: a picture, a title under it, and
 * an add or menu icon over it.
 */
public class ImageCardViewWoFav extends FrameLayout {
    /** The card's views; root carries the card's background. */
    public static final class Binding {
        public final FrameLayout root;
        final ImageView image;
        final ImageView icon;
        final TextView title;

        Binding(FrameLayout root, ImageView image, ImageView icon, TextView title) {
            this.root = root;
            this.image = image;
            this.icon = icon;
            this.title = title;
        }
    }

    public final Binding binding;

    public ImageCardViewWoFav(Context context) {
        this(context, null);
    }

    public ImageCardViewWoFav(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout root = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageView icon = new ImageView(context);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        root.addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(icon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = new Binding(root, image, icon, title);
    }

    public void setCardSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        setLayoutParams(params);
    }

    /** The info area under the picture: the title. */
    public void setInfoVisibility(int visibility) {
        binding.title.setVisibility(visibility);
    }

    public void clearContent() {
        binding.image.setImageDrawable(null);
        binding.title.setText("");
    }

    public void setTitle(CharSequence title) {
        binding.title.setText(title);
    }

    public void showTitle() {
        binding.title.setVisibility(View.VISIBLE);
    }

    public void hideTitle() {
        binding.title.setVisibility(View.GONE);
    }

    public void resetOverlays() {
        binding.icon.setImageDrawable(null);
        binding.icon.setVisibility(View.GONE);
    }

    public void showAddIcon() {
        binding.icon.setImageResource(R.drawable.ic_card_add);
        binding.icon.setVisibility(View.VISIBLE);
    }

    public void showMenuIcon() {
        binding.icon.setImageResource(R.drawable.ic_card_menu);
        binding.icon.setVisibility(View.VISIBLE);
    }

    public void loadImage(Object url, int placeholder) {
        Glide.with(getContext()).load(url).placeholder(placeholder).error(placeholder).into(binding.image);
    }
}
