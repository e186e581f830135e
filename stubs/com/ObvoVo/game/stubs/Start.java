/*
 * The start of the app on this machine, doing a phone's part under Robolectric: opens GameActivity
 * as the launcher intent would, creates its surface through ShadowScreenSurfaceView so that the
 * game's draw thread runs, sends the taps of -Dtaps as touches and writes the screen to
 * target/screen.png. Taps: green or red presses and releases that button where it is drawn, tap
 * presses the middle of the screen, a number waits that many milliseconds.
 *   mvn -B test -Dtest=Start -Dtaps=green,4500,red
 */
package com.ObvoVo.game.stubs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ObvoVo.game.ReactionRate.GameActivity;
import com.ObvoVo.game.ReactionRate.R;
import com.ObvoVo.game.basic.BitmapRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreenSurfaceView.class)
public class Start {

    @Test
    public void start() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowScreenSurfaceView screen = Shadow.extract(activity.findViewById(R.id.game_area));
        screen.createSurface();
        for (String tap : System.getProperty("taps", "").split(",")) {
            tap = tap.trim();
            if (tap.matches("\\d+")) {
                Thread.sleep(Long.parseLong(tap));
            } else if (!tap.isEmpty()) {
                touch(activity, MotionEvent.ACTION_DOWN, tap);
                // a finger rests on the glass for a moment
                Thread.sleep(100);
                touch(activity, MotionEvent.ACTION_UP, tap);
            }
        }
        // lets the last touches reach the screen
        Thread.sleep(600);
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.getScreen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    /**
     * Sends one touch to the activity at the green or red button where it is drawn in the 680x960
     * design, or at the middle of the screen for any other name.
     */
    public static void touch(Activity activity, int action, String where) {
        float x = 340;
        float y = 480;
        if (where.equals("green") || where.equals("red")) {
            Bitmap button = BitmapRes.load(activity.getResources(),
                    where.equals("green") ? R.drawable.bulbgreen01 : R.drawable.bulbred01);
            x = (where.equals("green") ? 103 : 446) + button.getWidth() / 2f;
            y = 684 + button.getHeight() / 2f;
        }
        View view = activity.findViewById(R.id.game_area);
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        long now = SystemClock.uptimeMillis();
        // Here each event gets its own down time. On a phone the release carries the down time of
        // its press.
        MotionEvent event = MotionEvent.obtain(now, now, action,
                origin[0] + x * view.getWidth() / 680f, origin[1] + y * view.getHeight() / 960f, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }
}
