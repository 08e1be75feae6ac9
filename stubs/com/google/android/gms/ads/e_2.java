// Stand-in for the shrunk Google Mobile Ads AdView (e_2): no network; once loaded it takes its banner height, drawn in its background colour.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

/**
 * Sizes itself as an empty banner once loaded; its loadAd only marks it loaded and re-lays out,
 * fetching and showing nothing, unlike the real AdView, which requests an ad over the network.
 */
public class e_2 extends FrameLayout {
    public d_2 adSize;
    public String adUnitId;
    public boolean loaded;

    public e_2(final Context context) {
        super(context);
    }

    public void setAdSize(final d_2 size) {
        adSize = size;
    }

    public void setAdUnitId(final String id) {
        adUnitId = id;
    }

    /** loadAd */
    public void a(final b_2 request) {
        loaded = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (!loaded || adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final float screenDp = metrics.heightPixels / metrics.density;
        final int heightDp = adSize.height >= 0 ? adSize.height : screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90;
        final int width = adSize.width >= 0 ? Math.round(adSize.width * metrics.density) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(Math.round(heightDp * metrics.density), heightMeasureSpec));
    }
}
