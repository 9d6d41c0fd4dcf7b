package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.R;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.weight.FllScreenVideoView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final FllScreenVideoView video;

  /**
   * The same view as video, under the name the screens use.
   */
  @NonNull
  public final FllScreenVideoView videoView;

  /**
   * The root layout, under the name the screens use for the view that makes room for the status
   * bar.
   */
  @NonNull
  public final RelativeLayout llV;

  public ActivityVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverImage,
      @NonNull RelativeLayout parent, @NonNull FllScreenVideoView video) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.parent = parent;
    this.video = video;
    this.videoView = video;
    this.llV = rootView;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_video, null, false);
    int id;
    // id is set before each lookup, so the error below names the first view that was missing.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = root.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // The root layout is also exposed as the parent view
      RelativeLayout parent = (RelativeLayout) root;

      id = R.id.video;
      FllScreenVideoView video = root.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // rootView and parent receive the same object. The RelativeLayout cast runs only after
      // coverImage is found, so a missing coverImage is reported before any ClassCastException.
      return new ActivityVideoBinding(parent, coverImage, parent, video);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
