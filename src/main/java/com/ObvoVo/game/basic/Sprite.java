/*
 * Per-object contract: advance a frame, draw it, react to status changes.
 */
package com.ObvoVo.game.basic;

import android.graphics.Canvas;

public interface Sprite {

	public void calc();
	
	public void draw(Canvas canvas);
	
	public void changeStatus(GameStatus newStatus);
	
}
