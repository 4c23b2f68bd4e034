/*
 * Gives typed access to the views of the ad_unified layout, which lays out a native ad:
 * advertiser, app icon, body, headline, store text, the native ad view and the containers around
 * them. inflate builds the tree from the layout and passes it to bind. bind finds each required
 * child by id in a fixed order and throws a NullPointerException naming the first one absent. All
 * fields are final and set once by the constructor.
 */
package com.dortanix.keyboard.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortanix.keyboard.sms.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class AdUnifiedBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final UnifiedNativeAdView adView;

  @NonNull
  public final CardView cardContainer;

  /**
   * Refers to the same object as rootView; bind fills it with the root itself instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout containerAd;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final LinearLayout rlbutton;

  @NonNull
  public final View shadow;

  public AdUnifiedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull TextView adHeadline,
      @NonNull TextView adIcon, @NonNull TextView adStore, @NonNull UnifiedNativeAdView adView,
      @NonNull CardView cardContainer, @NonNull ConstraintLayout containerAd,
      @NonNull LinearLayout rlContent, @NonNull LinearLayout rlbutton, @NonNull View shadow) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adStore = adStore;
    this.adView = adView;
    this.cardContainer = cardContainer;
    this.containerAd = containerAd;
    this.rlContent = rlContent;
    this.rlbutton = rlbutton;
    this.shadow = shadow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root comes back detached, with no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes the root's layout
    // parameters, and the root is added below when asked. A null parent with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.ad_unified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is stored before each search, so a break leaves id naming the first view not found;
    // views later in the order are then not searched.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.adIcon;
      TextView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = rootView.findViewById(id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.ad_view;
      UnifiedNativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.card_container;
      CardView cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      // No lookup here: the root is reused as containerAd, so this step can never break out of the
      // block, and the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout containerAd = (ConstraintLayout) rootView;

      id = R.id.rlContent;
      LinearLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlbutton;
      LinearLayout rlbutton = rootView.findViewById(id);
      if (rlbutton == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      return new AdUnifiedBinding((ConstraintLayout) rootView, adAdvertiser, adAppIcon, adBody,
          adHeadline, adIcon, adStore, adView, cardContainer, containerAd, rlContent, rlbutton,
          shadow);
    }
    // getResourceName turns the numeric id into its resource name so the error message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
