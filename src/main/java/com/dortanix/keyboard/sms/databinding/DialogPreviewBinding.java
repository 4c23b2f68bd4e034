/*
 * Wraps the dialog_preview layout, whose root is a CardView. It exposes the apply and icon
 * buttons, a plain limit view, an offer section, portrait and landscape preview images, a video
 * container and a title. inflate builds the tree and passes it to bind, which searches the nine
 * ids in a fixed order, stops at the first absent one and throws a NullPointerException with its
 * resource name. A returned instance therefore has every field set, and getRoot gives back the
 * card.
 */
package com.dortanix.keyboard.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortanix.keyboard.sms.R;

public final class DialogPreviewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton apply;

  @NonNull
  public final AppCompatImageButton closeIcon;

  @NonNull
  public final AppCompatImageButton googleIcon;

  /**
   * Held only as a View, so binding checks no more specific widget type for it.
   */
  @NonNull
  public final View limit;

  @NonNull
  public final ConstraintLayout offer;

  @NonNull
  public final AppCompatImageView preview;

  @NonNull
  public final AppCompatImageView previewLandscape;

  @NonNull
  public final RelativeLayout previewVideo;

  @NonNull
  public final AppCompatTextView title;

  public DialogPreviewBinding(@NonNull CardView rootView, @NonNull AppCompatButton apply,
      @NonNull AppCompatImageButton closeIcon, @NonNull AppCompatImageButton googleIcon,
      @NonNull View limit, @NonNull ConstraintLayout offer, @NonNull AppCompatImageView preview,
      @NonNull AppCompatImageView previewLandscape, @NonNull RelativeLayout previewVideo,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.apply = apply;
    this.closeIcon = closeIcon;
    this.googleIcon = googleIcon;
    this.limit = limit;
    this.offer = offer;
    this.preview = preview;
    this.previewLandscape = previewLandscape;
    this.previewVideo = previewVideo;
    this.title = title;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the card comes back detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; the parent, if any, only sets the card's layout parameters, and
    // attaching is done below, which throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Storing each id before its search means a break leaves id on the first missing view, so
    // later ids in the order are neither searched nor reported.
    missingId: {
      id = R.id.apply;
      AppCompatButton apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageButton closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.google_icon;
      AppCompatImageButton googleIcon = rootView.findViewById(id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.limit;
      View limit = rootView.findViewById(id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.offer;
      ConstraintLayout offer = rootView.findViewById(id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.preview;
      AppCompatImageView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_landscape;
      AppCompatImageView previewLandscape = rootView.findViewById(id);
      if (previewLandscape == null) {
        break missingId;
      }

      id = R.id.preview_video;
      RelativeLayout previewVideo = rootView.findViewById(id);
      if (previewVideo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the bound root to be a CardView; any other type throws ClassCastException
      // here, even after all nine lookups succeed.
      return new DialogPreviewBinding((CardView) rootView, apply, closeIcon, googleIcon, limit,
          offer, preview, previewLandscape, previewVideo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
