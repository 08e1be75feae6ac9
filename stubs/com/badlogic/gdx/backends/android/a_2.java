// Stand-in for the shrunk libGDX AndroidApplication (backends.android.a_2): no GL; a plain View runs the game from the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.badlogic.gdx.ApplicationListener;

public class a_2 extends Activity {
    /** The view returned by a(..); tests dispatch touches to it. */
    public GameView gameView;

    /** initializeForView: installs the Gdx statics and returns the view that runs the listener. */
    public View a(final ApplicationListener listener, final d config) {
        GameView.installStatics();
        if (config.k) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        gameView = new GameView(this, listener);
        return gameView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gameView != null) {
            gameView.resumeGame();
        }
    }

    @Override
    protected void onPause() {
        if (gameView != null) {
            gameView.pauseGame();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (gameView != null) {
            gameView.disposeGame();
        }
    }
}
