// Stand-in for the ad SDK's ATBannerView: loadAd() shows a blue "Ad" block sized by the local
// extras; a tap reports a click, then a close. destroy() stops all reports.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

public class ATBannerView extends FrameLayout {

    private ATBannerListener mListener;
    private Map<String, Object> mLocalExtra;

    public ATBannerView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBannerClicked(new ATAdInfo());
                mListener.onBannerClose(new ATAdInfo());
            }
        });
    }

    /**
     * This stub ignores the placement ID, which the SDK uses to pick the ad.
     */
    public void setPlacementId(String placementId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        mListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        mLocalExtra = localExtra;
    }

    /**
     * Reports loaded and shown at once, unlike the SDK, which loads over the network.
     */
    public void loadAd() {
        TextView ad = new TextView(getContext());
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.BLUE);
        removeAllViews();
        addView(ad, (Integer) mLocalExtra.get("key_width"), (Integer) mLocalExtra.get("key_height"));
        if (mListener != null) {
            mListener.onBannerLoaded();
            mListener.onBannerShow(new ATAdInfo());
        }
    }

    public void destroy() {
        mListener = null;
        removeAllViews();
    }
}
