/*
 * Lets implementing types hand out their Pass through getPass.
 */
package com.eldelio.passapp.data.model;

public interface PassMarker {
    Pass getPass();
}
