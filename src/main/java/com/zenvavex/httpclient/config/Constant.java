/*
 * Holds client-wide settings: fixed header and timeout values, Mapi credentials filled in at
 * runtime by initMapiConfig, and the two API base URLs. The Mapi URL is resolved once when the
 * class initializes, while the Qapi URL is resolved on every call. The zyzq.backend.url system
 * property overrides the normal choice for both.
 */
package com.zenvavex.httpclient.config;

import com.zenvavex.httpclient.LotterHttpClient;
import com.zenvavex.httpclient.model.ConfigKey;
import com.zenvavex.httpclient.utils.CoreCodecUtils;
import com.zenvavex.httpclient.utils.TtjjConfigUtil;

/**
 * 常量
 *
 */
public class Constant {
	/**接口Accept类型*/
	public static final String APP_ACCEPT = "application/vnd.lottoapp.v1+json";
	/**HttpClient连接超时(单位：秒)*/
	public static final int CONNECTION_TIME = 15;	
	public static final int MAPI_CONNECTION_TIME = 15;
	/**参数类型*/	
	public static final String CONTENT_TYPE = "application/json";
	public static final String PREFERENCE_NAME = "com.zenvavex.httpclient.mobile.preferences";	
    public static final int HTTPSTATUS_OK = 0;
    
	public static String APP_SECRET;
	public static byte[] PUBLIC_KEY;
	public static String APP_ID;
	public static String MAPI_ENCRYPT;
	/**
	 * Computed during class initialization. This works even though BACKEND_URL_PROPERTY is
	 * declared below, because that compile-time constant String is inlined. Later changes to the
	 * property or the environment do not update this value.
	 */
	public static final String API_BASE_URL = getApiBaseUrl();
	/**
	 * System property naming one base URL (ending in "/") for both Mapi and Qapi, e.g. the
	 * backend stand-in on this machine; when it is set it wins over the hostnames below.
	 */
	public static final String BACKEND_URL_PROPERTY = "zyzq.backend.url";
	/**
	 * Stores the first argument as APP_SECRET and decodes publickey through
	 * CoreCodecUtils.decryptBASE64 into PUBLIC_KEY bytes. It must run before CommandConstant
	 * initializes, or ENCRYPT_TYPE there is null.
	 */
	public static void initMapiConfig(String appAccept,String publickey,
			String AppId,String mapiEncrypt){
		APP_SECRET = appAccept;
		PUBLIC_KEY = CoreCodecUtils.decryptBASE64(publickey);
		APP_ID = AppId;	
		MAPI_ENCRYPT = mapiEncrypt;
	}
	
	private static String getApiBaseUrl(){
		if(System.getProperty(BACKEND_URL_PROPERTY) != null){
			return System.getProperty(BACKEND_URL_PROPERTY);
		}
		if(LotterHttpClient.CURRENTENVIRONMENT == Environment.DEV){
			return "http://dev.mapi.lottoapp.example/";
		}else if(LotterHttpClient.CURRENTENVIRONMENT == Environment.SANDBOX){
			return "http://qa.mapi.lottoapp.example/";
		}else{
			return "https://mapi.lottoapp.example/";
		}
	}
	
	public static String getQapiBaseUrl(){
		if(System.getProperty(BACKEND_URL_PROPERTY) != null){
			return System.getProperty(BACKEND_URL_PROPERTY);
		}
		// Without the property, the URL is read from the config store on every call.
		return TtjjConfigUtil.getValue(ConfigKey.QUERY_API_SERVER_URL);
	}
}
