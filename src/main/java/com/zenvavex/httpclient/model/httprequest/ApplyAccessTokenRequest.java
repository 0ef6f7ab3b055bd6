package com.zenvavex.httpclient.model.httprequest;

/**
 * 000001 APPLY_ACCESS_TOKEN: the client version and the hex of the RSA-encrypted access
 * token the client made.
 */
public class ApplyAccessTokenRequest {

    private String clientVersion;
    /**
     * Carries the hex text of the encrypted token, not the raw bytes.
     */
    private String encryptedData;

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }
}
