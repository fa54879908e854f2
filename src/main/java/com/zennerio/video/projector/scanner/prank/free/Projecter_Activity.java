package com.zennerio.video.projector.scanner.prank.free;

import android.app.Activity;

/**
 * The screen that Show_Image_Activity opens when its back image is tapped.
 */
public class Projecter_Activity extends Activity{
}
