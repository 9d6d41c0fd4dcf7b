package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

/**
 * Holds the root of one guide page of LeadActivity; it looks up no views.
 */
public final class ViewLead2Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewLead2Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ViewLead2Binding inflate(@NonNull LayoutInflater inflater) {
    return new ViewLead2Binding(inflater.inflate(R.layout.view_lead_2, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
