/*
 * Holds direct references to the views of the activity_main layout so callers reach them without
 * repeated lookups. The inflate overloads build the view tree from that layout and hand it to
 * bind. bind finds each required child by id, wraps the two nested sections in their own binding
 * objects, and throws a NullPointerException naming the first id it cannot find.
 */
package com.dortanix.keyboard.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dortanix.keyboard.sms.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMainBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ContentMainBinding mainContent;

  @NonNull
  public final LTermsAndConditionsBinding termsScreen;

  @NonNull
  public final Toolbar toolbar;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton fab, @NonNull LottieAnimationView loadingAnimation,
      @NonNull TextView loadingText, @NonNull ContentMainBinding mainContent,
      @NonNull LTermsAndConditionsBinding termsScreen, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fab = fab;
    this.loadingAnimation = loadingAnimation;
    this.loadingText = loadingText;
    this.mainContent = mainContent;
    this.termsScreen = termsScreen;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only shapes the root's layout
    // parameters, and attaching is done below, so attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view,
    // which the code after the block turns into a resource name.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      // These four ids come from a second R class in another package, not this module's R.
      id = com.messenger.sms.theme.cheetah.R.id.loading_animation;
      LottieAnimationView loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = com.messenger.sms.theme.cheetah.R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = com.messenger.sms.theme.cheetah.R.id.main_content;
      View mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing child of that section,
      // before the remaining lookups run.
      ContentMainBinding binding_mainContent = ContentMainBinding.bind(mainContent);

      id = com.messenger.sms.theme.cheetah.R.id.terms_screen;
      View termsScreen = rootView.findViewById(id);
      if (termsScreen == null) {
        break missingId;
      }
      LTermsAndConditionsBinding binding_termsScreen = LTermsAndConditionsBinding.bind(termsScreen);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, appBar, fab, loadingAnimation,
          loadingText, binding_mainContent, binding_termsScreen, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
