// Stand-in for the ad SDK's AdHelper (the ad service is not rebuilt): no network, each call logged, plain
// rules; banner and float are blank views.
package com.transsion.gamead;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class AdHelper {
    private static final String TAG = "AdHelper";
    /** The kinds of ad loaded since the SDK started. */
    static final Set<String> loaded = new HashSet<>();

    public interface LoadCallback {
        void onAdLoaded();
        void onAdFailed(int code, String message);
    }

    public interface BannerCallback {
        void onAdShow();
        void onAdFailed(int code, String message);
    }

    public interface ShowCallback extends BannerCallback {
        void onAdClose();
    }

    public interface RewardCallback extends ShowCallback {
        void onAdReward();
    }

    public static void loadInterstitial(Activity activity, LoadCallback callback) {
        load("interstitial", callback);
    }

    public static void loadReward(Activity activity, LoadCallback callback) {
        load("reward", callback);
    }

    public static void loadFloat(Activity activity, LoadCallback callback) {
        load("float", callback);
    }

    private static void load(String kind, LoadCallback callback) {
        Log.i(TAG, "load " + kind);
        loaded.add(kind);
        callback.onAdLoaded();
    }

    /** A WhenLoaded show loads first; any other show fails unless its kind is loaded. */
    private static boolean ready(String kind, boolean whenLoaded, BannerCallback callback) {
        Log.i(TAG, "show " + kind + " whenLoaded " + whenLoaded);
        if (whenLoaded) {
            loaded.add(kind);
        }
        if (!loaded.contains(kind)) {
            callback.onAdFailed(1, "not loaded");
            return false;
        }
        return true;
    }

    public static void showInterstitial(Activity activity, ShowCallback callback) {
        show("interstitial", false, callback);
    }

    public static void showInterstitialWhenLoaded(Activity activity, ShowCallback callback) {
        show("interstitial", true, callback);
    }

    public static void showReward(Activity activity, RewardCallback callback) {
        show("reward", false, callback);
    }

    public static void showRewardWhenLoaded(Activity activity, RewardCallback callback) {
        show("reward", true, callback);
    }

    private static void show(String kind, boolean whenLoaded, ShowCallback callback) {
        if (ready(kind, whenLoaded, callback)) {
            callback.onAdShow();
            if (callback instanceof RewardCallback) {
                ((RewardCallback) callback).onAdReward();
            }
            callback.onAdClose();
        }
    }

    public static void showAppOpen(int waitTime, LoadCallback callback) {
        Log.i(TAG, "showAppOpen waitTime " + waitTime);
        callback.onAdLoaded();
    }

    public static void showBanner(Activity activity, FrameLayout.LayoutParams params, BannerCallback callback) {
        place(activity, "banner", params, callback);
    }

    public static void showFloat(Activity activity, FrameLayout.LayoutParams params, ShowCallback callback) {
        if (ready("float", false, callback)) {
            place(activity, "float", params, callback);
        }
    }

    public static void showFloatWhenLoaded(Activity activity, FrameLayout.LayoutParams params, ShowCallback callback) {
        if (ready("float", true, callback)) {
            place(activity, "float", params, callback);
        }
    }

    public static void showFloat(Activity activity, int gravity, double xPercent, double yPercent, ShowCallback callback) {
        Log.i(TAG, "showFloat gravity " + gravity + " xPercent " + xPercent + " yPercent " + yPercent);
        showFloat(activity, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity), callback);
    }

    private static void place(Activity activity, String kind, FrameLayout.LayoutParams params, BannerCallback callback) {
        Log.i(TAG, kind + " gravity " + params.gravity + " margins " + params.getMarginStart() + " " + params.getMarginEnd()
                + " " + params.bottomMargin + " size " + params.width + "x" + params.height);
        closeView(activity, kind);
        View view = new View(activity);
        view.setTag(kind);
        activity.addContentView(view, params);
        callback.onAdShow();
    }

    public static void closeBanner(Activity activity) {
        Log.i(TAG, "closeBanner");
        closeView(activity, "banner");
    }

    public static void closeFloat(Activity activity) {
        Log.i(TAG, "closeFloat");
        closeView(activity, "float");
    }

    private static void closeView(Activity activity, String kind) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.removeView(content.findViewWithTag(kind));
    }
}
