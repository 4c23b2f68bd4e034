/*
 * Binds the l_download_screen layout, whose root is a LinearLayout, to typed references for an
 * install button, a preview image and two AppCompatTextView labels. inflate creates the tree and
 * hands its root to bind. bind finds each child by ID in constructor order and then either builds
 * the holder or throws a NullPointerException naming the first ID it could not find.
 */
package com.dortanix.keyboard.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.messenger.sms.theme.cheetah.R;

public final class LDownloadScreenBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final ImageView ivDownloadPreview;

  @NonNull
  public final AppCompatTextView tvDownloadDescription;

  @NonNull
  public final AppCompatTextView tvDownloadTitle;

  public LDownloadScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btnInstall,
      @NonNull ImageView ivDownloadPreview, @NonNull AppCompatTextView tvDownloadDescription,
      @NonNull AppCompatTextView tvDownloadTitle) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivDownloadPreview = ivDownloadPreview;
    this.tvDownloadDescription = tvDownloadDescription;
    this.tvDownloadTitle = tvDownloadTitle;
  }

  /**
   * Gives the root as a plain View; getRoot_2 returns the same object typed as LinearLayout.
   */
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LDownloadScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are built for the root and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LDownloadScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. When attachToParent
    // is true, the root is added below, and parent must not be null.
    View root = inflater.inflate(com.dortanix.keyboard.sms.R.layout.l_download_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LDownloadScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first two IDs come from the imported R class and the last two from the fully qualified
      // R class. The lookup works the same way for both.
      id = R.id.btnInstall;
      Button btnInstall = rootView.findViewById(id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.ivDownloadPreview;
      ImageView ivDownloadPreview = rootView.findViewById(id);
      if (ivDownloadPreview == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.tvDownloadDescription;
      AppCompatTextView tvDownloadDescription = rootView.findViewById(id);
      if (tvDownloadDescription == null) {
        break missingId;
      }

      id = com.dortanix.keyboard.sms.R.id.tvDownloadTitle;
      AppCompatTextView tvDownloadTitle = rootView.findViewById(id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast to LinearLayout is
      // unchecked and throws ClassCastException for any other root type.
      return new LDownloadScreenBinding((LinearLayout) rootView, btnInstall, ivDownloadPreview,
          tvDownloadDescription, tvDownloadTitle);
    }
    // Reached only through a break. id still holds the failed lookup's ID, and getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
