/*
 * Hand-written data binding for one wallpaper grid cell, built like the theme cell. inflate wires
 * container and image, setUiModel stores the WallpaperModel, and executeBindings loads its image.
 */
package com.dortanix.keyboard.sms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortanix.keyboard.sms.model.WallpaperModel;
import com.dortanix.keyboard.sms.utils.ImageExtKt;

/**
 * Binding for cell_wallpaper_item: the wallpaper's preview image, from the same path as the
 * preview dialog; container takes the tap.
 */
public class CellWallpaperItemBinding extends ViewDataBinding {
  @NonNull
  public final View container;

  @NonNull
  public final ImageView image;

  @Nullable
  private WallpaperModel mUiModel;

  protected CellWallpaperItemBinding(@NonNull View root, @NonNull View container,
      @NonNull ImageView image) {
    // There are zero observed fields, so views change only when executeBindings runs, not when the
    // model is set.
    super(null, root, 0);
    this.container = container;
    this.image = image;
  }

  public void setUiModel(@Nullable WallpaperModel uiModel) {
    this.mUiModel = uiModel;
  }

  @Override
  protected void executeBindings() {
    WallpaperModel uiModel = mUiModel;
    if (uiModel != null) {
      // A fixed prefix takes the place of a per-model directory, so every wallpaper's image
      // resolves under one shared location. A null model leaves the image unchanged.
      ImageExtKt.setImageUrlOrUri(image, uiModel.getImage(), null, "root_wallpaper%2Fpreview_");
    }
  }

  @NonNull
  public static CellWallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_wallpaper_item, parent, false);
    // When this is true, parent must be non-null. The view is added only after inflation, so it
    // still gets the parent's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return new CellWallpaperItemBinding(root, root.findViewById(R.id.container),
        root.findViewById(R.id.image));
  }
}
