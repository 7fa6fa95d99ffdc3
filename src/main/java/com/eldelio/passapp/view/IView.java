package com.eldelio.passapp.view;

import android.content.Context;

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 */
public interface IView {
    Context getContext();
}
