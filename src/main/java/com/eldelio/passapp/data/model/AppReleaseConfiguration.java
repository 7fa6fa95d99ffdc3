/*
 * Holds the release configuration read from JSON: the minimum and latest version codes and names,
 * a message for the user and release notes. With no constructor logic or setters, Gson fills the
 * private fields by reflection, and callers only read them back.
 */
package com.eldelio.passapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app release configuration: minimum and latest versions and messages for the user.
 */
public class AppReleaseConfiguration {

    /**
     * An int field, so a missing JSON key leaves it at 0.
     */
    @Expose
    @SerializedName("min_version_code")
    private int minVersionCode;

    @Expose
    @SerializedName("min_version_name")
    private String minVersionName;

    @Expose
    @SerializedName("latest_version_code")
    private int latestVersionCode;

    @Expose
    @SerializedName("latest_version_name")
    private String latestVersionName;

    /**
     * Stays null when the JSON has no user_message key.
     */
    @Expose
    @SerializedName("user_message")
    private String userMessage;

    @Expose
    @SerializedName("release_notes")
    private String releaseNotes;

    // Getters

    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public String getLatestVersionName() {
        return latestVersionName;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public String getMinVersionName() {
        return minVersionName;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public String getUserMessage() {
        return userMessage;
    }
}
