package com.ObvoVo.game.ReactionRate;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ButtonTest {

    @Test
    public void everyPressOfAButtonPassesThroughItsMiddleFrame() throws Exception {
        Player player = new Player();
        // Two rounds, so the ready screen is checked again after a result is cleared.
        for (int press = 1; press <= 2; press++) {
            // a green press starts a round from the ready screen
            assertTrue("green press " + press, showsMiddleFrame(player, "green", 103, R.drawable.bulbgreen04));
            // a red press too early ends the round, and a red press on the result brings back the ready screen
            player.tap("red");
            assertTrue("red press " + press, showsMiddleFrame(player, "red", 446, R.drawable.bulbred04));
        }
    }

    private static boolean showsMiddleFrame(Player player, String button, int left, int middleId) throws Exception {
        Bitmap middle = BitmapFactory.decodeResource(player.activity.getResources(), middleId);
        // a point of the button off its word
        int x = middle.getWidth() / 2;
        int y = 15;
        player.press(button);
        boolean sawMiddle = false;
        // Several frames while the button is held, since the middle frame may show only after a
        // few.
        for (int i = 0; i < 10; i++) {
            player.frame();
            // The screen point is the button's left + x and 684 + y, as in Game.buttonRect.
            sawMiddle |= player.screen.getPixel(left + x, 684 + y) == middle.getPixel(x, y);
        }
        player.release(button);
        // Frames after the release let the button finish before the next press.
        for (int i = 0; i < 10; i++) {
            player.frame();
        }
        return sawMiddle;
    }
}
