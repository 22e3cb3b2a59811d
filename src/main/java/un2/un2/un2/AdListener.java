/*
 * Root of a chain of listeners. Each subclass adds the callbacks of one richer AdHelper interface,
 * and every event goes through send, so the game object always receives messages tagged with the
 * same ad type.
 */
package un2.un2.un2;

import com.transsion.gamead.AdHelper;
import com.transsion.unityapi.PayAdDelegate;
import com.unity3d.player.UnityPlayer;

/**
 * Forwards ad events to the game's PayAdObject; the message starts with the AdType's int value.
 */
public class AdListener implements AdHelper.LoadCallback {
    public final PayAdDelegate.AdType adType;

    public AdListener(PayAdDelegate.AdType adType) {
        this.adType = adType;
    }

    protected void send(String method, String message) {
        // The type value is joined to the message with no separator, and failure details start
        // with their own comma, so a failure reads like 2,1,not loaded.
        UnityPlayer.UnitySendMessage("PayAdObject", method, adType.getValue() + message);
    }

    @Override
    public void onAdLoaded() {
        send("OnAdLoaded", "");
    }

    @Override
    public void onAdFailed(int code, String message) {
        send("OnAdFailed", "," + code + "," + message);
    }
}
