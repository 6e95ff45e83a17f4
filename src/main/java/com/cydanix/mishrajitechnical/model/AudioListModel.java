/*
 * Immutable text row for one audio item, built from five strings and read through getters or the
 * public fields.
 */
package com.cydanix.mishrajitechnical.model;

import java.io.Serializable;

/**
 * Serializable, so a row can be written with Java serialization; every field is a String, which
 * serializes as well.
 */
public class AudioListModel implements Serializable {
    public final String id,audio_title,audio_link,status,isDownload;

    public AudioListModel(String id,String audio_title,String audio_link,String status,String isDownload) {
        this.id=id;
        this.audio_title=audio_title;
        this.audio_link=audio_link;
        this.status=status;
        this.isDownload=isDownload;
    }

    public String getAudio_link() {
        return this.audio_link;
    }

    public String getAudio_title() {
        return this.audio_title;
    }

    public String getId() {
        return this.id;
    }

    public String getIsDownload() {
        return this.isDownload;
    }

    public String getStatus() {
        return this.status;
    }
}
