@file:JvmName("MyFileProviderKt")

package com.eldelio.passapp.utils

/**
 * Defines shareable path
 */

const val CACHE_PATH_NAME = "com.eldelio.passapp.cache"
