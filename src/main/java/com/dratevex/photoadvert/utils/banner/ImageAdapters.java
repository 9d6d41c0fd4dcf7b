package com.dratevex.photoadvert.utils.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dratevex.photoadvert.R;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages for Kuaishou native ads: each page shows the ad's first picture. Clicks are
 * registered with the ad by the banner's click listener.
 */
public class ImageAdapters extends BannerAdapter<KsNativeAd, ImageHolder> {

    public ImageAdapters(List<KsNativeAd> ads) {
        super(ads);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_banner_image, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindView(ImageHolder holder, KsNativeAd ad, int position, int size) {
        List<KsImage> images = ad.getImageList();
        if (images != null && !images.isEmpty() && images.get(0).isValid()) {
            Glide.with(holder.imageView).load(images.get(0).getImageUrl()).into(holder.imageView);
        }
    }
}
