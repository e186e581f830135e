/*
 * Animates two on-screen buttons, green and red, from the touch state that Game reports, and draws
 * each one's current frame. On every calc, a touch on an idle button starts its press, and then
 * the matching helper moves that button through its states. Each helper steps through eight
 * bitmaps forward while pressed, holds the last one while the touch lasts, and plays them backward
 * on release. Each button has its own state and tick counter, and the two share _speed. draw only
 * copies out the bitmaps chosen by calc.
 */
package com.ObvoVo.game.ReactionRate.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ObvoVo.game.ReactionRate.Game;
import com.ObvoVo.game.ReactionRate.R;
import com.ObvoVo.game.basic.BitmapRes;
import com.ObvoVo.game.basic.GameStatus;
import com.ObvoVo.game.basic.Sprite;

public class Button implements Sprite {

    /**
     * The bitmap that draw shows for the green button; the helper reassigns it each tick, and it
     * starts as the first frame.
     */
    private Bitmap _greenButton;            //按鈕1背景

    /**
     * Frames one to eight of the press; the release plays them in reverse.
     */
    private Bitmap _greenButton1;
    private Bitmap _greenButton2;
    private Bitmap _greenButton3;
    private Bitmap _greenButton4;
    private Bitmap _greenButton5;
    private Bitmap _greenButton6;
    private Bitmap _greenButton7;
    private Bitmap _greenButton8;

    private Bitmap _redButtonS;             //按鈕2結算時背景

    private Bitmap _redButton;             //按鈕2背景

    private Bitmap _redButton1;

    private Bitmap _redButton2;

    private Bitmap _redButton3;

    private Bitmap _redButton4;

    private Bitmap _redButton5;

    private Bitmap _redButton6;

    private Bitmap _redButton7;

    private Bitmap _redButton8;

    private Paint _paint;

    private Game _game;

    /**
     * Counts calc calls within the pressing or releasing state, and is reset to 0 when either
     * state begins.
     */
    private int _greenTick = 0;

    private int _redTick = 0;

    /**
     * Calc ticks per frame: frame k shows while the tick is in [_speed*(k-1), _speed*k). With 1,
     * the press reaches the held state on its ninth call; with 2, on its seventeenth.
     */
    private int _speed = 1;

    /**
     * Values follow the state machine described on animateGreenButton; _redState mirrors them for
     * the red button.
     */
    private int _greenState = 0;

    private int _redState = 0;


    public Button(Resources res, Game game) {

        _game = game;
        _paint = game.getPaint();
        _greenButton = BitmapRes.load(res, R.drawable.bulbgreen01);
        _greenButton1 = BitmapRes.load(res, R.drawable.bulbgreen01);
        _greenButton2 = BitmapRes.load(res, R.drawable.bulbgreen02);
        _greenButton3 = BitmapRes.load(res, R.drawable.bulbgreen03);
        _greenButton4 = BitmapRes.load(res, R.drawable.bulbgreen04);
        _greenButton5 = BitmapRes.load(res, R.drawable.bulbgreen05);
        _greenButton6 = BitmapRes.load(res, R.drawable.bulbgreen06);
        _greenButton7 = BitmapRes.load(res, R.drawable.bulbgreen07);
        _greenButton8 = BitmapRes.load(res, R.drawable.bulbgreen08);
        _redButtonS = BitmapRes.load(res, R.drawable.bulbreds);
        _redButton = BitmapRes.load(res, R.drawable.bulbred01);
        _redButton1 = BitmapRes.load(res, R.drawable.bulbred01);
        _redButton2 = BitmapRes.load(res, R.drawable.bulbred02);
        _redButton3 = BitmapRes.load(res, R.drawable.bulbred03);
        _redButton4 = BitmapRes.load(res, R.drawable.bulbred04);
        _redButton5 = BitmapRes.load(res, R.drawable.bulbred05);
        _redButton6 = BitmapRes.load(res, R.drawable.bulbred06);
        _redButton7 = BitmapRes.load(res, R.drawable.bulbred07);
        _redButton8 = BitmapRes.load(res, R.drawable.bulbred08);
    }


    @Override
    public synchronized void calc() {

        // A touch starts a press only from idle; touches during the other states are not seen
        // here, and the held state reads the touch itself.
        if(_game.isTouchButton(1)){
            if(_greenState == 0) {
                _greenState = 1;
                _greenTick = 0;
            }
        }
        // Runs after the start check, so a press that starts on this tick already shows frame one
        // on this tick.
        animateGreenButton();

        // Checked after the green animation step, and independent of it, so both buttons can
        // animate at once.
        if(_game.isTouchButton(2)){
            if(_redState == 0) {
                _redState = 1;
                _redTick = 0;
            }
        }

        animateRedButton();

    }

    @Override
    public synchronized void draw(Canvas canvas) {

        // Any frame changes happen in calc; if draw runs several times between calc calls, it
        // repeats the same frame.
        canvas.drawBitmap(_greenButton,103,684,_paint);
        canvas.drawBitmap(_redButton,446,684,_paint);
    }

    @Override
    public void changeStatus(GameStatus gs) {

    }

