// Stand-in for the com.bignox.sdk platform (sign-in and billing), which no registry serves: only what EvvoNor calls.
package com.bignox.sdk.export.entity;

/** An order handed to billing. */
public class KSConsumeEntity {

	private String goodsTitle;
	private String goodsOrderId;
	private String goodsDesc;
	private String privateInfo;
	private long orderCoin;
	private String notifyUrl;

	public void setGoodsTitle(String goodsTitle) {
		this.goodsTitle = goodsTitle;
	}

	public void setGoodsOrderId(String goodsOrderId) {
		this.goodsOrderId = goodsOrderId;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setPrivateInfo(String privateInfo) {
		this.privateInfo = privateInfo;
	}

	public void setOrderCoin(long orderCoin) {
		this.orderCoin = orderCoin;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	@Override
	public String toString() {
		return "order " + goodsOrderId + " '" + goodsTitle + "' (" + goodsDesc + ") coin=" + orderCoin + " notify="
				+ notifyUrl + " private=" + privateInfo;
	}
}
