/*
 * Declares an empty final class; it carries no fields or behavior.
 */
package com.eldelio.passapp.data.api.body;

public final class FillerBodyThree {
}
