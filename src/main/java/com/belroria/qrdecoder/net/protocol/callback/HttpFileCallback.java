/*
 * Adapts the untyped callback to a File result by casting the data; subclasses must also handle
 * transfer progress through onProgress.
 */
package com.belroria.qrdecoder.net.protocol.callback;

import java.io.File;

public abstract class HttpFileCallback implements HttpCallback, HttpProgressCallback {

    public void success(boolean success, String msg, Object data) {
        this.success(success, msg, (File)data);
    }

    abstract public void success(boolean success, String msg, File data );

}
