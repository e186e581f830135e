/*
 * Stores one score as a float in the app's default shared preferences.
 */
package com.ObvoVo.game.basic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DataPreferences {

	public static SharedPreferences prefsdata;
	public static long WORST_TIME = Long.MAX_VALUE;
	public static long WORST_DISTANCE = Long.MIN_VALUE;
	public static float SCORE = 999900;

	/**
	 * Must run before setScore or getScore, which use the static preferences it sets.
	 */
	public static void init(Context ctx) {
		prefsdata = PreferenceManager.getDefaultSharedPreferences(ctx);
	}

	public void setScore(float score) {
		SharedPreferences.Editor editor = prefsdata.edit();

		editor.putFloat("Score", score);
		editor.commit();

	}

	public float getScore() {
		// Returns SCORE until a score has been saved.
		return prefsdata.getFloat("Score", SCORE);
	}

}
