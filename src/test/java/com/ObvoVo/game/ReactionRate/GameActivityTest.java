/*
 * Checks through played rounds that a new best reaction time is stored both in DataPreferences and
 * in the activity's own preferences, while a slower one changes neither. It also checks that time
 * spent paused is left out of the game clock.
 */
package com.ObvoVo.game.ReactionRate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ObvoVo.game.basic.DataPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Both stored bests; the activity preference reads -1 when nothing has been stored.
     */
    private float[] storedBest(Player player) {
        return new float[] {new DataPreferences().getScore(),
                player.activity.getPreferences(Context.MODE_PRIVATE).getFloat("Score", -1)};
    }

    @Test
    public void aBestTimeLandsInBothPreferencesAndASlowerOneDoesNot() throws Exception {
        Player player = new Player();
        player.tap("green");
        player.waitForLight();
        player.tap("red");
        player.frame();
        float best = player.game.getNowTime();
        float[] stored = storedBest(player);
        assertEquals(best, stored[0], 0.01f);
        assertEquals(best, stored[1], 0.01f);

        player.tap("middle");
        player.frame();
        player.tap("green");
        player.waitForLight();
        // Waiting the best time plus 100 ms after the light makes the second reaction slower than
        // the first.
        Thread.sleep((long) best + 100);
        player.frame();
        player.tap("red");
        player.frame();
        assertTrue(player.game.getNowTime() > best);
        float[] after = storedBest(player);
        assertEquals(stored[0], after[0], 0f);
        assertEquals(stored[1], after[1], 0f);
    }

    @Test
    public void thePausedTimeStaysOutOfTheGameClock() throws Exception {
        Player player = new Player();
        Game game = player.game;
        game.calc();
        long before = game.getGameTime();

        // While paused, a calc on another thread must still be running after 300 ms. After resume,
        // the clock may have moved less than 150 ms across that wait, but a later 200 ms must
        // count in full.
        player.controller.pause();
        Thread drawThread = new Thread(() -> {
            try {
                game.calc();
            } catch (InterruptedException e) {
                // ends the thread
            }
        });
        drawThread.start();
        Thread.sleep(300);
        assertTrue("calc waits while paused", drawThread.isAlive());
        player.controller.resume();
        drawThread.join(2000);
        assertTrue("paused time counted: " + (game.getGameTime() - before), game.getGameTime() - before < 150);

        Thread.sleep(200);
        game.calc();
        assertTrue(game.getGameTime() - before >= 200);
    }
}
