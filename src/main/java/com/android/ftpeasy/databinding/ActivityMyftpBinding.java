/*
 * Gives typed access to the eight views of the activity_myftp layout: the start/close button, the
 * app-info image, the description text, the user-name and password inputs, and the Wi-Fi IP
 * address, state icon and state text. The inflate overloads build the tree and delegate to bind,
 * which is also the entry point for a tree built elsewhere. bind resolves every child before it
 * constructs anything, so a caller never receives a binding with a view left unset. getRoot
 * returns the same top view that bind was given.
 */
package com.android.ftpeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ftpeasy.R;

/**
 * A view binding class for the layout resource activity_myftp.xml.
 *
 * <p>This is generated code; do not modify.</p>
 */
public final class ActivityMyftpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button StartOrClose;

  @NonNull
  public final ImageView appInfo;

  @NonNull
  public final TextView ftpDesc;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPasswd;

  @NonNull
  public final TextView wifiIpAddress;

  @NonNull
  public final ImageView wifiStateIc;

  @NonNull
  public final TextView wifiStateText;

  /**
   * Private; the only caller is bind, after all eight lookups have succeeded, so each field is
   * guaranteed non-null.
   */
  private ActivityMyftpBinding(@NonNull RelativeLayout rootView, @NonNull Button StartOrClose,
      @NonNull ImageView appInfo, @NonNull TextView ftpDesc, @NonNull EditText userName,
      @NonNull EditText userPasswd, @NonNull TextView wifiIpAddress, @NonNull ImageView wifiStateIc,
      @NonNull TextView wifiStateText) {
    this.rootView = rootView;
    this.StartOrClose = StartOrClose;
    this.appInfo = appInfo;
    this.ftpDesc = ftpDesc;
    this.userName = userName;
    this.userPasswd = userPasswd;
    this.wifiIpAddress = wifiIpAddress;
    this.wifiStateIc = wifiStateIc;
    this.wifiStateText = wifiStateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyftpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller is left to add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyftpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, so that bind always receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_myftp, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyftpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block holding eight lookups; a break jumps past the return to the throw. For
    // example, if the first four views exist but user_passwd does not, id ends as user_passwd and
    // the last three ids are never searched.
    missingId: {
      id = R.id.Start_or_close;
      Button StartOrClose = ViewBindings.findChildViewById(rootView, id);
      if (StartOrClose == null) {
        break missingId;
      }

      id = R.id.appInfo;
      ImageView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.ftp_desc;
      TextView ftpDesc = ViewBindings.findChildViewById(rootView, id);
      if (ftpDesc == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_passwd;
      EditText userPasswd = ViewBindings.findChildViewById(rootView, id);
      if (userPasswd == null) {
        break missingId;
      }

      // Shares its id name with the HTTP server layout, but the lookup only searches this root, so
      // the two never mix.
      id = R.id.wifi_ip_address;
      TextView wifiIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (wifiIpAddress == null) {
        break missingId;
      }

      id = R.id.wifi_state_ic;
      ImageView wifiStateIc = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateIc == null) {
        break missingId;
      }

      id = R.id.wifi_state_text;
      TextView wifiStateText = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateText == null) {
        break missingId;
      }

      // Only reached when all eight lookups have succeeded; the root must be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new ActivityMyftpBinding((RelativeLayout) rootView, StartOrClose, appInfo, ftpDesc,
          userName, userPasswd, wifiIpAddress, wifiStateIc, wifiStateText);
    }
    // Looks up the readable name of the id that failed, so the message shows a name rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException rather than returning null, so any caller
    // of bind sees the failure at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
