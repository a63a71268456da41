/*
 * Renders cart line items for the order-commit list. Each row shows the product name with a
 * delivery label, the price with any discount, the ordered count and an image. MyAdapater inflates
 * getLayoutID, builds each ItemHolder through getViewHolder and calls viewDeal per position. The
 * data entries are CartsubModel items, and their productinfo supplies most of the shown values.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.binaryfork.spanny.Spanny;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.CartsubModel;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.Utils;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;
import com.zennoren.tuolsframework.spans.ButtonStrokeTextSpan;

import java.util.List;

public class CommitOrderSubAdapter extends MyAdapater {


    public CommitOrderSubAdapter(Context context, List<?> data) {
        super(context, data);


    }

    @Override
    public int getLayoutID() {
        return R.layout.item_order_more_cart_product;
    }

    @Override
    public void viewDeal(View view, ViewHolder viewHolder, int p) {

        if (viewHolder instanceof ItemHolder) {


            ItemHolder holder = (ItemHolder) viewHolder;

            // Each entry must be a CartsubModel whose product and name are non-null, or the cast
            // or the length call fails.
            final CartsubModel item = (CartsubModel) data.get(p);

            Product product = item.getProductinfo();
            String name = product.getName();
            // A name longer than the product_title_ems limit is cut to two characters fewer than
            // that limit. With a limit of 10, a 12-character name keeps only its first 8
            // characters.
            int nameMaxSize = getContext().getResources().getInteger(R.integer.product_title_ems);
            if (name.length() > nameMaxSize) {
                name = name.substring(0, nameMaxSize - 2);
            }
            Spanny spanny = new Spanny(name);
            // Delivery 1 appends a green outlined pickup label ("自取") and delivery 2 appends a
            // delivery label ("配送"). Any other value adds no label to the name.
            switch (product.getDelivery()) {
                case 1:
                    // 自取
                    spanny.append("自取", new ButtonStrokeTextSpan(getContext(),
                            getContext().getResources().getDimension(R.dimen.product_label_textSize), getContext().getResources().getColor(R.color.app_green_font),
                            getContext().getResources().getColor(R.color.app_green_font), 0));
                    holder.title.setText(spanny);
                    break;
                case 2:
                    // 配送
                    spanny.append("配送", new ButtonStrokeTextSpan(getContext(),
                            getContext().getResources().getDimension(R.dimen.product_label_textSize), getContext().getResources().getColor(R.color.app_green_font),
                            getContext().getResources().getColor(R.color.app_green_font), 0));
                    holder.title.setText(spanny);
                    break;
                default:
                    holder.title.setText(name);
                    break;
            }


            // A null or zero discount shows the formatted plain price. Otherwise the price is
            // multiplied by the discount: price 20 with discount 0.8 shows 16 first, followed by
            // the original 20 in old-price style and struck through.
            if (product.getDiscount() == null || product.getDiscount() == 0) {
                holder.currentPrice.setText("￥" + Utils.moneyFormat(product.getPrice()));
            } else {
                Spanny priceSpanny = new Spanny("￥" + Utils.moneyFormat(product.getPrice() * product.getDiscount()) + " ");
                priceSpanny.append("￥" + Utils.moneyFormat(product.getPrice()), new Object[]{
                        new TextAppearanceSpan(getContext(), R.style.OldPriceText),
                        new StrikethroughSpan()
                });
                holder.currentPrice.setText(priceSpanny);
            }

            // Shows the count followed by the unit "份".
            holder.count.setText(item.getCount() + "份");

            holder.title.setText(spanny);

            // Without a picture, the pending load is cancelled before the default image is set, so
            // a reused row does not later receive an earlier item's image.
            if (!TextUtils.isEmpty(product.getPic())) {
                ImageLoader.getInstance().displayImage(AppConfig.getImageList() + product.getPic(), holder.image, MyApplication.getImgOptions(getContext()));
            } else {
                ImageLoader.getInstance().cancelDisplayTask(holder.image);
                holder.image.setImageResource(R.drawable.image_default);
            }
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ItemHolder(view);
    }

    static class ItemHolder extends MyAdapater.ViewHolder {

        @InjectView(R.id.title)
        CustomTextView title;
        @InjectView(R.id.currentPrice)
        TextView currentPrice;
        @InjectView(R.id.count)
        CustomTextView count;
        @InjectView(R.id.image)
        ImageView image;

        public ItemHolder(View view) {
            super(view);
        }
    }
}
