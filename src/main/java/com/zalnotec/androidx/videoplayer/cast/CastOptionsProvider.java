/*
 * Supplies the Cast framework's configuration: the receiver application ID from the app_id string
 * resource, three media notification buttons, and an image picker for artwork. The nested
 * ChannelDaos picker chooses from the images in a media item's metadata, and no additional session
 * providers are returned.
 */
package com.zalnotec.androidx.videoplayer.cast;

import android.content.Context;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;
import com.loottvpurple.main.purple.R;

import java.util.ArrayList;
import java.util.List;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        List<String> buttonActions = new ArrayList<>();
        // Order matters because the compact indices below point into this list: 0 is skip next, 1
        // is toggle playback, 2 is stop casting.
        buttonActions.add(MediaIntentReceiver.ACTION_SKIP_NEXT);
        buttonActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
        buttonActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);

        // Showing "play/pause" and "stop casting" in compact view.
        int[] compatButtonActionsIndices = new int[]{1, 2};
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(buttonActions, compatButtonActionsIndices).build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setImagePicker(new ChannelDaos())
                .setNotificationOptions(notificationOptions)
                .build();

        return new CastOptions.Builder().setReceiverApplicationId(context.getString(R.string.app_id)).setCastMediaOptions(mediaOptions).build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context appContext) {
        // Null means no additional session providers are supplied.
        return null;
    }

    public static class ChannelDaos extends ImagePicker {
        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, int type) {
            // Returns null when there is no metadata or it carries no images.
            if (mediaMetadata == null || !mediaMetadata.hasImages()) {
                return null;
            } else {
                List<WebImage> image = mediaMetadata.getImages();
                if (image.size() == 1)
                    return image.get(0);
                else {
                    // With two or more images, type 0 gets the first and any other type gets the
                    // second; for example, three images and type 1 give image index 1, and a third
                    // or later image is never chosen.
                    if (type == 0)
                        return image.get(0);
                    else {
                        return image.get(1);
                    }
                }
            }
        }
    }
}
