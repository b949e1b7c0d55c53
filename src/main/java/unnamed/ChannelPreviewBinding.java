package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.loottvpurple.main.purple.R;

/**
 * Holds the views of channel_preview, the preview pane of the Leanback dashboards: artwork, texts,
 * the player frame and the announcement QR poster.
 */
public final class ChannelPreviewBinding implements ViewBinding {
  public final ConstraintLayout constraintRoot;

  public final ConstraintLayout previewContainer;

  public final ImageView previewImage;

  public final ImageView previewLogo;

  public final ImageView previewTitle;

  public final TextView previewName;

  public final TextView previewInfo;

  public final TextView previewDescription;

  public final TextView descriptionText;

  public final TextView secondaryDescriptionText;

  public final FrameLayout flExoPlayer;

  public final View clQrPoster;

  public final TextView qrTitle;

  public final TextView qrDescription;

  public final ImageView qrImage;

  public final TextView titleText;

  public final TextView previewSubtitle;

  public final TextView genreText;

  public final TextView noDataView;

  public final ImageView logoImage;

  public final ImageView previewStationLogo;

  public final ImageView backgroundImage;

  public final ImageView bannerImage;

  public final TextView castText;

  public final TextView durationText;

  public final TextView ratingText;

  public final TextView yearText;

  public final TextView directorText;

  public final TextView plotText;

  public final TextView extraInfoText;

  public ChannelPreviewBinding(ConstraintLayout constraintRoot, ConstraintLayout previewContainer,
      ImageView previewImage, ImageView previewLogo, ImageView previewTitle, TextView previewName,
      TextView previewInfo, TextView previewDescription, TextView descriptionText,
      TextView secondaryDescriptionText, FrameLayout flExoPlayer, View clQrPoster, TextView qrTitle,
      TextView qrDescription, ImageView qrImage, TextView titleText, TextView previewSubtitle,
      TextView genreText, TextView noDataView, ImageView logoImage, ImageView previewStationLogo,
      ImageView backgroundImage, ImageView bannerImage, TextView castText, TextView durationText,
      TextView ratingText, TextView yearText, TextView directorText, TextView plotText,
      TextView extraInfoText) {
    this.constraintRoot = constraintRoot;
    this.previewContainer = previewContainer;
    this.previewImage = previewImage;
    this.previewLogo = previewLogo;
    this.previewTitle = previewTitle;
    this.previewName = previewName;
    this.previewInfo = previewInfo;
    this.previewDescription = previewDescription;
    this.descriptionText = descriptionText;
    this.secondaryDescriptionText = secondaryDescriptionText;
    this.flExoPlayer = flExoPlayer;
    this.clQrPoster = clQrPoster;
    this.qrTitle = qrTitle;
    this.qrDescription = qrDescription;
    this.qrImage = qrImage;
    this.titleText = titleText;
    this.previewSubtitle = previewSubtitle;
    this.genreText = genreText;
    this.noDataView = noDataView;
    this.logoImage = logoImage;
    this.previewStationLogo = previewStationLogo;
    this.backgroundImage = backgroundImage;
    this.bannerImage = bannerImage;
    this.castText = castText;
    this.durationText = durationText;
    this.ratingText = ratingText;
    this.yearText = yearText;
    this.directorText = directorText;
    this.plotText = plotText;
    this.extraInfoText = extraInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return constraintRoot;
  }

  @NonNull
  public static ChannelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelPreviewBinding bind(@NonNull View rootView) {
    ConstraintLayout constraintRoot = (ConstraintLayout) rootView;
    ConstraintLayout previewContainer = rootView.findViewById(R.id.previewContainer);
    ImageView previewImage = rootView.findViewById(R.id.previewImage);
    ImageView previewLogo = rootView.findViewById(R.id.previewLogo);
    ImageView previewTitle = rootView.findViewById(R.id.previewTitle);
    TextView previewName = rootView.findViewById(R.id.previewName);
    TextView previewInfo = rootView.findViewById(R.id.previewInfo);
    TextView previewDescription = rootView.findViewById(R.id.previewDescription);
    TextView descriptionText = rootView.findViewById(R.id.descriptionText);
    TextView secondaryDescriptionText = rootView.findViewById(R.id.secondaryDescriptionText);
    FrameLayout flExoPlayer = rootView.findViewById(R.id.flExoPlayer);
    View clQrPoster = rootView.findViewById(R.id.clQrPoster);
    TextView qrTitle = rootView.findViewById(R.id.qrTitle);
    TextView qrDescription = rootView.findViewById(R.id.qrDescription);
    ImageView qrImage = rootView.findViewById(R.id.qrImage);
    TextView titleText = rootView.findViewById(R.id.titleText);
    TextView previewSubtitle = rootView.findViewById(R.id.previewSubtitle);
    TextView genreText = rootView.findViewById(R.id.genreText);
    TextView noDataView = rootView.findViewById(R.id.noDataView);
    ImageView logoImage = rootView.findViewById(R.id.logoImage);
    ImageView previewStationLogo = rootView.findViewById(R.id.previewStationLogo);
    ImageView backgroundImage = rootView.findViewById(R.id.backgroundImage);
    ImageView bannerImage = rootView.findViewById(R.id.bannerImage);
    TextView castText = rootView.findViewById(R.id.castText);
    TextView durationText = rootView.findViewById(R.id.durationText);
    TextView ratingText = rootView.findViewById(R.id.ratingText);
    TextView yearText = rootView.findViewById(R.id.yearText);
    TextView directorText = rootView.findViewById(R.id.directorText);
    TextView plotText = rootView.findViewById(R.id.plotText);
    TextView extraInfoText = rootView.findViewById(R.id.extraInfoText);
    return new ChannelPreviewBinding(constraintRoot, previewContainer, previewImage, previewLogo,
        previewTitle, previewName, previewInfo, previewDescription, descriptionText,
        secondaryDescriptionText, flExoPlayer, clQrPoster, qrTitle, qrDescription, qrImage,
        titleText, previewSubtitle, genreText, noDataView, logoImage, previewStationLogo,
        backgroundImage, bannerImage, castText, durationText, ratingText, yearText, directorText,
        plotText, extraInfoText);
  }
}
