/*
 * Mutable, Serializable pair of a quality label and its URL; it is built empty and filled through
 * the setters, so both fields stay null until set.
 */
package com.cydanix.mishrajitechnical.model;

import java.io.Serializable;

public class QualityModel implements Serializable {
    public String quality;
    public String url;

    public QualityModel() {
    }

    public String getQuality() {
        return this.quality;
    }

    public String getUrl() {
        return this.url;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
