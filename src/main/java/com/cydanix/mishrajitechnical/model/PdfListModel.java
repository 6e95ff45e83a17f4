/*
 * Immutable PDF row: its category, id, title and link as text.
 */
package com.cydanix.mishrajitechnical.model;

public class PdfListModel {
    /**
     * pdf_category and id have no getter and are read as public fields.
     */
    public final String pdf_category,id,title,link;

    public PdfListModel(String pdf_category,String id,String title,String link) {
        this.pdf_category=pdf_category;
        this.id=id;
        this.title=title;
        this.link=link;
    }

    public String getLink() {
        return this.link;
    }

    public String getTitle() {
        return this.title;
    }
}
