// Stand-in for the host framework's OrderInfo: the game's order as the host hands it over.
package com.quicksdk.entity;

public class OrderInfo {
	private String goodsID, goodsName, goodsDesc, cpOrderID, callbackUrl, extrasParams, externalParams;
	private double price, amount;
	private int count;

	public String getGoodsID() { return goodsID; }
	public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
	public String getGoodsName() { return goodsName; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public String getGoodsDesc() { return goodsDesc; }
	public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
	public String getCpOrderID() { return cpOrderID; }
	public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
	public String getCallbackUrl() { return callbackUrl; }
	public void setCallbackUrl(String callbackUrl) { this.callbackUrl = callbackUrl; }
	public String getExtrasParams() { return extrasParams; }
	public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }
	public String getExternalParams() { return externalParams; }
	public void setExternalParams(String externalParams) { this.externalParams = externalParams; }
	public double getPrice() { return price; }
	public void setPrice(double price) { this.price = price; }
	public double getAmount() { return amount; }
	public void setAmount(double amount) { this.amount = amount; }
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
}
