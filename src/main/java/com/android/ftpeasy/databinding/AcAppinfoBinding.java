/*
 * Gives typed access to the views of the ac_appinfo layout: the privacy-policy text, the logo
 * image, and the name and version texts. Both inflate overloads build the view tree and pass it to
 * bind, which can also be called on a tree that already exists. bind checks each required child
 * and then calls the private constructor, so an instance either has every view or is never
 * created.
 */
package com.android.ftpeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ftpeasy.R;

/**
 * A view binding class for the layout resource ac_appinfo.xml.
 *
 * <p>This is generated code; do not modify.</p>
 */
public final class AcAppinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView PrivacyPolicy;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null.
   */
  private AcAppinfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView PrivacyPolicy,
      @NonNull ImageView appLogo, @NonNull TextView appName, @NonNull TextView appVersion) {
    this.rootView = rootView;
    this.PrivacyPolicy = PrivacyPolicy;
    this.appLogo = appLogo;
    this.appName = appName;
    this.appVersion = appVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAppinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a free-standing tree with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAppinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params; when requested, the root
    // is attached by hand below.
    View root = inflater.inflate(R.layout.ac_appinfo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAppinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw. For example, if Privacy_policy is
    // found but app_logo is not, id still holds app_logo's id, the error names it, and the later
    // ids are never checked.
    missingId: {
      id = R.id.Privacy_policy;
      TextView PrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AcAppinfoBinding((RelativeLayout) rootView, PrivacyPolicy, appLogo, appName,
          appVersion);
    }
    // Converts the numeric id of the first missing view into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
