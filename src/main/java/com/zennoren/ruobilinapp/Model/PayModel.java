/*
 * Pairs a channel string with an array of PaysModel entries in a serializable object.
 */
package com.zennoren.ruobilinapp.Model;

import com.zennoren.ruobilinapp.Model.Shop.PaysModel;

import java.io.Serializable;

public class PayModel implements Serializable {
    private String channel;

    /**
     * Null until set. The getter returns the stored array itself, so changes to its elements show
     * through this object.
     */
    private PaysModel[] ids;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public PaysModel[] getIds() {
        return ids;
    }

    public void setIds(PaysModel[] ids) {
        this.ids = ids;
    }
}
