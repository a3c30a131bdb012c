// Hand-written in the style of generated ViewBinding code, for res/layout/include_float_bottom_guide.xml
package com.quavafen.callmodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an included layout whose root LinearLayout is itself the content view. There is no inflate
 * method, so instances come only from bind on a view that is already inflated.
 */
public final class IncludeFloatBottomGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  private IncludeFloatBottomGuideBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFloatBottomGuideBinding bind(@NonNull View rootView) {
    // The same LinearLayout object is passed for both rootView and layoutContent, so getRoot() and
    // layoutContent refer to one view.
    LinearLayout layoutContent = (LinearLayout) rootView;
    return new IncludeFloatBottomGuideBinding(layoutContent, layoutContent);
  }
}
