/*
 * Empty class whose instance signals by its type alone.
 */
package com.eldelio.passapp.event;

public class UpdateDetectedGate {
}
