/*
 * Receives calls from the game page's JavaScript and turns them into LF SDK calls for payment,
 * role reporting and logout. showXywsCharge stores its arguments in fields, splits the attach
 * string into role, server and fee values, then doPay posts a Runnable through
 * LFSDK.runOnMainThread that builds PayParams from those fields. Because the Runnable reads the
 * fields when it runs, a second charge call arriving before it runs changes what it sends.
 * reportRoleInfo and doQuitGame pass their data straight to LFUser without touching the fields.
 */
package com.by.yayagame.xyws;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.lf.sdk.LFSDK;
import com.lf.sdk.PayParams;
import com.lf.sdk.UserExtraData;
import com.lf.sdk.plugin.LFPay;
import com.lf.sdk.plugin.LFUser;

public class Android2Js {
	/**
	 * 充值参数
	 */
	private int rmb;
	private String productName;
	private String orderNum;
	private int coinNum;
	private String vip;
	private int roleLevel;
	private String attach;
	private String sdkOrderId;

	/**
	 * These five are filled only by splitting attach in showXywsCharge, so they stay null until
	 * the first charge call.
	 */
	private String feeid;
	private String roleId;
	private String serverId;
	private String roleName;
	private String serverName;
	private void doPay() {
		LFSDK.getInstance().runOnMainThread(new Runnable() {

			public void run() {
				final PayParams params = new PayParams();
				params.setBuyNum(1);
				params.setCoinNum(coinNum);
				params.setExtension(attach);
				// Price is rmb scaled by 100, so rmb 6 is sent as 600; buy count and ratio are
				// fixed at 1.
				params.setPrice(rmb*100);
				params.setProductId(feeid);
				params.setProductName(productName);
				params.setProductDesc(productName);
				params.setRatio(1);
				params.setRoleId(roleId);
				params.setRoleLevel(roleLevel);
				params.setRoleName(roleName);
				params.setServerId(serverId);
				params.setServerName(serverName);
				params.setVip(vip);
				
				Log.e("LFrecharge", "sdkOrderId:"+sdkOrderId+" \ncoinNum:"+coinNum+" \nattach:"+attach+" \nrmb:"+rmb+"  \nfeeid:"+feeid+
						"  \nproductName:"+productName+" \nroleId:"+roleId+"  \nroleLevel:"+roleLevel+
						"  \nroleName:"+roleName+"  \nserverId:"+serverId+"  \nvip:"+vip+"  \nserverName:"+serverName);
				// 只有带有SDK订单号时才发起支付
				if((sdkOrderId != null) && !sdkOrderId.isEmpty()){
					// When sdkOrderId is null or empty the params are still built and logged, but
					// no payment is started and the page gets no signal back.
					params.setOrderID(sdkOrderId);        
					LFPay.getInstance().pay(params);
				}
					
			}
		});
	}

	// js 传参 进行充值
	@JavascriptInterface
	public void showXywsCharge(int rmb, String productName, String orderNum, int coinNum, String vip, int roleLevel, String attach, String sdkOrderId) {
		Log.e("LFrecharge", attach);
		this.rmb = rmb;
		this.productName = productName;
		this.orderNum = orderNum;
		this.coinNum = coinNum;
		this.vip = vip;
		this.roleLevel = roleLevel;
		this.attach = attach;	
		this.sdkOrderId = sdkOrderId;
		
		// attach 以逗号分隔：角色ID,服务器ID,计费点ID,角色名,...,服务器名(第10项)
		String attachs[] = this.attach.split(",");
		// attach must hold at least ten comma-separated items: fewer makes attachs[9] throw, and a
		// null attach throws at split, in both cases before doPay runs but after the fields above
		// were overwritten.
		this.roleId = attachs[0];
		this.serverId = attachs[1];
		this.feeid = attachs[2];
		this.roleName = attachs[3];
		this.serverName = attachs[9];
		
		doPay();
	}
	
	
	/**
	 * 用户退出游戏
	 */
	@JavascriptInterface
	public void doQuitGame() {
		Log.e("LFrecharge", "退出游戏");
		logout();
	}
	/**
     * 向渠道SDK上报角色信息
     */
	@JavascriptInterface
	public void reportRoleInfo(int type, String roleID, String roleName, String roleLv, String serverID, String serverName, int moneyNum, int vipLevel, String partyName, long createTime, int power, long roleLevelUpTime) {
		UserExtraData data = new UserExtraData();
		Log.e("LFreport",
				"dataType:"+type
				+" \nroleId:"+roleID
				+" \nroleName:"+roleName
				+" \nroleLevel:"+roleLv
				+"  \nserverID:"+serverID
				+"  \nserverName:"+serverName
				+" \nmoneyNum:"+moneyNum
				+"  \nvipLevel:"+vipLevel
				+"  \npartyName:"+partyName
				+"  \nroleCreateTime:"+createTime
				+"  \nrolePower:"+power
				+"  \nroleLevelUpTime:"+roleLevelUpTime);
		data.setDataType(type);
		// Appending an empty string turns a null roleID, roleLv or serverID into the text "null"
		// instead of passing null on.
		data.setRoleID(roleID + "");
		data.setRoleName(roleName);
		data.setRoleLevel(roleLv+"");
		data.setServerID(serverID+"");
		data.setServerName(serverName);
		data.setMoneyNum(moneyNum);
		data.setVipLevel(vipLevel);
		data.setPartyName(partyName);
		data.setRoleCreateTime(createTime);
		data.setRolePower(power);
		data.setRoleLevelUpTime(roleLevelUpTime);
		LFUser.getInstance().submitExtraData(data);
    }



	private void logout() {
		// Logout is requested only when the SDK reports support for it; otherwise a quit call does
		// nothing beyond its log line.
		if (LFUser.getInstance().isSupport("logout")) {
			LFSDK.getInstance().runOnMainThread(new Runnable() {

				public void run() {
					LFUser.getInstance().logout();

				}
			});
		}
	}
	
	
}
