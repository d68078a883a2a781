/*
 * Carries a boolean upload outcome, fixed at construction, to subscribers of upload-state changes.
 */
package com.belroria.qrdecoder.event;

//上传状态改变事件
public class UploadedEvent {

    private boolean result;

    public UploadedEvent(boolean result) {
        this.result = result;
    }

    public boolean getResult() {
        return result;
    }
}
