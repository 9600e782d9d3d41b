/*
 * Claim button of one crackers prize slot; a click hands off to the slot's claimPrize and reports
 * the click handled.
 */
package com.jallatro.newyear;

import game.ui.Button2;

final class PrizeClaimButton extends Button2 {
   final CrackersPrizeDlg owner;

   PrizeClaimButton(CrackersPrizeDlg owner, String image) {
      super(image, 0.0F, 0.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      this.owner.claimPrize();
      return true;
   }
}
