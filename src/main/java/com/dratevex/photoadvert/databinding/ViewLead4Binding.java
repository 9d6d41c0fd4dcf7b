package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

/**
 * Holds the root of one guide page of LeadActivity; it looks up no views.
 */
public final class ViewLead4Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewLead4Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ViewLead4Binding inflate(@NonNull LayoutInflater inflater) {
    return new ViewLead4Binding(inflater.inflate(R.layout.view_lead_4, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
