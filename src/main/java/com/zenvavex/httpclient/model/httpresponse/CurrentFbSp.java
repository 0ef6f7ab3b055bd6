package com.zenvavex.httpclient.model.httpresponse;

/**
 * The fixed odds of a football match on sale (the list of SpChangedEvent when isAdd is false);
 * no value of it is read anywhere.
 */
public class CurrentFbSp {
}
