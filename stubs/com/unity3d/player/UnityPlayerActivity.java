/*
 * Stand-in for the Unity engine's player activity, the host that draws the game: the engine is not
 * rebuilt, and one plain coloured view stands for the game.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
    /**
     * Only onCreate is overridden here; Unity's activity also passes pause, resume and the other
     * lifecycle calls to its player.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View game = new View(this);
        game.setBackgroundColor(0xFF2E7D32);
        setContentView(game);
    }
}
