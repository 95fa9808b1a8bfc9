/*
 * Robolectric tests that attach BannerFragment to a FragmentActivity and inspect the banner it
 * places in R.id.banner_container. Each test starts with one ATBannerView already shown. The tests
 * then check its size and gravity, that a second showAd replaces it, that a close callback removes
 * it, and that closeAd only destroys it.
 */
package com.unity3d.player;

import static org.junit.Assert.*;

import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.anythink.banner.api.ATBannerView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BannerFragmentTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh fragment.
     */
    private final BannerFragment fragment = new BannerFragment();
    private FrameLayout container;

    @Before
    public void hostFragment() {
        // commitNow runs synchronously, so the fragment's view exists before requireView is
        // called.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, fragment).commitNow();
        container = fragment.requireView().findViewById(R.id.banner_container);
    }

    /**
     * Asserting exactly one child makes every use also check that no stale banner is left behind.
     */
    private ATBannerView onlyBanner() {
        assertEquals(1, container.getChildCount());
        return (ATBannerView) container.getChildAt(0);
    }

    @Test
    public void showsFullWidthBannerAtBottom() {
        int width = fragment.getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) onlyBanner().getLayoutParams();
        assertEquals(width, params.width);
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        // The stub sizes its child from the key_width and key_height local extras, so these checks
        // read back what the fragment passed.
        assertEquals(width, onlyBanner().getChildAt(0).getLayoutParams().width);
        assertEquals(100, onlyBanner().getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void showAdAgainKeepsOnlyTheNewBanner() {
        ATBannerView first = onlyBanner();
        fragment.showAd();
        assertNotSame(first, onlyBanner());
    }

    @Test
    public void closingTheBannerEmptiesTheContainer() {
        // In the stub, a tap reports a click and then a close, so this drives the fragment's close
        // handling.
        onlyBanner().performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void closeAdDestroysBannerButLeavesItInContainer() {
        ATBannerView banner = onlyBanner();
        fragment.closeAd();
        assertSame(banner, onlyBanner());
        // The stub's destroy removes its child, so zero children shows that destroy ran.
        assertEquals(0, banner.getChildCount());
        // Must not throw for a fragment that was never attached or shown.
        new BannerFragment().closeAd();
    }
}
