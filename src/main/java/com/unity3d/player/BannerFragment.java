/*
 * Shows a full-screen-width banner ad anchored to the bottom of the fragment's layout. Once the
 * layout is inflated, onViewCreated calls showAd, which builds the banner, sets its size and
 * listener, starts loading it and places it in the layout's banner container. closeAd destroys the
 * banner. showAd needs the fragment's view to exist, since it finds the container through
 * requireView.
 */
package com.unity3d.player;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class BannerFragment extends Fragment {

    // Banner广告View
    private ATBannerView mBannerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局文件
        return inflater.inflate(R.layout.activity_banner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showAd is called here rather than in onCreateView because requireView throws until
        // onCreateView has returned a view.
        showAd();
    }

    public void showAd() {
        mBannerView = new ATBannerView(getActivity());
        mBannerView.setPlacementId("YOUR_PLACEMENT_ID");
        // 计算宽度，单位：像素
        int width = getResources().getDisplayMetrics().widthPixels;
        // 宽度为屏幕宽度，高度自适应，靠底部显示
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                width, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        );
        mBannerView.setLayoutParams(layoutParams);

        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                // Banner加载完成
            }

            @Override
            public void onBannerFailed(AdError adError) {
                // Banner加载失败
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                // Banner被点击
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                // Banner展示
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // When the user closes the banner, the container is emptied, so the ad's space
                // leaves the layout.
                FrameLayout container = requireView().findViewById(R.id.banner_container);
                container.removeAllViews();
                // Banner关闭
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                // Banner自动刷新
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                // Banner自动刷新失败
            }
        });

        // 加载Banner广告
        Map<String, Object> localExtra = new HashMap<>();
        // The same pixel width given to the layout params goes into the load request, together
        // with a fixed height of 100.
        localExtra.put("key_width", width);
        localExtra.put("key_height", 100);
        mBannerView.setLocalExtra(localExtra);
        mBannerView.loadAd();
        FrameLayout container = requireView().findViewById(R.id.banner_container);
        if (mBannerView != null) {

            // Clearing the container first means repeated showAd calls leave only the newest
            // banner in it.
            container.removeAllViews();
            container.addView(mBannerView);
        }
    }

    /**
     * Only destroys the banner; this code neither removes it from the container nor clears the
     * field.
     */
    public void closeAd() {
        // 销毁Banner广告
        if (mBannerView != null) {
            mBannerView.destroy();
        }
    }
}
