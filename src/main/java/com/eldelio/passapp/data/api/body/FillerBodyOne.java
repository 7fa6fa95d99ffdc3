/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.eldelio.passapp.data.api.body;

public final class FillerBodyOne {
}
