// Stand-in for com.kbeanie:multipicker, which is not served here.
package com.kbeanie.multipicker.api.entity;

/** Stand-in for com.kbeanie:multipicker's ChosenImage: the local file that holds a picked image. */
public class ChosenImage {
    private final String originalPath;

    public ChosenImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
