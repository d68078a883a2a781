/*
 * HTTP verbs a protocol uses, chosen through UserBaseProtocol's as* setters.
 */
package com.belroria.qrdecoder.net.protocol.Enum;

//请求方法枚举
public enum HttpMethod {
    HTTP_POST,  // Http使用POST请求
    HTTP_GET, // Http使用GET请求
    HTTP_DELETE,
    HTTP_HEAD,
    HTTP_PATCH,
    HTTP_PUT
}
