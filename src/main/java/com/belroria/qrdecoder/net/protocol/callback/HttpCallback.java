package com.belroria.qrdecoder.net.protocol.callback;

public interface HttpCallback {
    /**
     * UserBaseProtocol passes true here only when the response code is 200.
     */
    public void success(boolean success, String msg, Object data);
}
