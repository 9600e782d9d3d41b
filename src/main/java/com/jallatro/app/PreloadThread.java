/*
 * Runs its owner's loadMainStage on a thread started by GameLoader.startPreload.
 */
package com.jallatro.app;

final class PreloadThread extends Thread
{

    public final void run()
    {
    	owner.loadMainStage();
    }

    final GameLoader owner;

	PreloadThread(GameLoader loader)
     {
		super();
		owner = loader;
     }
     
}
