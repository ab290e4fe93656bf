/*
 * Passes a string to Cocos2d-x, which evaluates it as JavaScript.
 */
package app.util2;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JsBridge {
    public static void send(String msg) {
        Cocos2dxJavascriptJavaBridge.evalString(msg);
    }
}
