/*
 * Integer codes assigned to PassIdPresenter.idType to select which id is signed.
 */
@file:JvmName("PassIdPresenterKt")

package com.eldelio.passapp.presenter

const val ID_TYPE_USER = 0
const val ID_TYPE_IDENTITY = 1
const val ID_TYPE_BALANC = 2
