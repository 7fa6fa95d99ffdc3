/*
 * Event holding an access point and an int type, where the six TYPE constants name the expected
 * values. Neither field changes after construction.
 */
package com.eldelio.passapp.event;

import com.eldelio.passapp.data.model.AccessPoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RemotePassRequest {

    public static final int TYPE_AUTO = 1;
    public static final int TYPE_MANUAL = 2;
    public static final int TYPE_HOME = 3;
    public static final int TYPE_WIDGET = 4;
    public static final int TYPE_NOTIFICATION = 5;
    public static final int TYPE_CAR = 6;

    private final AccessPoint accessPoint;

    /**
     * The annotation only marks the field; the constructor accepts any int without checking it
     * against TYPE_AUTO through TYPE_CAR.
     */
    @RemotePassType
    private final int type;

    public RemotePassRequest(AccessPoint accessPoint, int type) {
        this.accessPoint = accessPoint;
        this.type = type;
    }

    public AccessPoint getAccessPoint() {
        return accessPoint;
    }

    public int getType() {
        return type;
    }

    /**
     * SOURCE retention drops the annotation at compile time, so reflection cannot read it at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RemotePassType {
    }

}
