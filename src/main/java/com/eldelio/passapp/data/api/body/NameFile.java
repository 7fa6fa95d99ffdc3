package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The stored name of an uploaded file, which the screens append to the category's storage URL.
 */
public class NameFile {
    @Expose
    @SerializedName("file_name")
    private String fileName;

    public String getFileName() {
        return fileName;
    }
}
