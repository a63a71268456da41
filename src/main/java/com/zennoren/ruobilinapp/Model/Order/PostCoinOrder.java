/*
 * Collects what an order for one coin product needs: the delivery mode, the info text, phone,
 * username, the product id, a remark, a type and a count. All numbers are boxed Integers, so any
 * left unset stay null rather than 0.
 */
package com.zennoren.ruobilinapp.Model.Order;

/**
 * An order for a coin product.
 */
public class PostCoinOrder {
    /**
     * delivery is an Integer here, while PostOrder keeps its delivery as a String, so the same
     * choice has to be set in a different form for each class.
     */
    private Integer delivery;
    private String info;
    private String phone;
    private String username;
    private Integer coinproducts_id;
    private String remark;
    private Integer type;
    private Integer count;

    public Integer getDelivery() {
        return delivery;
    }

    public void setDelivery(Integer delivery) {
        this.delivery = delivery;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getCoinproducts_id() {
        return coinproducts_id;
    }

    public void setCoinproducts_id(Integer coinproducts_id) {
        this.coinproducts_id = coinproducts_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
