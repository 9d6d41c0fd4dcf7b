package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

/**
 * Holds the root of one guide page of LeadActivity; it looks up no views.
 */
public final class ViewLead1Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewLead1Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ViewLead1Binding inflate(@NonNull LayoutInflater inflater) {
    return new ViewLead1Binding(inflater.inflate(R.layout.view_lead_1, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
