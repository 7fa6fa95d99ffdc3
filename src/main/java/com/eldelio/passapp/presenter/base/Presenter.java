package com.eldelio.passapp.presenter.base;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * this class is used to abstract the life cycle of a presenter
 */
public interface Presenter {
    /**
     * called when the activity/fragment is created
     */
    void create();

    /**
     * called when the activity/fragment is resumed
     */
    void resume();

    /**
     * called when the activity/fragment is started
     */
    void start();

    /**
     * called when the activity/fragment is paused
     */
    void pause();

    /**
     * called when the activity/fragment is stopped
     */
    void stop();

    /**
     * called when the activity/fragment is destroyed
     */
    void destroy();

    /**
     * called when restoring the activity/fragment after being destroyed and recreated
     */
    void onRestoreInstanceState(@NonNull Bundle bundle);

    /**
     * called when the activity/fragment is being saved
     */
    void onSaveInstanceState(@NonNull Bundle bundle);
}
