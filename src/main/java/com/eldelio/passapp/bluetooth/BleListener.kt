/*
 * Gives the SDK's BlePassCallback its own type with no added methods.
 */
package com.eldelio.passapp.bluetooth

import com.privilor.sdk.ble.listener.BlePassCallback

interface BleListener : BlePassCallback
