/*
 * Turns touches into the state of one reaction round and hands each frame to the sprites in array
 * order. On a press, touch starts a round, records one of four results or asks for a reset; the
 * bulb and can-touch flags change only through the public setters, and the reset flag otherwise
 * does too. touch, calc and draw lock this object; the plain accessors take no lock.
 */
package com.ObvoVo.game.ReactionRate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;

import com.ObvoVo.game.ReactionRate.sprite.Background;
import com.ObvoVo.game.ReactionRate.sprite.Bulb;
import com.ObvoVo.game.ReactionRate.sprite.Button;
import com.ObvoVo.game.ReactionRate.sprite.ScoreTable;
import com.ObvoVo.game.basic.AbstractGame;
import com.ObvoVo.game.basic.BitmapRes;
import com.ObvoVo.game.basic.GameStatus;
import com.ObvoVo.game.basic.Sprite;
import com.ObvoVo.game.basic.sound.SoundEffectType;
import com.ObvoVo.game.basic.sound.SoundManager;

import java.util.Random;

/**
 * The reaction round. Holds the state that the sprites read and write, and turns presses on the
 * two buttons into results: 1 red before a round, 2 a press before the light, 3 green after the
 * light, 4 red after the light (the reaction time). Touches arrive on the UI thread and frames on
 * the draw thread, so both go through this object's lock.
 */
public class Game extends AbstractGame {

    private Context _context;

    /**
     * Drawn in this order: background first, ScoreTable last.
     */
    private Sprite[] _sprites;

    /**
     * Index 1 is the green button, 2 the red one, in the 680x960 design.
     */
    private RectF[] _buttonRects;

    /**
     * Slots 1 and 2 say whether the finger is down over the green or red button at the latest
     * touch; slot 0 is never written.
     */
    private boolean[] _touchButtons = new boolean[3];

    /**
     * Slots 1 to 4 are the result kinds named on the class, and slot 0 is unused; while any of
     * them is set, the next press only asks for a reset.
     */
    private boolean[] _results = new boolean[5];

    private boolean _isGameStart;

    private boolean _isBulbOn;

    /**
     * Decides whether a press after the start is early: false gives result 2, and true gives 3 for
     * green or 4 for red. Only setCanTouch changes it.
     */
    private boolean _isCanTouch;

    private boolean _isGameOver;

    private boolean _isReset;

    private long _lastTime;

    /**
     * Random delay from the start to the moment the reaction time counts from: 1000 plus 0 to
     * 3000, so 1000 to 4000 inclusive.
     */
    private long _matchTime;

    /**
     * The reaction time: for a start at 5000, a delay of 2500 and a red press at 7800, it is 7800
     * - (5000 + 2500) = 300.
     */
    private long _nowTime;

    private Random _random = new Random();

    public Game(GameActivity gameActivity, Handler handler) {
        super(gameActivity, handler);
        _context = gameActivity;
        _sprites = new Sprite[] {
                new Background(_res, this),
                new Bulb(_res, this),
                new Button(_res, this),
                new ScoreTable(_res, this, gameActivity) };
        _buttonRects = new RectF[] { null,
                buttonRect(103, R.drawable.bulbgreen01),
                buttonRect(446, R.drawable.bulbred01) };
    }

    /**
     * The button's hit box has its top-left corner at (left, 684) and takes its size from the
     * given bitmap: a 130x120 bitmap at left 103 gives 103,684 to 233,804.
     */
    private RectF buttonRect(int left, int resid) {
        Bitmap button = BitmapRes.load(_res, resid);
        return new RectF(left, 684, left + button.getWidth(), 684 + button.getHeight());
    }

    @Override
    public synchronized void startGame() {
        super.startGame();
        changeStatus(GameStatus.GameStart);
    }

    @Override
    public synchronized boolean calc() throws InterruptedException {
        // While the base calc gives false, the sprites are not advanced and false is passed on.
        if (!super.calc()) {
            return false;
        }
        for (Sprite sprite : _sprites) {
            sprite.calc();
        }
        return true;
    }

    @Override
    public boolean needScale(int width, int height) {
        return width > 0 && height > 0;
    }

    @Override
    public synchronized void draw(Canvas c) {
        for (Sprite sprite : _sprites) {
            sprite.draw(c);
        }
    }

    /**
     * A press, move or release of the finger at x, y in the 680x960 design.
     */
    public synchronized void touch(int action, float x, float y) {
        // Moves count as down, so sliding off a button clears its flag, and an up or cancel clears
        // both.
        boolean down = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        for (int n = 1; n <= 2; n++) {
            _touchButtons[n] = down && _buttonRects[n].contains(x, y);
        }
        // Only a press goes on to change the round; moves and releases just update the button
        // flags.
        if (action != MotionEvent.ACTION_DOWN) {
            return;
        }
        if (_results[1] || _results[2] || _results[3] || _results[4]) {
            // ScoreTable clears the shown result and brings the game back.
            _isReset = true;
            return;
        }
        if (_touchButtons[1]) {
            playSound(SoundEffectType.Btn_1, 1.0f);
            if (!_isGameStart) {
                _isGameStart = true;
                _lastTime = getGameTime();
                _matchTime = 1000 + _random.nextInt(3001);
            } else {
                // A green press after the start ends the round: early (2) until setCanTouch(true),
                // otherwise 3.
                endRound(_isCanTouch ? 3 : 2);
            }
        } else if (_touchButtons[2]) {
            playSound(SoundEffectType.Btn_2, 1.0f);
            if (!_isGameStart) {
                _results[1] = true;
            } else if (_isCanTouch) {
                _nowTime = getGameTime() - (_lastTime + _matchTime);
                endRound(4);
            } else {
                endRound(2);
            }
        }
    }

    private void endRound(int result) {
        _results[result] = true;
        _isGameOver = true;
    }

    public void playSound(SoundEffectType type, float vol) {
        SoundManager.getInstance(_context).playSoundEffect(type, vol, _context);
    }

    public boolean isTouchButton(int n) {
        return _touchButtons[n];
    }

    public boolean isResult(int n) {
        return _results[n];
    }

    public void setResult(int n, boolean result) {
        _results[n] = result;
    }

    public boolean isGameStart() {
        return _isGameStart;
    }

    public void setGameStart(boolean isGameStart) {
        _isGameStart = isGameStart;
    }

    public boolean isBulbOn() {
        return _isBulbOn;
    }

    public void setBulbOn(boolean isBulbOn) {
        _isBulbOn = isBulbOn;
    }

    public void setCanTouch(boolean isCanTouch) {
        _isCanTouch = isCanTouch;
    }

    public boolean isGameOver() {
        return _isGameOver;
    }

    public void setGameOver(boolean isGameOver) {
        _isGameOver = isGameOver;
    }

    public boolean isReset() {
        return _isReset;
    }

    public void setReset(boolean isReset) {
        _isReset = isReset;
    }

    public long getLastTime() {
        return _lastTime;
    }

    public long getMatchTime() {
        return _matchTime;
    }

    public long getNowTime() {
        return _nowTime;
    }
}
