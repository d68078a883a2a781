/*
 * Empty marker event asking subscribers to show the upload-failure dialog.
 */
package com.belroria.qrdecoder.event;

/**
 * show上传失败弹窗事件
 */
public class ShowErrorEvent {

    public ShowErrorEvent() {
    }
}
