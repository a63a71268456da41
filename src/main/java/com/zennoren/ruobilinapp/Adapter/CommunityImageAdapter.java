/*
 * Shows a vertical list of community images, each scaled to the screen width minus the side
 * margins while keeping its aspect ratio. Each data item is a path string that viewDeal adds to
 * the image base URL and passes to ImageLoader. When loading finishes, the listener works out the
 * target height from the bitmap, then sets layout params on the view once, just before it is next
 * drawn. A loadComplete callback can be stored through the getter and setter.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;
import com.zennoren.tuolsframework.myAdapter.MyAdapater.ViewHolder;

import java.util.List;

/**
 * 社区图片列表
 */
public class CommunityImageAdapter extends MyAdapater {
    public CommunityImageAdapter(Context context, List<?> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_community_image;
    }

    /**
     * Each data item must be a String path. Empty or null paths start no load, and the view keeps
     * whatever it showed before.
     */
    @Override
    public void viewDeal(View itemView, ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {

            ItemHolder ih = (ItemHolder) holder;
            String imageUrl = (String) data.get(position);
            if (!TextUtils.isEmpty(imageUrl)) {

                ImageLoader.getInstance().displayImage(AppConfig.getImageBase() + imageUrl, ih.image, MyApplication.getImgOptions(getContext(), true), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, final View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);

                        final ImageView imageView = (ImageView) view;
                        ViewTreeObserver vto = imageView.getViewTreeObserver();

                        // scale the image to the screen width minus the side margins, keeping its aspect ratio
                        final int width = MyApplication.getInstance().terminalWidth - getContext().getResources().getDimensionPixelOffset(R.dimen.tab_interval) * 2;
                        // Shrink factor of the bitmap relative to the target width. For example,
                        // with a 1040-pixel target and a 520×300 bitmap, wfactor is 0.5 and the
                        // height becomes 600.
                        double wfactor = loadedImage.getWidth() / (width * 1.0);


                        final int height = (int) (loadedImage.getHeight() / wfactor);
                        // Resizing is put off until the next pre-draw pass. The listener removes
                        // itself first so it runs only once per load, and it sets LinearLayout
                        // params with the computed width and height.
                        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            public boolean onPreDraw() {
                                imageView.getViewTreeObserver().removeOnPreDrawListener(this);

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                                view.setLayoutParams(params);
                                return true;
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ItemHolder(view);
    }

    /**
     * Callback slot read and written through the getter and setter below.
     */
    private ILoadImageListener listener;

    public ILoadImageListener getiLoadImageListener() {
        return listener;
    }

    public void setiLoadImageListener(ILoadImageListener iLoadImageListener) {
        listener = iLoadImageListener;
    }

    /**
     * A single callback method that tells the caller that image loading is complete.
     */
    public static interface ILoadImageListener {
        void loadComplete();
    }


    /**
     * Holds the one image view of a row, filled through the injector.
     */
    static class ItemHolder extends ViewHolder {
        @InjectView(R.id.image)
        ImageView image;

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
