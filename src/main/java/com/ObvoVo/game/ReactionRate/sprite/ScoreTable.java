/*
 * Draws the header banner and, when the game reports a result, a result panel over a darkening
 * black overlay. draw checks result flags 1 to 4 in order and draws only the first one set,
 * playing a sound once per result display. When the game's reset flag is set, draw clears that
 * result and the reset flag; results 2 to 4 also clear the start, touch, bulb and game-over flags.
 * Result 4 shows the measured time in seconds with a tier message, and stores the time when it is
 * lower than the saved score. calc does nothing, so all this runs at draw rate.
 */
package com.ObvoVo.game.ReactionRate.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ObvoVo.game.ReactionRate.Game;
import com.ObvoVo.game.ReactionRate.GameActivity;
import com.ObvoVo.game.ReactionRate.R;
import com.ObvoVo.game.basic.BitmapRes;
import com.ObvoVo.game.basic.DataPreferences;
import com.ObvoVo.game.basic.GameStatus;
import com.ObvoVo.game.basic.Sprite;
import com.ObvoVo.game.basic.sound.SoundEffectType;
import com.ObvoVo.game.util.CustomizeFontMgr;

import java.text.DecimalFormat;

public class ScoreTable implements Sprite {

    private Game _game;

    private Bitmap _ready;

    private Bitmap _start;

    private Bitmap _alert;

    private Bitmap _submit;

    private Bitmap _mes1;

    private Bitmap _mes2;

    private Bitmap _mes3;

    private Bitmap _mesTime;

    private Bitmap _mesTime1;

    private Bitmap _mesTime2;

    private Bitmap _mesTime3;

    private Bitmap _mesTime4;

    private Bitmap _mesTime5;

    /**
     * 0 until the current result's sound has played; a reset sets it back so the next result plays
     * it again.
     */
    private int _countResult = 0;

    private Paint _paint;

    private Paint _mPaint = new Paint();
    DecimalFormat df_time = new DecimalFormat("###0.0000000");

    /**
     * Black paint for the overlay rectangle; its alpha follows bAlpha.
     */
    private Paint bPaint = new Paint();

    /**
     * Overlay alpha, from 0 up to 150 in steps of 10; a reset sets it back to 0.
     */
    private int bAlpha = 0;

    private GameActivity _gameActivity;

    /**
     * Holds the saved score that result 4 compares against.
     */
    private DataPreferences _dataPreferences = new DataPreferences();

    public ScoreTable(Resources res, Game game, GameActivity gameActivity) {

        this._game = game;
        this._gameActivity = gameActivity;
        this._paint = game.getPaint();
        _mPaint.setColor(res.getColor(R.color.time_color));
        _mPaint.setTextSize(45f);
        _mPaint.setAntiAlias(true);
        CustomizeFontMgr.setFont(_mPaint);
        _ready = BitmapFactory.decodeResource(res, R.drawable.ready);
        _start = BitmapFactory.decodeResource(res, R.drawable.start);
        _alert = BitmapFactory.decodeResource(res, R.drawable.alert);
        _submit = BitmapFactory.decodeResource(res, R.drawable.submit);
        _mes1 = BitmapRes.load(res, R.drawable.message_1);
        _mes2 = BitmapRes.load(res, R.drawable.message_2);
        _mes3 = BitmapRes.load(res, R.drawable.message_3);
        _mesTime = BitmapRes.load(res, R.drawable.message_time);
        _mesTime1 = BitmapRes.load(res, R.drawable.message_time_1);
        _mesTime2 = BitmapRes.load(res, R.drawable.message_time_2);
        _mesTime3 = BitmapRes.load(res, R.drawable.message_time_3);
        _mesTime4 = BitmapRes.load(res, R.drawable.message_time_4);
        _mesTime5 = BitmapRes.load(res, R.drawable.message_time_5);
        bPaint.setColor(Color.BLACK);
    }


    @Override
    public synchronized void calc() {

    }

