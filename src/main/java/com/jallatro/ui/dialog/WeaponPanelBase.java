/*
 * Abstract widget whose subclasses implement setEnabled; WeaponPage uses it to switch its carousel
 * and its slot buttons.
 */
package com.jallatro.ui.dialog;

import game.ui.Widget;

abstract class WeaponPanelBase extends Widget
{
    public abstract void setEnabled(final boolean p0);
}
