package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import app.util2.AppState;

/** The game's activity; the engine's Cocos2dxActivity is not rebuilt, so it extends Activity. */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.setAppActivity(this);
    }
}
