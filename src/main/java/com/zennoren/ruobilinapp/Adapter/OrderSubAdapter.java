/*
 * Lists the products of one order inside its order card, showing name, quantity, price and picture
 * on each row. The order passed to the constructor decides, through its type object, two things.
 * It decides whether prices appear as points or as currency, and whether a row tap opens the order
 * detail or the product page.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.Activity.Personal.OrderDetailActivity;
import com.zennoren.ruobilinapp.Activity.Shop.ProductActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.Order.Order;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.Utils;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;
import com.zennoren.tuolsframework.myAdapter.MyAdapater.ViewHolder;

import java.util.List;

import de.greenrobot.event.EventBus;

public class OrderSubAdapter extends MyAdapater {

    /**
     * The parent order, shared by all rows. Its type is read again on every bind and on every tap.
     */
    Order order;

    public OrderSubAdapter(Context context, List<?> list, Order order) {
        super(context, list);
        this.order = order;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_order_more_cart_product;
    }

    @Override
    public ViewHolder getViewHolder(View convertView) {
        return new ItemHolder(convertView);
    }

    @Override
    public void viewDeal(View convertView, ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;

            final Product product = (Product) data.get(position);

            String name = product.getName();
            Double price = product.getPrice();

            // A type with getType() == 1 shows the price with a "积分:" prefix; otherwise it gets
            // "￥". A null type counts as the currency case.
            if (order.getType() != null && order.getType().getType() == 1) {
                itemHolder.currentPrice.setText("积分:" + Utils.moneyFormat(price));
            } else {
                itemHolder.currentPrice.setText("￥" + Utils.moneyFormat(price));
            }
            itemHolder.title.setText(name);
            // Quantity with a "份" suffix; for example, a count of 3 shows "3份".
            itemHolder.count.setText(product.getCount() + "份");

            // The image URL is the image-list base from AppConfig followed by the product's pic
            // path.
            if (!TextUtils.isEmpty(product.getPic())) {
                ImageLoader.getInstance().displayImage(AppConfig.getImageList() + product.getPic(), itemHolder.image, MyApplication.getImgOptions(getContext()));
            } else {
                // With no picture, any pending load into this reused ImageView is cancelled first.
                // Otherwise a late result from an earlier row could replace the default image.
                ImageLoader.getInstance().cancelDisplayTask(itemHolder.image);
                itemHolder.image.setImageResource(R.drawable.image_default);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Point orders post the whole order as sticky and open the order detail with
                    // no bundle. Other orders open ProductActivity with the product id, as a
                    // string, under "productId".
                    if (order.getType() != null && order.getType().getType() == 1) {
                        EventBus.getDefault().postSticky(order);
                        MyApplication.getInstance().redirectTo(OrderDetailActivity.class);
                    } else {
                        // 跳转到商品详情
                        Bundle bundle = new Bundle();
                        bundle.putString("productId", String.valueOf(product.getId()));
                        MyApplication.getInstance().redirectTo(ProductActivity.class, bundle);

                    }
                }
            });
        }
    }


    /**
     * Holds the four views bound by the injector. It keeps no other state.
     */
    static class ItemHolder extends MyAdapater.ViewHolder {
        @InjectView(R.id.title)
        CustomTextView title;
        @InjectView(R.id.currentPrice)
        TextView currentPrice;
        @InjectView(R.id.count)
        CustomTextView count;
        @InjectView(R.id.image)
        ImageView image;

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

}
