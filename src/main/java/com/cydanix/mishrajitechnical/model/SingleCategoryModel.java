package com.cydanix.mishrajitechnical.model;

import org.json.JSONArray;

/**
 * Holds a single category's id, name, image and menu strings along with its JSONArray of children,
 * all final after the constructor runs.
 */
public class SingleCategoryModel {
    public final String c_id,category,image,menu;
    /**
     * Same array object the caller supplied; it is not copied, so outside edits are seen by
     * getChilds.
     */
    public final JSONArray childs;
    public SingleCategoryModel(String c_id,String category,String image,String menu,JSONArray childs) {
        this.c_id=c_id;
        this.category=category;
        this.image=image;
        this.menu=menu;
        this.childs=childs;
    }

    public String getC_id() {
        return this.c_id;
    }

    public String getCategory() {
        return this.category;
    }

    public JSONArray getChilds() {
        return this.childs;
    }

    public String getImage() {
        return this.image;
    }

    public String getMenu() {
        return this.menu;
    }
}
