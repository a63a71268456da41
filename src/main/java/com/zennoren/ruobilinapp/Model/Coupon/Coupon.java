/*
 * Holds one coupon's data: display fields, usage rules, price, state, expiry and remaining count.
 * It also holds a nested Shop and a nested Coupon, so a record can carry a second coupon whose
 * fields are read through getCoupons. Fields are plain properties with no validation; any boxed
 * field stays null when unset.
 */
package com.zennoren.ruobilinapp.Model.Coupon;

import com.zennoren.ruobilinapp.Model.BaseModel;
import com.zennoren.ruobilinapp.Model.Shop.Shop;

public class Coupon extends BaseModel {
    /**
     * A fixed serialVersionUID keeps serialized instances compatible when the class changes.
     */
    private static final long serialVersionUID = 4404688119200009446L;
    private String pic;                  //图片
    private String coupons_id;     //优惠券表Id
    private String name;               //优惠券名字

    private String codepic;            //二维码图片
    private Integer type;               //优惠券种类
    private String info;                   //相关介绍
    private Integer usetype;           //使用类型
    private String usecondition;     //使用条件的Id
    /**
     * Boxed, so null means no amount was set; unboxing it then throws a NullPointerException.
     */
    private Double useprice;            //使用金额
    private String shops_id;           //商店Id
    private Integer usage;              //使用次数
    private Integer state;               //状态
    private Integer datestate;         //过期时间
    /**
     * Boxed Long, so a missing expiry reads as null rather than 0.
     */
    private Long enddate;              //过期时间戳
    private Integer count;              //剩余张数

    private Shop shops;
    /**
     * Has the same type as the enclosing class, so coupons can nest to any depth; code walking
     * this chain must stop at null.
     */
    private Coupon coupons;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCodepic() {
        return codepic;
    }

    public void setCodepic(String codepic) {
        this.codepic = codepic;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCoupons_id() {
        return coupons_id;
    }

    public void setCoupons_id(String coupons_id) {
        this.coupons_id = coupons_id;
    }

    public Integer getUsetype() {
        return usetype;
    }

    public void setUsetype(Integer usetype) {
        this.usetype = usetype;
    }

    public String getUsecondition() {
        return usecondition;
    }

    public void setUsecondition(String usecondition) {
        this.usecondition = usecondition;
    }

    public String getShops_id() {
        return shops_id;
    }

    public void setShops_id(String shops_id) {
        this.shops_id = shops_id;
    }

    public Integer getUsage() {
        return usage;
    }

    public void setUsage(Integer usage) {
        this.usage = usage;
    }

    public Long getEnddate() {
        return enddate;
    }

    public void setEnddate(Long enddate) {
        this.enddate = enddate;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Shop getShops() {
        return shops;
    }

    public void setShops(Shop shops) {
        this.shops = shops;
    }

    public Coupon getCoupons() {
        return coupons;
    }

    public void setCoupons(Coupon coupons) {
        this.coupons = coupons;
    }

    public Integer getDatestate() {
        return datestate;
    }

    public void setDatestate(Integer datestate) {
        this.datestate = datestate;
    }

    public Double getUseprice() {
        return useprice;
    }

    public void setUseprice(Double useprice) {
        this.useprice = useprice;
    }
}
