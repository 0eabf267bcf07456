/*
 * Promotion, activity and withdrawal requests built on ApiClient. Unlike the other network
 * clients, only getSystemMessageList checks checkLogin; the rest build their MKeyValue list and
 * call sendRequest at once. Calls go to three back ends chosen by ConstantsApiType: the Java
 * enterprise API for activities and withdrawals, the .NET API for the promotion link and system
 * messages, and the .NET pay API for the bank list. applyForWithdraw and saveWithdrawBankCard send
 * the same bankName, bankId and cardNumber keys.
 */
package com.talnetro.hrs100.network;

import android.app.Activity;

import com.dxl.utils.utils.MKeyValue;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.ConstantsApiType;
import com.talnetro.hrs100.dto.DtoActivityBankList;
import com.talnetro.hrs100.dto.DtoGeneral;
import com.talnetro.hrs100.dto.DtoGeneralize;
import com.talnetro.hrs100.dto.DtoMessage;
import com.talnetro.hrs100.dto.DtoRedPackageBanner;
import com.talnetro.hrs100.dto.DtoWithdrawAccountInfo;
import com.talnetro.hrs100.dto.DtoWithdrawDeposit;
import com.talnetro.hrs100.dto.DtoWithdrawRecordList;
import com.talnetro.hrs100.dto.DtoWithdrawServiceFee;

import java.util.ArrayList;
import java.util.List;

public class PromotionNetwork extends ApiClient {

	public static String TAG = "NetworkGeneralize";
	private static PromotionNetwork instance10;

	private PromotionNetwork() {
	}

	/**
	 * Lazy singleton accessor, synchronized so only one instance is created.
	 */
	public static synchronized PromotionNetwork getTimestamp() {
		if (instance10 == null) {
			instance10 = new PromotionNetwork();
		}
		return instance10;
	}

	/**
	 * 获取推广链接
	 */
	public void getPromotionLink(String cityName, int cityId, int identityType, HttpRequestCallback<DtoGeneralize> httpRequestCallback){
		List<MKeyValue> paramList = new ArrayList<>();
		// The token is chosen by identityType rather than a ConstantTokenType: 3 uses the
		// enterprise access token, any other value the personal token. identityType is also sent
		// to the server as is.
		if(identityType == 3){
			paramList.add(new MKeyValue("token", BaseApplication.getAccessToken()));
		}else{
			paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
		}
		paramList.add(new MKeyValue("name", cityName));
		paramList.add(new MKeyValue("cityId", String.valueOf(cityId)));
		paramList.add(new MKeyValue("identityType", String.valueOf(identityType)));
		sendRequest(ConstantsApiType.DOT_NET_API, "base_getPromotionLink", paramList, httpRequestCallback, DtoGeneralize.class,true);
	}

