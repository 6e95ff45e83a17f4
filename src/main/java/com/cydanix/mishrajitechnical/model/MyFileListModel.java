/*
 * Immutable holder pairing a java.io.File with a title and a name; it is Serializable, and File
 * and String both serialize, so it can be passed as a whole.
 */
package com.cydanix.mishrajitechnical.model;

import java.io.File;
import java.io.Serializable;

public class MyFileListModel implements Serializable {
    public final File file;
    public final String name;
    public final String title;

    public MyFileListModel(String title, String name, File file) {
        this.title = title;
        this.name = name;
        this.file = file;
    }

    public File getFile() {
        return this.file;
    }

    public String getName() {
        return this.name;
    }

    public String getTitle() {
        return this.title;
    }
}
