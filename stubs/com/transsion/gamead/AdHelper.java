// Stand-in for the ad SDK's AdHelper (the ad service is not rebuilt): no network, each call is logged and
// answered by plain rules. Banner and float are blank placeholder views on the activity's content view.
package com.transsion.gamead;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class AdHelper {
    private static final String TAG = "AdHelper";
    private static final Set<String> loaded = new HashSet<>();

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
        showInterstitial(false, callback);
    }

    public static void showInterstitialWhenLoaded(Activity activity, ShowCallback callback) {
        showInterstitial(true, callback);
    }

    private static void showInterstitial(boolean whenLoaded, ShowCallback callback) {
        if (ready("interstitial", whenLoaded, callback)) {
            callback.onAdShow();
            callback.onAdClose();
        }
    }

    public static void showReward(Activity activity, RewardCallback callback) {
        showReward(false, callback);
    }

    public static void showRewardWhenLoaded(Activity activity, RewardCallback callback) {
        showReward(true, callback);
    }

    private static void showReward(boolean whenLoaded, RewardCallback callback) {
        if (ready("reward", whenLoaded, callback)) {
            callback.onAdShow();
            callback.onAdReward();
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
        showFloat(activity, params, false, callback);
    }

    public static void showFloatWhenLoaded(Activity activity, FrameLayout.LayoutParams params, ShowCallback callback) {
        showFloat(activity, params, true, callback);
    }

    /** xPercent and yPercent (0 to 100) of the screen become the start and top margins. */
    public static void showFloat(Activity activity, int gravity, double xPercent, double yPercent, ShowCallback callback) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, gravity);
        params.setMarginStart((int) (metrics.widthPixels * xPercent / 100));
        params.topMargin = (int) (metrics.heightPixels * yPercent / 100);
        showFloat(activity, params, false, callback);
    }

    private static void showFloat(Activity activity, FrameLayout.LayoutParams params, boolean whenLoaded, ShowCallback callback) {
        if (ready("float", whenLoaded, callback)) {
            place(activity, "float", params, callback);
        }
    }

    private static void place(Activity activity, String kind, FrameLayout.LayoutParams params, BannerCallback callback) {
        Log.i(TAG, kind + " gravity " + params.gravity + " margins " + params.getMarginStart() + " "
                + params.topMargin + " " + params.getMarginEnd() + " " + params.bottomMargin
                + " size " + params.width + "x" + params.height);
        closeView(activity, kind);
        View view = new View(activity);
        view.setTag(kind);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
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
