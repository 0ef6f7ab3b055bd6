package com.zenvavex.httpclient.model.httprequest;

/**
 * 420521 MESSAGE_BACK: the extra data of the message button the user pressed.
 */
public class MessageBackRequest {

    /**
     * Takes the extraData or secondaryExtraData of the MessageData, whichever matches the pressed
     * button.
     */
    private String messageData;

    public void setMessageData(String messageData) {
        this.messageData = messageData;
    }
}
