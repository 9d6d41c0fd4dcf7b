/*
 * Inflates the activity_image_handle layout and holds its views as final fields, so the screen can
 * reach them without repeated lookups. The static inflate method finds each required view by id
 * inside one labelled block. The first lookup that returns null ends the block and leads to a
 * NullPointerException naming that id. The constructor is called only when every lookup succeeds.
 * It stores each view once under a layout-derived name and again under one or more alias fields,
 * so an alias and its source are the same object.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor. There is no unbind step, so the views stay
 * reachable for as long as the binding is referenced.
 */
public final class ActivityImageHandleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by R.id.back. The same object is also exposed as backButton.
   */
  @NonNull
  public final ImageView back;

  /**
   * Holds the view with id image_layout.
   */
  @NonNull
  public final FrameLayout frameText;

  /**
   * The ih_next ImageView, also reachable as previewImage and compareIcon.
   */
  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView textView;

  /**
   * The fh_crop_image_view ImageView. photoImage and closeImage point at this same object, so a
   * change made through any of the three shows on all of them.
   */
  @NonNull
  public final ImageView preview;

  @NonNull
  public final LinearLayoutCompat viewTopBg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The fh_seek_bar view.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleImage;

  @NonNull
  public final TextView titleText;

  /**
   * The same views under the names the filter screen and its listeners use.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView compareIcon;

  /**
   * The fh_photo_container frame, which has no field under its own layout name.
   */
  @NonNull
  public final FrameLayout layerImage;

  /**
   * The fh_reset_button view, looked up and stored as a LinearLayout.
   */
  @NonNull
  public final LinearLayout llFilterModel;

  /**
   * The fh_detail_text view.
   */
  @NonNull
  public final TextView labelOne;

  /**
   * The fh_note_text view. tvProgress refers to the same TextView, so text set through one
   * replaces text set through the other.
   */
  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView tvProgress;

  /**
   * The fh_status_text view.
   */
  @NonNull
  public final TextView labelThree;

  /**
   * Assigns the layout-named fields first and then the aliases from the same arguments. Nothing is
   * looked up or created here; the constructor only stores references to views the caller
   * supplies.
   */
  public ActivityImageHandleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView back, @NonNull FrameLayout clear, @NonNull FrameLayout frameBg,
      @NonNull FrameLayout frameText, @NonNull FrameLayout frameimage, @NonNull ImageView next,
      @NonNull TextView textView, @NonNull ImageView preview,
      @NonNull LinearLayoutCompat viewTopBg, @NonNull LinearLayout layoutBg,
      @NonNull LinearLayout layoutCustom, @NonNull LinearLayout layoutText,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView title, @NonNull TextView tvAutoColor, @NonNull TextView tvAutoContent,
      @NonNull TextView titleImage, @NonNull TextView tvcolor, @NonNull TextView tvcontenet,
      @NonNull TextView tvimage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.frameText = frameText;
    this.next = next;
    this.textView = textView;
    this.preview = preview;
    this.viewTopBg = viewTopBg;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.title = title;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.frame = frame;
    this.backButton = back;
    this.photoImage = preview;
    this.closeImage = preview;
    this.previewImage = next;
    this.compareIcon = next;
    this.layerImage = frameimage;
    this.llFilterModel = layoutBg;
    this.labelOne = tvcolor;
    this.labelTwo = tvAutoContent;
    this.tvProgress = tvAutoContent;
    this.labelThree = tvimage;
  }

  @NonNull
  public static ActivityImageHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the returned root is detached. The caller
    // attaches getRoot() itself, for example through setContentView.
    View root = inflater.inflate(R.layout.activity_image_handle, null, false);
    // root and frame are the same FrameLayout, and the constructor later receives it twice, as
    // rootView and as frame. The cast throws ClassCastException if the layout's root is another
    // type.
    FrameLayout frame = (FrameLayout) root;
    int id;
    // id always holds the id of the lookup just tried, so when a break leaves the block it names
    // the view that was missing. Example: if fh_seek_bar is absent, every earlier lookup has
    // passed, id is R.id.fh_seek_bar at the break, and the exception message ends with that
    // resource's full name.
    missingId: {
      id = R.id.back;
      ImageView back = root.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Every id in the chain, this one included, must be present in the layout. When several are
      // absent, the order of the checks decides which missing id is reported.
      id = R.id.fh_content_layout;
      FrameLayout clear = root.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.fh_edit_layout;
      FrameLayout frameBg = root.findViewById(id);
      if (frameBg == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout frameText = root.findViewById(id);
      if (frameText == null) {
        break missingId;
      }

      id = R.id.fh_photo_container;
      FrameLayout frameimage = root.findViewById(id);
      if (frameimage == null) {
        break missingId;
      }

      id = R.id.ih_next;
      ImageView next = root.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.fh_hint_text;
      TextView textView = root.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.fh_crop_image_view;
      ImageView preview = root.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.fh_side_layout;
      LinearLayoutCompat viewTopBg = root.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.fh_reset_button;
      LinearLayout layoutBg = root.findViewById(id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.fh_title_layout;
      LinearLayout layoutCustom = root.findViewById(id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.fh_option_layout;
      LinearLayout layoutText = root.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.filter_recycler_view;
      RecyclerView recyclerView = root.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fh_seek_bar;
      AppCompatSeekBar seekBar = root.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.ih_title;
      TextView title = root.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.fh_tip_text;
      TextView tvAutoColor = root.findViewById(id);
      if (tvAutoColor == null) {
        break missingId;
      }

      id = R.id.fh_note_text;
      TextView tvAutoContent = root.findViewById(id);
      if (tvAutoContent == null) {
        break missingId;
      }

      id = R.id.fh_info_text;
      TextView titleImage = root.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.fh_detail_text;
      TextView tvcolor = root.findViewById(id);
      if (tvcolor == null) {
        break missingId;
      }

      id = R.id.tvcontenet;
      TextView tvcontenet = root.findViewById(id);
      if (tvcontenet == null) {
        break missingId;
      }

      id = R.id.fh_status_text;
      TextView tvimage = root.findViewById(id);
      if (tvimage == null) {
        break missingId;
      }

      id = R.id.ih_title_text;
      TextView titleText = root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every constructor argument is a real
      // view.
      return new ActivityImageHandleBinding((FrameLayout) root, frame, back, clear, frameBg,
          frameText, frameimage, next, textView, preview, viewTopBg, layoutBg, layoutCustom,
          layoutText, recyclerView, seekBar, title, tvAutoColor, tvAutoContent, titleImage,
          tvcolor, tvcontenet, tvimage, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message. It
    // runs only after a failed lookup.
    String missingId = root.getResources().getResourceName(id);
    // The exception is thrown from inflate itself, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root FrameLayout, the same object held in frame.
    return rootView;
  }
}
