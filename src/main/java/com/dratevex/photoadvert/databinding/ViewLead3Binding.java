package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

/**
 * Holds the root of one guide page of LeadActivity; it looks up no views.
 */
public final class ViewLead3Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewLead3Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ViewLead3Binding inflate(@NonNull LayoutInflater inflater) {
    return new ViewLead3Binding(inflater.inflate(R.layout.view_lead_3, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
