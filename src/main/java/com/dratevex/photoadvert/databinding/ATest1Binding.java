/*
 * Binds the a_test1 layout. inflate inflates it without a parent and looks up six required
 * children in a fixed order inside a labelled block. It builds the binding only if all six are
 * found, and otherwise throws a NullPointerException naming the first missing id. The
 * LinearLayoutCompat root is used three times, as rootView, container and llV, so the three fields
 * are one object.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.dratevex.photoadvert.R;

public final class ATest1Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Switch switchView;

  /**
   * The root, under the name the screens give the view that makes room for the status bar.
   */
  @NonNull
  public final LinearLayoutCompat llV;

  /**
   * inflate passes the root for both rootView and container, so the two fields normally refer to
   * the same view.
   */
  public ATest1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayoutCompat container,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull TextView titleView, @NonNull Switch switchView,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.container = container;
    this.titleView = titleView;
    this.switchView = switchView;
    this.llV = rootView;
  }

  @NonNull
  public static ATest1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view comes back unattached, so the caller must place getRoot()
    // itself.
    View rootView = inflater.inflate(R.layout.a_test1, null, false);
    // Remembers the id of the first view not found, for the error message
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // container is the root cast, not looked up by id; a root of another type throws
      // ClassCastException here.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // Both radio buttons and radio_group must be present for inflate to succeed, like the views
      // that become fields.
      id = R.id.radioButton1;
      RadioButton radioButton1 = rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.switchView;
      Switch switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      return new ATest1Binding(container, frameLayout, container, radioButton1,
          radioButton2, titleView, switchView, radioGroup);
    }
    // Example: if only switchView is missing, id still holds R.id.switchView when the block is
    // left, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
