/*
 * Wraps one shop's remark so that it can sit in PostOrder's remarks list.
 */
package com.zennoren.ruobilinapp.Model.Order;

/**
 * The remark of one shop's part of an order.
 */
public class PostRemark {
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
