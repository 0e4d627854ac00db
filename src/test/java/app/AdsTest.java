package app;

import static org.junit.Assert.*;

import com.cyvaren.govtholidays.MainActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The banner is asked to load; a shown rewarded ad earns one point, none before it loads. */
public class AdsTest extends AppTest {
    @Test
    public void bannerLoadsAndRewardedAdEarnsOnePointOnceLoaded() {
        MainActivity main = launch();
        assertNotNull(((AdView) main.binding.adView).request);
        assertEquals(0, main.launchCount);
        main.showRewardedAd();
        assertEquals(1, main.launchCount);
        main.showRewardedAd();
        assertEquals("Ad not ready yet. Try again later", ShadowToast.getTextOfLatestToast());
        assertEquals(1, main.launchCount);
        settle(0);
        main.showRewardedAd();
        assertEquals(2, main.launchCount);
    }
}
