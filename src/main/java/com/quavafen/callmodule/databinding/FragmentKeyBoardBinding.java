// Hand-written in the style of generated ViewBinding code, for res/layout/fragment_key_board.xml
package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.callmodule.R;

/**
 * Binding for fragment_key_board with an ImageView and an EditText under a LinearLayout root,
 * created only via inflate or bind.
 */
public final class FragmentKeyBoardBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * The field name differs from its id: it is bound to R.id.iv_close_keyboard.
   */
  @NonNull
  public final android.widget.ImageView closeKeyboard;

  /**
   * An EditText bound to R.id.dtmf_display; this class sets no text or input type on it.
   */
  @NonNull
  public final android.widget.EditText dtmfDisplay;

  private FragmentKeyBoardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView closeKeyboard, @NonNull android.widget.EditText dtmfDisplay) {
    this.rootView = rootView;
    this.closeKeyboard = closeKeyboard;
    this.dtmfDisplay = dtmfDisplay;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false.
   */
  @NonNull
  public static FragmentKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; addView below attaches and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_key_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyBoardBinding bind(@NonNull View rootView) {
    // An absent id leaves its field null.
    android.widget.ImageView closeKeyboard = rootView.findViewById(R.id.iv_close_keyboard);
    android.widget.EditText dtmfDisplay = rootView.findViewById(R.id.dtmf_display);
    // The cast fails with ClassCastException unless the root is a LinearLayout.
    return new FragmentKeyBoardBinding((android.widget.LinearLayout) rootView, closeKeyboard, dtmfDisplay);
  }
}
