/*
 * Declares an empty singleton object that has no members, state or behavior.
 */
package com.eldelio.passapp.utils

object FileHandler {
}
