/*
 * Holds some views of a scrolling screen that contains a native ad container. The constructor
 * takes every child view of that screen in positional order and keeps the ScrollView root plus six
 * of them as fields. No inflate or bind method is defined here, so callers find the views and pass
 * them in.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class AbBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;


  @NonNull
  public final NativeAdContainer adContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;


  public AbBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout NativeAlone234,
      @NonNull Button button, @NonNull Button buttonRead, @NonNull Button buttonSelect,
      @NonNull Button buttonBestPlace, @NonNull Button buttonCamera, @NonNull CheckBox checkBox,
      @NonNull Button buttonAdd, @NonNull Button buttonShareWx, @NonNull Button buttonShareMoment,
      @NonNull Button buttonDownloadPhoto, @NonNull FrameLayout frameLayout3,
      @NonNull MediaView mediaView, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageViewEye, @NonNull ImageView lockImage,
      @NonNull Button buttonDrawGif, @NonNull LinearLayout testAppDownloads,
      @NonNull LinearLayout testAppDownloads3, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull NativeAdContainer adContainer,
      @NonNull TextView titleText, @NonNull TextView descriptionText,
      @NonNull LinearLayout frameLayout2) {
    this.rootView = rootView;
    // Fields and parameters differ: button gets buttonSelect, imageView gets imageViewEye and
    // imageView2 gets lockImage. Many neighbouring parameters share the Button or ImageView type,
    // so a swapped argument still compiles.
    this.button = buttonSelect;
    this.imageView = imageViewEye;
    this.imageView2 = lockImage;
    this.adContainer = adContainer;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
