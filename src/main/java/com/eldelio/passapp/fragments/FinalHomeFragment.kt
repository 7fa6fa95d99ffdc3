package com.eldelio.passapp.fragments

/**
 * Package-level request code, value 1, visible to every fragment in this package.
 */
const val REQUEST_IDENTITY_CLICKED = 1
