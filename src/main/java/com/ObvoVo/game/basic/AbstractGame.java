/*
 * Keeps the game clock and current GameStatus for a loop that calls calc once per frame. calc adds
 * the wall-clock time since the last mark to both the total and the per-status clocks, and applies
 * a change queued by postChangeStatus once the total is due. pause makes the next calc block in
 * wait until resume, which resets the marks so paused time is not counted.
 */
package com.ObvoVo.game.basic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Handler;

public abstract class AbstractGame implements CalcDrawable {

	protected GameStatus _status;
	private boolean _isGamePaused;
	private long _totalGameTime;
	private long _statusTime;
	private GameStatus _postedStatus;
	/**
	 * Long.MAX_VALUE means no change is queued.
	 */
	private long _postedTime = Long.MAX_VALUE;
	private Paint _defaultPaint;
	private long _prevGameMark;
	private long _prevStatusMark;
	protected Handler _handler;
	protected Resources _res;
	

	public AbstractGame(Context ctx, Handler handler) {
		_res = ctx.getResources();
		_handler = handler;
		_defaultPaint = new Paint();
	}
	
	public Paint getPaint() {
		return _defaultPaint;
	}
	
	protected boolean changeStatus(GameStatus newstatus) {
		if (_status != newstatus) {
			_status = newstatus;
			_statusTime = 0;
			_prevStatusMark = System.currentTimeMillis();
			return true;
		}
		return false;
	}

	public void postChangeStatus(GameStatus newstatus, int delayMillis) {
		assert delayMillis > 0;
		// Due time is on the game clock, so queued at 1000 ms with a 500 ms delay it fires in the
		// first calc where the total reaches 1500; a later call replaces it.
		_postedTime = _totalGameTime + delayMillis;
		_postedStatus = newstatus;
	}

	public synchronized boolean calc() throws InterruptedException {
		// Counts no time until a subclass sets a status.
		if (_status == null) return false;

		if (_isGamePaused) {
			wait();
		}
		
		// Compared with the total from the previous frame, so the switch lands before this frame's
		// time is added.
		if (_totalGameTime >= _postedTime) {
			changeStatus(_postedStatus);
			_postedTime = Long.MAX_VALUE;
		}
		
		long curmark = System.currentTimeMillis();
		_totalGameTime += curmark - _prevGameMark;
		_statusTime += curmark - _prevStatusMark;
		_prevGameMark = curmark;
		_prevStatusMark = curmark;
		
		return true;
	}

	public void startGame() {
		_prevGameMark = _prevStatusMark = System.currentTimeMillis();
		_totalGameTime = _statusTime = 0;
	}

	public void endGame(int errcode) {
	}

	public synchronized void pause() {
		_isGamePaused = true;
	}

	public synchronized void resume() {
		_isGamePaused = false;
		_prevStatusMark = _prevGameMark = System.currentTimeMillis();
		notifyAll();
	}

	public synchronized boolean isPaused() {
		return _isGamePaused;
	}

	public long getGameTime() {
		return _totalGameTime;
	}

	public long getTimeInThisStatus() {
		return _statusTime;
	}

	// one frame every 30 ms
	public int getFrameCount() {
		// e.g. 95 ms of game time gives frame 3.
		return (int) (_totalGameTime / 30);
	}

	public int getFrameCountInThisStatus() {
		return (int) (_statusTime / 30);
	}
	
	public GameStatus getStatus() {
		return _status;
	}
}
