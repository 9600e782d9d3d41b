/*
 * Shows a two-digit counter in the 3D world: a billboarded backing plane with tens and units digit
 * planes attached as children, each digit textured by name. The constructor builds and adds all
 * three objects and shows 99. setValue swaps the digit textures, decrease lowers the stored value
 * with a floor of 0, and update has to run each frame to place the digits relative to the camera
 * and pulse the backing plane's scale.
 */
package com.jallatro.aim;

import com.threed.jpct.Camera;
import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.core.GameScene;

public class ScoreDisplay {
	/**
	 * 背板,十位和个位两个数字平面是它的子对象
	 */
	public Object3D root = null;
	/**
	 * 十位
	 */
	public Object3D tensDigit = null;
	/**
	 * 个位
	 */
	public Object3D unitsDigit = null;
	public int value = 99;
	private SimpleVector position = null;
	private float scale = 1F;

	/**
	 * 构造函数,创建对象
	 *
	 * @param world 世界
	 * @param pos   显示器所在的坐标
	 */
	public ScoreDisplay(World world, SimpleVector pos) {
		value = 99;
		position = new SimpleVector(pos);
		tensDigit = createDigitPlane();
		unitsDigit = createDigitPlane();
		GameScene.removeFromWorld(root);
		GameScene.removeFromWorld(tensDigit);
		GameScene.removeFromWorld(unitsDigit);

		root = new Object3D(Primitives.getPlane(3, 32.0f));
		root.setTexture("Dur");
		root.setBillboarding(true);
		root.setTransparency(255);
		root.setAdditionalColor(255, 255, 255);
		root.setTransparencyMode(0);
		// y is lowered by 150 before the translate, so the board sits 150 units off the given
		// position on the y axis.
		position.y -= 150.0f;
		root.translate(position);
		root.addChild(tensDigit);
		root.addChild(unitsDigit);
		// Only the backing plane is compiled and built; the digit planes are added to the world as
		// they are.
		root.compile();
		root.build();
		world.addObject(root);
		world.addObject(tensDigit);
		world.addObject(unitsDigit);
		setValue(99);
	}

	/**
	 * 创建一个数字平面
	 */
	private static Object3D createDigitPlane() {
		Object3D plane = new Object3D(Primitives.getPlane(1, 32.0f));
		plane.setBillboarding(true);
		plane.setTransparency(255);
		plane.setAdditionalColor(255, 255, 255);
		plane.setTransparencyMode(0);
		return plane;
	}

	/**
	 * 设置显示器显示的 2位数值
	 *
	 * @param num
	 */
	public final void setValue(int num) {
		assert num < 100 : "数值不正确";
		// Texture names are "Num" followed by one digit: 42 gives Num4 and Num2, and 7 gives Num0
		// and Num7.
		String tenName = "Num" + Integer.toString(num / 10);
		String unitsName = "Num" + Integer.toString(num % 10);
		tensDigit.setTexture(tenName);
		unitsDigit.setTexture(unitsName);
	}

	/**
	 * 更新 显示器
	 */
	public final void update(Camera cam) {
		// 十位
		SimpleVector tenTrans = cam.getDirection().normalize();
		// Both offsets use the camera direction turned 1.57 rad (about 90 degrees) around Y, which
		// is a sideways vector. The tens offset is scaled by 0, so it stays at the board origin;
		// the units offset is scaled by -20.
		tenTrans.rotateY(1.57F);
		tenTrans.normalize();
		tenTrans.scalarMul(5.0f * 0);
		// 个位 分别移动
		SimpleVector unitsTrans = cam.getDirection().normalize();
		unitsTrans.rotateY(1.57F);
		unitsTrans.normalize();
		unitsTrans.scalarMul(8.0f * -2.5f);

		// 个十都调整一样的高度
		tenTrans.y = unitsTrans.y = (tenTrans.y + unitsTrans.y) / 2.0f + 5.0f;

		// Translations are cleared each frame so the offsets do not pile up from frame to frame.
		tensDigit.clearTranslation();
		tensDigit.translate(tenTrans);
		unitsDigit.clearTranslation();
		unitsDigit.translate(unitsTrans);
		// 背板在 1.0 到 1.3 之间来回缩放
		root.scale(scale);
		if (root.getScale() > 1.3F) {
			scale = 0.95F;
		} else if (root.getScale() <= 1.0F) {
			scale = 1.01F;
		}
	}

	/**
	 * 显示的数字减少,最小为0<br>
	 *
	 * @param by 要减少的值
	 */
	public final void decrease(int by) {
		// value is kept only here; setValue changes the textures but not value.
		value -= by;
		value = value < 0 ? 0 : value;
		setValue(value);
	}
}
