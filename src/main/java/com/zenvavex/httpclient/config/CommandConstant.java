/*
 * Maps six-character request command codes to a CommandDefine holding each code's access-token
 * flag, user-token flag and encryption level. The codes are public constants, and the private map
 * is filled once when the class initializes; getCommandDefine is the only way to read it. Reading
 * a code constant does not initialize the class, because those Strings are compile-time constants.
 * Calling getCommandDefine or reading ENCRYPT_TYPE does, and at that moment ENCRYPT_TYPE copies
 * Constant.MAPI_ENCRYPT. So Constant.initMapiConfig has to run first, or every entry built with
 * ENCRYPT_TYPE carries null as its encryption value.
 */
package com.zenvavex.httpclient.config;

import java.util.HashMap;
import java.util.Map;

public class CommandConstant {

	/**未知*/
	public static final String UNKNOWN_COMMAND = "XXXXXX";
	/**获取AccessToken command*/
	public static final String APPLY_ACCESS_TOKEN_COMMAND="000001";
	/**上传设备信息 command*/
	public static final String UPLOAD_DEVICE_INFO_COMMAND = "000002";
	/**获取手机验证码*/
	public static final String APPLY_SMS_CODE_COMMAND="001001";
	/**获取绑定手机验证码 command*/
	public static final String APPLY_BINGDING_SMS_CODE_COMMAND = "001002";
	/**校验原手机验证码*/
	public static final String USER_CHECK_BINDING_SMS_CODE_COMMAND = "001003";
	/**验证码换绑手机*/
	public static final String USER_CHANGENEW_BINDING_SMS_CODE_COMMAND = "001004";
	/**刷新用户token command*/
	public static final String USER_REFRASH_COMMAND = "100000";
	/**登录command */
	public static final String USER_LOGIN_COMMAND = "100001";	
	/**登出command*/
	public static final String USER_LOGOUT_COMMAND = "100002";	
	/**获取快速登录token command*/
	public static final String USER_GET_LOGIN_TOKEN_COMMAND = "100003";
	/**用户注册 command*/
	public static final String USER_REGISTER_COMMAND = "100101";
	/**获取用户详情*/
	public static final String USER_INFO_DETAIL_COMMAND = "100111";
	/**修改绑定的手机*/
	public static final String USER_MODIFY_BIND_PHONE_COMMAND = "100112";
	/**修改登录密码*/
	public static final String USER_MODIFY_PASS_COMMAND = "100113";
	/**修改银行信息*/
	public static final String USER_MODIFY_BANK_INFO_COMMAND = "100114";
	/**设置证件信息*/
	public static final String USER_SET_ID_INFO_COMMAND = "100115";
	/**验证码绑定手机*/
	public static final String BINING_PHONE = "100116";
	/**设置用户名密码*/
	public static final String SET_USERNAME_PASSWORD = "100117";
	/**帐户明细*/
	public static final String USER_ACCOUNT_DETAIL_COMMAND = "100123";
	/**用户资金*/
	public static final String USER_ACCOUNT_INFO_COMMAND = "100124";
	/**充值记录command*/
	public static final String USER_RECHARGE_RECORD_COMMAND = "420540";
	/**提款记录command*/
	public static final String USER_DRAWINGS_RECORD_COMMAND = "420541";
	/**设置用户姓名command*/
	public static final String USER_SET_NAME_COMMAND = "420542";
    /**财付通充值 command*/
	public static final String USER_PAYMENT_CAIFUTONG_H5_COMMAND = "100151";
	/**支付宝充值 command*/
	public static final String USER_PAYMENT_ALIPAY_H5_COMMAND = "100153";
	/**银联支付command*/
	public static final String USER_PAYMENT_UNIONPAY_H5_COMMAND = "100154";
	/**圣付通 command*/
	public static final String USER_PAYMENT_SHENGFUTONG_H5_COMMAND = "100155";
	/**通用充值 command*/
	public static final String USER_PAYMENT_UNIVERSAL_H5_COMMAND = "100422";
	/**用户投注记录command*/
	public static final String USER_BACK_HISTORY_COMMAND = "100420";
	/**获取银行列表command*/
	public static final String QUERY_BANK_LIST_COMMAND = "300004";
	/**发表意见反馈 command*/
	public static final String USER_FEEDBACK_COMMAND = "420520";
	/**发表消息回馈 command*/
	public static final String MESSAGE_BACK = "420521";
	/**启动页广告获取command */
	public static final String HOME_SPLASH = "300003";
	/**获取足球竞猜列表 command*/
	public static final String COMPETITION_FISHBALL_LIST_COMMAND = "600302";
	/**第三方登录command*/
	public static final String USER_THIRD_LOGIN_COMMAND = "105000";
	/**第三方绑定与解绑command*/
	public static final String USER_THIRD_BINDING_AND_UNBINDING_COMMAND = "105005";
	/**推荐广告 command*/
	public static final String RECOMMEND_ADS_V2 = "300010";
	/**解锁乐币详细信息*/
	public static final String FISH_BALL_DETAIL_COMMAND = "600203";
	/**分享配置信息*/
	public static final String SHARE_CONFIG = "300014";
	
