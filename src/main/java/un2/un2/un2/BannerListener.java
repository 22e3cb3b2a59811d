/*
 * Adds the banner's show event to the load and failure forwarding inherited from AdListener.
 */
package un2.un2.un2;

import com.transsion.gamead.AdHelper;
import com.transsion.unityapi.PayAdDelegate;

public class BannerListener extends AdListener implements AdHelper.BannerCallback {
    public BannerListener(PayAdDelegate.AdType adType) {
        super(adType);
    }

    @Override
    public void onAdShow() {
        send("OnAdShow", "");
    }
}
