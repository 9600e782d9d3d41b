/*
 * Callback that restores the word cell text of each newly collected slot to NY_WordCol_ plus its
 * number, hides that slot's icon, empties EventConfig's newly-collected list, and re-enables the
 * dialog's submit and exchange buttons.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

import java.util.ArrayList;

final class ResetWordCellsAction extends CallbackAction {
    final WordCollectDialog owner;

    ResetWordCellsAction(WordCollectDialog dlg) {
        owner = dlg;
    }

    @Override
    public final void execute() {
        for (Integer slot : (ArrayList<Integer>) EventConfig.getInstance().getNewlyCollected()) {
            owner.wordCells[slot.intValue()].setText("NY_WordCol_" + slot);
            owner.wordIcons[slot.intValue()].setVisible(false);
        }
        EventConfig.getInstance().clearNewlyCollected();
        owner.submitButton.setEnabled(true);
        owner.exchangeButton.setEnabled(true);
    }
}