	public static final String URL_CONFIG = "600001";
	
	public static final String USER_CONFIG = "600002";
	/**第三方登录注册*/
	public static final String THIRD_REGISTER = "105007";
	public static final String AUTH_CODE_LOGIN = "100106";
	public static final String USER_RECORD_NUM = "600301";
	/**激活优惠券*/
	public static final String ACTIVATION_COUPON = "100143"; // 激活优惠券
	/**兑换优惠券*/
	public static final String EXCHANGE_COUPON = "100144"; // 兑换优惠券
	/**查看优惠券*/
	public static final String USER_CENTER_COUPON_LIST = "100141"; // 优惠券列表
	/**红包明细*/
	public static final String RED_PACKAGE_DETAIL_COMMAND = "100121";
	/**获取用户现金券张数*/
	public static final String GET_COUPON_COUNT_COMMAND = "100145";
	/** 关注提醒command*/
	public static final String FOLLOW_REMIND_COMMAND = "100425";
	/**关注如果操作command*/
	public static final String FOLLOW_OPERATION_COMMAND = "100426";
	/**取消关注command*/
	public static final String CANCEL_FOLLOW_COMMAND = "100427";
	
	public static final String HOME_BANNER_GAME_INFO = "600003";
	
	public static final String HOME_NAV_ENTRY = "600004";
	
	public static final String FISH_BALL_PAY_CHANNEL = "600304";
	
	public static final String BUY_PROPS = "600303";
	
	public static final String QUERY_PROPS_PAY_STATUS = "600305";
	
	/**
	 * The test code is registered with no user token and encryption "0".
	 */
	public static final String TEST= "000000";
	
	/**
	 * Takes the value CommandDefine.EPT_L0 holds when this class initializes, which is "0". That
	 * matches the literal the two-argument CommandDefine constructor writes, so
	 * (false,true,ENCRYPT_NONE) and (false,true) build identical settings.
	 */
	public static final String ENCRYPT_NONE = CommandDefine.EPT_L0;
	
	/**
	 * Copied once from Constant.MAPI_ENCRYPT during class initialization. A later initMapiConfig
	 * call changes neither this field nor the entries built with it, and if initMapiConfig had not
	 * run yet, it is null.
	 */
	public static final String ENCRYPT_TYPE = Constant.MAPI_ENCRYPT;

