/*
 * Callback run for a crackers dialog that launches the firecracker animation: three actions are
 * registered on the owner's crackers sprite and effect 81 plays. Only the third action, a sequence
 * of a (0, -300) slide, a (0, 110) slide and ReturnAction, reports back, by calling onEffectsDone
 * when it ends.
 */
package com.jallatro.newyear;

import app.action.ActionManager;
import app.action.CallbackAction;
import app.action.MoveToAction;
import app.action.SequenceAction;
import app.action.SlideAction;
import com.jallatro.sound.MusicPlayer;
import game.ui.TextSprite;

final class EffectAction extends CallbackAction {
   final CrackersDialog owner;

   EffectAction(CrackersDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      MoveToAction scale = new MoveToAction(0.5F, 1.0F, 1.0F);
      SlideAction slideRight = new SlideAction(0.5F, 150.0F, 0.0F);
      SlideAction slideUp = new SlideAction(0.25F, 0.0F, -300.0F);
      slideUp.reverse(true);
      SlideAction slideDown = new SlideAction(0.05F, 0.0F, 110.0F);
      slideDown.reverse(false);
      ReturnAction returnAction = new ReturnAction(this);
      SequenceAction sequence = new SequenceAction(slideUp, slideDown);
      sequence.addAction(returnAction);
      // The scale and the (150, 0) slide are added separately from the sequence, so their
      // completion does not drive onEffectsDone.
      ActionManager scaleManager = ActionManager.getInstance();
      TextSprite scaleTarget = this.owner.crackers;
      scaleManager.addAction(scaleTarget, scale);
      ActionManager slideManager = ActionManager.getInstance();
      TextSprite slideTarget = this.owner.crackers;
      slideManager.addAction(slideTarget, slideRight);
      ActionManager sequenceManager = ActionManager.getInstance();
      TextSprite sequenceTarget = this.owner.crackers;
      sequenceManager.addAction(sequenceTarget, sequence);
      MusicPlayer.playEffect(81);
   }
}
