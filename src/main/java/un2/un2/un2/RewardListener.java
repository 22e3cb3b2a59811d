/*
 * Top of the chain: adds the reward event, so one object serves every callback a rewarded ad
 * raises.
 */
package un2.un2.un2;

import com.transsion.gamead.AdHelper;
import com.transsion.unityapi.PayAdDelegate;

public class RewardListener extends ShowListener implements AdHelper.RewardCallback {
    public RewardListener(PayAdDelegate.AdType adType) {
        super(adType);
    }

    @Override
    public void onAdReward() {
        send("OnAdReward", "");
    }
}
