/*
 * Stand-in for Google Mobile Ads' AdView: a banner slot for layouts. No ad service is reachable
 * here, so loadAd loads nothing and the slot stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "No ad service is available; the banner stays empty.");
    }
}
