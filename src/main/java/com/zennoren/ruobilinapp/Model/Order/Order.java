/*
 * Describes one received order: its order number, time, state, price, delivery mode, remark,
 * products, delivery address and type. Every number is boxed, so a field that the answer lacks
 * stays null, and unboxing it, for example in getPrice() + 1, throws a NullPointerException.
 */
package com.zennoren.ruobilinapp.Model.Order;

import com.zennoren.ruobilinapp.Model.BaseModel;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.Model.User.Address;

/**
 * An order. date is in seconds; type carries the order type and the shop name.
 */
public class Order extends BaseModel {
    /**
     * orderid is a String that is kept separate from the inherited long id.
     */
    private String orderid;
    /**
     * The value is in seconds, not milliseconds, so multiply it by 1000 before building a
     * java.util.Date; 90 becomes 90000.
     */
    private Long date;
    private Integer state;
    private Double price;
    private Integer delivery;
    private String remark;
    /**
     * Despite its name, this holds whole Product objects, one for each ordered product.
     */
    private Product[] productid;
    private Address userinfo;
    private PostType type;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getDelivery() {
        return delivery;
    }

    public void setDelivery(Integer delivery) {
        this.delivery = delivery;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Product[] getProductid() {
        return productid;
    }

    public void setProductid(Product[] productid) {
        this.productid = productid;
    }

    public Address getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(Address userinfo) {
        this.userinfo = userinfo;
    }

    public PostType getType() {
        return type;
    }

    public void setType(PostType type) {
        this.type = type;
    }
}
