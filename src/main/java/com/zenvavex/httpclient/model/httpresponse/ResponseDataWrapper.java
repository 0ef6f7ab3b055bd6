package com.zenvavex.httpclient.model.httpresponse;

import com.zenvavex.httpclient.model.httprequest.MetaDataInfo;

/**
 * The envelope of every Mapi answer. code 0 is success; data arrives encoded (by encrypt: "0"/"3"
 * Base64, "1" DESede, "2" AES) and MapiNetworkService replaces it with the decoded JSON before the
 * callback sees it. messageLevel / messageData / redirect carry server-driven messages.
 */
public class ResponseDataWrapper {

    /**
     * Only 0 means success.
     */
    private int code;
    /**
     * Encoded text on arrival. MapiNetworkService puts the decoded JSON back in through setData.
     */
    private String data;
    private String encrypt;
    private long timestamp;
    private Page page;
    private MetaDataInfo metaData;
    /**
     * Boxed, so unlike code it can be null. Unboxing an absent level throws.
     */
    private Integer messageLevel;
    private MessageData messageData;
    private String redirect;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Page getPage() {
        return page;
    }

    public MetaDataInfo getMetaData() {
        return metaData;
    }

    public Integer getMessageLevel() {
        return messageLevel;
    }

    public MessageData getMessageData() {
        return messageData;
    }

    public String getRedirect() {
        return redirect;
    }

    /**
     * The paging of a list answer: total is the number of rows on the server.
     */
    public static class Page {
        /**
         * Counts rows on the server, not on this page. For example, total 45 with page size 20
         * gives 3 pages.
         */
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
