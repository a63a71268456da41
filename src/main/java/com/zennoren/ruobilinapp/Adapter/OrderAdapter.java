/*
 * Renders a list of Order objects as cards. getViewHolder builds an ItemHolder for each position,
 * and that holder fills the nested product list, the piece count and the styled total. viewDeal
 * then sets the time, shop, status text and the two buttons from the order's state code, which
 * runs from 1 to 6. Tapping a row posts the order as a sticky EventBus event and opens
 * OrderDetailActivity. Button taps go, with the row position, to an IOrderOperate listener that
 * the host registers through setiOrderOperate.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.binaryfork.spanny.Spanny;
import com.zennoren.ruobilinapp.Activity.Personal.OrderDetailActivity;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.Order.Order;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.Utils;
import com.zennoren.ruobilinapp.View.CustomButton;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.commonUtils.uiUtils.ListViewTools;
import com.zennoren.tuolsframework.myAdapter.MyPositionAdapater;
import com.zennoren.tuolsframework.myAdapter.MyPositionAdapater.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

public class OrderAdapter extends MyPositionAdapater {

    /**
     * One formatter instance serves every row. The pattern gives local time with a 24-hour clock,
     * down to the second.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Receives taps on the two row buttons. While it is null, those taps are ignored.
     */
    IOrderOperate iOrderOperate;

    public OrderAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public int getLayoutID(int position) {
        return R.layout.item_order;
    }

    @Override
    public ViewHolder getViewHolder(View convertView, int position) {
        // The order's product array is wrapped as a list and passed along with the order itself.
        // The product list, the count and the total are therefore computed when the holder is
        // built, not in viewDeal.
        return new ItemHolder(getContext(), convertView, Arrays.asList(((Order) data.get(position)).getProductid()), (Order) data.get(position));
    }

    @Override
    public void viewDeal(final View convertView, ViewHolder holder, final int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;

            final Order order = (Order) data.get(position);

            // getDate() is treated as seconds, and multiplying by 1000 gives the milliseconds that
            // Date expects; for example, 1 becomes 1000 ms. The 1000L literal makes the product a
            // long, so it cannot overflow int even if getDate() returns an int.
            itemHolder.time.setText(dateFormat.format(new Date(order.getDate() * 1000L)));
            // When the order has no type object, the label shows only the "商户:" prefix with an
            // empty shop name.
            itemHolder.shopName.setText("商户:" + (order.getType() != null ? order.getType().getShopname() : ""));
            itemHolder.status.setText(stateText(order.getState()));
            // A fresh listener is set on every bind, replacing the one left from the row view's
            // previous position. postSticky keeps the order retained in EventBus, so a subscriber
            // that registers later still receives it. The state also travels in the bundle under
            // "orderState".
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().postSticky(order);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderState", order.getState());
                    MyApplication.getInstance().redirectTo(OrderDetailActivity.class, bundle);
                }
            });


            // Only unpaid orders (state 1) show the second button, labelled for deleting the
            // order. Every other state sets it to GONE, so a reused view never keeps a visible
            // button from an earlier row.
            if (order.getState() == 1) {
                itemHolder.showOrder.setVisibility(View.VISIBLE);
                itemHolder.showOrder.setText("删除订单");
                itemHolder.showOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iOrderOperate != null) {
                            // delete receives the tapped button and the position captured when
                            // this row was bound.
                            iOrderOperate.delete(v, position);
                        }
                    }
                });
            } else {
                itemHolder.showOrder.setVisibility(View.GONE);
            }


            // States 1 to 3 show the action button with the theme outline and theme text colour.
            // State 4 shows it with a grey outline and the regular font colour, and states 5 and 6
            // hide it. A state outside 1 to 6 matches no case, so the button keeps whatever
            // visibility, text and style it had from the view's last bind.
            switch (order.getState()) {
                case 1:
                    // 待付款
                    itemHolder.operateBt.setVisibility(View.VISIBLE);
                    itemHolder.operateBt.setText("在线付款");
                    itemHolder.operateBt.setBackgroundResource(R.drawable.theme_stoke_shape);
                    itemHolder.operateBt.setTextColor(getContext().getResources().getColor(R.color.app_theme));
                    break;
                case 2:
                    // 待收货
                    itemHolder.operateBt.setVisibility(View.VISIBLE);
                    itemHolder.operateBt.setText("退订单");
                    itemHolder.operateBt.setBackgroundResource(R.drawable.theme_stoke_shape);
                    itemHolder.operateBt.setTextColor(getContext().getResources().getColor(R.color.app_theme));
                    break;
                case 3:
                    // 待评价
                    itemHolder.operateBt.setVisibility(View.VISIBLE);
                    itemHolder.operateBt.setText("评价");
                    itemHolder.operateBt.setBackgroundResource(R.drawable.theme_stoke_shape);
                    itemHolder.operateBt.setTextColor(getContext().getResources().getColor(R.color.app_theme));
                    break;
                case 4:
                    // 交易完成
                    itemHolder.operateBt.setVisibility(View.VISIBLE);
                    itemHolder.operateBt.setText("删除");
                    itemHolder.operateBt.setBackgroundResource(R.drawable.gray_stoke_shape);
                    itemHolder.operateBt.setTextColor(getContext().getResources().getColor(R.color.app_font));
                    break;
                case 5:
                    // 取消
                    itemHolder.operateBt.setVisibility(View.GONE);
                    break;
                case 6:
                    // 退货中
                    itemHolder.operateBt.setVisibility(View.GONE);
                    break;
            }
            // The listener is attached even when the button is GONE. operate receives the order's
            // state and leaves the choice of action to the host; for example, tapping in a state-2
            // row calls operate(v, 2, position).
            itemHolder.operateBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOrderOperate != null) {
                        iOrderOperate.operate(v, order.getState(), position);
                    }
                }
            });
        }
    }

    public OrderAdapter.IOrderOperate getiOrderOperate() {
        return iOrderOperate;
    }

    public void setiOrderOperate(final OrderAdapter.IOrderOperate iOrderOperate) {
        this.iOrderOperate = iOrderOperate;
    }

    /**
     * Maps a state code to its Chinese label. Any other value returns the empty string, which
     * leaves the status text blank.
     */
    private String stateText(int state) {
        String statename = "";
        switch (state) {
            case 1:
                statename = "待付款";
                break;
            case 2:
                statename = "待收货";
                break;
            case 3:
                statename = "待评价";
                break;
            case 4:
                statename = "交易完成";
                break;
            case 5:
                statename = "取消";
                break;
            case 6:
                statename = "退货中";
                break;
        }
        return statename;
    }

    /**
     * Implemented by the host to act on the two row buttons. In both methods, position is the
     * adapter index of the tapped row.
     */
    public interface IOrderOperate {
        public void operate(View view, int state, int position);

        public void delete(View view, int position);
    }


    /**
     * Holds one order card. Besides the injected views, it owns a sub-adapter for the order's
     * products and its own copy of the product list.
     */
    static class ItemHolder extends MyPositionAdapater.ViewHolder {
        @InjectView(R.id.shopName)
        CustomTextView shopName;
        @InjectView(R.id.status)
        CustomTextView status;
        @InjectView(R.id.product_list)
        ListView productList;
        @InjectView(R.id.time)
        CustomTextView time;
        @InjectView(R.id.count)
        CustomTextView count;
        @InjectView(R.id.sum_price)
        CustomTextView sumPrice;
        @InjectView(R.id.show_order)
        CustomButton showOrder;
        @InjectView(R.id.operate_bt)
        CustomButton operateBt;

        OrderSubAdapter subAdapter;
        /**
         * The holder's own list, so the sub-adapter does not display the list passed in directly.
         */
        ArrayList<Product> products = new ArrayList<>();

        public ItemHolder(Context context, View itemView, List<Product> adapterList, Order order) {
            super(adapterList, itemView);

            // Copies the passed products into the holder's list, which the sub-adapter then
            // displays.
            products.clear();
            products.addAll(adapterList);


            // The sub-adapter also receives the order, because the order's type decides how each
            // product shows its price and where a product tap leads.
            subAdapter = new OrderSubAdapter(context, products, order);
            productList.setAdapter(subAdapter);

            // Adds up getCount() over every product. For example, counts 2 and 3 give "共5件商品", and
            // an empty list gives "共0件商品".
            int tempCount = 0;

            for (Product product : products) {
                tempCount += product.getCount();
            }

            count.setText("共" + tempCount + "件商品");


            // The total is "合计:" followed by the price in the SumPriceText style. When the order's
            // type has getType() == 1, the amount is followed by "分"; otherwise it is prefixed
            // with "￥". A null type falls to the "￥" branch.
            Spanny spannyed = new Spanny("合计:");
            if (order.getType() != null && order.getType().getType() == 1) {
                spannyed.append(Utils.moneyFormat(order.getPrice()) + "分", new TextAppearanceSpan(context, R.style.SumPriceText));
            } else {
                spannyed.append("￥" + Utils.moneyFormat(order.getPrice()), new TextAppearanceSpan(context, R.style.SumPriceText));
            }
            sumPrice.setText(spannyed);

            // Runs after setAdapter, so the helper sees the product rows it sizes the list by.
            ListViewTools.setListViewHeightBasedOnChildren(productList);
        }
    }
}
