/*
 * Binds a product details row: a LinearLayoutCompat root with a name, a price and a
 * DrawLineTextView. bind requires all three children and throws a NullPointerException naming the
 * first one it cannot find; the constructor then stores every view under a second name.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.weight.view.DrawLineTextView;

public final class ItemProductDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final DrawLineTextView tvProductUnPrice;

  // The names ItemProductDetailsAdapter uses: the row, the name, the struck-out extra fee and the
  // price.
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  /**
   * Aliases: rootLayout is the root, nameText is tvProductName, originalPriceText is the
   * DrawLineTextView tvProductUnPrice and priceText is tvProductPrice.
   */
  public ItemProductDetailsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull DrawLineTextView tvProductUnPrice) {
    this.rootView = rootView;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductUnPrice = tvProductUnPrice;
    this.rootLayout = rootView;
    this.nameText = tvProductName;
    this.originalPriceText = tvProductUnPrice;
    this.priceText = tvProductPrice;
  }

  @NonNull
  public static ItemProductDetailsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookups run in the order tvProductName, tv_save, tvProductUnPrice, and id is updated before
    // each, so a break leaves id at the first absent view.
    missingId: {
      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // The price text is found under the id tv_save, so the row layout must give its price view
      // that id.
      id = R.id.tv_save;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductUnPrice;
      DrawLineTextView tvProductUnPrice = rootView.findViewById(id);
      if (tvProductUnPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, which throws ClassCastException for any other root
      // type.
      return new ItemProductDetailsLayoutBinding((LinearLayoutCompat) rootView, tvProductName,
          tvProductPrice, tvProductUnPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
