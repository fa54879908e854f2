/*
 * Runs a full-screen screen that loops two eight-frame picture sequences while each image's
 * opacity pulses, and shows a banner plus interstitial ads. onCreate loads the layout, requests an
 * interstitial, starts the fade loops and frame animations, and wires the back image to open
 * Projecter_Activity. The AnimatorSet fields hold the endlessly restarting fades so that onDestroy
 * can stop them.
 */
package com.zennerio.video.projector.scanner.prank.free;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class Show_Image_Activity extends Activity{
        RelativeLayout btnBack,rela;
	ImageView back,mobile_move,run_animation;
	PublisherInterstitialAd interstitialAd;
	/**
	 * Kept as fields only so onDestroy can reach the self-restarting sets; both are assigned
	 * during onCreate.
	 */
	AnimatorSet imageFade,mobileFade;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.show_image_activity);
		// The interstitial is requested as the screen opens, and its listener shows it as soon as
		// it loads.
		InterstitialAdmob();
		run_animation=(ImageView)findViewById(R.id.image_Animation);
	
		AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder()

	            .build();
	    mAdView.loadAd(adRequest);
		// Must follow the findViewById on run_animation, because the animators capture the view
		// the field holds at this moment.
		imageAnimation();


		back=(ImageView)findViewById(R.id.back_img);
		 mobile_move=(ImageView)findViewById(R.id.mob_inam);
		// Same ordering rule: mobile_move is looked up on the line above before its fade and
		// frames are built.
		mobileAnimation();
		 mobileFrameAnimation();
		 // Eight frames of 4000 ms each give a 32-second cycle, and setOneShot(false) repeats it.
		 AnimationDrawable animation = new AnimationDrawable();
			animation.addFrame(getResources().getDrawable(R.drawable.a1), 4000);
			animation.addFrame(getResources().getDrawable(R.drawable.a2), 4000);
			animation.addFrame(getResources().getDrawable(R.drawable.a3), 4000);
			animation.addFrame(getResources().getDrawable(R.drawable.a4), 4000);
			animation.addFrame(getResources().getDrawable(R.drawable.a5), 4000);
			animation.addFrame(getResources().getDrawable(R.drawable.a6), 4000);
			animation.addFrame(getResources().getDrawable(R.drawable.a7), 4000);
			animation.addFrame(getResources().getDrawable(R.drawable.a8), 4000);
			animation.setOneShot(false);
			run_animation.setBackgroundDrawable(animation);
		animation.start();
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Opens the projector screen, requests a new interstitial and then closes this
				// one, so Back does not return here.
				Intent i=new Intent(Show_Image_Activity.this,Projecter_Activity.class);
				startActivity(i);
				InterstitialAdmob();
				finish();
				
			}
		});
	}
	 private void mobileFrameAnimation() {
			  AnimationDrawable animation = new AnimationDrawable();
			  animation.addFrame(getResources().getDrawable(R.drawable.b1), 4000);
				animation.addFrame(getResources().getDrawable(R.drawable.b2), 4000);
				animation.addFrame(getResources().getDrawable(R.drawable.b3), 4000);
				animation.addFrame(getResources().getDrawable(R.drawable.b4), 4000);
				animation.addFrame(getResources().getDrawable(R.drawable.b5), 4000);
				animation.addFrame(getResources().getDrawable(R.drawable.b6), 4000);
				animation.addFrame(getResources().getDrawable(R.drawable.b7), 4000);
				animation.addFrame(getResources().getDrawable(R.drawable.b8), 4000);
				animation.setOneShot(false);
				mobile_move.setBackgroundDrawable(animation);
			animation.start();
			
		}
	
	
	/**
	 * Builds a fresh interstitial each call and replaces the field; each listener shows its own ad.
	 */
	public void InterstitialAdmob() {

		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));

        // Create ad request.
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);

        // The listener needs a fixed reference, because a later call, such as the back click,
        // replaces the interstitialAd field with a new ad.
        final PublisherInterstitialAd ad = interstitialAd;
        interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				
				// The check guards against the ad no longer being ready when the callback runs.
				if (ad.isLoaded()) {
					ad.show();
				}
			}
		});

        
    }
	
	
	
	private void imageAnimation(){
		
		
		// One cycle dims the view from alpha 1 to 0.3 in 1000 ms and then restores it over 4000
		// ms, so each pulse lasts 5 seconds.
		ObjectAnimator fadeOut = ObjectAnimator.ofFloat(run_animation, "alpha",  1f, .3f);
		fadeOut.setDuration(1000);
		final ObjectAnimator fadeIn = ObjectAnimator.ofFloat(run_animation, "alpha", .3f, 1f);
		fadeIn.setDuration(4000);

		// Stored both locally and in the field: the final local is captured by the restart
		// listener, and the field is used by onDestroy.
		final AnimatorSet mAnimationSet = imageFade = new AnimatorSet();

		mAnimationSet.play(fadeIn).after(fadeOut);

		// restart when finished so the fade loops until onDestroy
		mAnimationSet.addListener(new AnimatorListenerAdapter() {
		    @Override
		    public void onAnimationEnd(Animator animation) {
		        super.onAnimationEnd(animation);
		        mAnimationSet.start();
		    }
		});
		mAnimationSet.start();
		
	}
	/**
	 * Same 5-second dim-and-restore loop as imageAnimation, applied to mobile_move and stored in
	 * mobileFade.
	 */
	private void mobileAnimation(){
		
		
		ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mobile_move, "alpha",  1f, .3f);
		fadeOut.setDuration(1000);
		final ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mobile_move, "alpha", .3f, 1f);
		fadeIn.setDuration(4000);

		final AnimatorSet mAnimationSet = mobileFade = new AnimatorSet();

		mAnimationSet.play(fadeIn).after(fadeOut);

		// restart when finished so the fade loops until onDestroy
		mAnimationSet.addListener(new AnimatorListenerAdapter() {
		    @Override
		    public void onAnimationEnd(Animator animation) {
		        super.onAnimationEnd(animation);
		        mAnimationSet.start();
		    }
		});
		mAnimationSet.start();
		
	}
	@Override
	protected void onDestroy() {
		// Drop the restart listeners first, as cancel() also calls onAnimationEnd.
		imageFade.removeAllListeners();
		imageFade.cancel();
		// The mobile set is stopped the same way; both fields are non-null only because onCreate
		// ran both animation methods.
		mobileFade.removeAllListeners();
		mobileFade.cancel();
		super.onDestroy();
	}
	

}
