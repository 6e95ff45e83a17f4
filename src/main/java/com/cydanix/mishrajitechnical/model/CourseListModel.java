package com.cydanix.mishrajitechnical.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CourseListModel implements Serializable {
    public final String id,title,description,image,video,total_pdf,total_video,total_mock,validity,validity1,price,sale_price,is_paid,label;

    public CourseListModel(String id,String title,String description,String image,String video,String total_pdf,String total_video,String total_mock,String validity,String validity1,String price,String sale_price,String is_paid,String label) {
        this.id=id;
        this.title=title;
        this.description=description;
        this.image=image;
        this.video=video;
        this.total_pdf=total_pdf;
        this.total_video=total_video;
        this.total_mock=total_mock;
        this.validity=validity;
        this.validity1=validity1;
        this.price=price;
        this.sale_price=sale_price;
        this.is_paid=is_paid;
        this.label=label;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public int getIsPaid() {
        return this.is_paid.equals("null") ? 0 : 1;
    }

    public String getIs_paid() {
        return this.is_paid;
    }

    public String getLabel() {
        return this.label;
    }

    public String getPrice() {
        return this.price;
    }

    public String getSale_price() {
        return this.sale_price;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTotal_mock() {
        return this.total_mock;
    }

    public String getTotal_pdf() {
        return this.total_pdf;
    }

    public String getTotal_video() {
        return this.total_video;
    }

    public String getValidity() {
        return this.validity;
    }

    public String getValidity1() {
        return this.validity1;
    }

    public String getVideo() {
        return this.video;
    }

    /**
     * Checks a course end date ("yyyy-MM-dd", a time after it is ignored, or "dd-MM-yyyy") against
     * today. 0: the text is not a date. 1: the date has passed. 2: the course is open, the date being
     * today or later, or the text "0" or empty (the course then runs for validity1 days). 3: the
     * text is "null", no validity at all. The subject and video rows open content only on 2.
     */
    public int isValidDateCheck(String date) {
        if (date == null || date.equals("null")) {
            return 3;
        }
        if (date.equals("") || date.equals("0")) {
            return 2;
        }
        for (String pattern : new String[]{"yyyy-MM-dd", "dd-MM-yyyy"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            try {
                Date endDate = format.parse(date);
                Date today = format.parse(format.format(new Date()));
                return endDate.before(today) ? 1 : 2;
            } catch (ParseException e) {
                // Try the next pattern.
            }
        }
        return 0;
    }
}
