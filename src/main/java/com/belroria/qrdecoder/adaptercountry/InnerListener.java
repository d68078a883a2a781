/*
 * Declares one callback, dismiss, which receives an int position and a String value.
 */
package com.belroria.qrdecoder.adaptercountry;

public interface InnerListener {
    void dismiss(int position,String data);
}
