/*
 * Adapts the untyped callback to a JSONObject result by casting the data;
 * UserBaseProtocol.handleResult passes its parsed response here.
 */
package com.belroria.qrdecoder.net.protocol.callback;

import org.json.JSONObject;

public abstract class HttpJsonCallback implements HttpCallback {

    public void success(boolean success, String msg, Object data) {
        this.success(success, msg, (JSONObject)data);
    }

    abstract public void success(boolean success, String msg, JSONObject data );

}