	/**
	 * 推广活动介绍
	 */
	public void getBargainActivity(ConstantTokenType tokenType, long activityId, int platform, HttpRequestCallback<DtoGeneralize> httpRequestCallback){
		List<MKeyValue> paramList = new ArrayList<>();
		// ENTERPRISE_TOKEN picks the access token; any other tokenType, null included, gets the
		// personal token.
		if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
			paramList.add(new MKeyValue("token", BaseApplication.getAccessToken()));
		} else {
			paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
		}
		// The platform argument is sent as orgId, and only when positive; the platform key itself
		// is always the fixed value 2. For example, platform 0 sends no orgId, while platform 5
		// sends orgId=5.
		if (platform > 0){
			paramList.add(new MKeyValue("orgId", String.valueOf(platform)));
		}
		paramList.add(new MKeyValue("platform", String.valueOf(2)));
		paramList.add(new MKeyValue("strActivityId", String.valueOf(activityId)));
		sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "Bargain_Activity_My", paramList, httpRequestCallback, DtoGeneralize.class, tokenType);
	}

	/**
	 * 获取最新的平台活动
	 */
	public void getActivityByType(ConstantTokenType tokenType, int platform, int strActivityType, HttpRequestCallback<DtoRedPackageBanner> httpRequestCallback){
		List<MKeyValue> paramList = new ArrayList<>();
		if(tokenType == ConstantTokenType.ENTERPRISE_TOKEN){
			paramList.add(new MKeyValue("token", BaseApplication.getAccessToken()));
		}else{
			paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
		}
		// Both filters are optional: a type or platform of 0 or less leaves that key out, so
		// getActivityByType(t, 0, 0, cb) sends only the token.
		if (strActivityType > 0){
			paramList.add(new MKeyValue("type", String.valueOf(strActivityType)));
		}
		if (platform > 0){
			paramList.add(new MKeyValue("orgId", String.valueOf(platform)));
		}
		sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "activity_by_type", paramList, httpRequestCallback, DtoRedPackageBanner.class, tokenType);
	}

	/**
	 * APP首页的活动列表
	 */
	public void getAppHomeActivityList(ConstantTokenType tokenType, int platform, HttpRequestCallback<DtoRedPackageBanner>  httpRequestCallback){
		List<MKeyValue> paramList = new ArrayList<>();
		if(tokenType == ConstantTokenType.ENTERPRISE_TOKEN){
			paramList.add(new MKeyValue("token", BaseApplication.getAccessToken()));
		}else{
			paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
		}
		if (platform > 0){
			paramList.add(new MKeyValue("orgId", String.valueOf(platform)));
		}
		// fromApp is always sent as the constant 12, alongside the optional orgId.
		paramList.add(new MKeyValue("fromApp", String.valueOf(12)));
		sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "getAppHomePageActivityList", paramList, httpRequestCallback, DtoRedPackageBanner.class, tokenType);
	}

	/**
	 * 个人中心提现
	 */
	public void getBonusList(int begin, HttpRequestCallback<DtoWithdrawDeposit> httpRequestCallback){
		List<MKeyValue> paramList = new ArrayList<>();
		// Like the other withdrawal calls, this sends only the personal token.
		paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
		// begin goes out unchanged as pageIndex with a fixed pageCount of 10; there is no page-0
		// adjustment here.
		paramList.add(new MKeyValue("pageIndex", String.valueOf(begin)));
		paramList.add(new MKeyValue("pageCount", String.valueOf(10)));
		sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "activity_bonusList", paramList, httpRequestCallback, DtoWithdrawDeposit.class,true);
	}

	/**
	 * 提现服务费
	 */
	public void getWithdrawServiceFee(HttpRequestCallback<DtoWithdrawServiceFee> httpRequestCallback){
		List<MKeyValue> paramList = new ArrayList<>();
		paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
		sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "activity_withdrawServiceFee", paramList, httpRequestCallback, DtoWithdrawServiceFee.class,true);
	}

	/**
	 * 获取提现银行卡卡信息
	 */
	public void getWithdrawAccountInfo(HttpRequestCallback<DtoWithdrawAccountInfo> httpRequestCallback){
		List<MKeyValue> paramList = new ArrayList<>();
		paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
		sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "activity_getWithdrawAccountInfo", paramList, httpRequestCallback, DtoWithdrawAccountInfo.class,true);
	}

	/**
	 * 申请提现
	 */
	public void applyForWithdraw(String realName, String phoneNum, String verifyCode,
								 String cardOwner, String cardName, String cardNum, String cardId,
								 HttpRequestCallback<DtoGeneral> httpRequestCallback){
		List<MKeyValue> paramList = new ArrayList<>();
		// Parameter names differ from the argument names: phoneNum goes out as mobile, cardName as
		// bankName, cardNum as cardNumber and cardId as bankId.
		paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
		paramList.add(new MKeyValue("realName", realName));
		paramList.add(new MKeyValue("mobile", phoneNum));
		paramList.add(new MKeyValue("verifyCode", verifyCode));
		paramList.add(new MKeyValue("cardOwner", cardOwner));
		paramList.add(new MKeyValue("bankName", cardName));
		paramList.add(new MKeyValue("cardNumber", cardNum));
		paramList.add(new MKeyValue("bankId", cardId));
		sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "activity_applyForWithdraw", paramList,httpRequestCallback,DtoGeneral.class,true);
	}

	/**
	 * 我的积分=我的列表，冻结=冻结列表，提现 = 提现记录
	 * @param begin 页数
	 * @param tabIndex 索引
	 */
	public void getWithdrawRecordList(int begin, int tabIndex, HttpRequestCallback<DtoWithdrawRecordList> httpRequestCallback){
		List<MKeyValue> paramList = new ArrayList<>();
		paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
		// tabIndex is sent as type and picks which record list the server returns; begin is sent
		// as pageIndex, with 10 records per page.
		paramList.add(new MKeyValue("type", String.valueOf(tabIndex)));
		paramList.add(new MKeyValue("pageIndex", String.valueOf(begin)));
		paramList.add(new MKeyValue("pageCount", String.valueOf(10)));
		sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "activity_withdrawRecordList", paramList,httpRequestCallback,DtoWithdrawRecordList.class,true);
	}

	/**
	 * 从pay后台获取银行列表
	 */
	public void getBankList(HttpRequestCallback<DtoActivityBankList> httpRequestCallback){
		List<MKeyValue> paramList = new ArrayList<>();
		paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
		// Only this call goes to the pay back end, DOT_NET_API_PAY.
		sendRequest(ConstantsApiType.DOT_NET_API_PAY, "base_qqxbPayBanksApp", paramList,httpRequestCallback,DtoActivityBankList.class,true);
	}

	public void getSystemMessageList(int page, final HttpRequestCallback<DtoMessage> httpRequestCallback) {
		// The only method in this class that checks login first. Page 0 is mapped to 1, so pages 0
		// and 1 both ask for begin=1, with 10 entries each.
		if (checkLogin((Activity) BaseActivity.context)) {
			/*页码编号*/
			int begin = (page == 0) ? 1 : page;
			/*设置参数*/
			List<MKeyValue> paramList = new ArrayList<>();
			paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
			paramList.add(new MKeyValue("begin", String.valueOf(begin)));
			paramList.add(new MKeyValue("limit", String.valueOf(10)));
			sendRequest(ConstantsApiType.DOT_NET_API, "activity_systemMsgList", paramList, httpRequestCallback, DtoMessage.class);
		}
	}

	/*保存提现银行卡*/
	public void saveWithdrawBankCard(  String cardName, String cardId, String cardNum, HttpRequestCallback httpRequestCallback) {
		// Uses the same bankName, bankId and cardNumber keys as applyForWithdraw, with null as the
		// result class.
		List<MKeyValue> paramList = new ArrayList<>();
		paramList.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
		paramList.add(new MKeyValue("bankName", cardName));
		paramList.add(new MKeyValue("bankId", cardId));
		paramList.add(new MKeyValue("cardNumber", cardNum));
		sendRequest(ConstantsApiType.JAVA_ENTERPRISE_MANIFEST_API, "activity_saveWithdrawBankCard", paramList,httpRequestCallback,null,true);
	}

}
