/*
 * Carries one purchase as the game fills it in: buyer, product, price, order number, notify URL,
 * server, pass-through text and role. The fields are plain and mutable, and nothing is checked
 * here, so null or empty values pass through until the pay flow builds its signature and requests
 * from them.
 */
package com.evvonor.bean;

/**
 * 游戏传入的支付信息。
 */
public class FPayInfos {

	/** 用户ID */
	private String uid;
	/** 商品价格 */
	private double proPrice;
	/** 商品ID */
	private String proId;
	/** 商品名 */
	private String proName;
	/** 商品描述 */
	private String proDes;
	/** 商品数量 */
	private int proAmount;
	/** 游戏订单号 */
	private String orderId;
	/** 支付结果通知地址，不能含有参数 */
	private String notifyUrl;
	/** 区服ID */
	private String serverId;
	/** 透传参数 */
	private String extend;
	/** 角色信息 */
	private FRolerInfo gameRolerInfo;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * The price is a double, so string concatenation in FSDKGetPaySignUtils writes 6 as "6.0".
	 * That text is both signed and sent as money, so changing the type changes the signature.
	 */
	public double getProPrice() {
		return proPrice;
	}

	public void setProPrice(double proPrice) {
		this.proPrice = proPrice;
	}

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public String getProName() {
		return proName;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public String getProDes() {
		return proDes;
	}

	public void setProDes(String proDes) {
		this.proDes = proDes;
	}

	public int getProAmount() {
		return proAmount;
	}

	public void setProAmount(int proAmount) {
		this.proAmount = proAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	/**
	 * No check happens here. LoginPayTest expects pay to refuse a URL with a query such as "?id=5"
	 * and show a toast before any callback.
	 */
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getExtend() {
		return extend;
	}

	public void setExtend(String extend) {
		this.extend = extend;
	}

	public FRolerInfo getGameRolerInfo() {
		return gameRolerInfo;
	}

	public void setGameRolerInfo(FRolerInfo gameRolerInfo) {
		this.gameRolerInfo = gameRolerInfo;
	}
}
