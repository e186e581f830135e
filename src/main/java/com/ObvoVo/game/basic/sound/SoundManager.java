/*
 * Loads every SoundEffectType into one SoundPool when the shared instance is built, then plays
 * effects by the id kept on each enum constant.
 */
package com.ObvoVo.game.basic.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {
	
	private static SoundManager INSTANCE;
	private Context _context;
	private SoundPool _soundpool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);

	public SoundManager(Context ctx) {
		// The application context keeps this long-lived instance from holding an activity.
		_context = ctx.getApplicationContext();
		SoundEffectType[] values = SoundEffectType.values();
		for (int i = 0; i < values.length; i++) {
			SoundEffectType type = values[i];
			type.setSoundId( _soundpool.load(_context, type.getResourceId(), i));
		}
		
	}

	public static SoundManager getInstance(Context ctx) {
		if (INSTANCE == null) {
			synchronized (SoundManager.class) {
				if (INSTANCE == null) {
					INSTANCE = new SoundManager(ctx);
				}
			}
		}
		return INSTANCE;
	}

	public void playSoundEffect(SoundEffectType type, float vol, Context application) {
		// Same volume on both channels, priority 1, no loop, normal rate.
		_soundpool.play(type.getSoundId(), vol, vol, 1, 0, 1f);
	}

}
