/*
 * Panel passing (i, 2) to RedPaperPanel; opening it marks the dialog's right panel as chosen and
 * clears the left one.
 */
package com.jallatro.newyear;

final class PaperShowTabOffTask extends RedPaperPanel {

    final RedPaperDlg owner;

    PaperShowTabOffTask(RedPaperDlg dialog, int i) {
        super(i, 2);
        owner = dialog;
    }

    @Override
    public final void onOpen() {
        owner.leftPanel.setChooseVisible(false);
        owner.rightPanel.setChooseVisible(true);
    }
}
