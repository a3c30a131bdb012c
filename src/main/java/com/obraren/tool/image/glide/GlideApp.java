// Stands in for the GlideApp entry point that Glide's annotation processor generates for the tool library's
// AppGlideModule (the processor is not run here): it hands each call on to Glide.
package com.obraren.tool.image.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return Glide.with(context);
  }

  @NonNull
  public static RequestManager with(@NonNull Activity activity) {
    return Glide.with(activity);
  }

  @NonNull
  public static RequestManager with(@NonNull Fragment fragment) {
    return Glide.with(fragment);
  }

  @NonNull
  public static RequestManager with(@NonNull View view) {
    return Glide.with(view);
  }
}
