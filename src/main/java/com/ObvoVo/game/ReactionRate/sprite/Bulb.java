/*
 * Lights a bulb once the game's waiting time has run out, and draws it lit or unlit. calc reads
 * the game's start flag and timers and, when enough time has passed, sets the game's bulb and
 * touch flags. draw reads those flags back, chooses the lit or unlit bitmap, and plays a sound
 * once each time the bulb turns on.
 */
package com.ObvoVo.game.ReactionRate.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ObvoVo.game.ReactionRate.Game;
import com.ObvoVo.game.ReactionRate.R;
import com.ObvoVo.game.basic.GameStatus;
import com.ObvoVo.game.basic.Sprite;
import com.ObvoVo.game.basic.sound.SoundEffectType;

public class Bulb implements Sprite {


    private Bitmap _bulbOn;                  //燈泡亮起圖

    private Bitmap _bulbOff;                  //燈泡熄滅圖

    private Paint _paint;

    private Game _game;

    /**
     * Zero while the bulb is drawn unlit; it becomes 1 after the light-on sound plays, so the
     * sound plays once per lit period and not once per frame.
     */
    private int _countBulb;

    public Bulb(Resources res, Game game) {

        _countBulb = 0;
        _game = game;
        _paint = game.getPaint();
        _bulbOn = BitmapFactory.decodeResource(res, R.drawable.bulbturnon);
        _bulbOff = BitmapFactory.decodeResource(res, R.drawable.bulbturnoff);

        _paint.setTextSize(30.0f);
    }

    @Override
    public synchronized void calc() {

        // Example: with last time 1000, match time 2500 and game time 3500, the difference 2500
        // reaches the match time and the bulb turns on. This method only ever turns the bulb on.
        if(_game.isGameStart() && _game.getGameTime() - _game.getLastTime() >= _game.getMatchTime()) {
            _game.setBulbOn(true);
            _game.setCanTouch(true);
        }
    }

    @Override
    public synchronized void draw(Canvas canvas) {

        // A finished game draws the unlit bulb even if the bulb flag is still set.
        if(_game.isBulbOn() && !_game.isGameOver()) {

            if(_countBulb == 0){
                _game.playSound(SoundEffectType.LightOn, 1.0f);
                _countBulb++;
            }

            canvas.drawBitmap(_bulbOn,212,313,_paint);
        }
        else {
            // Rearms the sound, so the next time the bulb lights it plays again.
            _countBulb = 0;
            canvas.drawBitmap(_bulbOff,212,313,_paint);
        }
    }

    @Override
    public void changeStatus(GameStatus gs) {

    }
}
