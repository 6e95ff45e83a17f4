/*
 * Immutable coupon row of nine text fields set once by the constructor.
 */
package com.cydanix.mishrajitechnical.model;

public class CouponListModel {
    /**
     * id and description have no getter and are read only as public fields; coupon_expiry_date is
     * kept as text, not parsed.
     */
    public final String id,coupon_code,coupon_category,category_title,coupon_expiry_date,image,title,short_description,description;

    /**
     * All nine parameters are Strings taken by position, so swapping two of them still compiles
     * and only shows up as wrong text.
     */
    public CouponListModel(String id,String coupon_code,String coupon_category,String category_title,String coupon_expiry_date,String image,String title,String short_description,String description) {
        this.id=id;
        this.coupon_code=coupon_code;
        this.coupon_category=coupon_category;
        this.category_title=category_title;
        this.coupon_expiry_date=coupon_expiry_date;
        this.image=image;
        this.title=title;
        this.short_description=short_description;
        this.description=description;
    }

    public String getCategory_title() {
        return this.category_title;
    }

    public String getCoupon_category() {
        return this.coupon_category;
    }

    public String getCoupon_code() {
        return this.coupon_code;
    }

    public String getCoupon_expiry_date() {
        return this.coupon_expiry_date;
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
