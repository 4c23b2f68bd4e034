/*
 * Binds the l_terms_and_conditions layout, whose root is a RelativeLayout, to typed references for
 * a continue button, a launcher image, a LinearLayout and six text views. inflate creates the view
 * tree and passes its root to bind. bind looks up the nine children in constructor order and
 * constructs the immutable holder only if every one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.dortanix.keyboard.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.messenger.sms.theme.cheetah.R;

public final class LTermsAndConditionsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ivLauncher;

  @NonNull
  public final LinearLayout lnTerms;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTermsDesc;

  @NonNull
  public final TextView tvTermsTitle;

  public LTermsAndConditionsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull ImageView ivLauncher, @NonNull LinearLayout lnTerms, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvPrivacy, @NonNull TextView tvTerms,
      @NonNull TextView tvTermsDesc, @NonNull TextView tvTermsTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivLauncher = ivLauncher;
    this.lnTerms = lnTerms;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.tvTermsDesc = tvTermsDesc;
    this.tvTermsTitle = tvTermsTitle;
  }

  /**
   * Same object as getRoot_2, typed as View.
   */
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so adding the root to a hierarchy is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. The returned view is
    // therefore the layout root itself and can be passed straight to bind.
    View root = inflater.inflate(com.dortanix.keyboard.sms.R.layout.l_terms_and_conditions, parent, false);
    // addView is called without a null check, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only btnContinue is resolved through the imported R class. The other eight lookups use the
      // fully qualified com.dortanix.keyboard.sms.R.
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.ivLauncher;
      ImageView ivLauncher = rootView.findViewById(id);
      if (ivLauncher == null) {
        break missingId;
      }

      // lnTerms is looked up as a LinearLayout. findViewById returns a generic type, so a view of
      // another class under this ID fails with ClassCastException at this assignment rather than
      // at the null check.
      id = com.dortanix.keyboard.sms.R.id.lnTerms;
      LinearLayout lnTerms = rootView.findViewById(id);
      if (lnTerms == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.tvTermsDesc;
      TextView tvTermsDesc = rootView.findViewById(id);
      if (tvTermsDesc == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.tvTermsTitle;
      TextView tvTermsTitle = rootView.findViewById(id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a RelativeLayout.
      return new LTermsAndConditionsBinding((RelativeLayout) rootView, btnContinue, ivLauncher,
          lnTerms, tvDesc, tvName, tvPrivacy, tvTerms, tvTermsDesc, tvTermsTitle);
    }
    // Example: if tvDesc is missing, id holds the tvDesc ID at the break, so the message ends with
    // its resource name. tvName, tvPrivacy, tvTerms, tvTermsDesc and tvTermsTitle are then never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
