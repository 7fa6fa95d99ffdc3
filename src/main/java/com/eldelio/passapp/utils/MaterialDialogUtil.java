package com.eldelio.passapp.utils;

/**
 * The app's name for com.belvelor.util.MaterialDialogUtil, whose static builders it inherits.
 */
public class MaterialDialogUtil extends com.belvelor.util.MaterialDialogUtil {
}
