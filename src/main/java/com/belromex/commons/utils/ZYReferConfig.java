/*
 * Provides one eagerly created instance that maps screens and features to fixed path strings. Each
 * getter returns a constant or picks between constants from an int argument, and a getter that
 * returns null has no path defined. The instance has no fields besides itself, so every result
 * depends only on the arguments.
 */
package com.belromex.commons.utils;

public class ZYReferConfig {

	/**
	 * It is created when the class initializes, and the private constructor stops other classes
	 * from creating more instances.
	 */
	private static final ZYReferConfig ourInstance = new ZYReferConfig();

	public static ZYReferConfig getInstance() {
		return ourInstance;
	}

	private ZYReferConfig() {

	}

	/**
	 * <p>登录</p>
	 */
	public String getLoginRefer() {
		return "user/login";
	}

	/**
	 * <p>用户中心</p>
	 */
	public String getUserCenter() {
		return "user/index";
	}

	/**
	 * <p>首页</p>
	 */
	public String getHome() {
		return "home/index";
	}

	/**
	 * <p>注册</p>
	 */
	public String getRegister() {
		return "user/register";
	}

	/**
	 * <p>账户</p>
	 */
	public String getUserAccount() {
		return "user/userinfo";
	}

	/**
	 * <p>提现</p>
	 */
	public String getWithDraw() {
		return "user/withdraw";
	}

	/**
	 * <p>我的账户交易明细fragment</p>
	 */
	public String accountDetail() {
		return "user/account/lottery";
	}

	/**
	 * <p>竞彩投注</p>
	 */
	public String betRecordsListFragment() {
		return "user/orderList/betting";
	}

	/**
	 * <p>直播菜单 typeIndex 为 1 时足球，否则篮球</p>
	 */
	public String liveFragment(int typeIndex) {
		// Only 1 selects football; 0, 2 or any other value yields the basketball live path.
		return typeIndex == 1 ? "score/live/football" : "score/live/basketball";
	}

	/**
	 * <p>比分菜单 typeIndex 为 1 时足球，否则篮球</p>
	 */
	public String scoreFragment(int typeIndex) {
		// Only 1 selects football; every other value gives the basketball result path.
		return typeIndex == 1 ? "score/result/football" : "score/result/basketball";
	}

	/**
	 * <p>交易明细 之 投注详情</p>
	 */
	public String lotteryDetailsActivity(int type) {
		// Only 0 gives the betting detail path; any other type, such as 1, gives the lottery
		// detail path.
		return type == 0 ? "user/orderDetail/betting" : "user/orderDetail/lottery" ;
	}

	/**
	 * <p>充值</p>
	 */
	public String payActivity() {
		// No path is defined here, so any caller that uses the result has to handle null.
		return null;
	}

	/**
	 * <p>充值记录</p>
	 */
	public String rechargeDetails() {
		return "user/recharge/lottery";
	}

	/**
	 * <p>我的彩金 之 充值</p>
	 */
	public String rechargeAmount() {
		return null;
	}

	public String thirdCreateAccount() {
		return null;
	}

	/**
	 * <p>反水</p>
	 */
	public String backMoneyActivity() {
		return null;
	}

	/**
	 * <p>彩票的web段 fragment</p>
	 */

	public String lotterWebFragment() {
		return null;
	}

	/**
	 * 意见反馈
	 */
	public String opinionBackActivity() {
		return "user/feedback";
	}

	/**
	 * <p>电子游戏账户明细</p>
	 */

	public String fishBallDetailFragment() {
		// fishBallDetailFragment, getFishBallActivity and fishBallDetailActivity all return this
		// same account-game path.
		return "user/account/game";
	}

	/**
	 * <p>提款进度</p>
	 */
	public String getMoneyProgressActivity() {
		return null;
	}

	/**
	 * <p>修改用户名</p>
	 */
	public String changeUserNameFragment() {
		return null;
	}

	/**
	 * <p>电子游戏</p>
	 */
	public String getFishBallActivity() {
		return "user/account/game";
	}

	/**
	 * <p>兑换红包</p>
	 */
	public String exchangeRedPackageActivity() {
		return "user/exchange_benefit";
	}

	/**
	 * <p>用户设置</p>
	 */
	public String userSettingActivity() {
		return null;
	}

	/**
	 * <p>忘记密码 修改和找回共用</p>
	 */
	public String changePassWordActivity() {
		return "user/login/findPwd";
	}

	/**
	 * <p>修改密码</p>
	 */
	public String modifyPassWordFragment() {
		return "user/userinfo/modifyPwd";
	}

	/**
	 * <p>修改绑定手机号 第一步</p>
	 */
	public String changePhoneFirstFragment() {
		return null;
	}

	/**
	 * <p>修改绑定手机号 第二步</p>
	 */
	public String changePhoneSecondFragment() {
		return null;
	}

	/**
	 * <p>竞彩投注 投注 两标签页</p>
	 */
	public String lotteryAllPlaysActivity() {
		return "lottery/index";
	}

	/**
	 * <p>银行卡管理</p>
	 */
	public String changeBankFragment() {
		return null;
	}

	/**
	 * <p>H5 通用页面</p>
	 */
	public String h5WebCommonFragment() {
		return null;
	}

	/**
	 * <p>赛事资讯</p>
	 * 0：足球 1：篮球 其他返回 null
	 */
	public String matchNewsChildFragment(int mIndexType) {
		// Callers passing an index outside 0 and 1, such as 2 or -1, must check for null before
		// using the path.
		return mIndexType == 0 ? "cms/news/football/list"
				: (mIndexType == 1 ? "cms/news/basketball/list" : null);
	}

	/**
	 * <p>赠送红包</p>
	 */
	public String couponFragment() {
		return "user/coupons";
	}

	/**
	 * <p>分析师详情</p>
	 */
	public String analystDetailsActivity() {
		return "cms/tip/detail";
	}

	/**
	 * <p>分析师</p>
	 */
	public String analystFragment() {
		// analystFragment returns the same path as analystDetailsActivity.
		return "cms/tip/detail";
	}

	/**
	 * <p>启动页</p>
	 */
	public String splashActivity() {
		return null;
	}

	/**
	 * <p>消息处理工具</p>
	 */
	public String mapiMessageHandlerUtils() {
		return null;
	}

	/**
	 * <p>快开投注</p>
	 */
	public String numBetRecordsListFragment() {
		return "user/orderList/lottery";
	}

	/**
	 * <p>电子游戏详情</p>
	 */
	public String fishBallDetailActivity() {
		return "user/account/game";
	}

	/**
	 * <p>提款</p>
	 */
	public String getMoneyActivity() {
		// getMoneyActivity returns the same path as getWithDraw.
		return "user/withdraw";
	}

	/**
	 * <p>日报详情</p>
	 */
	public String ZYBritishTraderDetailsActivity() {
		return "cms/daily/detail";
	}

	/**
	 * 篮球数据中心资讯
	 */
	
	public String bkDataCenterNews() {
		return "data_center/basketball/news";
	}
	
	/**
	 * 足球数据中心资讯
	 */
	
	public String fkDataCenter() {
		return "data_center/football/news";
	}
	
	
	
}
