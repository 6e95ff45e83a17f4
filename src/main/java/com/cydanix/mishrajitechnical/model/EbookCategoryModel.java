/*
 * Immutable ebook category row; unlike QuizCategoryModel its constructor takes the image and title
 * before the id.
 */
package com.cydanix.mishrajitechnical.model;

import org.json.JSONArray;

public class EbookCategoryModel {
    public final String image,title,c_id,c_price,parent,description;
    /**
     * Kept as the raw org.json array; getChilds returns this same object, so changes made through
     * it show in the row.
     */
    public final JSONArray childs;

    /**
     * parent has no getter and is read only as a public field.
     */
    public EbookCategoryModel(String image,String title,String c_id,String c_price,String parent,String description,JSONArray childs) {
        this.image=image;
        this.title=title;
        this.c_id=c_id;
        this.c_price=c_price;
        this.parent=parent;
        this.description=description;
        this.childs=childs;
    }

    public String getC_id() {
        return this.c_id;
    }

    public String getC_price() {
        return this.c_price;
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

    public String getTitle() {
        return this.title;
    }
}
