/*
 * Enumerates three constants naming the pages of an identity flow.
 */
package com.eldelio.passapp.enums;

public enum IdentityPages {
    Tutorial,
    FaceDetected,
    IdentityVerified,
}
