// Stand-in for the channel SDK (com.lf.sdk): the order that the app hands to LFPay.
package com.lf.sdk;

public class PayParams {
	private int buyNum, coinNum, price, ratio, roleLevel;
	private String extension, productId, productName, productDesc, roleId, roleName, serverId, serverName, vip, orderID;

	public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
	public void setCoinNum(int coinNum) { this.coinNum = coinNum; }
	public void setExtension(String extension) { this.extension = extension; }
	public void setPrice(int price) { this.price = price; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setRatio(int ratio) { this.ratio = ratio; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setVip(String vip) { this.vip = vip; }
	public void setOrderID(String orderID) { this.orderID = orderID; }

	public String getOrderID() { return orderID; }
	public String getProductId() { return productId; }
	public int getPrice() { return price; }
	public String getRoleId() { return roleId; }
	public String getServerId() { return serverId; }
}
