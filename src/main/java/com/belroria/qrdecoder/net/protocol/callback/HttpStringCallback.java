/*
 * Adapts the untyped callback to a String result by casting the data before calling the subclass.
 */
package com.belroria.qrdecoder.net.protocol.callback;

public abstract class HttpStringCallback implements HttpCallback {

    public void success(boolean success, String msg, Object data) {
        this.success(success, msg, (String)data);
    }

    abstract public void success(boolean success, String msg, String data );

}
