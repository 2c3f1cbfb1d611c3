/*
 * Inflates activity_main and looks up its five required child views by ID, failing at once if any
 * is absent. Callers then reach the root through getRoot and each view through a public final
 * field, with no further lookups.
 */
package com.android.ftpeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.ftpeasy.R;
import com.android.ftpeasy.ui.RoundProgress;
import com.john.waveview.WaveView;

/**
 * A view binding class for the layout resource activity_main.xml.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RoundProgress roundProgress;

  @NonNull
  public final TextView view2;

  @NonNull
  public final WaveView waveView;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout feedContainer,
      @NonNull ImageView iconImage, @NonNull RoundProgress roundProgress, @NonNull TextView view2,
      @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.feedContainer = feedContainer;
    this.iconImage = iconImage;
    this.roundProgress = roundProgress;
    this.view2 = view2;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent only supplying layout params; it is
    // added by hand when attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; the constructor is
    // reached only when all five views exist.
    missingId: {
      id = R.id.feed_container;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.roundProgress;
      RoundProgress roundProgress = ViewBindings.findChildViewById(rootView, id);
      if (roundProgress == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, feedContainer, iconImage,
          roundProgress, view2, waveView);
    }
    // getResourceName turns the int ID into its full resource name, so a missing wave_view gives a
    // message ending in id/wave_view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
