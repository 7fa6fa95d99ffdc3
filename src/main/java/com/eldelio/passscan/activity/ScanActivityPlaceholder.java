/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.eldelio.passscan.activity;

public final class ScanActivityPlaceholder {
}
