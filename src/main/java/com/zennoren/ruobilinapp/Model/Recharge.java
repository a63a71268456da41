/*
 * Holds a top-up amount and a channel as Strings. money is not parsed here, so "10" and "10.00"
 * are kept exactly as they were entered.
 */
package com.zennoren.ruobilinapp.Model;

/**
 * A top-up request: the amount as entered and the channel.
 */
public class Recharge {
    private String money;
    private String channel;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
