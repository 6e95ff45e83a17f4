/*
 * Immutable course category row: six text fields plus the child list kept as a raw JSONArray.
 */
package com.cydanix.mishrajitechnical.model;

import org.json.JSONArray;

public class CourseCategoryModel {
    public final String c_id,category,image,description,price,label;
    /**
     * Held as the org.json array itself, not parsed; the class offers no getter for it, c_id,
     * description or price.
     */
    public final JSONArray childs;

    public CourseCategoryModel(String c_id,String category,String image,String description,String price,String label,JSONArray childs) {
        this.c_id=c_id;
        this.category=category;
        this.image=image;
        this.description=description;
        this.price=price;
        this.label=label;
        this.childs=childs;
    }

    public String getCategory() {
        return this.category;
    }

    public String getImage() {
        return this.image;
    }

    public String getLabel() {
        return this.label;
    }
}
