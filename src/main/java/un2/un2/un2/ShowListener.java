/*
 * Adds the close event on top of BannerListener, so one object answers load, failure, show and
 * close.
 */
package un2.un2.un2;

import com.transsion.gamead.AdHelper;
import com.transsion.unityapi.PayAdDelegate;

public class ShowListener extends BannerListener implements AdHelper.ShowCallback {
    public ShowListener(PayAdDelegate.AdType adType) {
        super(adType);
    }

    @Override
    public void onAdClose() {
        send("OnAdClose", "");
    }
}
