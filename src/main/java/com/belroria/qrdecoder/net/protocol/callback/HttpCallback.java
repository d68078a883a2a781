/*
 * Completion callback that receives a success flag, the server message and the result data.
 */
package com.belroria.qrdecoder.net.protocol.callback;

public interface HttpCallback<T> {
    public void success(boolean success, String msg, T data);
}
