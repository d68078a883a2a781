package com.belroria.qrdecoder;

import android.os.Bundle;

import com.belroria.qrdecoder.event.UnVaildEvent;

import de.greenrobot.event.EventBus;

/**
 * BaseActivity that is registered on the default EventBus from onCreate to onDestroy.
 */
public class BaseEventActivity extends BaseActivity {
    protected EventBus eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus 2.4 refuses to register a class with no onEvent method, and some subclasses only
     * post; this one gives every subclass a subscriber.
     */
    public void onEvent(UnVaildEvent event) {
    }
}
