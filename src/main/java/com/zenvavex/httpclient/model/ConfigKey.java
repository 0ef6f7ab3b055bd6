package com.zenvavex.httpclient.model;

/**
 * Keys of TtjjConfigUtil: the URLs of the 600001 URL config, the switches of the 600002 user
 * config (the server sends them under these names) and the local kick-off reminder status.
 */
public class ConfigKey {
    public static final String QUERY_API_SERVER_URL = "QUERY_API_SERVER_URL";
    public static final String GAME_ORDER_LIST_URL = "GAME_ORDER_LIST_URL";
    public static final String GAME_LUCKY_LOTTERY_URL = "GAME_LUCKY_LOTTERY_URL";
    public static final String GAME_BACKPACK_URL = "GAME_BACKPACK_URL";
    public static final String ABOUT_US_URL = "ABOUT_US_URL";
    public static final String SHARE_ORDER_PIC_URL = "SHARE_ORDER_PIC_URL";
    public static final String SHOW_GAME_ENTRY = "SHOW_GAME_ENTRY";
    public static final String SHOW_ACCOUNT_ENTRY = "SHOW_ACCOUNT_ENTRY";
    public static final String GAME_REDEEM_ENTRY = "GAME_REDEEM_ENTRY";
    public static final String SHOW_SHARE_ENTRY = "SHOW_SHARE_ENTRY";
    /** "1" when the kick-off reminder is on. */
    public static final String MATCH_NOTIFY_STATUS = "MATCH_NOTIFY_STATUS";
}
