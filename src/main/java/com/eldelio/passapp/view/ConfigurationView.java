/*
 * Adds one scanning-progress state to LoadDataView's loading and error callbacks.
 */
package com.eldelio.passapp.view;

public interface ConfigurationView extends LoadDataView {
    void showLoadingConfigurationScanning();
}
