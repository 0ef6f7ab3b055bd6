/*
 * Carries the per-command request settings that CommandConstant registers: whether the access
 * token is ignored, whether a user token is required, and an encryption level string, one of
 * EPT_L0 to EPT_L3.
 */
package com.zenvavex.httpclient.config;

public class CommandDefine {
	
	public static String EPT_L0 = "0"; //all plain
	public static String EPT_L1 = "1"; //req encrypt,resp plain
	public static String EPT_L2 = "2"; //req plain,resp encrypt
	public static String EPT_L3 = "3"; //all encrypt
	
	//令牌需忽略
	private boolean accessTokenIgnore = false;
	//用户令牌
	private boolean userTokenRequired = false;
	//加密类型
	private String encrypt = "0";
	
	public CommandDefine(boolean accessTokenIgnore,boolean userTokenRequired,String encrypt){
		this.accessTokenIgnore = accessTokenIgnore;
		this.userTokenRequired = userTokenRequired;
		this.encrypt = encrypt;
	}
	
	/**
	 * All defaults, (false,false,"0"), as used for the unknown-command entry.
	 */
	public CommandDefine(){
		this(false);
	}
	
	/**
	 * The single boolean here sets userTokenRequired, not accessTokenIgnore; accessTokenIgnore
	 * stays false and encryption is "0".
	 */
	public CommandDefine(boolean userTokenRequired){		
		this(false,userTokenRequired,"0");
	}
	
	public CommandDefine(boolean accessTokenIgnore,boolean userTokenRequired){
		this(accessTokenIgnore,userTokenRequired,"0");
	}
	
	public boolean isAccessTokenIgnore() {
		return accessTokenIgnore;
	}
	public void setAccessTokenIgnore(boolean accessTokenIgnore) {
		this.accessTokenIgnore = accessTokenIgnore;
	}
	public boolean isUserTokenRequired() {
		return userTokenRequired;
	}
	public void setUserTokenRequired(boolean userTokenRequired) {
		this.userTokenRequired = userTokenRequired;
	}
	public String getEncrypt() {
		return encrypt;
	}
	public void setEncrypt(String encrypt) {
		this.encrypt = encrypt;
	}	

}
