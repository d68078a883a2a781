package com.torvalio.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Receives clicks on views inside an adapter row, with the row's data.
 */
public interface AdapterCallback {
    void clickAdapterItemView(ViewGroup parent, View view, int position, Object model);
}
