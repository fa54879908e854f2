/*
 * Robolectric tests start Show_Image_Activity from the launch intent and check its window flags
 * and views, its looping frame animations and fades, and its ad calls. Ad behaviour is checked
 * only through lines that the stub ad classes log under the "Ads" tag, tallied by count and shown.
 * The launch method pauses the choreographer before each test, so that play can advance the clock
 * in 10 ms main-looper steps. The stub interstitial finishes loading in a runnable posted to the
 * main looper, so a show is only logged after the looper idles.
 */
package com.zennerio.video.projector.scanner.prank.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import com.google.android.gms.ads.AdView;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Starts Show_Image_Activity from the app's launch intent, as a phone's launcher does. */
@RunWith(RobolectricTestRunner.class)
public class ShowImageActivityTest {
	private Intent launch;
	private ActivityController<Show_Image_Activity> controller;

	@Before
	public void launch() {
		// The fades restart forever: frames must wait for the clock, or idling never ends.
		ShadowChoreographer.setPaused(true);
		// getLaunchIntentForPackage resolves the manifest's launcher activity, which start checks
		// is Show_Image_Activity.
		launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// This only builds the controller; setup() runs create through resume, while create() runs
		// onCreate alone.
		controller = Robolectric.buildActivity(Show_Image_Activity.class, launch);
	}

	@Test
	public void start() {
		assertEquals(Show_Image_Activity.class.getName(), launch.getComponent().getClassName());
		Activity activity = controller.setup().get();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// FLAG_FULLSCREEN is one bit of flags, so masking it and comparing with 0 tests just that
		// bit.
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		for (int id : new int[] {R.id.image_Animation, R.id.mob_inam, R.id.back_img}) {
			assertTrue(activity.findViewById(id) instanceof ImageView);
		}
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
	}

	@Test
	public void frameAnimationsLoop() {
		Activity activity = controller.setup().get();
		AnimationDrawable a = frames(activity.findViewById(R.id.image_Animation), R.drawable.a1);
		AnimationDrawable b = frames(activity.findViewById(R.id.mob_inam), R.drawable.b1);
		// Each frame lasts 4000 ms, so at 4100 ms the first frame has ended and frame 1 shows.
		play(4100);
		assertSame(a.getFrame(1), a.getCurrent());
		assertSame(b.getFrame(1), b.getCurrent());
		// The clock now stands at 32100 ms, and eight 4000 ms frames make a 32000 ms cycle, so
		// this is 100 ms into the second cycle and frame 0 shows again.
		play(28000);
		assertSame(a.getFrame(0), a.getCurrent());
		assertSame(b.getFrame(0), b.getCurrent());
	}

	/** aapt numbers a1..a8 and b1..b8 in order, so frame i comes from first + i. */
	private static AnimationDrawable frames(View view, int first) {
		AnimationDrawable animation = (AnimationDrawable) view.getBackground();
		assertTrue(animation.isRunning());
		assertFalse(animation.isOneShot());
		assertEquals(8, animation.getNumberOfFrames());
		for (int i = 0; i < 8; i++) {
			assertEquals(first + i, shadowOf(animation.getFrame(i)).getCreatedFromResId());
			assertEquals(4000, animation.getDuration(i));
		}
		assertSame(animation.getFrame(0), animation.getCurrent());
		return animation;
	}

	@Test
	public void fadesLoop() {
		Activity activity = controller.setup().get();
		// The steps add up, so the alphas are read at 1100, 5100 and 6100 ms in total, each within
		// .02.
		long[] steps = {1100, 4000, 1000};
		float[] alphas = {.3f, 1f, .3f};
		for (int i = 0; i < steps.length; i++) {
			play(steps[i]);
			assertEquals(alphas[i], activity.findViewById(R.id.image_Animation).getAlpha(), .02f);
			assertEquals(alphas[i], activity.findViewById(R.id.mob_inam).getAlpha(), .02f);
		}
		controller.pause().stop().destroy();
		// Two more seconds after destroy leave both views at .3.
		play(2000);
		assertEquals(.3f, activity.findViewById(R.id.image_Animation).getAlpha(), .02f);
		assertEquals(.3f, activity.findViewById(R.id.mob_inam).getAlpha(), .02f);
	}

	@Test
	public void bannerRequested() {
		controller.setup();
		assertEquals(1, count("banner requested"));
	}

	@Test
	public void interstitialShownOnCreate() {
		Activity activity = controller.setup().get();
		// Idling runs the stub interstitial's posted load, after which a show can be logged.
		ShadowLooper.idleMainLooper();
		assertEquals(1, shown(activity));
	}

	@Test
	public void backOpensProjecterAndShowsAnotherInterstitial() {
		Activity activity = controller.setup().get();
		activity.findViewById(R.id.back_img).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Projecter_Activity.class.getName(), next.getComponent().getClassName());
		// A non-null result means the manifest declares Projecter_Activity.
		assertNotNull(activity.getPackageManager().resolveActivity(next, 0));
		Robolectric.buildActivity(Projecter_Activity.class, next).setup();
		assertTrue(activity.isFinishing());
		// The 100 ms of steps let the second posted load complete, which gives two shows: one
		// after create and one after the back tap.
		play(100);
		assertEquals(2, shown(activity));
	}

	@Test
	public void backBeforeFirstAdLoadsShowsBothAds() {
		// Only onCreate runs and the looper is not idled, so the first load is still pending when
		// back is tapped; after idling, two shows are still logged.
		Activity activity = controller.create().get();
		activity.findViewById(R.id.back_img).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(2, shown(activity));
	}

	/** Moves the clock on in 10 ms steps, so that frames come as on a screen. */
	private static void play(long millis) {
		// For example, play(4100) runs 410 steps, and a count that is not a multiple of 10 rounds
		// up: play(15) runs 20 ms.
		for (long t = 0; t < millis; t += 10) {
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		}
	}

	private static long shown(Activity activity) {
		// The stub logs the ad unit id after this prefix, so only shows of the interstitial_id
		// unit are counted.
		return count("interstitial shown: " + activity.getString(R.string.interstitial_id));
	}

	private static long count(String message) {
		return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(message)).count();
	}
}
