/*
 * Binds the fragment_main layout to typed references. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up seventeen child views by ID, in the same order
 * as the constructor's parameters, and passes them with the root, cast to ConstraintLayout, to the
 * constructor. The resulting holder keeps only final references, so callers reach views through
 * its fields and hand the tree to the framework through getRoot. The first ID that cannot be found
 * stops bind with a NullPointerException that names it.
 */
package com.dortanix.keyboard.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.messenger.sms.theme.cheetah.R;

public final class FragmentMainBinding {
  /**
   * Top-level view of the layout. bind stores the same view it searched, so getRoot and getRoot_2
   * return exactly that instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final CardView applyKeyboardContainer;

  @NonNull
  public final TextView applyKeyboardTitle;

  @NonNull
  public final TextView applyKeyboardTitleDesc;

  @NonNull
  public final CardView applySmsContainer;

  @NonNull
  public final TextView applySmsTitle;

  @NonNull
  public final TextView applySmsTitleSms;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ConstraintLayout installContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView moreWallpapers;

  @NonNull
  public final RecyclerView moreWallpapersList;

  @NonNull
  public final ImageView smsLogo;

  @NonNull
  public final TextView themesTitle;

  @NonNull
  public final RecyclerView wallpapers;

  @NonNull
  public final ConstraintLayout wallpapersConainer;

  @NonNull
  public final TextView wallpapersTitle;

  /**
   * Only stores references and does no lookup or null checks, so a caller other than bind must
   * pass views that really belong to the same tree.
   */
  public FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout adContainer,
      @NonNull CardView applyKeyboardContainer, @NonNull TextView applyKeyboardTitle,
      @NonNull TextView applyKeyboardTitleDesc, @NonNull CardView applySmsContainer,
      @NonNull TextView applySmsTitle, @NonNull TextView applySmsTitleSms,
      @NonNull FrameLayout flAdplaceholder, @NonNull ConstraintLayout installContainer,
      @NonNull RecyclerView list, @NonNull TextView moreWallpapers,
      @NonNull RecyclerView moreWallpapersList, @NonNull ImageView smsLogo,
      @NonNull TextView themesTitle, @NonNull RecyclerView wallpapers,
      @NonNull ConstraintLayout wallpapersConainer, @NonNull TextView wallpapersTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.applyKeyboardContainer = applyKeyboardContainer;
    this.applyKeyboardTitle = applyKeyboardTitle;
    this.applyKeyboardTitleDesc = applyKeyboardTitleDesc;
    this.applySmsContainer = applySmsContainer;
    this.applySmsTitle = applySmsTitle;
    this.applySmsTitleSms = applySmsTitleSms;
    this.flAdplaceholder = flAdplaceholder;
    this.installContainer = installContainer;
    this.list = list;
    this.moreWallpapers = moreWallpapers;
    this.moreWallpapersList = moreWallpapersList;
    this.smsLogo = smsLogo;
    this.themesTitle = themesTitle;
    this.wallpapers = wallpapers;
    this.wallpapersConainer = wallpapersConainer;
    this.wallpapersTitle = wallpapersTitle;
  }

  /**
   * Returns the same object as getRoot_2, widened to View, for code that does not need the
   * concrete root type.
   */
  public View getRoot() {
    return getRoot_2();
  }

  /**
   * rootView is assigned once in the constructor, so every call returns the same ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent is available to build layout params for the root, and
    // nothing is attached, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params for the root, so
    // the inflater returns the inflated root itself rather than the parent.
    View root = inflater.inflate(com.dortanix.keyboard.sms.R.layout.fragment_main, parent, false);
    // Attaching is done by hand. When attachToParent is true, parent must not be null, because
    // addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on the parent, so the lookups see only this layout's
    // views whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so after a break it still identifies the view that
    // was not found.
    int id;
    // The labeled block gives every failed lookup a single exit. A break skips the constructor and
    // falls to the error path below, while full success returns from inside the block.
    missingId: {
      // Some IDs come from the imported R class and others from the fully qualified
      // com.dortanix.keyboard.sms.R; each lookup uses whichever class its line names.
      id = R.id.ad_container;
      // findViewById searches rootView and its descendants. null means no view in that tree
      // carries this ID.
      RelativeLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.apply_keyboard_container;
      CardView applyKeyboardContainer = rootView.findViewById(id);
      if (applyKeyboardContainer == null) {
        break missingId;
      }

      id = R.id.apply_keyboard_title;
      TextView applyKeyboardTitle = rootView.findViewById(id);
      if (applyKeyboardTitle == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.apply_keyboard_title_desc;
      TextView applyKeyboardTitleDesc = rootView.findViewById(id);
      if (applyKeyboardTitleDesc == null) {
        break missingId;
      }

      id = R.id.apply_sms_container;
      CardView applySmsContainer = rootView.findViewById(id);
      if (applySmsContainer == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.apply_sms_title;
      TextView applySmsTitle = rootView.findViewById(id);
      if (applySmsTitle == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.apply_sms_title_sms;
      TextView applySmsTitleSms = rootView.findViewById(id);
      if (applySmsTitleSms == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.install_container;
      ConstraintLayout installContainer = rootView.findViewById(id);
      if (installContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.more_wallpapers;
      TextView moreWallpapers = rootView.findViewById(id);
      if (moreWallpapers == null) {
        break missingId;
      }

      id = R.id.more_wallpapers_list;
      RecyclerView moreWallpapersList = rootView.findViewById(id);
      if (moreWallpapersList == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.sms_logo;
      ImageView smsLogo = rootView.findViewById(id);
      if (smsLogo == null) {
        break missingId;
      }

      id = R.id.themes_title;
      TextView themesTitle = rootView.findViewById(id);
      if (themesTitle == null) {
        break missingId;
      }

      id = R.id.wallpapers;
      RecyclerView wallpapers = rootView.findViewById(id);
      if (wallpapers == null) {
        break missingId;
      }

      id = R.id.wallpapers_conainer;
      ConstraintLayout wallpapersConainer = rootView.findViewById(id);
      if (wallpapersConainer == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.wallpapers_title;
      TextView wallpapersTitle = rootView.findViewById(id);
      if (wallpapersTitle == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout fails here with
      // ClassCastException, even after every child was found.
      return new FragmentMainBinding((ConstraintLayout) rootView, adContainer,
          applyKeyboardContainer, applyKeyboardTitle, applyKeyboardTitleDesc, applySmsContainer,
          applySmsTitle, applySmsTitleSms, flAdplaceholder, installContainer, list, moreWallpapers,
          moreWallpapersList, smsLogo, themesTitle, wallpapers, wallpapersConainer, wallpapersTitle
          );
    }
    // Example: if ad_container is found but apply_keyboard_container is not, id still holds
    // apply_keyboard_container's value at the break. getResourceName turns it into its
    // package:type/entry name, so the message names that view, and none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
