/*
 * Binds Address items from the shared data list into swipeable rows. getViewHolder wraps each row
 * in an ItemHolder, and viewDeal fills it for a position and wires all its listeners. Selection is
 * stored on the Address objects themselves and redrawn through notifyDataSetChanged, and the
 * chosen id is passed out through ISetAddressListener. Tapping the name, phone or address text
 * opens AddAddressActivity in update mode, with the Address posted as a sticky EventBus event.
 * Tapping the revealed swipe area closes the row and reports the position to itemSelectListener.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.andware.animationLib.library.Techniques;
import com.andware.animationLib.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.zennoren.ruobilinapp.Activity.Personal.AddAddressActivity;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.User.Address;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.myAdapter.MySwipeAdapater;
import com.zennoren.tuolsframework.myAdapter.MySwipeAdapater.SwipHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Shows addresses as swipe rows whose revealed area deletes; at most one address is selected
 * through its check box.
 */
public class AddressAdapter extends MySwipeAdapater {
    @Override
    public int getLayoutID() {
        return R.layout.adapter_address;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * viewDeal casts every element of data to Address by position, so a list holding anything else
     * throws ClassCastException while binding.
     */
    public AddressAdapter(Context mContext, List<?> data) {
        super(mContext, data);
    }

    @Override
    public SwipHolder getViewHolder(View v, int position) {
        return new ItemHolder(v, position);
    }

    @Override
    public void viewDeal(View v, SwipHolder swipeholder, final int position) {
        // Holders of any other type are left unbound.
        if (!(swipeholder instanceof ItemHolder)) return;
        final ItemHolder holder = ((ItemHolder) swipeholder);
        // Every listener below captures this position and this Address, so each one acts on the
        // item the row was last bound to.
        final Address address = (Address) data.get(position);
        holder.name.setText(address.getUsername());
        holder.addressValue.setText(address.getInfo());
        holder.phone.setText(address.getPhone());
        // The area, the background button and the check box all mirror the same isSelected flag,
        // so a selected address is drawn both highlighted and checked.
        holder.addressArea.setSelected(address.isSelected());
        holder.addressBg.setSelected(address.isSelected());
        // A reused row still carries the listener of the row it showed before; drop it first so
        // setting the box here is not taken as a tap.
        holder.addressCheck.setOnCheckedChangeListener(null);
        holder.addressCheck.setChecked(address.isSelected());

        // setChecked(true) only notifies the listener when the state changes, so tapping an
        // already checked row does nothing.
        holder.checkArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.addressCheck.setChecked(true);
            }
        });

        // Only the tapped address stays selected; its id goes to the listener
        holder.addressCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The loop ignores isChecked. With three addresses and a change at position 1,
                // entries 0 and 2 are unselected, entry 1 is selected and its id goes to the
                // listener. Even an uncheck of that box therefore ends with it selected after the
                // redraw.
                for (int j = 0; j < data.size(); j++) {
                    if (j == position) {
                        ((Address) data.get(j)).setIsSelected(true);
                        if (((Address) data.get(j)).isSelected()) {
                            if (iSetAddressListener != null)
                                iSetAddressListener.setAddress(String.valueOf(((Address) data.get(j)).getId()));
                        }
                    } else {
                        ((Address) data.get(j)).setIsSelected(false);
                    }
                }
                // Redrawing rebinds every row, which clears the other boxes. The null listener set
                // before setChecked keeps those rebinds from re-entering this loop.
                notifyDataSetChanged();
            }
        });

        // In LayDown mode the revealed area stays fixed while the row surface slides off it, and
        // the area is attached to the right edge.
        holder.mSwipe.setShowMode(SwipeLayout.ShowMode.LayDown);
        holder.mSwipe.addDrag(SwipeLayout.DragEdge.Right, holder.mSwipeArea);
        holder.mSwipe
                .addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        // Both buttons are found inside the opened layout, so only the row that
                        // opened animates.
                        YoYo.with(Techniques.Tada)
                                .duration(500)
                                .delay(100)
                                .playOn(layout.findViewById(R.id.btn_edit));
                        YoYo.with(Techniques.Tada)
                                .duration(500)
                                .delay(100)
                                .playOn(layout.findViewById(R.id.btn_delete));
                    }
                });

        holder.mSwipeArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row closes with animation before its position is reported.
                holder.mSwipe.close(true);
                if (itemSelectListener != null) {
                    itemSelectListener.onItemClieck(v, position);
                }
            }
        });

        holder.addressValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name, phone and address text share this handler. The Address is posted as
                // sticky, so it stays available to subscribers that register after the redirect.
                // isUpdate is set to true in the bundle.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isUpdate", true);
                EventBus.getDefault().postSticky(address);
                MyApplication.getInstance().redirectTo(AddAddressActivity.class, bundle);
            }
        });

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isUpdate", true);
                EventBus.getDefault().postSticky(address);
                MyApplication.getInstance().redirectTo(AddAddressActivity.class, bundle);
            }
        });

        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isUpdate", true);
                EventBus.getDefault().postSticky(address);
                MyApplication.getInstance().redirectTo(AddAddressActivity.class, bundle);
            }
        });
    }

    /**
     * The eight view fields are filled by AddressAdapter$ItemHolder$$ViewInjector, and mSwipe is
     * inherited from SwipHolder.
     */
    static class ItemHolder extends SwipHolder {

        @InjectView(R.id.name)
        CustomTextView name;

        @InjectView(R.id.phone)
        CustomTextView phone;

        @InjectView(R.id.address_value)
        CustomTextView addressValue;

        @InjectView(R.id.address_area)
        LinearLayout addressArea;

        @InjectView(R.id.address_bg)
        ImageButton addressBg;

        @InjectView(R.id.mSwipeArea)
        LinearLayout mSwipeArea;

        @InjectView(R.id.checkArea)
        RelativeLayout checkArea;

        @InjectView(R.id.address_check)
        CheckBox addressCheck;

        public ItemHolder(View v, int position) {
            super(v, position);
        }

    }

    public AddressAdapter.ISetAddressListener getiSetAddressListener() {
        return iSetAddressListener;
    }

    public void setiSetAddressListener(AddressAdapter.ISetAddressListener iSetAddressListener) {
        this.iSetAddressListener = iSetAddressListener;
    }

    /**
     * Null until setiSetAddressListener is called; while it is null, selection still updates but
     * no id is sent.
     */
    ISetAddressListener iSetAddressListener;

    /**
     * Receives the selected Address id turned into a string with String.valueOf.
     */
    public interface ISetAddressListener {
        void setAddress(String id);
    }
}
