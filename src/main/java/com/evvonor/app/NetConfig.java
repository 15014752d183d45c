/*
 * Holds three fixed string constants: a company ID, a union platform ID and a channel name.
 */
package com.evvonor.app;

public class NetConfig {
	
	/**
	 *合作商ID，公司ID 
	 */
	public static final String COMPANY_ID = "15";
	
	/**
	 * 联运平台标识，注意区分英文大小写
	 */
	public static final String UNION_ID = "1006";
	
	/**
	 * 渠道名
	 */
	public static final String CHANNELNAME = "yeshen";
}
