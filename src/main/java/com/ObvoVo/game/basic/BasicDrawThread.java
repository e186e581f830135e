/*
 * Runs the frame loop on its own thread: each pass sleeps to pace frames, calls calc on the bound
 * CalcDrawable, then locks the surface canvas and lets it draw, scaled when needScale asks.
 * Interrupting the thread ends the loop, even while calc waits on a paused game.
 */
package com.ObvoVo.game.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.SurfaceHolder;

public class BasicDrawThread extends Thread {

	private interface DrawScr {
		void draw(Canvas canvas);
	}

	private SurfaceHolder _holder;
	private CalcDrawable _calcDrawable;
	private long _lastFrameTime;
	private DrawScr _drawPlaying = new DrawScr() {
		public void draw(Canvas canvas) {
			_calcDrawable.draw(canvas);
		}
	};
	private int _width;
	private int _height;

	public BasicDrawThread(Context ctx, SurfaceHolder holder,
			CalcDrawable calcDrawable) {
		_calcDrawable = calcDrawable;
		_holder = holder;
	}

	public void setWidthHeight(int w, int h) {
		_width = w;
		_height = h;
	}

	@Override
	public void run() {
		try {
			while (true) {
				sleepFixedTime();
				_calcDrawable.calc();
				drawScreen(_drawPlaying);
			}
		} catch (InterruptedException e) {
			// end game
			return;
		}
	}

	// aims at a 30 ms frame time
	private void sleepFixedTime() throws InterruptedException {
		long currentTime = System.currentTimeMillis();
		// e.g. 10 ms since the last frame gives 20 and a 10 ms sleep; 26 ms gives 4, so the 3 ms
		// minimum applies.
		long sleepTime = 30 - (currentTime - _lastFrameTime);
		if (sleepTime > 6) {
			sleep(sleepTime / 2);
		} else {
			sleep(3);
		}
		// The mark is taken before sleeping, so the sleep counts toward the next frame's elapsed
		// time.
		_lastFrameTime = currentTime;
	}

	private void drawScreen(DrawScr drawImpl) {
		Canvas c = null;
		try {
			c = _holder.lockCanvas(null);
			c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
					| Paint.FILTER_BITMAP_FLAG));
			synchronized (_holder) {
				if (_calcDrawable.needScale(_width, _height)) {
					// scale from the 680x960 design size to the surface
					c.scale(_width / 680f,
							_height / 960f);
				}
				drawImpl.draw(c);
			}
		} finally {
			if (c != null) {
				// In finally so the canvas is posted even if drawing throws.
				_holder.unlockCanvasAndPost(c);
			}
		}
	}
}
