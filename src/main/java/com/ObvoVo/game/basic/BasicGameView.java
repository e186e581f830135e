/*
 * Ties a draw thread's life to the surface: one starts on each creation, gets size updates, and is
 * interrupted and joined on destruction.
 */
package com.ObvoVo.game.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class BasicGameView extends SurfaceView implements SurfaceHolder.Callback {

	private BasicDrawThread _drawThread;
	private CalcDrawable _calcDrawable;

	public BasicGameView(Context context, AttributeSet attrs) {
		super(context, attrs);
	
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (_drawThread != null) {
			_drawThread.setWidthHeight(width, height);
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		_drawThread = new BasicDrawThread(getContext(), getHolder(), _calcDrawable);
		_drawThread.start();
	}

	/**
	 * Must be called before the surface is created, since the thread takes the drawable held at
	 * that moment.
	 */
	public void bindCalcDrawable(CalcDrawable _calcDrawable) {
		this._calcDrawable = _calcDrawable;
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		if (_drawThread != null) {
			_drawThread.interrupt();

			try {
				_drawThread.join();
			} catch (InterruptedException e) {
			}
			_drawThread = null;
		}
	}
}
