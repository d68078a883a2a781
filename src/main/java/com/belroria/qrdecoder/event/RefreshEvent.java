/*
 * Empty marker event telling subscribers to refresh; it carries no data.
 */
package com.belroria.qrdecoder.event;

/**
 * 刷新事件
 */
public class RefreshEvent {
    public RefreshEvent() {
    }
}