    /**
     * State machine for the green button: 0 idle, 1 pressing forward, 2 held, 3 releasing
     * backward. _greenTick is the tick counter for states 1 and 3.
     */
    private void animateGreenButton(){

        // Trace with _speed 1: ticks 0 to 7 show frames 1 to 8, and tick 8 switches to the held
        // state without changing the image.
        if(_greenState == 1 ) {
            if (_greenTick >= _speed * 0 && _greenTick < _speed * 1)
                _greenButton = _greenButton1;
            else if (_greenTick >= _speed * 1 && _greenTick < _speed * 2)
                _greenButton = _greenButton2;
            else if (_greenTick >= _speed * 2 && _greenTick < _speed * 3)
                _greenButton = _greenButton3;
            else if (_greenTick >= _speed * 3 && _greenTick < _speed * 4)
                _greenButton = _greenButton4;
            else if (_greenTick >= _speed * 4 && _greenTick < _speed * 5)
                _greenButton = _greenButton5;
            else if (_greenTick >= _speed * 5 && _greenTick < _speed * 6)
                _greenButton = _greenButton6;
            else if (_greenTick >= _speed * 6 && _greenTick < _speed * 7)
                _greenButton = _greenButton7;
            else if (_greenTick >= _speed * 7 && _greenTick < _speed * 8)
                _greenButton = _greenButton8;
            else if (_greenTick >= _speed * 8) {
                // The held check below runs in this same call, so a touch that ended during the
                // press starts the release as soon as the press finishes.
                _greenState = 2;
            }
            // Also increments on the tick that switches to the held state; the held state does not
            // read the tick, and the release resets it.
            _greenTick++;
        } else if (_greenState == 0) {
            // Idle keeps frame one each tick.
            _greenButton = _greenButton1;
        }
        if(_greenState == 2) {
            // The held state lasts only while Game still reports the touch, and shows frame eight.
            if(_game.isTouchButton(1)) {
                _greenButton = _greenButton8;
            }
            else{
                // The tick resets before the release block below, which runs in this same call, so
                // the release starts at frame eight.
                _greenState = 3;
                _greenTick = 0;
            }
        }
        // The same tick ranges as the press, with the frames in reverse order; at tick 8 the
        // button goes back to idle with frame one still shown.
        if(_greenState == 3) {
            if (_greenTick >= _speed * 0 && _greenTick < _speed * 1)
                _greenButton = _greenButton8;
            else if (_greenTick >= _speed * 1 && _greenTick < _speed * 2)
                _greenButton = _greenButton7;
            else if (_greenTick >= _speed * 2 && _greenTick < _speed * 3)
                _greenButton = _greenButton6;
            else if (_greenTick >= _speed * 3 && _greenTick < _speed * 4)
                _greenButton = _greenButton5;
            else if (_greenTick >= _speed * 4 && _greenTick < _speed * 5)
                _greenButton = _greenButton4;
            else if (_greenTick >= _speed * 5 && _greenTick < _speed * 6)
                _greenButton = _greenButton3;
            else if (_greenTick >= _speed * 6 && _greenTick < _speed * 7)
                _greenButton = _greenButton2;
            else if (_greenTick >= _speed * 7 && _greenTick < _speed * 8)
                _greenButton = _greenButton1;
            else if (_greenTick >= _speed * 8) {
                // Back to idle; calc clears _greenTick when the next press starts.
                _greenState = 0;
            }
            // The tick keeps counting until the next press sets it back to 0.
            _greenTick++;
        }
    }

    /**
     * Same state machine as animateGreenButton for the red button, except that its idle image
     * changes to the result image while result 4 is shown.
     */
    private void animateRedButton(){

        // With _speed 1, ticks 0 to 7 show red frames 1 to 8, as for the green button.
        if(_redState == 1 ) {
            if (_redTick >= _speed * 0 && _redTick < _speed * 1)
                _redButton = _redButton1;
            else if (_redTick >= _speed * 1 && _redTick < _speed * 2)
                _redButton = _redButton2;
            else if (_redTick >= _speed * 2 && _redTick < _speed * 3)
                _redButton = _redButton3;
            else if (_redTick >= _speed * 3 && _redTick < _speed * 4)
                _redButton = _redButton4;
            else if (_redTick >= _speed * 4 && _redTick < _speed * 5)
                _redButton = _redButton5;
            else if (_redTick >= _speed * 5 && _redTick < _speed * 6)
                _redButton = _redButton6;
            else if (_redTick >= _speed * 6 && _redTick < _speed * 7)
                _redButton = _redButton7;
            else if (_redTick >= _speed * 7 && _redTick < _speed * 8)
                _redButton = _redButton8;
            else if (_redTick >= _speed * 8) {
                _redState = 2;
            }
            _redTick++;
        } else if (_redState == 0) {
            // Checked on every idle tick, so the idle image goes back to frame one once result 4
            // is cleared.
            if(!_game.isResult(4))
                _redButton = _redButton1;
            else
                _redButton = _redButtonS;
        }
        if(_redState == 2) {
            // Held only while button 2 is still reported touched.
            if(_game.isTouchButton(2)) {
                _redButton = _redButton8;
            }
            else{
                _redState = 3;
                // Resets the tick so the release block in this same call starts from frame eight.
                _redTick = 0;
            }
        }
        if(_redState == 3) {
            if (_redTick >= _speed * 0 && _redTick < _speed * 1)
                _redButton = _redButton8;
            else if (_redTick >= _speed * 1 && _redTick < _speed * 2)
                _redButton = _redButton7;
            else if (_redTick >= _speed * 2 && _redTick < _speed * 3)
                _redButton = _redButton6;
            else if (_redTick >= _speed * 3 && _redTick < _speed * 4)
                _redButton = _redButton5;
            else if (_redTick >= _speed * 4 && _redTick < _speed * 5)
                _redButton = _redButton4;
            else if (_redTick >= _speed * 5 && _redTick < _speed * 6)
                _redButton = _redButton3;
            else if (_redTick >= _speed * 6 && _redTick < _speed * 7)
                _redButton = _redButton2;
            else if (_redTick >= _speed * 7 && _redTick < _speed * 8)
                _redButton = _redButton1;
            else if (_redTick >= _speed * 8) {
                // The last release frame stays shown until the next idle tick picks the idle
                // image.
                _redState = 0;
            }
            _redTick++;
        }
    }
}
