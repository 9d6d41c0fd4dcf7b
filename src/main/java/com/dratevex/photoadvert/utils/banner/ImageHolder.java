/*
 * Holds a banner page's view and the banner_image ImageView found inside it. Adapters can then
 * load pictures and bind ads without repeating the lookup.
 */
package com.dratevex.photoadvert.utils.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.photoadvert.R;

/**
 * One banner page: the whole page (contentView) and its picture.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public View contentView;
    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        this.contentView = view;
        this.imageView = view.findViewById(R.id.banner_image);
    }
}
