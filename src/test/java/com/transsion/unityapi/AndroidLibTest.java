/*
 * Robolectric tests drive AndroidLib as the game would and check what it does through the stubbed
 * SDK's and UnityPlayer's log lines, the latest toast, the vibrator's shadow and the activity.
 * Before each test, setUp clears PayAdDelegate.instance, points UnityPlayer at a fresh activity
 * and runs one init, so each test starts with a single SDK start and nothing loaded. The numbers
 * ending each game message are the listener's ad type: 1 banner, 2 interstitial, 3 reward, 4
 * float, 5 app open.
 */
package com.transsion.unityapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Vibrator;
import android.view.Gravity;

import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** At hdpi 10 dp is 15 px and 5 dp is 7 px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class AndroidLibTest {
    private final AndroidLib lib = new AndroidLib();
    private Activity activity;

    @Before
    public void setUp() {
        // Clearing the shared instance lets init take effect again; the first test does the same
        // to run init a second time.
        PayAdDelegate.instance = null;
        activity = Robolectric.setupActivity(Activity.class);
        UnityPlayer.currentActivity = activity;
        // An empty id gives the plain start logged as build totalSwitch true, which the first test
        // expects ahead of its own line.
        lib.init("");
    }

    /**
     * Keeps only the message texts logged under one tag, in order, so a whole call sequence can be
     * compared with one list.
     */
    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void initTakesEffectOnceAndOnlyADeviceIdTurnsOnTestDeviceAndDebug() {
        // With the instance still set, this init logs nothing; after it is cleared, the id adds
        // testDeviceIds and debuggable to the build line.
        lib.init("device");
        PayAdDelegate.instance = null;
        lib.init("device");
        assertEquals(List.of("build totalSwitch true",
                "build totalSwitch true testDeviceIds [device] debuggable true"), log("AdInitializer"));
    }

    @Test
    public void testInAndroidShowsToast() {
        lib.testInAndroid("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerIsFullWidthAtTheBottomUntilClosed() {
        // Trace: CENTER_HORIZONTAL (1) joined with BOTTOM (80) gives 81; 10 dp becomes 15 px, and
        // 5 dp gives 7.5, cut to 7; -1x-2 is MATCH_PARENT by WRAP_CONTENT.
        lib.showBanner(10, 5, 5, Gravity.CENTER_HORIZONTAL);
        lib.closeBanner();
        // Closing logs only closeBanner, and the game gets no message for it.
        assertEquals(List.of("banner gravity 81 margins 15 7 7 size -1x-2", "closeBanner"), log("AdHelper"));
        assertEquals(List.of("PayAdObject.OnAdShow(1)"), log("Unity"));
    }

    @Test
    public void floatIsPlacedByMarginsOrPercentUntilClosed() {
        // RIGHT (5) joined with BOTTOM (80) gives 85. The true flag shows up as whenLoaded true,
        // so the float appears without a prior load.
        lib.showFloat(10, 5, 5, Gravity.RIGHT, true);
        // The percent form logs its own line, then takes the plain show path. That path succeeds
        // only because the earlier show already marked float as loaded. Its params carry LEFT (3)
        // with zero margins.
        lib.showFloatByPercent(Gravity.LEFT, 50, 25);
        lib.closeFloat();
        assertEquals(List.of("show float whenLoaded true", "float gravity 85 margins 15 7 7 size -2x-2",
                "showFloat gravity 3 xPercent 50.0 yPercent 25.0", "show float whenLoaded false",
                "float gravity 3 margins 0 0 0 size -2x-2", "closeFloat"), log("AdHelper"));
        // Both shows report OnAdShow with type 4; closeFloat sends nothing to the game.
        assertEquals(List.of("PayAdObject.OnAdShow(4)", "PayAdObject.OnAdShow(4)"), log("Unity"));
    }

    @Test
    public void interstitialFailsUntilLoaded() {
        // Without a load, the plain show fails with the stub's code 1. After loadAd(2), the same
        // call shows and then closes.
        lib.showInterstitial(false);
        lib.loadAd(2);
        lib.showInterstitial(false);
        assertEquals(List.of("PayAdObject.OnAdFailed(2,1,not loaded)", "PayAdObject.OnAdLoaded(2)",
                "PayAdObject.OnAdShow(2)", "PayAdObject.OnAdClose(2)"), log("Unity"));
    }

    @Test
    public void rewardWhenLoadedShowsAndRewards() {
        // true takes the when-loaded path, so no loadAd is needed; the stub raises show, reward
        // and close in that order.
        lib.showReward(true);
        assertEquals(List.of("PayAdObject.OnAdShow(3)", "PayAdObject.OnAdReward(3)", "PayAdObject.OnAdClose(3)"),
                log("Unity"));
    }

    @Test
    public void appOpenReportsLoaded() {
        // 3000 reaches the SDK as the wait time; the only game message is one OnAdLoaded tagged 5.
        lib.showAppOpen(3000);
        assertEquals(List.of("PayAdObject.OnAdLoaded(5)"), log("Unity"));
    }

    @Test
    public void loadAdLoadsOnlyInterstitialRewardAndFloat() {
        // Types 1 to 6 are tried, and only 2, 3 and 4 answer; the other types send nothing to the
        // game.
        for (int adType = 1; adType <= 6; adType++) {
            lib.loadAd(adType);
        }
        assertEquals(List.of("PayAdObject.OnAdLoaded(2)", "PayAdObject.OnAdLoaded(3)", "PayAdObject.OnAdLoaded(4)"),
                log("Unity"));
    }

    @Test
    public void testCallbackReachesPayAdObject() {
        lib.testCallback();
        assertEquals(List.of("PayAdObject.PayCallback(pay callback from android!)"), log("Unity"));
    }

    @Test
    public void testSetVibratorPlaysThePatternOnce() {
        lib.testSetVibrator();
        // Only the pattern is compared; the repeat index is not checked here.
        assertArrayEquals(new long[]{200, 2000, 2000, 200, 200, 200},
                shadowOf(activity.getSystemService(Vibrator.class)).getPattern());
    }

    @Test
    public void finishFinishesTheActivity() {
        lib.finish();
        assertTrue(activity.isFinishing());
    }
}
