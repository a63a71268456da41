/*
 * Fills each product row of a list from a Product item with a price line that may show a discount,
 * the name, the info text and the picture. Tapping a row opens ProductActivity with the product
 * id. The base MyAdapater holds the data list and context, and it takes the row layout from
 * getLayoutID and a holder from getViewHolder. viewDeal binds one position at a time.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.binaryfork.spanny.Spanny;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.Activity.Shop.ProductActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.Model.Shop.Shop;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.Utils;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;

import java.util.List;

public class ShopProductAdapter extends MyAdapater {

    private Shop shop;

    public ShopProductAdapter(Context context, List<?> data) {
        super(context, data);
    }

    public ShopProductAdapter(Context context, List<?> data, Shop shop) {
        super(context, data);
        this.shop = shop;
    }

    @Override
    public int getLayoutID() {
        // Layout resource of a single product row
        return R.layout.item_shop_product;
    }

    @Override
    public void viewDeal(View convertView, MyAdapater.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) viewHolder;
            // Items of any other type are skipped, and the row keeps whatever it showed before.
            if (data.get(position) instanceof Product) {
                final Product product = (Product) data.get(position);
                // A null or zero discount means no discount, so only the formatted price is shown.
                // The null test comes first, so the zero comparison never unboxes null.
                if (product.getDiscount() == null || product.getDiscount() == 0) {
                    holder.currentPrice.setText("￥" + Utils.moneyFormat(product.getPrice()));
                } else {
                    // Discounted price followed by the struck-through original price
                    Spanny spanny = new Spanny("￥" + Utils.moneyFormat(product.getPrice() * product.getDiscount()) + " ");
                    // The discount acts as a multiplier. For example, a price of 100 with a
                    // discount of 0.8 shows moneyFormat of 80 plus a space, then moneyFormat of
                    // 100 in the OldPriceText style with a strikethrough.
                    spanny.append("￥" + Utils.moneyFormat(product.getPrice()), new TextAppearanceSpan(getContext(), R.style.OldPriceText), new StrikethroughSpan());
                    holder.currentPrice.setText(spanny);
                }
                holder.title.setText(product.getName());
                holder.description.setText(product.getInfo());

                // An empty or null picture path shows the default image after cancelling any load
                // still pending on this recycled view, so an earlier item's picture cannot arrive
                // later on top of it.
                if (!TextUtils.isEmpty(product.getPic())) {
                    ImageLoader.getInstance().displayImage(AppConfig.getImageList() + product.getPic(), holder.image, MyApplication.getImgOptions(getContext()));
                } else {
                    ImageLoader.getInstance().cancelDisplayTask(holder.image);
                    holder.image.setImageResource(R.drawable.image_default);
                }

                // Replaced on every bind, so a recycled row opens the product it currently shows.
                // The id is passed as a string under "productId".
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
    }

    @Override
    public MyAdapater.ViewHolder getViewHolder(View v) {
        return new ItemHolder(v);
    }

    static class ItemHolder extends MyAdapater.ViewHolder {
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.title)
        CustomTextView title;
        @InjectView(R.id.description)
        CustomTextView description;
        @InjectView(R.id.current_price)
        TextView currentPrice;
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
