/*
 * Stand-in for an ad network's banner: no ad network is named, so none is rebuilt. The banner is a
 * plain placeholder view, a solid shape with a word naming its placement.
 */
package com.garvalix.stories2021;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvalix.stories2021.ads.AdPlacement;

public final class AdBannerLoader {
    private AdBannerLoader() {
    }

    /**
     * Places the banner into the layout, replacing one placed before. While the layout has no width
     * yet, the load is put off and the activity's onDelayedAdLoad is called once it has.
     */
    public static void load(final AndromoActivity activity, final LinearLayout layout, AdPlacement placement) {
        if (layout.getWidth() == 0) {
            layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (layout.getWidth() == 0)
                        return;
                    layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    activity.onDelayedAdLoad();
                }
            });
            return;
        }

        TextView banner = new TextView(activity);
        banner.setText("Ad: " + placement.name());
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        banner.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));

        layout.removeAllViews();
        layout.addView(banner, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
