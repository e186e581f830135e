/*
 * Plays rounds through the activity's touches and checks the result each order of presses gives.
 * Green then red after the light gives 4 with a reaction time, red before a round gives 1, an
 * early press of either button gives 2, and green after the light gives 3; a press on a result
 * clears it.
 */
package com.ObvoVo.game.ReactionRate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.ObvoVo.game.basic.sound.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void greenThenRedAfterTheLightGivesTheReactionTime() throws Exception {
        Player player = new Player();
        // Reads the SoundManager's pool to check the played sounds; clearing first drops anything
        // played during setup.
        SoundPool pool = ReflectionHelpers.getField(SoundManager.getInstance(player.activity), "_soundpool");
        ShadowSoundPool sounds = shadowOf(pool);
        sounds.clearPlayed();

        player.tap("green");
        assertTrue(player.game.isGameStart());
        player.waitForLight();
        assertTrue(sounds.wasResourcePlayed(R.raw.lighton));
        player.tap("red");

        assertTrue(player.game.isResult(4));
        assertTrue(player.game.isGameOver());
        long time = player.game.getNowTime();
        // The red tap follows the light at once, so the time is between 0 and 1000 ms.
        assertTrue("reaction time " + time, time >= 0 && time < 1000);
        assertTrue(sounds.wasResourcePlayed(R.raw.click01));
        assertTrue(sounds.wasResourcePlayed(R.raw.click02));
    }

    @Test
    public void pressesOutOfTurnGiveTheirResultsAndAPressClearsThem() throws Exception {
        Player player = new Player();
        Game game = player.game;

        player.tap("red");
        assertTrue(game.isResult(1));
        assertFalse(game.isGameStart() || game.isGameOver() || game.isBulbOn());
        player.tap("middle");
        // The frame lets the reset be carried out before both flags are checked as cleared.
        player.frame();
        assertFalse(game.isResult(1) || game.isReset());

        for (String early : new String[] {"red", "green"}) {
            player.tap("green");
            player.tap(early);
            assertTrue(early, game.isResult(2) && game.isGameOver());
            player.tap("middle");
            player.frame();
            assertFalse(early, game.isResult(2) || game.isGameStart() || game.isGameOver() || game.isReset());
        }

        player.tap("green");
        player.waitForLight();
        player.tap("green");
        assertTrue(game.isResult(3) && game.isGameOver());
        assertFalse(game.isResult(4));
    }
}
