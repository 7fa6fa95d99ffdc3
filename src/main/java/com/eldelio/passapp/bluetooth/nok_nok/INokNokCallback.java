/*
 * Receives the outcome of a detected knock: a vibration, a single gate to open, or a choice among
 * several gates.
 */
package com.eldelio.passapp.bluetooth.nok_nok;

public interface INokNokCallback {

    void openGate(DetectedGate detectedGate);

    void openMultipleGatesDialog(DetectedGatesWrapper detectedGates);

    void vibrate();

}
