/*
 * Response body kinds: asDownloadFile switches a user protocol to file responses.
 */
package com.belroria.qrdecoder.net.protocol.Enum;

//返回协议类型枚举
public enum ResponseProtocolType {
    ResponseProtocolTypeNormal,
    ResponseProtocolTypeJSON,
    ResponseProtocolTypeFile
}
