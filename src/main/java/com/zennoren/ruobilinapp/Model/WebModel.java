/*
 * Receives any answer from the server in one shape. Each field matches one kind of payload, such
 * as activities, addresses, cities, communities, coupons, orders, products, services, shops, shop
 * comments and shop types. A given answer fills only the fields it carries, and the rest stay
 * null. Single objects and arrays of the same type sit side by side, for example product and
 * products, so callers must read the one their call returns. datas and singlepage are WebModel
 * again, so a payload can nest one level deeper and is read with a second getter, as in
 * getDatas().getProducts().
 */
package com.zennoren.ruobilinapp.Model;

import com.zennoren.ruobilinapp.Model.Activity.Activity;
import com.zennoren.ruobilinapp.Model.Activity.ActivityComment;
import com.zennoren.ruobilinapp.Model.Activity.ActivityType;
import com.zennoren.ruobilinapp.Model.Coupon.Coupon;
import com.zennoren.ruobilinapp.Model.Order.Order;
import com.zennoren.ruobilinapp.Model.Service.Service;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.Model.Shop.Shop;
import com.zennoren.ruobilinapp.Model.Shop.ShopComment;
import com.zennoren.ruobilinapp.Model.Shop.ShopType;
import com.zennoren.ruobilinapp.Model.User.Address;
import com.zennoren.tuolsframework.Model.Adversite;

/**
 * The common answer of the server; each call fills only its own fields. datas and singlepage hold a nested WebModel.
 */
public class WebModel {
    private Activity activity;
    /**
     * Every array getter returns the stored array itself, not a copy, so writing into it changes
     * this model for any later reader.
     */
    private Activity[] activitys;
    private ActivityComment activityreview;
    private ActivityComment[] activityreviews;
    private ActivityType[] activitytypeList;
    /**
     * address is an Address array despite its singular name.
     */
    private Address[] address;
    /**
     * advers holds Adversite objects from the framework library, not from this app's model
     * package.
     */
    private Adversite[] advers;
    private City[] citys;
    /**
     * Read community for a single result and communitys for a list.
     */
    private Community community;
    private Community[] communitys;
    /**
     * count is the only primitive field. When an answer has no count it reads 0, not null, so 0
     * cannot tell an absent count from a real zero.
     */
    private int count;
    private Coupon coupon;
    private Coupon[] coupons;
    /**
     * This is a nested answer, and getDatas() may be null, so check it before chaining a call such
     * as getDatas().getShops(); otherwise a NullPointerException is thrown.
     */
    private WebModel datas;
    private Order[] orders;
    private Product product;
    private Product[] products;
    /**
     * returndata has the same Order array type as orders, so a caller must read whichever field
     * its call fills, because the other stays null.
     */
    private Order[] returndata;
    private Service[] services;
    private Shop shop;
    private CartModel[] shopcars;
    private ShopComment shopreview;
    private ShopComment[] shopreviews;
    private Shop[] shops;
    private ShopType[] shoptypes;
    /**
     * singlepage nests a WebModel in the same way as datas, so read its content or other fields
     * through getSinglepage() after a null check.
     */
    private WebModel singlepage;
    /**
     * content is a plain String, null unless the answer sends one.
     */
    private String content;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity[] getActivitys() {
        return activitys;
    }

    public void setActivitys(Activity[] activitys) {
        this.activitys = activitys;
    }

    public ActivityComment getActivityreview() {
        return activityreview;
    }

    public void setActivityreview(ActivityComment activityreview) {
        this.activityreview = activityreview;
    }

    public ActivityComment[] getActivityreviews() {
        return activityreviews;
    }

    public void setActivityreviews(ActivityComment[] activityreviews) {
        this.activityreviews = activityreviews;
    }

    public ActivityType[] getActivitytypeList() {
        return activitytypeList;
    }

    public void setActivitytypeList(ActivityType[] activitytypeList) {
        this.activitytypeList = activitytypeList;
    }

    public Address[] getAddress() {
        return address;
    }

    public void setAddress(Address[] address) {
        this.address = address;
    }

    public Adversite[] getAdvers() {
        return advers;
    }

    public void setAdvers(Adversite[] advers) {
        this.advers = advers;
    }

    public City[] getCitys() {
        return citys;
    }

    public void setCitys(City[] citys) {
        this.citys = citys;
    }

    public Community getCommunity() {
        return community;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    public Community[] getCommunitys() {
        return communitys;
    }

    public void setCommunitys(Community[] communitys) {
        this.communitys = communitys;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public Coupon[] getCoupons() {
        return coupons;
    }

    public void setCoupons(Coupon[] coupons) {
        this.coupons = coupons;
    }

    public WebModel getDatas() {
        return datas;
    }

    public void setDatas(WebModel datas) {
        this.datas = datas;
    }

    public Order[] getOrders() {
        return orders;
    }

    public void setOrders(Order[] orders) {
        this.orders = orders;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Product[] getProducts() {
        return products;
    }

    public void setProducts(Product[] products) {
        this.products = products;
    }

    public Order[] getReturndata() {
        return returndata;
    }

    public void setReturndata(Order[] returndata) {
        this.returndata = returndata;
    }

    public Service[] getServices() {
        return services;
    }

    public void setServices(Service[] services) {
        this.services = services;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public CartModel[] getShopcars() {
        return shopcars;
    }

    public void setShopcars(CartModel[] shopcars) {
        this.shopcars = shopcars;
    }

    public ShopComment getShopreview() {
        return shopreview;
    }

    public void setShopreview(ShopComment shopreview) {
        this.shopreview = shopreview;
    }

    public ShopComment[] getShopreviews() {
        return shopreviews;
    }

    public void setShopreviews(ShopComment[] shopreviews) {
        this.shopreviews = shopreviews;
    }

    public Shop[] getShops() {
        return shops;
    }

    public void setShops(Shop[] shops) {
        this.shops = shops;
    }

    public ShopType[] getShoptypes() {
        return shoptypes;
    }

    public void setShoptypes(ShopType[] shoptypes) {
        this.shoptypes = shoptypes;
    }

    public WebModel getSinglepage() {
        return singlepage;
    }

    public void setSinglepage(WebModel singlepage) {
        this.singlepage = singlepage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
