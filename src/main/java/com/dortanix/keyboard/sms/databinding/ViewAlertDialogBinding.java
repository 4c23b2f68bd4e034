/*
 * Binds the view_alert_dialog layout: a title, a description, three buttons and an animation area.
 * inflate builds the tree and hands its root to bind. bind looks up seven children by ID, all
 * through the imported R class, then wraps them, with the root cast to RelativeLayout, in a holder
 * of final references. A missing ID ends bind with a NullPointerException that names it.
 */
package com.dortanix.keyboard.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.dortanix.keyboard.sms.R;

public final class ViewAlertDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A RelativeLayout container, distinct from the Lottie view held in lAnimation.
   */
  @NonNull
  public final RelativeLayout animationView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnNone;

  @NonNull
  public final Button btnPositive;

  /**
   * The animation widget from the Lottie library that is imported here, found under its own
   * lAnimation ID.
   */
  @NonNull
  public final LottieAnimationView lAnimation;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public ViewAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animationView, @NonNull Button btnNegative, @NonNull Button btnNone,
      @NonNull Button btnPositive, @NonNull LottieAnimationView lAnimation,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnNegative = btnNegative;
    this.btnNone = btnNone;
    this.btnPositive = btnPositive;
    this.lAnimation = lAnimation;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the dialog layout's root. When attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // animation_view must resolve to a RelativeLayout. A view of another class under this ID
      // fails with ClassCastException at this assignment.
      id = R.id.animation_view;
      RelativeLayout animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnNone;
      Button btnNone = rootView.findViewById(id);
      if (btnNone == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.lAnimation;
      LottieAnimationView lAnimation = rootView.findViewById(id);
      if (lAnimation == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ViewAlertDialogBinding((RelativeLayout) rootView, animationView, btnNegative,
          btnNone, btnPositive, lAnimation, tvDescription, tvTitle);
    }
    // Example: if btnNone is missing, id still holds the btnNone ID at the break, so the message
    // names it and btnPositive, lAnimation, tvDescription and tvTitle are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
