package com.eldelio.passapp.bluetooth;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * This class is used to post callback
 */
public class CustomHandler extends HandlerThread {

    private Handler handler;

    public CustomHandler() {
        super(CustomHandler.class.getName());
    }

    /**
     * Use to post a task
     * @param task
     */
    public void postTask(Runnable task) {
        try {
            handler.post(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the thread and creates its handler.
     */
    @Override
    public synchronized void start() {
        try {
            super.start();
            setPriority(Thread.MAX_PRIORITY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (handler == null) {
            handler = new Handler(getLooper());
        }
    }
}
