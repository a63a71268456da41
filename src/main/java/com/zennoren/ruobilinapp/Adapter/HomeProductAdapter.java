/*
 * Binds Product objects into home list rows showing an image, a name, a price and the shop's name,
 * and opens ProductActivity with the product id when a row is tapped. Each bind rewrites all four
 * of the reused ItemHolder's views, so nothing from a previous product stays visible.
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
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.Utils;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;

import java.util.List;

public class HomeProductAdapter extends MyAdapater {
    public HomeProductAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public int getLayoutID() {
        return R.layout.list_item_home_product;
    }

    @Override
    public void viewDeal(View convertView, ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            final Product product = (Product) data.get(position);

            // For example, price 100 with discount 0.8 shows the formatted 80 and a space, then
            // the formatted 100 struck through in the small gray style. A null or zero discount
            // shows only the plain full price.
            if (product.getDiscount() != null && product.getDiscount() != 0) {
                // discounted price followed by the struck-through original price
                Spanny spanny = new Spanny("￥" + Utils.moneyFormat(product.getPrice() * product.getDiscount()) + " ")
                        .append("￥" + Utils.moneyFormat(product.getPrice()), new TextAppearanceSpan(getContext(), R.style.smallGrayTextView), new StrikethroughSpan());
                itemHolder.price.setText(spanny);
            } else {
                itemHolder.price.setText("￥" + Utils.moneyFormat(product.getPrice()));
            }


            // An empty or null picture cancels any pending load on the recycled ImageView before
            // the default is shown, so an earlier product's picture cannot arrive late and replace
            // it.
            if (!TextUtils.isEmpty(product.getPic()))
                ImageLoader.getInstance().displayImage(AppConfig.getImageList() + product.getPic(), itemHolder.image, MyApplication.getImgOptions(getContext()));
            else {
                ImageLoader.getInstance().cancelDisplayTask(itemHolder.image);
                itemHolder.image.setImageResource(R.drawable.image_default);
            }

            itemHolder.name.setText(product.getName());
            // The empty string clears a shop name left from a previous binding when this product
            // has no shop.
            itemHolder.operateBt.setText(product.getShops() != null ? product.getShops().getName() : "");

            // This replaces the listener from any earlier binding, and the product it captures is
            // the one bound now, so a tap sends that product's id under "productId".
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

        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.name)
        CustomTextView name;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.operateBt)
        CustomTextView operateBt;

        public ItemHolder(View convertView) {
            super(convertView);
        }
    }
}
