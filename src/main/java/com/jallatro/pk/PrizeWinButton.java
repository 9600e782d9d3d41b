/*
 * Confirm button on PrizeWindow; a click disables the PkPanel award control, stops the window and
 * reports the click handled.
 */
package com.jallatro.pk;

import game.ui.Button2;

final class PrizeWinButton extends Button2
{
    final PrizeWindow window;

    PrizeWinButton(PrizeWindow prizeWindow, String imageName)
    {
        super(imageName, 303.0F, 381.0F);
        window = prizeWindow;
    }

    @Override
    public boolean canClick()
    {
        PkPanel.getInstance().setAwardEnabled(false);
        window.stop();
        return true;
    }
}
