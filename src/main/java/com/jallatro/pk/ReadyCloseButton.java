/*
 * Close button at the top right of ReadyWindow that stops the window on click and shrinks while
 * held.
 */
package com.jallatro.pk;

import game.ui.Button2;

final class ReadyCloseButton extends Button2
{
    final ReadyWindow window;

    ReadyCloseButton(ReadyWindow readyWindow, String imageName)
    {
        super(imageName, 731.0F, 29.0F);
        window = readyWindow;
    }

    @Override
    public boolean canClick()
    {
        window.stop();
        return true;
    }

    @Override
    public void reset()
    {
        // Undo the shrink applied while pressed
        if (clicked)
        {
            // Reverses press only when clicked is set, e.g. a 100x40 button at (731,29) goes from
            // 92x32 at (736,34) back to its first box.
            setPosition(getX() - 5.0F, getY() - 5.0F);
            setSizeValues(getSize().width + 8.0F, getSize().height + 8.0F);
        }
        super.reset();
    }

    @Override
    public void press()
    {
        setPosition(getX() + 5.0F, getY() + 5.0F);
        setSizeValues(getSize().width - 8.0F, getSize().height - 8.0F);
        super.press();
    }
}
