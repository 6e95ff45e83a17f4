/*
 * Immutable ebook row of seven text fields set once by the constructor.
 */
package com.cydanix.mishrajitechnical.model;

public class EbookListModel {
    /**
     * description has no getter; price and is_paid are kept as text, so any check on them compares
     * strings.
     */
    public final String id,title,description,image,link,price,is_paid;

    public EbookListModel(String id,String title,String description,String image,String link,String price,String is_paid) {
        this.id=id;
        this.title=title;
        this.description=description;
        this.image=image;
        this.link=link;
        this.price=price;
        this.is_paid=is_paid;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getIs_paid() {
        return this.is_paid;
    }

    public String getLink() {
        return this.link;
    }

    public String getPrice() {
        return this.price;
    }

    public String getTitle() {
        return this.title;
    }
}
