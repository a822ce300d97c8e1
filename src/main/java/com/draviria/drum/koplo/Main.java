/*
 * A full-screen landscape drum kit: touching a pad image plays a short animation on that pad and
 * fires a preloaded sample. onCreate hides the system bars, points every pad's touch listener at
 * this activity, loads the samples into two SoundPools and requests a banner ad. All pad touches
 * meet in onTouch, which picks the animation target and the sample by the touched view's ID. The
 * remaining lifecycle methods pass pause, resume and destroy on to the ad view, and onDestroy also
 * releases both pools.
 */
package com.draviria.drum.koplo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Main extends Activity implements View.OnTouchListener {

	private AdView adView;
	private Animation anim;
    /**
     * These ints are sample IDs returned by SoundPool.load, and each one only plays on the pool
     * that loaded it: hh_open and hh_close belong to sp, the rest to soundPool.
     */
    private int crash_a;
    private int kick_1;
    private int snare;
    private int tom_3;
    private int dut1_k;
    private int dut2_k;
    private int tang_k;
    private int tung_k;
    private int plak_k;
    private int tom_1;
    private int tom_2;
    private int hh_open;
    private int hh_close;
    /**
     * Pad views found in onCreate; onTouch animates the one whose ID matches the touched view.
     */
    ImageView crash1;
    ImageView kick1;
    ImageView kick2;
    ImageView snare1;
    ImageView tom1;
    ImageView tom2;
    ImageView tom3;
    ImageView dang;
    ImageView dang2;
    ImageView tang_a_ketipung;
    ImageView plak_a_ketipung;
	ImageView tabla;
    ImageView hihat_close;
    ImageView hihat_open;
    /**
     * soundPool carries the drum and ketipung samples; sp carries only the two hi-hat samples.
     */
    private SoundPool soundPool;
    private SoundPool sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.maulana);
		// Immersive sticky mode hides the status and navigation bars; an edge swipe shows them
		// only briefly. The layout flags lay content out as if the bars were absent, so the pads
		// do not shift when the bars appear.
		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

		View decorView = getWindow().getDecorView();
		decorView.setSystemUiVisibility(uiOptions);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE );
        // Every pad shares this activity as its listener, so a pad left out of this list would
        // ignore touches even if onTouch had a case for it.
        dang = findViewById(R.id.dang);
        dang.setOnTouchListener(this);

        dang2 = findViewById(R.id.dang2);
        dang2.setOnTouchListener(this);

        crash1 = findViewById(R.id.crash);
        crash1.setOnTouchListener(this);

        kick1 = findViewById(R.id.kick);
        kick1.setOnTouchListener(this);

        kick2 = findViewById(R.id.kick2);
        kick2.setOnTouchListener(this);

        snare1 = findViewById(R.id.snare1);
        snare1.setOnTouchListener(this);

        tom1 = findViewById(R.id.tom1);
        tom1.setOnTouchListener(this);

        tom2 = findViewById(R.id.tom2);
        tom2.setOnTouchListener(this);

        tom3 = findViewById(R.id.tom3);
        tom3.setOnTouchListener(this);

        tabla = findViewById(R.id.tabla);
        tabla.setOnTouchListener(this);

        hihat_close = findViewById(R.id.close);
        hihat_close.setOnTouchListener(this);

        hihat_open = findViewById(R.id.open);
        hihat_open.setOnTouchListener(this);

        tang_a_ketipung = findViewById(R.id.tang);
        tang_a_ketipung.setOnTouchListener(this);

        plak_a_ketipung = findViewById(R.id.plak);
        plak_a_ketipung.setOnTouchListener(this);

		// Up to seven drum sounds can ring at once. All play calls use priority 0, so an eighth
		// overlapping hit stops the oldest stream still playing.
		soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
        // load returns at once and decodes in the background, so a pad tapped before its sample is
        // ready stays silent.
        crash_a = soundPool.load(this,R.raw.crash_a,1);
        kick_1 = soundPool.load(this,R.raw.kick_1,1);
        snare = soundPool.load(this,R.raw.snare,1);
        tom_3 = soundPool.load(this,R.raw.tom_3,1);
        dut1_k = soundPool.load(this,R.raw.dut1_k,1);
        dut2_k = soundPool.load(this,R.raw.dut2_k,1);
        tang_k = soundPool.load(this,R.raw.tang_k,1);
        tung_k = soundPool.load(this,R.raw.tung_k,1);
        plak_k = soundPool.load(this,R.raw.plak_k,1);
        tom_1 = soundPool.load(this,R.raw.tom_1,1);
        tom_2 = soundPool.load(this,R.raw.tom_2,1);
         // With one stream, starting either hi-hat sound stops the one still ringing, so a closed
         // hit cuts off an open hit.
         sp = new SoundPool(1, AudioManager.STREAM_MUSIC,
                0);
        hh_open = sp.load(this,R.raw.hh_open,1);
        hh_close = sp.load(this,R.raw.hh_close,1);

		// The ads SDK is initialised before the banner in the layout is asked to load an ad built
		// with default request settings.
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		// The ad is paused before the activity itself pauses.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		// The activity resumes first, then the ad.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}

	}

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {

        // Only the first finger going down triggers a hit; move and up events do nothing, so
        // holding a pad does not retrigger it.
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){

            // Any touched view whose ID has no case here is ignored.
            switch(v.getId()){

                case R.id.crash:
                    // The animation is loaded anew on every hit, so each pad animates with its own
                    // instance; the anim field only keeps the latest one.
                    anim = AnimationUtils.loadAnimation(this, R.anim.animasi);
                    crash1.startAnimation(anim);
                    // Left and right volume 1, priority 0, loop 0 so it plays once, and rate 1f so
                    // it plays at normal pitch.
                    soundPool.play(crash_a , 1, 1, 0, 0, 1f);
                    break;

                case R.id.kick:
                    anim = AnimationUtils.loadAnimation(this, R.anim.animasi);
                    kick1.startAnimation(anim);
					soundPool.play(kick_1, 1, 1, 0, 0, 1f);
                    break;

                // This second kick pad plays the same sample as the first.
                case R.id.kick2:
                    anim = AnimationUtils.loadAnimation(this, R.anim.animasi);
                    kick2.startAnimation(anim);
					soundPool.play(kick_1, 1, 1, 0, 0, 1f);
                    break;

                case R.id.snare1:
                    anim = AnimationUtils.loadAnimation(this, R.anim.animasi);
                    snare1.startAnimation(anim);
                    soundPool.play(snare, 1, 1, 0, 0, 1f);

                    break;

                case R.id.tom1:
                    anim = AnimationUtils.loadAnimation(this, R.anim.animasi);
                    tom1.startAnimation(anim);
                    soundPool.play(tom_1, 1, 1, 0, 0, 1f);

                    break;

                case R.id.tom2:
                    anim = AnimationUtils.loadAnimation(this, R.anim.animasi);
                    tom2.startAnimation(anim);
                    soundPool.play(tom_2, 1, 1, 0, 0, 1f);

                    break;

                case R.id.tom3:
                    anim = AnimationUtils.loadAnimation(this, R.anim.animasi);
                    tom3.startAnimation(anim);
                    soundPool.play(tom_3, 1, 1, 0, 0, 1f);

                    break;

                // The tabla pad plays the tung_k sample.
                case R.id.tabla:
                    anim = AnimationUtils.loadAnimation(this, R.anim.animasi);
                    tabla.startAnimation(anim);
                    soundPool.play(tung_k, 1, 1, 0, 0, 1f);
                    break;
                case R.id.plak:
                    anim = AnimationUtils.loadAnimation(this, R.anim.animasi);
                    plak_a_ketipung.startAnimation(anim);
                    soundPool.play(plak_k, 1, 1, 0, 0, 1f);
                    break;
                case R.id.tang:
                    anim = AnimationUtils.loadAnimation(this, R.anim.animasi);
                    tang_a_ketipung.startAnimation(anim);
                    soundPool.play(tang_k, 1, 1, 0, 0, 1f);
                    break;
                case R.id.open:
                    anim = AnimationUtils.loadAnimation(this, R.anim.animasi);
                    hihat_open.startAnimation(anim);
					// Hi-hat sounds go to the single-stream pool sp, not soundPool.
					sp.play(hh_open, 1, 1, 0, 0, 1f);
                    break;

                case R.id.close:
                    anim = AnimationUtils.loadAnimation(this, R.anim.animasi);
                    hihat_close.startAnimation(anim);
					sp.play(hh_close, 1, 1, 0, 0, 1f);
                    break;
                case R.id.dang:
                    anim = AnimationUtils.loadAnimation(this, R.anim.animasi);
                    dang.startAnimation(anim);
					soundPool.play(dut1_k, 1, 1, 0, 0, 1f);
                    break;
                case R.id.dang2:
                    anim = AnimationUtils.loadAnimation(this, R.anim.animasi);
                    dang2.startAnimation(anim);
					soundPool.play(dut2_k, 1, 1, 0, 0, 1f);
                    break;
            }
        }

        // Every event on a pad is consumed, not only ACTION_DOWN, so the pad keeps getting the
        // rest of the gesture and no other handler receives it.
        return true;
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before super.onDestroy, and both sound pools are released after
        // it.
        adView.destroy();
        super.onDestroy();
        // Release frees each pool's native audio resources. The fields are cleared because a released
        // pool cannot be used again.
        soundPool.release();
        soundPool = null;
        sp.release();
        sp = null;

    }

}
