/*
 * Supplies image views to the youth banner library. For HomeInfo items, each display call posts a
 * banner-show event carrying the banner id and target on RxBus. It then loads the image URL with
 * Glide, using the default banner icon while loading and on error. Paths of any other type leave
 * the view untouched and send no event.
 */
package com.by.ttjj.views;

import android.content.Context;
import android.widget.ImageView;

import com.by.ttjj.R;
import com.zenvavex.httpclient.model.ttjj.HomeInfo;
import com.belromex.commons.beans.GlideApp;
import com.belromex.commons.eventbus.sensorEvents.BannerShowSensorEvent;
import com.belromex.commons.eventbus.subscriber.RxBus;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof HomeInfo){
            //发送数据
            RxBus.getDefault().send(new BannerShowSensorEvent(((HomeInfo) path).bannerId,((HomeInfo) path).targetTo));
            GlideApp.with(context).asBitmap().load(((HomeInfo) path).imageUrl).placeholder(R.drawable.tt_banner_default_icon).error(R.drawable.tt_banner_default_icon).into(imageView);
        }
    }

   @Override
    public ImageView createImageView(Context context) {
        ImageView imageview = new ImageView(context);
        // Center-crop fills the banner slot, cropping images whose aspect ratio differs.
        imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageview;
    }
}
