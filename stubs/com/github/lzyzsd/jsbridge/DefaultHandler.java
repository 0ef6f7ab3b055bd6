// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.DefaultHandler): takes the page's calls that no
// registered handler handles and answers them with no data.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        // The library's handler answers "DefaultHandler response data" and skips a null function;
        // this one answers "" and throws on null.
        function.onCallBack("");
    }
}
