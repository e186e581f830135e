package com.ObvoVo.game.ReactionRate;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.ObvoVo.game.basic.BasicGameView;
import com.ObvoVo.game.basic.DataPreferences;
import com.ObvoVo.game.util.CustomizeFontMgr;
import com.ObvoVo.game.util.ErrorHandler;

/**
 * The launcher's activity: creates the game, binds it to the view and feeds it the touches.
 */
public class GameActivity extends Activity implements View.OnTouchListener {

    Game _game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorHandler.register(this);
        DataPreferences.init(this);
        // ScoreTable's constructor applies the font to the time text.
        CustomizeFontMgr.init(this, "fonts/DejaVuSans-Bold.ttf");
        setContentView(R.layout.game);
        _game = new Game(this, new Handler(getMainLooper()));
        BasicGameView gameView = findViewById(R.id.game_area);
        // before the surface exists, so that its draw thread gets the game
        gameView.bindCalcDrawable(_game);
        gameView.setOnTouchListener(this);
        _game.startGame();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // the inverse of BasicDrawThread's scale from the 680x960 design to the surface
        _game.touch(event.getActionMasked(), event.getX() * 680f / view.getWidth(),
                event.getY() * 960f / view.getHeight());
        // Returning true keeps the moves and the release of the gesture coming after its down.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the game clock, and GameActivityTest checks that paused time is not counted.
        _game.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        _game.resume();
    }

    /**
     * Keeps a new best reaction time, in milliseconds, across runs.
     */
    public void savePreferences(float ms) {
        // commit writes before returning, so the value can be read back at once. The caller
        // decides whether it is a best.
        getPreferences(MODE_PRIVATE).edit().putFloat("Score", ms).commit();
    }
}
