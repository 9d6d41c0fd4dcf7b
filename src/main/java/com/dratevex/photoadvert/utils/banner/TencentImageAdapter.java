/*
 * Turns a list of Tencent native ad data into banner pages. onCreateHolder wraps the image layout
 * in a NativeAdContainer; onBindView loads the ad picture with Glide, then binds the ad to that
 * container with the picture as its clickable view.
 */
package com.dratevex.photoadvert.utils.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dratevex.photoadvert.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.youth.banner.adapter.BannerAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Banner pages for Tencent native ads: each page is the ad's container with its picture, bound to
 * the ad so that its exposure and clicks are reported.
 */
public class TencentImageAdapter extends BannerAdapter<NativeUnifiedADData, ImageHolder> {

    public TencentImageAdapter(List<NativeUnifiedADData> ads) {
        super(ads);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page root must be a NativeAdContainer because onBindView casts contentView to it for
        // bindAdToView. MATCH_PARENT makes it fill the banner page.
        NativeAdContainer container = new NativeAdContainer(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(parent.getContext()).inflate(R.layout.home_banner_image, container, true);
        return new ImageHolder(container);
    }

    @Override
    public void onBindView(ImageHolder holder, NativeUnifiedADData ad, int position, int size) {
        String url = ad.getImgUrl();
        if (url != null && !url.isEmpty()) {
            // With a null or empty URL no image is loaded, but the ad is still bound below.
            Glide.with(holder.imageView).load(url).into(holder.imageView);
        }
        ad.bindAdToView(holder.contentView.getContext(), (NativeAdContainer) holder.contentView, null,
                Collections.<View>singletonList(holder.imageView));
    }
}
