/*
 * Selects which Mapi host Constant.getApiBaseUrl returns.
 */
package com.zenvavex.httpclient.config;

/**
 * Environment
 *
 */
public enum Environment {
	DEV,
	SANDBOX, 
	ONLINE
}
