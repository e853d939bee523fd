/*
 * SDKTest calls each SDK lifecycle method in turn and sees the matching method of this interface
 * run, one to one, including onNewIntent, onActivityResult and permission results.
 */
package com.jh.game.sdk.plugin;

import android.content.Intent;

/**
 * The channel's lifecycle callback, to which SDK forwards the host activity's events.
 */
public interface IActivityCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCreate();

    void onStart();

    void onPause();

    void onResume();

    void onNewIntent(Intent intent);

    void onStop();

    void onDestroy();

    void onRestart();

    void onBackPressed();

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
