/*
 * Close button at 693,2 on PkIntroScreen; a click stops the screen without a sound effect, while
 * pressing pops it 5 up and left and grows it by 8.
 */
package com.jallatro.pk;

import game.ui.Button2;

final class PkCloseButton extends Button2
{

    final PkIntroScreen owner;

    PkCloseButton(PkIntroScreen pkintroscreen, String s)
    {
        super(s, 693F, 2F);
        owner = pkintroscreen;
    }

    @Override
    public final boolean canClick()
    {
        owner.stop();
        return true;
    }

    @Override
    public final void reset()
    {
        // Reverse the press change only when clicked is set.
        if(clicked)
        {
            setPosition(getX() + 5F, getY() + 5F);
            setSizeValues(getSize().width + -8F, getSize().height + -8F);
        }
        super.reset();
    }

    @Override
    public final void press()
    {
        setPosition(getX() + -5F, getY() + -5F);
        setSizeValues(getSize().width + 8F, getSize().height + 8F);
        super.press();
    }
}
