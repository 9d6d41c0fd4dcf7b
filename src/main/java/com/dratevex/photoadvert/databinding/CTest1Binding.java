/*
 * Wraps the c_test1 layout, a LinearLayoutCompat root holding thirteen child views of several
 * widget types. inflate creates the tree with no parent, then looks the children up by id one
 * after another. The first absent one ends the lookups and is reported by resource name in a
 * NullPointerException. Only when all are found does it build the binding, which keeps a subset of
 * those views and exposes several of them a second time under alias fields.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qq.e.ads.nativ.MediaView;
import com.dratevex.photoadvert.R;

public final class CTest1Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout adContaner;

  @NonNull
  public final ImageView imgPoster3;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * The root, under the name the screens pass to setContentView.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * The ad container, under the name the banner screen uses.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the img_poster1 view, not img_poster3, which has its own field; both are ImageViews, so
   * mixing them up would not be caught by the compiler.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The native ad's layout (a NativeAdContainer in the layout file).
   */
  @NonNull
  public final FrameLayout initNative;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Parameters follow the order in which inflate passes the views; several neighbours share a
   * type, so reordering the arguments would wire the wrong views without a compile error.
   */
  public CTest1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout RelativeLogo, @NonNull FrameLayout adContaner,
      @NonNull Button button1, @NonNull Button button2, @NonNull MediaView imgPoster,
      @NonNull ImageView imgPoster1, @NonNull ImageView imgPoster2, @NonNull ImageView imgPoster3,
      @NonNull FrameLayout initNative, @NonNull EditText input,
      @NonNull FrameLayout splashContainer, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.adContaner = adContaner;
    this.imgPoster3 = imgPoster3;
    this.splashContainer = splashContainer;
    this.rootLayout = rootView;
    this.frameLayout = adContaner;
    this.imageView = imgPoster1;
    this.initNative = initNative;
    this.button2 = button2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CTest1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the tree is returned detached, and the root's
    // layout_ attributes are not applied because there is no parent to build LayoutParams from.
    View rootView = inflater.inflate(R.layout.c_test1, null, false);
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the view that was
    // missing; for example, if button2 is absent, id is R.id.button2 when the block is left and
    // the views after it are never looked up.
    missingId: {
      id = R.id.RelativeLogo;
      // The cast runs before the null check, so a view present under this id but of another class
      // raises ClassCastException rather than the missing-view error.
      RelativeLayout RelativeLogo = (RelativeLayout) rootView.findViewById(id);
      if (RelativeLogo == null) {
        break missingId;
      }

      id = R.id.ad_contaner;
      FrameLayout adContaner = (FrameLayout) rootView.findViewById(id);
      if (adContaner == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = (Button) rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = (Button) rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.img_poster;
      MediaView imgPoster = (MediaView) rootView.findViewById(id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.img_poster1;
      ImageView imgPoster1 = (ImageView) rootView.findViewById(id);
      if (imgPoster1 == null) {
        break missingId;
      }

      id = R.id.img_poster2;
      ImageView imgPoster2 = (ImageView) rootView.findViewById(id);
      if (imgPoster2 == null) {
        break missingId;
      }

      id = R.id.img_poster3;
      ImageView imgPoster3 = (ImageView) rootView.findViewById(id);
      if (imgPoster3 == null) {
        break missingId;
      }

      id = R.id.initNative;
      FrameLayout initNative = (FrameLayout) rootView.findViewById(id);
      if (initNative == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = (FrameLayout) rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type would be.
      return new CTest1Binding((LinearLayoutCompat) rootView, RelativeLogo, adContaner, button1,
          button2, imgPoster, imgPoster1, imgPoster2, imgPoster3, initNative, input,
          splashContainer, textView1, textView2);
    }
    // getResourceName returns the name in package:type/entry form, so the message ends with
    // something like id/button2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
