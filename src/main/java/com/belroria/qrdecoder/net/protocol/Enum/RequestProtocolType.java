/*
 * Request body kinds: user protocols default to JSON, and uploads switch to file.
 */
package com.belroria.qrdecoder.net.protocol.Enum;

//请求协议类型枚举
public enum RequestProtocolType {
    RequestProtocolTypeNormal,	//普通请求类型
    RequestProtocolTypeJSON,    //JSON格式请求类型
    RequestProtocolTypeFile,	//文件上传请求类型
}
