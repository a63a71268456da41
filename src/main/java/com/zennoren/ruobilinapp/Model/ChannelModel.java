/*
 * Pairs a channel string with a money amount; the amount is a boxed Double and is null until set.
 */
package com.zennoren.ruobilinapp.Model;

public class ChannelModel extends BaseModel {
    private String channel;
    private Double money;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }
}
