// Stand-in for the ad SDK, which no registry here serves: a plain grey strip that calls no
// network and shows no ad. It keeps the last request it was given and whether it is paused;
// destroy drops the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest lastRequest;
    private boolean paused;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF9E9E9E);
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        lastRequest = null;
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }

    public boolean isPaused() {
        return paused;
    }
}
