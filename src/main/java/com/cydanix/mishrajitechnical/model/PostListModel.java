/*
 * Immutable post row with a title, image, publish date and body text split into three
 * descriptions.
 */
package com.cydanix.mishrajitechnical.model;

public class PostListModel {
    /**
     * Only the three descriptions, image and title have getters; id, post_category and
     * publish_date are public fields, and publish_date stays unparsed text.
     */
    public final String id,title,description_1,description_2,description_3,post_category,publish_date,image;

    public PostListModel(String id,String title,String description_1,String description_2,String description_3,String post_category,String publish_date,String image) {
        this.id=id;
        this.title=title;
        this.description_1=description_1;
        this.description_2=description_2;
        this.description_3=description_3;
        this.post_category=post_category;
        this.publish_date=publish_date;
        this.image=image;
    }

    public String getDescription_1() {
        return this.description_1;
    }

    public String getDescription_2() {
        return this.description_2;
    }

    public String getDescription_3() {
        return this.description_3;
    }

    public String getImage() {
        return this.image;
    }

    public String getTitle() {
        return this.title;
    }
}
