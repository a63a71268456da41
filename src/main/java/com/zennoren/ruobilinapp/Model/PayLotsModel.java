/*
 * Bundles an array of ChannelModel with an array of PaysModel, and each PaysModel names one entry
 * only by its inherited id. Both arrays are stored as given, not copied, and they are null until
 * set.
 */
package com.zennoren.ruobilinapp.Model;

import com.zennoren.ruobilinapp.Model.Shop.PaysModel;

import java.io.Serializable;

/**
 * Several channels together with the PaysModel entries they cover.
 */
public class PayLotsModel implements Serializable {
    private ChannelModel[] channels;
    private PaysModel[] ids;

    public ChannelModel[] getChannels() {
        return channels;
    }

    public void setChannels(ChannelModel[] channels) {
        this.channels = channels;
    }

    public PaysModel[] getIds() {
        return ids;
    }

    public void setIds(PaysModel[] ids) {
        this.ids = ids;
    }
}
