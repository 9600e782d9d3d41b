package app.action;

import static org.junit.Assert.assertEquals;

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

		for (int i = 0; i < 3; i++) {
			manager.update(50);
		}
		assertEquals("the countdown finishes one update after reaching zero", 0, widget.getValue());
		for (int i = 0; i < 5; i++) {
			manager.update(50);
		}
		assertEquals("the tween moves the value toward its target", 100, widget.getValue(), 10);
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
}
