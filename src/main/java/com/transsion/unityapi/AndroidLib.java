/*
 * Bridge that Unity script code calls to drive ads on Android. init resolves the Unity activity
 * and must run first, because the other calls either use that activity directly or forward to the
 * shared PayAdDelegate singleton, which receives the activity only through init. The remaining
 * methods are thin forwards, plus test helpers that show a toast, send a message back to Unity or
 * vibrate.
 */
package com.transsion.unityapi;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class AndroidLib {
    /**
     * Null until init finds it, and it is handed to the delegate once.
     */
    public Activity activity;

    public void init(String deviceId) {
        Log.i("Android", "deviceId " + deviceId);
        // The reflective lookup runs only while no activity is set, so repeated init calls reuse
        // the first one. Any lookup failure is printed and leaves the field null.
        if (activity == null) {
            try {
                // Look up the current Unity activity through reflection
                activity = (Activity) Class.forName("com.unity3d.player.UnityPlayer")
                        .getDeclaredField("currentActivity").get(null);
            } catch (ClassNotFoundException e) {
                System.out.println(e.getMessage());
            } catch (IllegalAccessException e) {
                System.out.println(e.getMessage());
            } catch (NoSuchFieldException e) {
                System.out.println(e.getMessage());
            }
        }
        // The delegate ignores every init after its first, so a later deviceId has no effect.
        PayAdDelegate.getInstance().init(activity, deviceId);
    }

    public void testInAndroid(String msg) {
        Log.i("Android", "testInAndroid");
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showBanner(int startMargin, int endMargin, int bottomMargin, int horizMode) {
        PayAdDelegate.getInstance().showBanner(startMargin, endMargin, bottomMargin, horizMode);
    }

    public void closeBanner() {
        PayAdDelegate.getInstance().closeBanner();
    }

    public void showInterstitial(boolean isShowWhenLoaded) {
        PayAdDelegate.getInstance().showInterstitial(isShowWhenLoaded);
    }

    public void showReward(boolean isShowWhenLoaded) {
        PayAdDelegate.getInstance().showReward(isShowWhenLoaded);
    }

    public void showFloat(int startMargin, int endMargin, int bottomMargin, int horizMode, boolean isShowWhenLoaded) {
        PayAdDelegate.getInstance().showFloat(startMargin, endMargin, bottomMargin, horizMode, isShowWhenLoaded);
    }

    public void showFloatByPercent(int horizMode, double xPercent, double yPercent) {
        Log.i("Android", "showFloatByPercent：" + horizMode + " " + xPercent + " " + yPercent);
        PayAdDelegate.getInstance().showFloat(horizMode, xPercent, yPercent);
    }

    public void showAppOpen(int waitTime) {
        PayAdDelegate.getInstance().showAppOpen(waitTime);
    }

    public void closeFloat() {
        PayAdDelegate.getInstance().closeFloat();
    }

    public void loadAd(int adType) {
        PayAdDelegate.getInstance().loadAd(adType);
    }


    public void testCallback() {
        Log.i("Android", "testCallback");
        // Targets the Unity GameObject named PayAdObject and invokes its PayCallback method with
        // the string.
        UnityPlayer.UnitySendMessage("PayAdObject", "PayCallback", "pay callback from android!");
    }

    public void testSetVibrator() {
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Android reads this array as alternating off and on durations in milliseconds, starting
        // with a wait. The -1 below plays the pattern once without repeating.
        long[] pattern = {200, 2 * 1000, 2 * 1000, 200, 200, 200};
        vib.vibrate(pattern, -1);
    }

    public void finish() {
        activity.finish();
    }
}
