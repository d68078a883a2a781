/*
 * Callback that also receives progress as a current amount out of a count.
 */
package com.belroria.qrdecoder.net.protocol.callback;

public interface HttpProgressCallback extends HttpCallback {
    void onProgress(long current, long count);
}
