/*
 * Orders the three game phases by value so next steps from one to the following.
 */
package com.ObvoVo.game.basic;

public enum GameStatus {
	GameStart(1), 
	GameOngoing(2), 
	GameEnd(3);

	private int _value;

	GameStatus(int value) {
		this._value = value;
	}

	private static GameStatus valueOf(int i) {
		GameStatus[] values = GameStatus.values();
		for (int j = 0; j < values.length; j ++) {
			if (values[j]._value == i) {
				return values[j];
			}
		}
		return null;
	}

	public static GameStatus next(GameStatus status) {
		// next(GameEnd) finds no value 4 and returns null.
		return GameStatus.valueOf(status._value + 1);
	}
}
