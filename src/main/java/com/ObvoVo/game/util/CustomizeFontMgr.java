/*
 * Loads one typeface from assets and applies it to paints, text views, or every text view under an
 * activity's or dialog's window.
 */
package com.ObvoVo.game.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CustomizeFontMgr {

	private static Typeface _typeFace;

	public static void init(Context ctx, String typeface) {
		// Only the first init loads a typeface; later paths are ignored.
		if (_typeFace == null) {
			_typeFace = Typeface.createFromAsset(ctx.getAssets(), typeface);
		}
	}

	public static void setFont(Paint paint) {
		paint.setTypeface(_typeFace);
	}
	
	public static void setFont(TextView tv) {
		tv.setTypeface(_typeFace);
	}
	
	public static void setFont(Activity activity) {
		setFont(activity.getWindow().getDecorView());
	}
	
	public static void setFont(Dialog dialog) {
		setFont(dialog.getWindow().getDecorView());
	}
	
	public static void setFont(View view) {
		// Walks view groups depth-first; any leaf that is a TextView, including subclasses such as
		// Button, gets the font, and other views are left unchanged.
		if (view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) view; 
			int count = vg.getChildCount();
			for (int i = 0; i < count; i ++) {
				setFont(vg.getChildAt(i));
			}
		} else 	if (view instanceof TextView) {
			setFont((TextView) view);
		} 
	}
}