    @Override
    public synchronized void draw(Canvas canvas) {

        // The header depends only on the start flag and result 4: ready before the start, submit
        // while result 4 is set, and start otherwise.
        if(!_game.isGameStart()) {
            canvas.drawBitmap(_ready, 0, 140, _paint);
        } else if(_game.isResult(4)) {
            canvas.drawBitmap(_submit, 0, 140, _paint);
        } else
            canvas.drawBitmap(_start,0,140,_paint);

        if(_game.isResult(1)) {

            if(_countResult == 0){
                _game.playSound(SoundEffectType.LightOn, 1.0f);
                _countResult++;
            }

            // Grows once per draw: 0, 10 and so on, up to 150 on the fifteenth draw, after which
            // 150 + 10 fails the test and the alpha stays put.
            if(bAlpha + 10 <= 150) {
                bAlpha = bAlpha + 10;
                bPaint.setAlpha(bAlpha);
            }
            // The overlay covers a fixed 680 by 960 area, whatever the canvas size.
            canvas.drawRect(0, 0, 680, 960, bPaint);
            canvas.drawBitmap(_alert,100,288,_paint);
            canvas.drawBitmap(_mes1,100,288,_paint);
            // A reset here clears only result 1 and the reset flag, and leaves start, touch, bulb
            // and game-over as they are, unlike results 2 to 4.
            if(_game.isReset()) {
                _countResult = 0;
                _game.setResult(1, false);
                _game.setReset(false);
                bAlpha = 0;
            }
        } else if(_game.isResult(2)) {

            if(_countResult == 0){
                _game.playSound(SoundEffectType.LightOn, 1.0f);
                _countResult++;
            }

            if(bAlpha + 10 <= 150) {
                bAlpha = bAlpha + 10;
                bPaint.setAlpha(bAlpha);
            }
            canvas.drawRect(0, 0, 680, 960, bPaint);
            canvas.drawBitmap(_alert,100,288,_paint);
            canvas.drawBitmap(_mes2,100,288,_paint);
            // Besides clearing result 2, sets the start, touch, bulb and game-over flags back to
            // false.
            if(_game.isReset()) {
                _countResult = 0;
                _game.setResult(2, false);
                _game.setGameStart(false);
                _game.setCanTouch(false);
                _game.setBulbOn(false);
                _game.setGameOver(false);
                _game.setReset(false);
                bAlpha = 0;
            }
        } else if(_game.isResult(3)) {

            if(_countResult == 0){
                _game.playSound(SoundEffectType.LightOn, 1.0f);
                _countResult++;
            }

            if(bAlpha + 10 <= 150) {
                bAlpha = bAlpha + 10;
                bPaint.setAlpha(bAlpha);
            }
            canvas.drawRect(0, 0, 680, 960, bPaint);
            canvas.drawBitmap(_alert,100,288,_paint);
            canvas.drawBitmap(_mes3,100,288,_paint);
            if(_game.isReset()) {
                _countResult = 0;
                _game.setResult(3, false);
                _game.setGameStart(false);
                _game.setCanTouch(false);
                _game.setBulbOn(false);
                _game.setGameOver(false);
                _game.setReset(false);
                bAlpha = 0;
            }
        } else if(_game.isResult(4)) {

            if(_countResult == 0){
                _game.playSound(SoundEffectType.LightOn, 1.0f);
                _countResult++;
            }

            if(bAlpha + 10 <= 150) {
                bAlpha = bAlpha + 10;
                bPaint.setAlpha(bAlpha);
            }
            canvas.drawRect(0, 0, 680, 960, bPaint);
            // The time is divided by 1000 to get seconds; for example, 320 becomes 0.32, which
            // falls in the second message tier.
            drawTimeMes(canvas,_game.getNowTime()/1000.0f);
            // Writes the float straight into the text, so 320 shows as "0.32s"; df_time is not
            // used here.
            canvas.drawText(_game.getNowTime()/1000.0f + "s", 272, 469, _mPaint);
            // Same reset as results 2 and 3; bPaint keeps alpha 150 until the next result's first
            // draw sets it to 10.
            if(_game.isReset()) {
                _countResult = 0;
                _game.setResult(4, false);
                _game.setGameStart(false);
                _game.setCanTouch(false);
                _game.setBulbOn(false);
                _game.setGameOver(false);
                _game.setReset(false);
                bAlpha = 0;
            }
        }
    }

    @Override
    public void changeStatus(GameStatus gs) {

    }

    /**
     * Draws the panel, its time caption and one of five messages; each range includes its lower
     * bound, so 0.15 gets the second message and 0.6 the fifth. It is called on every draw while
     * result 4 is shown, so the record check below also runs each frame.
     */
    private void drawTimeMes(Canvas canvas,float time){
        canvas.drawBitmap(_alert, 100, 288, _paint);
        canvas.drawBitmap(_mesTime, 100, 288, _paint);
        if(time < 0.15f){
            canvas.drawBitmap(_mesTime1, 100, 288, _paint);
        } else if(time >= 0.15f && time < 0.35f){
            canvas.drawBitmap(_mesTime2, 100, 288, _paint);
        } else if(time >= 0.35f && time < 0.45f){
            canvas.drawBitmap(_mesTime3, 100, 288, _paint);
        } else if(time >= 0.45f && time < 0.6f){
            canvas.drawBitmap(_mesTime4, 100, 288, _paint);
        } else if(time >= 0.6f){
            canvas.drawBitmap(_mesTime5, 100, 288, _paint);
        }
        // 新紀錄時保存最佳反應時間(毫秒)
        if(time*1000.0f < _dataPreferences.getScore()) {
            // Converts back to milliseconds before storing, so 0.25 is stored as 250, and passes
            // the same value to the activity.
            _dataPreferences.setScore(time*1000.0f);
            _gameActivity.savePreferences(time*1000.0f);
        }
    }
}
