package com.zenvavex.httpclient.model;

/**
 * Keys of TtjjConfigUtil: the URLs of the 600001 URL config, the switches of the 600002 user
 * config (the server sends them under these names) and the local kick-off reminder status.
 */
public enum ConfigKey {
    /**
     * The constant names are the keys used for stored and server values, so renaming one loses its
     * value.
     */
    QUERY_API_SERVER_URL,
    GAME_ORDER_LIST_URL,
    GAME_LUCKY_LOTTERY_URL,
    GAME_BACKPACK_URL,
    ABOUT_US_URL,
    SHARE_ORDER_PIC_URL,
    SHOW_GAME_ENTRY,
    SHOW_ACCOUNT_ENTRY,
    GAME_REDEEM_ENTRY,
    SHOW_SHARE_ENTRY,
    /** "1" when the kick-off reminder is on. */
    MATCH_NOTIFY_STATUS
}
