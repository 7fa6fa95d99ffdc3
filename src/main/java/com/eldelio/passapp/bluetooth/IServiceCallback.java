/*
 * Extends IService with an error message given as a string resource id.
 */
package com.eldelio.passapp.bluetooth;

import androidx.annotation.StringRes;

public interface IServiceCallback extends IService {
    void showErrorMessage(@StringRes int msgId);
}
