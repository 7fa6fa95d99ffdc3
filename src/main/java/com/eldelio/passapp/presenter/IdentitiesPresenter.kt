package com.eldelio.passapp.presenter

/**
 * The two image names begin with a space, and file names built from them include it.
 */
const val IMAGES_FILE_NAME = "images"
const val FRONT_IMAGE_NAME = " front.png"
const val BACK_IMAGE_NAME = " back.png"
