/*
 * Fills each shop row of a list from a Shop item. The base MyAdapater holds the data list and
 * context, and it gets the row layout from getLayoutID and a holder from getViewHolder. viewDeal
 * binds one position: it loads the picture and builds the badged name, the like count and state,
 * the underlined phone, the per-person price and the info text. It also wires taps that dial the
 * phone or open ShopActivity. Positions whose item is not a Shop, and holders of another type, are
 * left untouched.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.binaryfork.spanny.Spanny;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.Activity.Shop.ShopActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.Shop.Shop;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;
import com.zennoren.tuolsframework.spans.ButtonTextSpan;

import java.util.List;

public class ShopAdapter extends MyAdapater {

    public ShopAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    public int getLayoutID() {
        // Layout resource of a single shop row
        return R.layout.item_shop;
    }

    @Override
    public void viewDeal(View convertView, MyAdapater.ViewHolder viewHolder, int position) {
        // Both checks guard casts. A mismatched holder or item leaves the row as it was, which can
        // mean it still shows a recycled item's content.
        if (viewHolder instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) viewHolder;
            if (data.get(position) instanceof Shop) {
                final Shop shop = (Shop) data.get(position);
                String name = shop.getName();
                // Maximum name length, read from an integer resource
                int length = getContext().getResources().getInteger(R.integer.item_title_ems);
                // Names longer than the limit are cut to two characters fewer than it, with no
                // ellipsis. With a limit of 10, a 12-character name keeps its first 8 characters,
                // while a 10-character name is left whole.
                if (name.length() > length) {
                    name = name.substring(0, length - 2);
                }
                // An empty or null picture path shows the default image. Cancelling first stops a
                // load still pending for a previous item on this recycled view from replacing that
                // image later.
                if (!TextUtils.isEmpty(shop.getPic())) {
                    ImageLoader.getInstance().displayImage(AppConfig.getImageList() + shop.getPic(), holder.image, MyApplication.getImgOptions(getContext()));
                } else {
                    ImageLoader.getInstance().cancelDisplayTask(holder.image);
                    holder.image.setImageResource(R.drawable.image_default);
                }
                // The badge text goes after the name with a ButtonTextSpan at the product label
                // text size, drawn in the theme color with white text.
                Spanny spanny = new Spanny(name);
                spanny.append("认证", new ButtonTextSpan(getContext(), getContext().getResources().getDimension(R.dimen.product_label_textSize), getContext().getResources().getColor(R.color.app_theme), Color.WHITE, 0));
                holder.name.setText(spanny);
                holder.like.setText(String.valueOf(shop.getShopagree()));
                // Only an isagree value of 1 selects the icon. Both branches set the state, so a
                // recycled row does not keep the previous shop's selection.
                if (shop.getIsagree() == 1) {
                    holder.likeIcon.setSelected(true);
                } else {
                    holder.likeIcon.setSelected(false);
                }

                Spanny spanny2 = new Spanny(shop.getPhone(), new UnderlineSpan());
                holder.phone.setText(spanny2);

                String priceStr = shop.getConsume();
                Spanny spanny3 = new Spanny(priceStr);
                spanny3.append("/人");
                // Concatenation turns the Spanny into a plain string, so the price reads as the
                // currency sign, then the consume value, then the per-person suffix.
                holder.price.setText("￥" + spanny3);
                // The listener captures this row's shop and is replaced on every bind, so a
                // recycled row dials the current number. An empty phone makes the tap do nothing.
                holder.phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(shop.getPhone())) {
                            MyApplication.getInstance().callPhone(shop.getPhone());
                        }
                    }
                });
                holder.info.setText(shop.getInfo());
                // Tapping anywhere on the row opens ShopActivity and passes the shop id as a
                // string under the key "shopId".
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", String.valueOf(shop.getId()));
                        MyApplication.getInstance().redirectTo(ShopActivity.class,bundle);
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
        @InjectView(R.id.name)
        CustomTextView name;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.like)
        TextView like;
        @InjectView(R.id.phone)
        TextView phone;
        @InjectView(R.id.like_icon)
        ImageView likeIcon;
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.info)
        TextView info;

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
