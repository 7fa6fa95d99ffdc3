package com.eldelio.passapp.view

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 */
interface NewHomeView : LoadDataView
