/*
 * Hand-written data binding for one theme grid cell. inflate finds the two views, and setUiModel
 * stores a ThemeModel. executeBindings later passes the model's background and the model's own
 * directory to setImageUrlOrUri.
 */
package com.dortanix.keyboard.sms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortanix.keyboard.sms.model.ThemeModel;
import com.dortanix.keyboard.sms.utils.ImageExtKt;

/**
 * Binding for cell_theme_item: the theme's preview image, loaded from the model's directory;
 * container takes the tap.
 */
public class CellThemeItemBinding extends ViewDataBinding {
  @NonNull
  public final View container;

  @NonNull
  public final ImageView background;

  @Nullable
  private ThemeModel mUiModel;

  protected CellThemeItemBinding(@NonNull View root, @NonNull View container,
      @NonNull ImageView background) {
    // There is no binding component and there are zero observed fields, so views change only when
    // executeBindings runs.
    super(null, root, 0);
    this.container = container;
    this.background = background;
  }

  public void setUiModel(@Nullable ThemeModel uiModel) {
    // This only stores the model; the image updates when bindings next execute.
    this.mUiModel = uiModel;
  }

  @Override
  protected void executeBindings() {
    ThemeModel uiModel = mUiModel;
    // With no model, the image keeps whatever it showed before.
    if (uiModel != null) {
      ImageExtKt.setImageUrlOrUri(background, uiModel.getBackground(), null, uiModel.getDirectory());
    }
  }

  @NonNull
  public static CellThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_theme_item, parent, false);
    // The view is inflated unattached so it still gets the parent's layout params. When
    // attachToParent is true, the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return new CellThemeItemBinding(root, root.findViewById(R.id.container),
        root.findViewById(R.id.background));
  }
}
