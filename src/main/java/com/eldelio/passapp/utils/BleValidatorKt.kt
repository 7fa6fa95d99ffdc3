/*
 * Result codes returned by checkBleScanningServicePreRequests: errors 101 to 105, readiness 200.
 */
@file:JvmName("BleValidatorKt")

package com.eldelio.passapp.utils

/**
 * Defines ble scanning pre-requisite result
 */

const val ERROR_BLE_NOT_SUPPORTED = 101
const val ERROR_BLE_NOT_ENABLED = 102
const val ERROR_LOCATION_NOT_ENABLED = 103
const val ERROR_LOCATION_PERMISSION_NOT_GRANTED = 104
const val ERROR_RESTRICTED_BY_BATTERY_OPTIMIZATION = 105
const val SYSTEM_READY = 200
