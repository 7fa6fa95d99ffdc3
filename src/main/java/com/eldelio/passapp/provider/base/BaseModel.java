package com.eldelio.passapp.provider.base;

/**
 * A single row in a table.
 */
public interface BaseModel {
}
