/*
 * UUID strings naming the pass service, its characteristic and that characteristic's descriptor.
 */
package com.privilor.sdk.ble

const val PASS_SERVICE_UUID = "ba55abb0-d9d3-4c0c-b7c2-f7833e54a9f0"
const val PASS_CHARACTERISTIC_UUID = "ba55abb0-d9d3-4c0c-b7c2-f7833e54a9f1"
const val PASS_CHARACTERISTIC_DESCRIPTOR_UUID = "00002902-0000-1000-8000-00805f9b34fb"
