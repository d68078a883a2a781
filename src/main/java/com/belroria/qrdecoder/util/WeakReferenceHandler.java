/*
 * Dispatches each message together with an object held only weakly, so a queued message does not
 * keep that object alive; subclasses receive null once it has been collected and must check for
 * it.
 */
package com.belroria.qrdecoder.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakReferenceHandler<T> extends Handler {
    WeakReference<T> reference;

    public WeakReferenceHandler(T reference) {
        this.reference = new WeakReference<>(reference);
    }

    @Override
    public void handleMessage(Message msg) {
        handleMessage(msg, reference.get());
    }

    protected abstract void handleMessage(Message msg, T reference);
}
