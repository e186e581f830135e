package com.ObvoVo.game.ReactionRate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.ObvoVo.game.stubs.Start;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the started GameActivity by hand: touches go through the activity, and each frame runs the
 * game's calc and draw onto a 680x960 screen, as the draw thread does.
 */
class Player {

    /**
     * Without ShadowScreenSurfaceView no surface is created, so frames run only through frame().
     */
    final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();

    final GameActivity activity = controller.get();

    final Game game = activity._game;

    /**
     * Sized as the design, so pixels are read at design coordinates.
     */
    final Bitmap screen = Bitmap.createBitmap(680, 960, Bitmap.Config.ARGB_8888);

    private final Canvas _canvas = new Canvas(screen);

    void frame() throws InterruptedException {
        game.calc();
        game.draw(_canvas);
    }

    void press(String where) {
        Start.touch(activity, MotionEvent.ACTION_DOWN, where);
    }

    void release(String where) {
        Start.touch(activity, MotionEvent.ACTION_UP, where);
    }

    /**
     * No frame runs between the press and the release.
     */
    void tap(String where) {
        press(where);
        release(where);
    }

    void waitForLight() throws InterruptedException {
        // 6000 ms covers the longest wait of 4000 ms with room to spare.
        long end = System.currentTimeMillis() + 6000;
        while (!game.isBulbOn() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // The light comes on only as frames run.
            frame();
        }
    }
}
