/*
 * Binds each Coupon in the list to an item_my_coupon row showing its name, end date, a scope label
 * and a status icon. viewDeal fills an ItemHolder and sets a click listener. The listener posts
 * the Coupon as a sticky EventBus event and then opens MyCouponActivity, so the coupon travels
 * through the bus and not as an extra.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zennoren.ruobilinapp.Activity.Personal.MyCouponActivity;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.Coupon.Coupon;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import butterknife.InjectView;
import de.greenrobot.event.EventBus;

public class MyCouponAdapter extends MyAdapater {
    /**
     * One formatter per adapter. getEnddate is multiplied by 1000 because Date takes milliseconds,
     * so 90 becomes 90000.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public MyCouponAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_my_coupon;
    }

    @Override
    public void viewDeal(View convertView, ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;

            final Coupon coupon = (Coupon) data.get(position);

            itemHolder.couponName.setText(coupon.getName());
            itemHolder.couponTime.setText("有效期:" + dateFormat.format(new Date(coupon.getEnddate() * 1000)));
            // Type 1 shows the shop name, or "商户" when no shop is attached; any other type shows
            // "通用优惠券".
            itemHolder.couponType.setText(coupon.getType() == 1 ? (coupon.getShops() == null ? "商户" : coupon.getShops().getName()) : "通用优惠券");

            // The null checks come first because the Integer is unboxed for the comparison. State
            // 1 wins over datestate 1, so a coupon with both flags shows userdonw_icon, and one
            // with neither hides the icon.
            if (coupon.getState() != null && coupon.getState() == 1) {
                itemHolder.statusImage.setVisibility(View.VISIBLE);
                itemHolder.statusImage.setImageResource(R.mipmap.userdonw_icon);
            } else if (coupon.getDatestate() != null && coupon.getDatestate() == 1) {
                itemHolder.statusImage.setVisibility(View.VISIBLE);
                itemHolder.statusImage.setImageResource(R.mipmap.out_icon);
            } else {
                itemHolder.statusImage.setVisibility(View.GONE);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转至优惠券详情
                    EventBus.getDefault().postSticky(coupon);
                    MyApplication.getInstance().redirectTo(MyCouponActivity.class);

                }
            });

        }
    }


    @Override
    public ViewHolder getViewHolder(View convertView) {
        return new ItemHolder(convertView);
    }


    /**
     * The package-private fields let the injector in this package assign them; all six ids must
     * exist in item_my_coupon.
     */
    static class ItemHolder extends ViewHolder {
        @InjectView(R.id.coupon_name)
        CustomTextView couponName;
        @InjectView(R.id.coupon_top_area)
        LinearLayout couponTopArea;
        @InjectView(R.id.coupon_type)
        CustomTextView couponType;
        @InjectView(R.id.coupon_time)
        CustomTextView couponTime;
        @InjectView(R.id.coupon_bottom_area)
        RelativeLayout couponBottomArea;
        @InjectView(R.id.status_image)
        ImageView statusImage;

        public ItemHolder(View view) {
            super(view);
        }
    }
}
