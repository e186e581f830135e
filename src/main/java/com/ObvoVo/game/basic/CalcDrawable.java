/*
 * Game contract the draw thread drives: calc each frame, then draw.
 */
package com.ObvoVo.game.basic;

import android.graphics.Canvas;

public interface CalcDrawable {

	boolean calc() throws InterruptedException;

	boolean needScale(int width, int height);

	void draw(Canvas c);
}
