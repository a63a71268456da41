/*
 * Renders shop products as list rows showing the price in points, an image, the name, the
 * description and a redeem button that follows the product's state flag. MyAdapater supplies data
 * and the context, inflates getLayoutID, builds holders through getViewHolder and calls viewDeal
 * for each position. Choosing a product posts it as a sticky EventBus event and then opens
 * CommitCoinActivity, which can pick the product up from there.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.Activity.Shop.CommitCoinActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;
import com.zennoren.tuolsframework.ui.ToastUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

public class CoinAdapter extends MyAdapater {


    public CoinAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_coin;
    }

    @Override
    public void viewDeal(View view, ViewHolder viewHolder, int p) {

        // Other holder types are left as they are, since only ItemHolder carries these fields.
        if (viewHolder instanceof ItemHolder) {

            ItemHolder holder = (ItemHolder) viewHolder;

            final Product product = (Product) data.get(p);

            holder.coin.setText(product.getCoin() + "分");

            // With no picture, the pending load is cancelled before the default image is set, so a
            // recycled row is not later overwritten by an earlier product's image.
            if (!TextUtils.isEmpty(product.getPic())) {

                ImageLoader.getInstance().displayImage(AppConfig.getImageList() + product.getPic(), holder.image, MyApplication.getImgOptions(getContext()));
            } else {
                ImageLoader.getInstance().cancelDisplayTask(holder.image);
                holder.image.setImageResource(R.drawable.image_default);
            }

            holder.name.setText(product.getName());

            holder.description.setText(product.getInfo());

            // State 1 disables the button and labels it as already redeemed. Any other number
            // enables it with a redeem label. A null or non-numeric state makes parseInt throw.
            if (Integer.parseInt(product.getState()) == 1) {
                holder.operateBt.setEnabled(false);
                holder.operateBt.setText("已兑换");
            } else {
                holder.operateBt.setEnabled(true);
                holder.operateBt.setText("兑换");
            }


            // Tapping the row opens the order page only for state 0. Any other state just shows an
            // already-redeemed toast.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Integer.parseInt(product.getState()) == 0) {

                        // Posting sticky before the redirect means EventBus already holds the
                        // product when the new activity subscribes.
                        EventBus.getDefault().postSticky(product);
                        MyApplication.getInstance().redirectTo(CommitCoinActivity.class);
                    } else {

                        ToastUtil.showShort(getContext(), "已兑换!");
                    }


                }
            });

            // The button does not recheck the state and relies on being disabled for state 1
            // above.
            holder.operateBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    EventBus.getDefault().postSticky(product);
                    MyApplication.getInstance().redirectTo(CommitCoinActivity.class);


                }
            });
        }


    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ItemHolder(view);
    }

    static class ItemHolder extends MyAdapater.ViewHolder {

        @InjectView(R.id.image)
        ImageView image;

        @InjectView(R.id.name)
        CustomTextView name;
        @InjectView(R.id.description)
        CustomTextView description;
        @InjectView(R.id.coin)
        CustomTextView coin;
        @InjectView(R.id.operate_bt)
        CustomButton operateBt;


        public ItemHolder(View view) {
            super(view);
        }
    }
}
