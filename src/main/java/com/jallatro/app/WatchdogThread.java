/*
 * Loops while the owning GameLoader's loadThread is non-null, sleeping sleepInterval plus 10 ms on
 * each pass. GameLoader.stop ends it.
 */
package com.jallatro.app;

final class WatchdogThread extends Thread
{

    public final void run()
    {
        while(owner.loadThread != null) 
            try
            {
				Thread thread = owner.loadThread;
                sleep(owner.sleepInterval);
                sleep(10L);
            }
            catch(InterruptedException interruptedexception)
            {
                // An interrupt is only printed and the loop goes on, so only clearing loadThread
                // ends the thread.
                interruptedexception.printStackTrace();
            }
    }

    final GameLoader owner;

    WatchdogThread(GameLoader loader)
    {
		super();
		owner = loader;
    }
}
