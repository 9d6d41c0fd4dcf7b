/*
 * Binds the a_native_item_app_download layout. inflate inflates it, looks up four required
 * children in a fixed order and builds the binding only when every one is found. If one is
 * missing, it throws a NullPointerException naming the first missing id. The root must be a
 * LinearLayout.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

/**
 * One native ad of the Kuaishou test screen: its text, a dislike button, the place for its image
 * or video, and the action button that also shows the app download's state.
 */
public final class ANativeItemAppDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final ImageView adDislike;

  @NonNull
  public final FrameLayout adMedia;

  @NonNull
  public final TextView appDownloadBtn;

  public ANativeItemAppDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView adDesc,
      @NonNull ImageView adDislike, @NonNull FrameLayout adMedia, @NonNull TextView appDownloadBtn) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.adDislike = adDislike;
    this.adMedia = adMedia;
    this.appDownloadBtn = appDownloadBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ANativeItemAppDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching. parent still supplies layout params,
    // and the result stays the item's own root rather than parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.a_native_item_app_download, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.ad_desc;
      TextView adDesc = root.findViewById(id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_dislike;
      ImageView adDislike = root.findViewById(id);
      if (adDislike == null) {
        break missingId;
      }

      id = R.id.ad_media;
      FrameLayout adMedia = root.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.app_download_btn;
      TextView appDownloadBtn = root.findViewById(id);
      if (appDownloadBtn == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException, not the missing-id error, if the layout's root
      // is not a LinearLayout.
      return new ANativeItemAppDownloadBinding((LinearLayout) root, adDesc, adDislike, adMedia,
          appDownloadBtn);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
