// Stand-in for the cocos2d-x engine's Java to JavaScript bridge: the engine is not rebuilt, so the
// script that Java hands to the game is only logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJsBridge";

    public static int evalString(String script) {
        Log.i(TAG, script);
        return 1;
    }
}
