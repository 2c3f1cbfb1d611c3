/*
 * Gives typed access to the views of the activity_splash layout: an app-name text, a logo
 * container, a background image and a frame layout. Inflation builds the tree and then calls bind,
 * which can also be used on its own for a tree that already exists. bind resolves the four
 * children in order and builds the instance only if all of them are present.
 */
package com.android.ftpeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ftpeasy.R;

/**
 * A view binding class for the layout resource activity_splash.xml.
 *
 * <p>This is generated code; do not modify.</p>
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout logo;

  /**
   * 背景图片
   */
  @NonNull
  public final ImageView spImage;

  @NonNull
  public final FrameLayout splayout;

  /**
   * Private so that construction goes only through bind, which has already checked every argument.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull LinearLayout logo, @NonNull ImageView spImage, @NonNull FrameLayout splayout) {
    this.rootView = rootView;
    this.appName = appName;
    this.logo = logo;
    this.spImage = spImage;
    this.splayout = splayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Relies on parent being non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving the block at any null lookup skips the return below. For example, if app_name and
    // logo are found but spImage is not, id names spImage and splayout is never looked up.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.logo;
      LinearLayout logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.spImage;
      ImageView spImage = ViewBindings.findChildViewById(rootView, id);
      if (spImage == null) {
        break missingId;
      }

      id = R.id.splayout;
      FrameLayout splayout = ViewBindings.findChildViewById(rootView, id);
      if (splayout == null) {
        break missingId;
      }

      // The cast makes a RelativeLayout root a requirement, or ClassCastException is thrown.
      return new ActivitySplashBinding((RelativeLayout) rootView, appName, logo, spImage,
          splayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
