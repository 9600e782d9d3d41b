/*
 * Callback run at the end of the main loading bar's highlight tween. It hides the bar, reveals the
 * two flash strips, plays a sound effect and starts the opening animation of the split background.
 * The top and bottom background bands each get a two-step slide sequence, and four black overlays
 * are each reset and then tweened. CheckRankingAction is appended only to the top sequence, so the
 * daily-data refresh and scene change happen once, after the top slides.
 */
package com.jallatro.ui.dialog;

import app.action.ActionManager;
import app.action.CallbackAction;
import app.action.IntTweenAction;
import app.action.SequenceAction;
import app.action.SlideAction;
import com.jallatro.sound.MusicPlayer;
import game.ui.TextSprite;

final class IntroAnimAction extends CallbackAction {
   final MainLoadingScreen screen;

   IntroAnimAction(MainLoadingScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void execute() {
      this.screen.progressBar.setVisible(false);
      this.screen.progressHighlight1.setVisible(false);
      this.screen.flash1.setVisible(true);
      this.screen.lowerFlash1.setVisible(true);
      MusicPlayer.playEffect(52);
      // The bottom offsets mirror the top ones in sign, so the two bands move in opposite vertical
      // directions.
      SlideAction firstSlide = new SlideAction(0.5F, 0.0F, -40.0F);
      SlideAction secondSlide = new SlideAction(0.5F, 0.0F, -220.0F);
      SlideAction thirdSlide = new SlideAction(0.5F, 0.0F, 40.0F);
      SlideAction fourthSlide = new SlideAction(0.5F, 0.0F, 220.0F);
      CheckRankingAction checkRanking = new CheckRankingAction(this);
      SequenceAction topTrackSequence = new SequenceAction(firstSlide, secondSlide);
      topTrackSequence.addAction(checkRanking);
      SequenceAction bottomTrackSequence = new SequenceAction(thirdSlide, fourthSlide);
      TextSprite topTarget = this.screen.bgTop1;
      ActionManager.getInstance().addAction(topTarget, topTrackSequence);
      TextSprite bottomTarget = this.screen.bgBottom1;
      ActionManager.getInstance().addAction(bottomTarget, bottomTrackSequence);
      // All four overlays are set to 40 before their tweens are queued, so every tween starts from
      // the same value.
      this.screen.topBlack1.setValue(40);
      this.screen.topBlack2.setValue(40);
      this.screen.bottomBlack1.setValue(40);
      this.screen.bottomBlack2.setValue(40);
      IntTweenAction fadeTop1 = new IntTweenAction(1.0F, 0.0F);
      IntTweenAction fadeTop2 = new IntTweenAction(1.0F, 0.0F);
      IntTweenAction fadeBottom1 = new IntTweenAction(1.0F, 0.0F);
      IntTweenAction fadeBottom2 = new IntTweenAction(1.0F, 0.0F);
      TextSprite topBlack1Target = this.screen.topBlack1;
      ActionManager.getInstance().addAction(topBlack1Target, fadeTop1);
      TextSprite topBlack2Target = this.screen.topBlack2;
      ActionManager.getInstance().addAction(topBlack2Target, fadeTop2);
      TextSprite bottomBlack1Target = this.screen.bottomBlack1;
      ActionManager.getInstance().addAction(bottomBlack1Target, fadeBottom1);
      TextSprite bottomBlack2Target = this.screen.bottomBlack2;
      ActionManager.getInstance().addAction(bottomBlack2Target, fadeBottom2);
   }
}
