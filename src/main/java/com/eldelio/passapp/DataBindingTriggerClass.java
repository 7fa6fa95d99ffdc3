/*
 * Empty class whose only role is carrying the BindingBuildInfo annotation.
 */
package com.eldelio.passapp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {

}
