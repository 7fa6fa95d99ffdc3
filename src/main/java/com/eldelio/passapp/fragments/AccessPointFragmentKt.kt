/*
 * Argument-bundle key for the serial number AccessPointFragment reads.
 */
package com.eldelio.passapp.fragments

const val KEY_SERIAL_NUMBER = "serial_number"
