package com.zenvavex.httpclient.model.ttjj;

/**
 * A full-screen home banner; only an empty list of it is ever made (to clear the banner).
 */
public class HomeFullscreenInfo {
}
