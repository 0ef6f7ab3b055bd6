// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeHandler), which no registry here serves:
// handles one call from the page; function answers the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
