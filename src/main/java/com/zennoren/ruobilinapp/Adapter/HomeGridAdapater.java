/*
 * Shows products as grid cells with a picture, an optional corner label, a name and a price, and
 * blurs the lower part of each loaded picture into a backdrop. viewDeal records the holder bound
 * at each position and starts the image load with a MyImageLoader carrying that position. When the
 * load finishes, the listener blurs a strip, caches it by URI in blurCache and writes it to the
 * holder found in holdersByPosition. Tapping a cell opens ProductActivity with the product id.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zennoren.tuolsframework.view.LabelView;
import com.zennoren.tuolsframework.view.LabelView.Gravity;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Activity.Shop.ProductActivity;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.Utils;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;

import net.qiujuer.genius.blur.StackBlur;

import java.util.HashMap;
import java.util.List;

public class HomeGridAdapater extends MyAdapater {

    private int screenWidth = MyApplication.getInstance().terminalWidth;

    public HomeGridAdapater(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public int getLayoutID() {
        return R.layout.list_item_home_grid_product;
    }

    /**
     * Blurred strips are keyed by the full image URI, so a picture that several products share, or
     * one rebound after scrolling, is blurred only once.
     */
    HashMap<String, Bitmap> blurCache = new HashMap<>();
    /**
     * Holds the latest holder bound to each position. Because holders are recycled, one holder can
     * appear under several positions, and the blur for a position lands in whichever holder was
     * bound there last.
     */
    HashMap<Integer, ItemHolder> holdersByPosition = new HashMap<>();

    @Override
    public void viewDeal(View convertView, final ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            final Product product = (Product) data.get(position);

            holdersByPosition.put(position, itemHolder);

            if (!TextUtils.isEmpty(product.getPic())) {
                ImageLoader.getInstance().displayImage(AppConfig.getImageList() + product.getPic(), itemHolder.image, MyApplication.getImgOptions(getContext()), new MyImageLoader(position));
            } else {
                // With no picture, any pending load for this recycled ImageView is cancelled so it
                // cannot later replace the default image, and no blur is produced.
                ImageLoader.getInstance().cancelDisplayTask(itemHolder.image);
                itemHolder.image.setImageResource(R.drawable.image_default);
            }

            // The label is created once per holder and kept on it. It is attached to the image
            // only while it has no parent, so rebinding a recycled cell does not attach a second
            // label.
            if (itemHolder.labelView == null) {
                itemHolder.labelView = new LabelView(getContext());
            }
            LabelView labelView = itemHolder.labelView;
            // The state string must be numeric, or parseInt throws NumberFormatException. "1"
            // gives a HOT label and "2" a SALE label; anything else hides the label, which also
            // clears one left over from the cell's previous product.
            switch (Integer.parseInt(product.getState())) {
                case 1:
                    if (labelView.getParent() == null) {
                        labelView.setTargetView(itemHolder.image, 5, Gravity.RIGHT_TOP);
                    }
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setText("HOT");
                    labelView.setBackgroundColor(getContext().getResources().getColor(R.color.label_hot));
                    labelView.setTextColor(Color.WHITE);
                    break;
                case 2:
                    if (labelView.getParent() == null) {
                        labelView.setTargetView(itemHolder.image, 5, Gravity.RIGHT_TOP);
                    }
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setText("SALE");
                    labelView.setBackgroundColor(getContext().getResources().getColor(R.color.label_recommend));
                    labelView.setTextColor(Color.WHITE);
                    break;
                default:
                    labelView.setVisibility(View.GONE);
                    break;
            }

            itemHolder.name.setText(product.getName());

            // A non-null, non-zero discount multiplies the price: price 100 with discount 0.8
            // formats 80. A null or zero discount shows the full price.
            if (product.getDiscount() != null && product.getDiscount() != 0) {
                itemHolder.price.setText("￥" + Utils.moneyFormat(product.getPrice() * product.getDiscount()));
            } else {
                itemHolder.price.setText("￥" + Utils.moneyFormat(product.getPrice()));
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", String.valueOf(product.getId()));
                    MyApplication.getInstance().redirectTo(ProductActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public ViewHolder getViewHolder(View convertView) {
        return new ItemHolder(convertView);
    }

    static class ItemHolder extends MyAdapater.ViewHolder {

        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.name)
        CustomTextView name;
        @InjectView(R.id.blurBg)
        ImageView blurBg;
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.blurBlackBg)
        ImageView blurBlackBg;
        LabelView labelView;

        public ItemHolder(View convertView) {
            super(convertView);
        }
    }

    class MyImageLoader extends SimpleImageLoadingListener {

        private int position;

        public MyImageLoader(int position) {
            this.position = position;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
            super.onLoadingComplete(imageUri, view, loadedImage);
            // Integer division rounds the crop to tenths. For a height of 505, height / 10 is 50,
            // so the strip starts at row 350 and is 150 rows tall, and the last 5 rows are left
            // out.
            final int height = loadedImage.getHeight();
            final int width = loadedImage.getWidth();
            // blur the bottom 30% of the image, cached per uri
            if (blurCache.containsKey(imageUri)) {
                // A cached non-null bitmap is reused. A missing entry and a null value both lead
                // to blurring the strip again and storing the result.
                if (blurCache.get(imageUri) != null) {
                    applyBlur(blurCache.get(imageUri));
                } else {
                    Bitmap blurImage = StackBlur.blurNativelyPixels(Bitmap.createBitmap(loadedImage, 0, height / 10 * 7, width, height / 10 * 3), 70, true);
                    blurCache.put(imageUri, blurImage);
                    applyBlur(blurImage);
                }
            } else {
                Bitmap blurImage = StackBlur.blurNativelyPixels(Bitmap.createBitmap(loadedImage, 0, height / 10 * 7, width, height / 10 * 3), 70, true);
                blurCache.put(imageUri, blurImage);
                applyBlur(blurImage);
            }
        }

        /**
         * Writes the strip into the holder currently mapped to this listener's position, then sets
         * the dark overlay to 70% opacity and the blurred layer to 90%.
         */
        private void applyBlur(Bitmap blurImage) {
            holdersByPosition.get(position).blurBg.setImageBitmap(blurImage);
            ViewHelper.setAlpha(holdersByPosition.get(position).blurBlackBg, 0.7f);
            ViewHelper.setAlpha(holdersByPosition.get(position).blurBg, 0.9f);
        }
    }
}
