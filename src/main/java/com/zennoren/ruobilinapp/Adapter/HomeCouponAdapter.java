/*
 * Binds Coupon objects into home-screen rows, one per position. viewDeal fills the source label,
 * name and end date into the ItemHolder made by getViewHolder. A tap opens CouponActivity with the
 * coupon id, so every entry in the data list must be a Coupon.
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
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeCouponAdapter extends MyAdapater {

    /**
     * One formatter is shared by all rows, and it renders only year, month and day, so the end
     * date's time of day is dropped.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public HomeCouponAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public int getLayoutID() {
        return R.layout.list_item_home_coupon;
    }

    @Override
    public void viewDeal(View convertView, ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            final Coupon coupon = (Coupon) data.get(position);

            // Type 1 shows the owning shop's name, or a fixed fallback label when no shop is
            // attached; any other type shows the general-coupon label.
            itemHolder.couponType.setText(coupon.getType() == 1 ? (coupon.getShops() != null ? coupon.getShops().getName() : "商户") : "通用优惠券");
            itemHolder.couponName.setText(coupon.getName());
            // end date is stored in seconds
            itemHolder.couponTime.setText("有效期:" + dateFormat.format(new Date(coupon.getEnddate() * 1000L)));

            // The listener is set again on each bind and replaces the one from any earlier binding
            // of this recycled row, so a tap opens the coupon shown now.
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

    @Override
    public ViewHolder getViewHolder(View convertView) {
        return new ItemHolder(convertView);
    }

    static class ItemHolder extends MyAdapater.ViewHolder {

        @InjectView(R.id.couponName)
        TextView couponName;
        @InjectView(R.id.couponTopArea)
        LinearLayout couponTopArea;
        @InjectView(R.id.couponType)
        TextView couponType;
        @InjectView(R.id.couponTime)
        TextView couponTime;
        @InjectView(R.id.couponBottomArea)
        RelativeLayout couponBottomArea;

        public ItemHolder(View convertView) {
            super(convertView);
        }
    }
}
