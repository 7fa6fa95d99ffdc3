/*
 * Declares an empty final class in the model package; it has no fields, constructors or methods.
 */
package com.eldelio.passapp.data.model;

public final class Pass$$JsonObjectMapper {
}
