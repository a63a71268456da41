/*
 * Order confirmation adapter over CartModel rows. Subtotals are computed once, in the constructor,
 * and read back through getSumPrice when a row is bound. Changes to checks or counts made after
 * construction therefore do not show until a new adapter is made. Each row gets its own
 * CommitOrderSubAdapter over the same filtered items the subtotal used, and the remark field
 * writes into the row's model as the user types.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zennoren.ruobilinapp.Model.CartModel;
import com.zennoren.ruobilinapp.Model.CartsubModel;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.Utils;
import com.zennoren.tuolsframework.commonUtils.uiUtils.ListViewTools;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单：每个店铺一行，内嵌已选商品列表、备注和小计。
 * 构造时算好每个店铺的小计（setSumPrice），备注输入写回 CartModel.setRemark
 */
public class CommitOrderAdapter extends MyAdapater {

    public CommitOrderAdapter(Context context, List<CartModel> data) {
        super(context, data);
        for (CartModel model : data) {
            double sum = 0;
            // Only checked items with a count above 0 are summed; a shop with none gets 0.
            for (CartsubModel sub : checkedProducts(model)) {
                Product product = sub.getProductinfo();
                double price = product.getDiscount() != null && product.getDiscount() != 0
                        ? product.getPrice() * product.getDiscount() : product.getPrice();
                // Same discount rule as the cart rows: price 50, discount 0.9 and count 2 add 45 ×
                // 2 = 90.
                sum += price * sub.getCount();
            }
            model.setSumPrice(sum);
        }
    }

    /** 已勾选且数量大于 0 的商品，与提交订单时发送的一致 */
    private static List<CartsubModel> checkedProducts(CartModel model) {
        List<CartsubModel> result = new ArrayList<CartsubModel>();
        if (model.getProducts() != null) {
            for (CartsubModel sub : model.getProducts()) {
                // A null count excludes the item, which also keeps the unboxing in the constructor
                // from failing.
                if (sub.isChecked() && sub.getCount() != null && sub.getCount() > 0) {
                    result.add(sub);
                }
            }
        }
        return result;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_commit_order_cart;
    }

    @Override
    public void viewDeal(View view, ViewHolder viewHolder, int position) {
        final ItemHolder holder = (ItemHolder) viewHolder;
        CartModel model = (CartModel) data.get(position);
        String[] names = model.getShops_name();
        holder.shopName.setText(names != null && names.length > 0 ? names[0] : "");
        // A fresh sub-adapter on every bind, since recycled rows show a different shop's items.
        holder.productList.setAdapter(new CommitOrderSubAdapter(getContext(), checkedProducts(model)));
        ListViewTools.setListViewHeightBasedOnChildren(holder.productList);
        holder.shopSum.setText("小计:￥" + Utils.moneyFormat(model.getSumPrice()));
        // 先断开再填入已有备注，避免写到别的店铺
        holder.model = null;
        holder.remark.setText(model.getRemark());
        // From here on, every keystroke in this row writes to this model.
        holder.model = model;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ItemHolder(view);
    }

    static class ItemHolder extends ViewHolder {
        TextView shopName;
        ListView productList;
        EditText remark;
        TextView shopSum;
        /**
         * The model the remark watcher writes to; it is null while viewDeal rebinds, which makes
         * the watcher skip writes.
         */
        CartModel model;

        public ItemHolder(View view) {
            super(view);
            shopName = (TextView) view.findViewById(R.id.commit_shop_name);
            productList = (ListView) view.findViewById(R.id.commit_product_list);
            remark = (EditText) view.findViewById(R.id.commit_remark);
            shopSum = (TextView) view.findViewById(R.id.commit_shop_sum);
            // Added once per holder rather than per bind, so a recycled row never has more than
            // one watcher.
            remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (model != null) {
                        model.setRemark(s.toString());
                    }
                }
            });
        }
    }
}
