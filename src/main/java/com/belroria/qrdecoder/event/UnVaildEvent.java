/*
 * Empty marker event for the not-activated state, tied to deleting the stored key.
 */
package com.belroria.qrdecoder.event;

/**
 * 未激活（删除原Key事件）
 */
public class UnVaildEvent {

    public UnVaildEvent() {
    }
}
