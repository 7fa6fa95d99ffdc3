/*
 * The lifecycle contract a screen calls on its presenter, mirroring activity callbacks. create
 * receives null on a fresh start and the saved bundle otherwise.
 */
package com.belvelor.mvp.presenter.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Presenter {
    void create(@Nullable Bundle savedInstanceState);


    void destroy();

    void onRestoreInstanceState(@NonNull Bundle savedInstanceState);

    void onSaveInstanceState(@NonNull Bundle savedInstanceState);

    void pause();

    void resume();


    void start();

    void stop();

}
