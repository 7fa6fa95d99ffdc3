/*
 * An empty final class that holds no data and defines no behavior.
 */
package com.eldelio.passapp.data.api.body;

public final class FillerBodyTwo {
}
