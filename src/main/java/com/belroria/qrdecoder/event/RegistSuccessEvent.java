/*
 * Empty marker event announcing a successful registration; it carries no data.
 */
package com.belroria.qrdecoder.event;

/**
 * 注册成功通知
 */
public class RegistSuccessEvent {
    public RegistSuccessEvent() {
    }
}
