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
        Bitmap middle = BitmapFactory.decodeResource(player.activity.getResources(), R.drawable.bulbgreen04);
        // a point of the button off its word
        int x = middle.getWidth() / 2;
        int y = 15;
        for (int press = 1; press <= 2; press++) {
            // each green press starts a round from the ready screen
            player.press("green");
            boolean sawMiddle = false;
            for (int i = 0; i < 10; i++) {
                player.frame();
                sawMiddle |= player.screen.getPixel(103 + x, 684 + y) == middle.getPixel(x, y);
            }
            player.release("green");
            for (int i = 0; i < 10; i++) {
                player.frame();
            }
            assertTrue("press " + press, sawMiddle);
            // a press too early ends the round, and a press on the result brings back the ready screen
            player.tap("red");
            player.tap("middle");
            player.frame();
        }
    }
}