	/**record command define*/
	private static final Map<String,CommandDefine> commandDefineMap = new HashMap<String,CommandDefine>(){{
		// Double-brace initialization: an anonymous HashMap subclass whose instance initializer
		// runs these puts once, giving each code its own CommandDefine instance. The unknown-code
		// entry uses all defaults: access token not ignored, no user token, encryption "0".
		put(UNKNOWN_COMMAND,new CommandDefine());
		// The only entry with accessTokenIgnore set, so applying for an access token is the one
		// command flagged to skip the access token.
		put(APPLY_ACCESS_TOKEN_COMMAND,new CommandDefine(true,false));
		put(UPLOAD_DEVICE_INFO_COMMAND,new CommandDefine(false,false));
		put(APPLY_SMS_CODE_COMMAND,new CommandDefine(false,false));
		put(APPLY_BINGDING_SMS_CODE_COMMAND,new CommandDefine(false,true));
		// Passing ENCRYPT_NONE explicitly yields the same "0" that the shorter two-argument form
		// writes, so the two spellings used in this map behave alike.
		put(USER_CHECK_BINDING_SMS_CODE_COMMAND,new CommandDefine(false,true,ENCRYPT_NONE));
		put(USER_CHANGENEW_BINDING_SMS_CODE_COMMAND,new CommandDefine(false,true,ENCRYPT_NONE));
		// Entries built with ENCRYPT_TYPE, such as USER_REFRASH_COMMAND, USER_LOGIN_COMMAND and
		// USER_REGISTER_COMMAND, take whatever level initMapiConfig supplied rather than a fixed
		// one.
		put(USER_REFRASH_COMMAND,new CommandDefine(false,false,ENCRYPT_TYPE));
		put(USER_LOGIN_COMMAND,new CommandDefine(false,false,ENCRYPT_TYPE));
		// Two-argument form: a user token is required and encryption stays "0".
		put(USER_LOGOUT_COMMAND,new CommandDefine(false,true));
		put(USER_REGISTER_COMMAND,new CommandDefine(false,false,ENCRYPT_TYPE));
		put(USER_INFO_DETAIL_COMMAND,new CommandDefine(false,true,ENCRYPT_NONE));
		put(USER_MODIFY_BIND_PHONE_COMMAND,new CommandDefine(false,true,ENCRYPT_NONE));
		put(USER_MODIFY_PASS_COMMAND,new CommandDefine(false,true,ENCRYPT_TYPE));
		put(USER_MODIFY_BANK_INFO_COMMAND,new CommandDefine(false,true,ENCRYPT_TYPE));
		put(USER_SET_ID_INFO_COMMAND,new CommandDefine(false,true,ENCRYPT_TYPE));
		put(USER_ACCOUNT_DETAIL_COMMAND,new CommandDefine(false,true,ENCRYPT_NONE));
		put(USER_ACCOUNT_INFO_COMMAND,new CommandDefine(false,true,ENCRYPT_NONE));
		put(USER_RECHARGE_RECORD_COMMAND, new CommandDefine(false, true, ENCRYPT_NONE));
		put(USER_DRAWINGS_RECORD_COMMAND, new CommandDefine(false, true, ENCRYPT_NONE));
		put(USER_SET_NAME_COMMAND, new CommandDefine(false, true, ENCRYPT_NONE));
		put(USER_PAYMENT_CAIFUTONG_H5_COMMAND,new CommandDefine(false,true,ENCRYPT_NONE));
		put(USER_PAYMENT_ALIPAY_H5_COMMAND,new CommandDefine(false,true,ENCRYPT_NONE));
		put(USER_PAYMENT_UNIONPAY_H5_COMMAND,new CommandDefine(false,true,ENCRYPT_NONE));
		put(USER_PAYMENT_UNIVERSAL_H5_COMMAND,new CommandDefine(false,true,ENCRYPT_NONE));
		put(USER_PAYMENT_SHENGFUTONG_H5_COMMAND,new CommandDefine(false,true,ENCRYPT_NONE));
		put(USER_BACK_HISTORY_COMMAND,new CommandDefine(false,true,ENCRYPT_NONE));
		put(USER_FEEDBACK_COMMAND, new CommandDefine(false, true));
		put(USER_THIRD_LOGIN_COMMAND,new CommandDefine(false,false,ENCRYPT_TYPE));
		put(HOME_SPLASH,new CommandDefine(false,false,ENCRYPT_NONE));
		put(COMPETITION_FISHBALL_LIST_COMMAND,new CommandDefine(false,true,ENCRYPT_NONE));
		put(USER_THIRD_BINDING_AND_UNBINDING_COMMAND, new CommandDefine(false, true,ENCRYPT_TYPE));
		put(QUERY_BANK_LIST_COMMAND,new CommandDefine(false,false,ENCRYPT_NONE));
		put(USER_GET_LOGIN_TOKEN_COMMAND,new CommandDefine(false,true,ENCRYPT_TYPE));
		put(USER_CENTER_COUPON_LIST, new CommandDefine(false, true, ENCRYPT_NONE));
		// From here on, most entries use the two-argument constructor, so their encryption is the
		// literal "0" and only the user-token flag varies.
		put(RECOMMEND_ADS_V2, new CommandDefine(false, true));
		put(FISH_BALL_DETAIL_COMMAND, new CommandDefine(false, true));
		put(ACTIVATION_COUPON, new CommandDefine(false, true));
		put(EXCHANGE_COUPON, new CommandDefine(false, true));
		put(URL_CONFIG, new CommandDefine(false, true));
		put(MESSAGE_BACK, new CommandDefine(false, false));
		put(USER_CONFIG, new CommandDefine(false, true));
		put(TEST, new CommandDefine(false, false));
		put(AUTH_CODE_LOGIN, new CommandDefine(false, false));
		// One of the few late entries that still take the configured encryption level.
		put(THIRD_REGISTER, new CommandDefine(false, false,ENCRYPT_TYPE));
		put(BINING_PHONE, new CommandDefine(false, true,ENCRYPT_TYPE));
		put(SET_USERNAME_PASSWORD, new CommandDefine(false, true,ENCRYPT_TYPE));
		put(SHARE_CONFIG,new CommandDefine(false, false));
		put(GET_COUPON_COUNT_COMMAND, new CommandDefine(false, true));
		put(FOLLOW_REMIND_COMMAND, new CommandDefine(false, true));
		put(FOLLOW_OPERATION_COMMAND, new CommandDefine(false, true));
		put(CANCEL_FOLLOW_COMMAND, new CommandDefine(false, true));
		put(RED_PACKAGE_DETAIL_COMMAND, new CommandDefine(false, true));
		put(HOME_BANNER_GAME_INFO, new CommandDefine(false, true));
		put(HOME_NAV_ENTRY, new CommandDefine(false, true));
		put(FISH_BALL_PAY_CHANNEL, new CommandDefine(false, true));
		put(BUY_PROPS, new CommandDefine(false, true));
		put(QUERY_PROPS_PAY_STATUS, new CommandDefine(false, true));
		put(USER_RECORD_NUM, new CommandDefine(false, true));
	}};	
	
	/**
	 * Looks up a command code by exact string match. A code that was never put returns null rather
	 * than the UNKNOWN_COMMAND entry, so callers must handle null. The result is the map's own
	 * instance, so calling its setters changes the settings for every later lookup of that code.
	 */
	public static CommandDefine getCommandDefine(String command){
		return commandDefineMap.get(command);
	}
}
