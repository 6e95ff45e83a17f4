/*
 * Immutable slider entry with six text fields; only image has a getter.
 */
package com.cydanix.mishrajitechnical.model;

public class SliderModel {
    /**
     * category_id, menu, menu_id and link are read as public fields.
     */
    public final String id,image,category_id,menu,menu_id,link;

    public SliderModel(String id,String image,String category_id,String menu,String menu_id,String link) {
        this.id=id;
        this.image=image;
        this.category_id=category_id;
        this.menu=menu;
        this.menu_id=menu_id;
        this.link=link;
    }

    public String getImage() {
        return this.image;
    }
}
