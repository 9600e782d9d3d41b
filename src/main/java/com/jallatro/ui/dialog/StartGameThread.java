/*
 * Thread started from weapon 10's target button. In order, run sends message 306, resets
 * gameLoader's scene, sends message 307, switches to scene 7 and starts TargetRuleDialog.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;

final class StartGameThread extends Thread {
    final WeaponSlot owner;
    
    StartGameThread(final WeaponSlot owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        GameHub.sendMessage(306);
        GameHub.getInstance().gameLoader.resetScene();
        GameHub.sendMessage(307);
        GameHub.getInstance().scene.setScene((byte)7);
        TargetRuleDialog.getInstance().start();
    }
}
