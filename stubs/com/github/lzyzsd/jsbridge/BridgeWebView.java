// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebView), which no registry here serves.
// A WebView whose page and app call each other's handlers by name. The page gets
// window.WebViewJavascriptBridge (callHandler(name, data, callback), send(data, callback),
// registerHandler(name, handler), init(defaultHandler)) and the event WebViewJavascriptBridgeReady
// once it has loaded; its calls reach the app's registered handlers, or the default handler,
// through a JavaScript interface, and their answers come back to the page's callback. The app's
// callHandler reaches the page's handlers the same way; calls made before the page has loaded wait
// for it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String NATIVE = "JsBridgeNative";
    private static final String BRIDGE_JS = "(function() {\n"
            + "  if (window.WebViewJavascriptBridge) { return; }\n"
            + "  var handlers = {}, callbacks = {}, nextId = 0, defaultHandler = null;\n"
            + "  function text(value) { return value == null ? '' : (typeof value === 'string' ? value : JSON.stringify(value)); }\n"
            + "  function callHandler(name, data, callback) {\n"
            + "    var id = '';\n"
            + "    if (callback) { id = 'js_' + (++nextId); callbacks[id] = callback; }\n"
            + "    " + NATIVE + ".call(text(name), text(data), id);\n"
            + "  }\n"
            + "  var bridge = {\n"
            + "    init: function(handler) { defaultHandler = handler; },\n"
            + "    registerHandler: function(name, handler) { handlers[name] = handler; },\n"
            + "    callHandler: callHandler,\n"
            + "    send: function(data, callback) { callHandler('', data, callback); },\n"
            + "    _respond: function(id, data) { var cb = callbacks[id]; delete callbacks[id]; if (cb) { cb(data); } },\n"
            + "    _handle: function(name, data, id) {\n"
            + "      var handler = handlers[name] || defaultHandler;\n"
            + "      if (handler) { handler(data, function(response) { if (id) { " + NATIVE + ".respond(id, text(response)); } }); }\n"
            + "    }\n"
            + "  };\n"
            + "  window.WebViewJavascriptBridge = bridge;\n"
            + "  var event = document.createEvent('Events');\n"
            + "  event.initEvent('WebViewJavascriptBridgeReady');\n"
            + "  event.bridge = bridge;\n"
            + "  document.dispatchEvent(event);\n"
            + "})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    /**
     * Null until set, so a page call with no registered handler gets no answer; the library starts
     * with a DefaultHandler.
     */
    private BridgeHandler defaultHandler;
    private int nextCallbackId;
    // Scripts for the page that wait until it has loaded; null while a loaded page has the bridge.
    private List<String> heldScripts = new ArrayList<>();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageCalls(), NATIVE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is stored here and then silences that name, default handler included; the
        // library ignores a null.
        handlers.put(handlerName, handler);
    }

    /** Handles the page's calls whose name has no registered handler. */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * Unlike the library's view, there is no send(); only named handlers can be called.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "native_" + (++nextCallbackId);
            callbacks.put(id, callBack);
        }
        runScript("WebViewJavascriptBridge._handle(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data) + "," + JSONObject.quote(id) + ")");
    }

    void holdScripts() {
        if (heldScripts == null) {
            heldScripts = new ArrayList<>();
        }
    }

    void installBridge() {
        evaluateJavascript(BRIDGE_JS, null);
        List<String> scripts = heldScripts;
        heldScripts = null;
        if (scripts != null) {
            for (String script : scripts) {
                evaluateJavascript(script, null);
            }
        }
    }

    private void runScript(final String script) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    runScript(script);
                }
            });
        } else if (heldScripts != null) {
            heldScripts.add(script);
        } else {
            evaluateJavascript(script, null);
        }
    }

    // Called by the page on the WebView's own thread; the app's handlers run on the main thread.
    // Public, as the WebView reaches these methods by reflection.
    public class PageCalls {
        @JavascriptInterface
        public void call(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.containsKey(handlerName) ? handlers.get(handlerName) : defaultHandler;
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String response) {
                            if (!callbackId.isEmpty()) {
                                runScript("WebViewJavascriptBridge._respond(" + JSONObject.quote(callbackId) + ","
                                        + JSONObject.quote(response) + ")");
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callBack = callbacks.remove(callbackId);
                    if (callBack != null) {
                        callBack.onCallBack(data);
                    }
                }
            });
        }
    }
}
