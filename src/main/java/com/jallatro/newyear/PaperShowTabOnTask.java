/*
 * Panel passing (i, 0) to RedPaperPanel; opening it marks the dialog's left panel as chosen and
 * clears the right one.
 */
package com.jallatro.newyear;

final class PaperShowTabOnTask extends RedPaperPanel {

    final RedPaperDlg owner;

    PaperShowTabOnTask(RedPaperDlg dialog, int i) {
        super(i, 0);
        owner = dialog;
    }

    @Override
    public final void onOpen() {
        owner.leftPanel.setChooseVisible(true);
        owner.rightPanel.setChooseVisible(false);
    }
}
