/*
 * Loads one background bitmap at construction and draws it unscaled at the canvas origin on each
 * draw call, while calc only advances a frame counter.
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

public class Background implements Sprite {

    private Bitmap _background;

    private Paint _paint;

    private int _frameCount;

    public Background(Resources res, Game game) {
        _paint = game.getPaint();
        _background = BitmapFactory.decodeResource(res, R.drawable.background);
    }


    /**
     * Both calc and draw are synchronized on this object, so for one Background they never run at
     * the same time.
     */
    @Override
    public synchronized void calc() {
        this._frameCount++;
    }

    @Override
    public synchronized void draw(Canvas canvas) {
        //背景圖作繪製
        canvas.drawBitmap(_background,0,0,_paint);
    }

    @Override
    public void changeStatus(GameStatus gs) {

    }
}
