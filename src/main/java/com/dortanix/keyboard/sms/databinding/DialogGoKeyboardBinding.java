/*
 * Holds the four views of the dialog_go_keyboard layout under a RelativeLayout root: a banner
 * image, a cancel button, a download button and a description text. inflate builds the layout and
 * passes it to bind. bind looks up the four ids in that order and, on the first one not found,
 * throws a NullPointerException carrying its resource name.
 */
package com.dortanix.keyboard.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortanix.keyboard.sms.R;

public final class DialogGoKeyboardBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final TextView tvDescription;

  public DialogGoKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView banner,
      @NonNull Button btnCancel, @NonNull Button btnDownload, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a given parent only shapes layout parameters, and the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_go_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoKeyboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the missing view's id for the message
    // built after the block.
    missingId: {
      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogGoKeyboardBinding((RelativeLayout) rootView, banner, btnCancel, btnDownload,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
