/*
 * Fills each coupon row of a list from a Coupon item, showing a name, a scope label and an end
 * date. Tapping a row opens CouponActivity with the coupon id. The optional Shop given to the
 * three-argument constructor supplies the scope label for shop-specific coupons. A single date
 * formatter is shared by every bind of this adapter.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zennoren.ruobilinapp.Activity.Shop.CouponActivity;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.Coupon.Coupon;
import com.zennoren.ruobilinapp.Model.Shop.Shop;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShopCouponAdapter extends MyAdapater {

    /**
     * Set only by the three-argument constructor; it stays null with the two-argument one.
     */
    private Shop shop;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    public ShopCouponAdapter(Context context, List<?> data) {
        super(context, data);
    }

    public ShopCouponAdapter(Context context, List<?> data, Shop shop) {
        super(context, data);
        this.shop = shop;
    }

    @Override
    public int getLayoutID() {
        // Layout resource of a single coupon row
        return R.layout.item_shop_coupon;
    }

    @Override
    public void viewDeal(View convertView, MyAdapater.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) viewHolder;
            // Items that are not Coupons are skipped, leaving the row's previous content in place.
            if (data.get(position) instanceof Coupon) {
                final Coupon coupon = (Coupon) data.get(position);
                holder.couponName.setText(coupon.getName());
                // Type 1 shows the name of the adapter's shop, so those rows rely on the
                // three-argument constructor. Every other type shows the general-coupon label.
                holder.couponType.setText(coupon.getType() == 1 ? shop.getName() : "通用优惠券");
                // End date is given in seconds
                holder.couponTime.setText("有效期:" + dateFormat.format(new Date(coupon.getEnddate() * 1000L)));
                // The listener is replaced on each bind, so a recycled row opens the coupon it now
                // shows. The id is passed as a string under "couponId".
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("couponId", String.valueOf(coupon.getId()));
                        MyApplication.getInstance().redirectTo(CouponActivity.class, bundle);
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
        @InjectView(R.id.coupon_name)
        TextView couponName;
        @InjectView(R.id.coupon_top_area)
        LinearLayout couponTopArea;
        @InjectView(R.id.coupon_type)
        TextView couponType;
        @InjectView(R.id.coupon_time)
        TextView couponTime;
        @InjectView(R.id.coupon_bottom_area)
        RelativeLayout couponBottomArea;

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
