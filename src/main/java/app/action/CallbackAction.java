/*
 * Runs execute once on its first update, then finishes.
 */
package app.action;

public class CallbackAction extends Action {
	public void execute() {
		
	}
	
	@Override
	public final void update(long delta, Body target) {
		if(!isFinished()) {
			execute();
			finish();
		}
	}
}
