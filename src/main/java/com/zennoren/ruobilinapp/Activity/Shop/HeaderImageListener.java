/*
 * Called by the image loader once the header bitmap arrives. It writes the derived height to the
 * activity's imageHeight, resizes five header views, swaps in a scaled bitmap and reruns
 * onScrollChanged.
 */
package com.zennoren.ruobilinapp.Activity.Shop;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zennoren.ruobilinapp.App.MyApplication;

/**
 * Resizes the header to the loaded image's aspect ratio at full screen width.
 */
class HeaderImageListener extends SimpleImageLoadingListener {
    final ShopActivity activity;

    HeaderImageListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // terminalWidth is the target width for every header view and for the scaled bitmap.
        int width1 = MyApplication.getInstance().terminalWidth;
        // Scales the height by screen width over image width. For an 800x600 image on a 1080-wide
        // screen: 600 / (800 / 1080) = 810.
        int height = (int) (((double) loadedImage.getHeight()) / (((double) loadedImage.getWidth()) / ((double) width1)));
        // imageHeight is updated so the scroll math uses the real image height.
        this.activity.imageHeight = height;
        // The three LayoutParams objects hold the same width and height; each view gets the class
        // its parent layout requires, and image and imageOvery share one instance.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width1, height);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width1, height);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width1, height);
        this.activity.overView.setLayoutParams(params2);
        this.activity.overlay.setLayoutParams(params1);
        this.activity.imageOvery.setLayoutParams(params);
        this.activity.image.setLayoutParams(params);
        this.activity.scrollOver.setLayoutParams(params2);
        ((ImageView) view).setImageBitmap(Bitmap.createScaledBitmap(loadedImage, width1, height, true));
        // Reapplies the header layout from the top with the new height.
        this.activity.onScrollChanged(0, false, false);
    }
}
