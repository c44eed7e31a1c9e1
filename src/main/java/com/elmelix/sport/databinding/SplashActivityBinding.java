/*
 * Gives typed access to the splash_activity layout: a FrameLayout root holding an ad content
 * frame, an image view and the ad library's SplashView. The inflate overloads create the tree and
 * pass it to bind. bind requires all three children, and it throws a NullPointerException naming
 * the first one missing.
 */
package com.elmelix.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huawei.hms.ads.splash.SplashView;
import com.elmelix.sport.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved from fl_ad_content and kept separate from the root frame that getRoot returns.
   */
  @NonNull
  public final FrameLayout flAdContent;

  @NonNull
  public final ImageView imgAd;

  /**
   * Typed as the ad library's SplashView, so the view under splash_ad_view must be that class or
   * the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final SplashView splashAdView;

  private SplashActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAdContent,
      @NonNull ImageView imgAd, @NonNull SplashView splashAdView) {
    this.rootView = rootView;
    this.flAdContent = flAdContent;
    this.imgAd = imgAd;
    this.splashAdView = splashAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false in every case, so the root frame is returned
    // and is attached only by the branch below.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    // When true, the parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before every lookup, so the first null result leaves its ID here for the error
    // message.
    missingId: {
      id = R.id.fl_ad_content;
      FrameLayout flAdContent = rootView.findViewById(R.id.fl_ad_content);
      if (flAdContent == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = rootView.findViewById(R.id.img_ad);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.splash_ad_view;
      SplashView splashAdView = rootView.findViewById(R.id.splash_ad_view);
      if (splashAdView == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root; a bound tree with another root type throws
      // ClassCastException.
      return new SplashActivityBinding((FrameLayout) rootView, flAdContent, imgAd, splashAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
