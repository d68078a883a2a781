/*
 * Callback with three events: a pick carrying a position and a string, a locate request, and a
 * cancel.
 */
package com.belroria.qrdecoder.adaptercountry;

public interface OnPickListener {

    void onPick(int position, String data);

    void onLocate();

    void onCancel();
}
