/*
 * Gives typed access to the views of the activity_http_server layout: an about button, a port
 * input field, a start-service container, the start/stop label and the Wi-Fi IP address text.
 * Inflating builds the tree and then hands it to bind, or bind can wrap a tree that already
 * exists. bind looks up the five children in a fixed order, fails on the first one that is absent,
 * and otherwise builds the instance through the private constructor. Because the fields are final,
 * one binding keeps pointing at the same views for its whole life.
 */
package com.android.ftpeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ftpeasy.R;

/**
 * A view binding class for the layout resource activity_http_server.xml.
 *
 * <p>This is generated code; do not modify.</p>
 */
public final class ActivityHttpServerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button appAbout;

  @NonNull
  public final EditText port;

  @NonNull
  public final FrameLayout startService;

  @NonNull
  public final TextView startStopText;

  @NonNull
  public final TextView wifiIpAddress;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ActivityHttpServerBinding(@NonNull RelativeLayout rootView, @NonNull Button appAbout,
      @NonNull EditText port, @NonNull FrameLayout startService,
      @NonNull TextView startStopText, @NonNull TextView wifiIpAddress) {
    this.rootView = rootView;
    this.appAbout = appAbout;
    this.port = port;
    this.startService = startService;
    this.startStopText = startStopText;
    this.wifiIpAddress = wifiIpAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHttpServerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHttpServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done separately so bind runs on
    // the same root either way.
    View root = inflater.inflate(R.layout.activity_http_server, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHttpServerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of the lookups below decides which id is reported. If both port and
    // wifi_ip_address are missing, only port is named, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.app_about;
      Button appAbout = ViewBindings.findChildViewById(rootView, id);
      if (appAbout == null) {
        break missingId;
      }

      id = R.id.port;
      EditText port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      // This id is camel-case while the others use underscores, so any rename in the layout must
      // match exactly.
      id = R.id.startService;
      FrameLayout startService = ViewBindings.findChildViewById(rootView, id);
      if (startService == null) {
        break missingId;
      }

      id = R.id.start_stop_text;
      TextView startStopText = ViewBindings.findChildViewById(rootView, id);
      if (startStopText == null) {
        break missingId;
      }

      id = R.id.wifi_ip_address;
      TextView wifiIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (wifiIpAddress == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHttpServerBinding((RelativeLayout) rootView, appAbout, port, startService,
          startStopText, wifiIpAddress);
    }
    // id still holds the value set just before the failed lookup, so the resource name given is
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
