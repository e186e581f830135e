/*
 * Lists the sound effects with their raw resource ids; each constant also holds the SoundPool id
 * that SoundManager stores after loading it.
 */
package com.ObvoVo.game.basic.sound;

import com.ObvoVo.game.ReactionRate.R;

public enum SoundEffectType {

		Btn_1(R.raw.click01), 
		Btn_2(R.raw.click02), 
		Btn_3(R.raw.click03), 
		LightOn(R.raw.lighton), 
		PopOver(R.raw.popover),
		PopUp(R.raw.popup);

	private final int _resourceId;
	private int _soundId;

	SoundEffectType(int resourceId) {
		_resourceId = resourceId;
	}

	public int getResourceId() {
		return _resourceId;
	}

	public int getSoundId() {
		return _soundId;
	}

	public void setSoundId(int soundId) {
		_soundId = soundId;
	}

}
