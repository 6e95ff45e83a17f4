/*
 * Immutable quiz category row: seven text fields and the child list as a raw JSONArray;
 * AudioCategoryModel reuses it unchanged.
 */
package com.cydanix.mishrajitechnical.model;

import org.json.JSONArray;

public class QuizCategoryModel {
    /**
     * menu has no getter; c_price and is_paid stay text.
     */
    public final String c_id,category,image,menu,c_price,description,is_paid;
    /**
     * getChilds returns this same org.json array, so changes made through it show in every holder
     * of the row.
     */
    public final JSONArray childs;

    public QuizCategoryModel(String c_id,String category,String image,String menu,String c_price,String description,String is_paid,JSONArray childs) {
        this.c_id=c_id;
        this.category=category;
        this.image=image;
        this.menu=menu;
        this.c_price=c_price;
        this.description=description;
        this.is_paid=is_paid;
        this.childs=childs;
    }

    public String getC_id() {
        return this.c_id;
    }

    public String getC_price() {
        return this.c_price;
    }

    public String getCategory() {
        return this.category;
    }

    public JSONArray getChilds() {
        return this.childs;
    }

    public String getDescription() {
        return this.description;
    }

    public String getImage() {
        return this.image;
    }

    public String getIs_paid() {
        return this.is_paid;
    }
}
