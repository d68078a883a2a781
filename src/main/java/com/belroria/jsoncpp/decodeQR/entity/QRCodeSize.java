/*
 * Byte lengths of the decoded segments; QRCodeHead, QRDataInfo and SysSetup equal the spans read
 * by the classes of the same names.
 */
package com.belroria.jsoncpp.decodeQR.entity;

public class QRCodeSize {

	public static final short QRCodeHead = 40; // 二维码帧头长度

	public static final short QRDataInfo = 8; // 参数信息解码

	public static final short SysSetup = 36; // 系统设置参数信息解码

	public static final short SysSetupUp = 44; // 二维码中系统设置参数数据段的长度

	public static final short iAbbrDaySum = 8;

	public static final short iCodeData = 32; // 二维码中有效数据段的长度

	public static final short iCodeI_Data = 41; // 二维码中I区数据段的长度

}
