/*
 * Empty marker event announcing a successful password change; it carries no data.
 */
package com.belroria.qrdecoder.event;

/**
 * 修改密码成功事件
 */
public class ResetPasswordSuccessEvent {
    public ResetPasswordSuccessEvent() {
    }
}
