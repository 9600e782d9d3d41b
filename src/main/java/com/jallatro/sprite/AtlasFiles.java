/*
 * Lists the atlas JSON assets that SpriteCache.loadFrames parses in order, merging every frame
 * they describe into one shared map.
 */
package com.jallatro.sprite;

public final class AtlasFiles {

  /**
   * Order matters: a frame name repeated in a later file replaces the earlier entry in the shared
   * map.
   */
  public static String[] atlasFiles = {"package/InGame1.json", "package/InGame2.json",
      "package/dlgmission.json", "package/packbase.json", "package/packcommon.json",
      "package/packcommon1.json", "package/packFire.json", "package/packloading.json",
      "package/packlotterybox.json", "package/packlotterybox1.json", "package/packmain1.json",
      "package/packmission.json", "package/packmoney.json", "package/packmoney1.json",
      "package/packpause.json", "package/packpk1.json", "package/packpk2.json",
      "package/packprize.json", "package/packsuccess.json", "package/packsuccess1.json",
      "package/packweapon.json", "package/pkbala.json", "package/target.json",
      "package/packdayevent.json", "package/packprivilege.json", "package/ny_2016.json"};
}
