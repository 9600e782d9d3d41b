/*
 * Runs its owner's loadSecondStage on a thread started by GameLoader.startMainLoad.
 */
package com.jallatro.app;

final class MainLoadThread extends Thread
{

    public final void run()
    {
    	owner.loadSecondStage();
    }

    final GameLoader owner;

    MainLoadThread(GameLoader loader)
    {
		super();
		owner = loader;
    }
}
