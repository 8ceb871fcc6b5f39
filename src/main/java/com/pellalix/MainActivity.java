/*
 * Runs the game under Unity's activity, creating one agent in onCreate and forwarding every
 * lifecycle callback, new intent and activity result to it after the superclass call. The static
 * instance is set before super.onCreate, so it is already available while that call runs. The back
 * key reaches the default handling only when the agent does not take it.
 */
package com.pellalix;

import android.content.Intent;
import android.os.Bundle;

import com.pellalix.channelagent.Accessor;
import com.unity3d.player.UnityPlayerActivity;
import com.zenravia.mhxyxy.tt1.MainAgent;

/**
 * The game's activity. It creates the channel agent and hands it its lifecycle and the back key.
 */
public class MainActivity extends UnityPlayerActivity
{
    private static MainActivity instance;
    private Accessor agent;

    /** The running instance, set first thing in onCreate. */
    public static MainActivity Get()
    {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        instance = this;
        super.onCreate(savedInstanceState);
        // Constructing the agent also makes it Accessor.Singleton(), since the Accessor
        // constructor stores itself; the other overrides use agent unguarded, so this must run
        // first.
        agent = new MainAgent();
        agent.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        agent.onStart();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        agent.onRestart();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        agent.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        agent.onResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        agent.onStop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        agent.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        agent.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        agent.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        // Accessor's default onExitPressed returns true, so the default back handling needs an
        // agent override that returns false.
        if (!agent.ExitPressed())
        {
            super.onBackPressed();
        }
    }
}
