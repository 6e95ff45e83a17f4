/*
 * Immutable reward coupon row of eight text fields, set once by the constructor.
 */
package com.cydanix.mishrajitechnical.model;

import java.io.Serializable;

/**
 * Serializable, and every field is a String, so a whole row can be written with Java
 * serialization.
 */
public class MyRewardsModel implements Serializable {
    /**
     * Unlike CouponListModel it has a single category field and no category_title; id has no
     * getter.
     */
    public final String id,coupon_code,category,coupon_expiry_date,image,title,short_description,description;

    public MyRewardsModel(String id,String coupon_code,String category,String coupon_expiry_date,String image,String title,String short_description,String description) {
        this.id=id;
        this.coupon_code=coupon_code;
        this.category=category;
        this.coupon_expiry_date=coupon_expiry_date;
        this.image=image;
        this.title=title;
        this.short_description=short_description;
        this.description=description;
    }

    public String getCategory() {
        return this.category;
    }

    public String getCoupon_code() {
        return this.coupon_code;
    }

    public String getCoupon_expiry_date() {
        return this.coupon_expiry_date;
    }

    public String getDescription() {
        return this.description;
    }

    public String getImage() {
        return this.image;
    }

    public String getShort_description() {
        return this.short_description;
    }

    public String getTitle() {
        return this.title;
    }
}
