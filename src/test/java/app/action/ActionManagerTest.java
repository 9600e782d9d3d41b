/*
 * Checks that ActionManager runs a countdown, then a tween, then a callback on a widget, each in
 * turn, and removes the sequence once it is done. It also checks that a sequence repeated twice
 * ends finished, with the widget back at x 0.
 */
package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import game.ui.Widget;

public class ActionManagerTest {
	private int calls = 0;

	@Test
	public void sequenceWaitsThenTweensThenCallsBackOnce() {
		ActionManager manager = new ActionManager();
		Widget widget = new Widget();
		widget.setValue(0);
		SequenceAction sequence = new SequenceAction(new CountdownAction(0.1f), new IntTweenAction(0.5f, 200));
		sequence.addAction(new CallbackAction() {
			@Override
			public void execute() {
				calls++;
			}
		});
		manager.addAction(widget, sequence);

		// At 50 ms each, the second update reaches the 0.1 s countdown's zero and the third ends
		// it.
		for (int i = 0; i < 3; i++) {
			manager.update(50);
		}
		assertEquals("the countdown finishes one update after reaching zero", 0, widget.getValue());
		// Five more updates are 250 ms, half the 0.5 s tween from 0 to 200, so about 100.
		for (int i = 0; i < 5; i++) {
			manager.update(50);
		}
		assertEquals("the tween moves the value toward its target", 100, widget.getValue(), 10);
		// 500 ms more is more than the 250 ms left in the tween, so it reaches 200 and the
		// callback runs.
		for (int i = 0; i < 10; i++) {
			manager.update(50);
		}
		assertEquals(200, widget.getValue());
		assertEquals(1, calls);
		for (int i = 0; i < 40; i++) {
			manager.update(50);
		}
		assertEquals("the sequence runs once", 1, calls);
		assertEquals("the finished sequence is removed, so a new action takes id 0", 0,
				manager.addAction(widget, new Action()));
	}

	@Test
	public void aRepeatedSequenceSlidesBackOnEveryPass() {
		Widget widget = new Widget();
		SequenceAction sequence = new SequenceAction(new SlideAction(0.1f, 100, 0), new LazySlideAction(0.1f, 0, 0));
		sequence.setRepeat(2);
		// 40 updates of 50 ms make 2 s, far more than two passes of the two 0.1 s steps.
		for (int i = 0; i < 40; i++) {
			sequence.update(50, widget);
		}
		assertTrue(sequence.isFinished());
		assertEquals(0, widget.getPosition().x, 0.001);
	}
}
