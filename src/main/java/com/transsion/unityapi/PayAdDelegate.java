/*
 * Process-wide singleton that holds the activity and turns Unity-side ad requests into AdHelper
 * calls. init must come first: it stores the activity, initializes CoreUtil and builds the ad SDK
 * configuration, and later calls read that stored activity and CoreUtil's context. Each load or
 * show call builds a new listener tagged with the AdType it concerns. Banner and float placement
 * converts density-independent margins into pixel layout params.
 */
package com.transsion.unityapi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.transsion.core.CoreUtil;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.AdInitializer;

import java.util.Collections;

import un2.un2.un2.BannerListener;
import un2.un2.un2.AdListener;
import un2.un2.un2.RewardListener;
import un2.un2.un2.ShowListener;

public class PayAdDelegate {
    public Activity activity;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public volatile static PayAdDelegate instance;
    /**
     * Set before any SDK setup runs, so only the first init call ever configures anything.
     */
    public boolean initialized = false;

    /**
     * value is the integer that loadAd compares its adType argument with; for example, 3 selects
     * the reward path.
     */
    public enum AdType {
        AD_BANNER(1),
        AD_INTERSTITIAL(2),
        AD_REWARD(3),
        AD_FLOAT(4),
        AD_APPOPEN(5),
        AD_NATIVE(6);
        public final int value;

        AdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The outer null check skips locking once the instance exists. The inner one, under the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static PayAdDelegate getInstance() {
        if (null == instance) {
            synchronized (PayAdDelegate.class) {
                if (null == instance) {
                    instance = new PayAdDelegate();
                }
            }
        }
        return instance;
    }

    public void init(Activity activity, String deviceId) {
        if (initialized) {
            return;
        }
        this.activity = activity;
        initialized = true;
        Log.i("Android", "init " + this);
        CoreUtil.init(activity);

        AdInitializer.Builder builder = new AdInitializer.Builder(activity.getApplication()).setTotalSwitch(true);
        // A non-empty deviceId puts the SDK into test mode for that one device and turns on
        // debugging. Null or empty leaves both unset.
        if (!TextUtils.isEmpty(deviceId)) {
            builder.setTestDeviceIds(Collections.singletonList(deviceId));
            builder.setDebuggable(true);
        }
        ConfigManager.INSTANCE.adInit(builder);
        ConfigManager.INSTANCE.setTestDeviceId(deviceId);
    }

    /**
     * Only interstitial (2), reward (3) and float (4) load here; 1, 5, 6 or any other value does
     * nothing. The float test is a separate if, but because the codes differ, at most one load
     * runs.
     */
    public void loadAd(int adType) {
        if (adType == AdType.AD_INTERSTITIAL.getValue()) {
            AdHelper.loadInterstitial(activity, new AdListener(AdType.AD_INTERSTITIAL));
        } else if (adType == AdType.AD_REWARD.getValue()) {
            AdHelper.loadReward(activity, new AdListener(AdType.AD_REWARD));
        }
        if (adType == AdType.AD_FLOAT.getValue()) {
            AdHelper.loadFloat(activity, new AdListener(AdType.AD_FLOAT));
        }
    }

    public void showBanner(int startMargin, int endMargin, int bottomMargin, int horizMode) {
        Log.i("Android", "showBanner startMargin " + startMargin + " endMargin " + endMargin
                + " bottomMargin " + bottomMargin + " horizMode " + horizMode);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // horizMode is OR-ed in as the horizontal gravity, so callers pass a Gravity value such as
        // START or CENTER_HORIZONTAL, while vertical placement stays at the bottom.
        params.gravity = Gravity.BOTTOM | horizMode;
        DisplayMetrics displayMetrics = CoreUtil.getContext().getResources().getDisplayMetrics();
        // Margins arrive in dp and become pixels for the display density. With density 2.0, a
        // bottomMargin of 10 becomes 20 px, and the cast truncates any fraction.
        params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMargin, displayMetrics);
        params.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, startMargin, displayMetrics));
        params.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, endMargin, displayMetrics));
        AdHelper.showBanner(activity, params, new BannerListener(AdType.AD_BANNER));
    }

    public void closeBanner() {
        AdHelper.closeBanner(activity);
    }

    public void showInterstitial(boolean isShowWhenLoaded) {
        if (isShowWhenLoaded) {
            AdHelper.showInterstitialWhenLoaded(activity, new ShowListener(AdType.AD_INTERSTITIAL));
        } else {
            AdHelper.showInterstitial(activity, new ShowListener(AdType.AD_INTERSTITIAL));
        }
    }

    public void showReward(boolean isShowWhenLoaded) {
        if (isShowWhenLoaded) {
            AdHelper.showRewardWhenLoaded(activity, new RewardListener(AdType.AD_REWARD));
        } else {
            AdHelper.showReward(activity, new RewardListener(AdType.AD_REWARD));
        }
    }

    /**
     * Unlike the other show calls, this passes no activity, only the wait time and a listener.
     */
    public void showAppOpen(int waitTime) {
        Log.i("Android", "showAppOpen delayTime");
        AdHelper.showAppOpen(waitTime, new AdListener(AdType.AD_APPOPEN));
    }

    public void showFloat(int startMargin, int endMargin, int bottomMargin, int horizMode, boolean isShowWhenLoaded) {
        Log.i("Android", "showFloat startMargin " + startMargin + " endMargin " + endMargin
                + " bottomMargin " + bottomMargin + " horizMode " + horizMode);
        // Unlike the banner, which spans the full width, the float view wraps its content. Gravity
        // and margin conversion follow the same steps as in showBanner.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | horizMode;
        DisplayMetrics displayMetrics = CoreUtil.getContext().getResources().getDisplayMetrics();
        params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMargin, displayMetrics);
        params.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, startMargin, displayMetrics));
        params.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, endMargin, displayMetrics));
        if (isShowWhenLoaded) {
            AdHelper.showFloatWhenLoaded(activity, params, new ShowListener(AdType.AD_FLOAT));
        }else {
            AdHelper.showFloat(activity, params, new ShowListener(AdType.AD_FLOAT));
        }
    }

    /**
     * Percent-based overload: gravity and both percentages go straight to AdHelper, with no dp
     * conversion or margins.
     */
    public void showFloat(int gravity, double xPercent, double yPercent) {
        AdHelper.showFloat(activity, gravity, xPercent, yPercent, new ShowListener(AdType.AD_FLOAT));
    }

    public void closeFloat() {
        AdHelper.closeFloat(activity);
    }
}
