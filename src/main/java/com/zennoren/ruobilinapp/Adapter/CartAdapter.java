/*
 * Expandable list adapter over a cart list held by reference: groups are CartModel shops and
 * children are their CartsubModel items. Each click handler writes the new check state or count
 * straight into the model objects, then calls notifyDataSetChanged so every visible row is rebound
 * from them. It then tells the optional ICartCheckListener, which gets only positions or nothing
 * and must read the rest back from the models. Handlers are rebuilt on every bind, so they always
 * capture the current row's objects.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.CartModel;
import com.zennoren.ruobilinapp.Model.CartsubModel;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.Utils.Utils;

import java.util.List;

/**
 * 购物车：按店铺分组，组为店铺（勾选框 + 店名），子项为商品（勾选框、图片、名称、价格、数量加减）。
 * 勾选店铺会勾选/取消其全部商品；店铺在有商品被勾选时保持勾选。
 */
public class CartAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<CartModel> carts;
    private final Activity activity;
    /**
     * May stay null; every call site checks it, so without a listener, edits still update the
     * models and the display.
     */
    private ICartCheckListener iCartCheckListener;

    public interface ICartCheckListener {
        void onCheckShop(View v, boolean isChecked, int position);

        /**
         * The position passed is the shop's group position, not the product's child position.
         */
        void onCheckProduct(View v, boolean isChecked, int position);

        /**
         * No arguments: the changed item and its new count must be read from the models.
         */
        void onUpdateCount();
    }

    public CartAdapter(Context context, List<CartModel> carts, Activity activity) {
        this.context = context;
        this.carts = carts;
        this.activity = activity;
    }

    public void setiCartCheckListener(ICartCheckListener iCartCheckListener) {
        this.iCartCheckListener = iCartCheckListener;
    }

    @Override
    public int getGroupCount() {
        return carts.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CartsubModel> products = carts.get(groupPosition).getProducts();
        // A null product list counts as no children, so the shop row shows with nothing under it.
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return carts.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return carts.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so an id does not identify an item
        // once the list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_cart_header, parent, false);
        }
        final CartModel cart = carts.get(groupPosition);
        String[] names = cart.getShops_name();
        ((TextView) convertView.findViewById(R.id.cart_shop_name)).setText(names != null && names.length > 0 ? names[0] : "");
        CheckBox check = (CheckBox) convertView.findViewById(R.id.cart_shop_check);
        check.setChecked(cart.isChecked());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox toggles itself before calling onClick, so this is already the new
                // state.
                boolean checked = ((CheckBox) v).isChecked();
                cart.setIsChecked(checked);
                if (cart.getProducts() != null) {
                    for (CartsubModel sub : cart.getProducts()) {
                        sub.setIsChecked(checked);
                    }
                }
                // Redraw so the child boxes, which read their state from the models, show the
                // change.
                notifyDataSetChanged();
                if (iCartCheckListener != null) {
                    iCartCheckListener.onCheckShop(v, checked, groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_cart_product, parent, false);
        }
        final CartModel cart = carts.get(groupPosition);
        // Unlike getChildrenCount, this assumes getProducts is non-null; it is only reached for
        // groups that reported children.
        final CartsubModel sub = cart.getProducts().get(childPosition);
        Product product = sub.getProductinfo();
        ((TextView) convertView.findViewById(R.id.cart_product_name)).setText(product.getName());
        // A non-null, non-zero discount multiplies the price: price 100 with discount 0.8 shows
        // 80, while a null or 0 discount shows 100.
        double price = product.getDiscount() != null && product.getDiscount() != 0
                ? product.getPrice() * product.getDiscount() : product.getPrice();
        ((TextView) convertView.findViewById(R.id.cart_product_price)).setText("￥" + Utils.moneyFormat(price));
        // A null count shows as 0, and the plus and minus handlers start from this captured value.
        final int count = sub.getCount() == null ? 0 : sub.getCount();
        ((TextView) convertView.findViewById(R.id.cart_product_count)).setText(String.valueOf(count));
        ImageView image = (ImageView) convertView.findViewById(R.id.cart_product_image);
        if (!TextUtils.isEmpty(product.getPic())) {
            ImageLoader.getInstance().displayImage(AppConfig.getImageList() + product.getPic(), image,
                    MyApplication.getImgOptions(context));
        } else {
            // Cancelling and clearing keeps a recycled row from showing, or later receiving, the
            // previous product's image.
            ImageLoader.getInstance().cancelDisplayTask(image);
            image.setImageDrawable(null);
        }
        CheckBox check = (CheckBox) convertView.findViewById(R.id.cart_product_check);
        check.setChecked(sub.isChecked());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                sub.setIsChecked(checked);
                // Recomputed from every product, not just the clicked one: with two checked items,
                // unchecking one leaves the shop checked, and unchecking the second clears it.
                boolean anyChecked = false;
                for (CartsubModel s : cart.getProducts()) {
                    anyChecked |= s.isChecked();
                }
                cart.setIsChecked(anyChecked);
                notifyDataSetChanged();
                if (iCartCheckListener != null) {
                    iCartCheckListener.onCheckProduct(v, checked, groupPosition);
                }
            }
        });
        convertView.findViewById(R.id.cart_product_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1: from 1, or from a null count shown as 0, nothing happens, so
                // this button never sets a count below 1.
                if (count > 1) {
                    updateCount(sub, count - 1);
                }
            }
        });
        convertView.findViewById(R.id.cart_product_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit; a null count goes to 1. The rebind after updateCount captures
                // the new value for the next click.
                updateCount(sub, count + 1);
            }
        });
        return convertView;
    }

    private void updateCount(CartsubModel sub, int count) {
        sub.setCount(count);
        notifyDataSetChanged();
        if (iCartCheckListener != null) {
            iCartCheckListener.onUpdateCount();
        }
    }
}
