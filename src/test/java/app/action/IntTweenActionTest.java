package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.ui.Widget;

import org.junit.Test;

public class IntTweenActionTest {
    /** A sequence waits for its tween; one that starts at its target must end, not hang. */
    @Test
    public void aTweenStartingAtItsTargetEnds() {
        Widget widget = new Widget();
        widget.setValue(20);
        IntTweenAction tween = new IntTweenAction(0.5f, 20);
        tween.update(16, widget);
        assertTrue(tween.isFinished());
        assertEquals(20, widget.getValue());
    }
}
