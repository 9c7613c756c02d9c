/*
 * Builds one hammer sprite per instance, with a random texture, flips, rotation and size. On hit
 * it plays the hammer sound and adds that sprite to the given layer at the touch point.
 */
package com.briberex.android.shoot;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.Utilities;

import java.util.Random;

public class Hammer {

	private Sprite sprite;

	public Hammer() {
		final WYSize s = Director.getInstance().getWindowSize();
		AudioManager.preloadEffect(R.raw.hammer, 1); 
		final Random random = new Random();
		int rand = Utilities.rand(2);
		String path = String.format("hammer_breaker%d.png", rand);
		sprite = Sprite.make(Texture2D.make(path));
		sprite.setAutoFit(true);
		sprite.setFlipX(random.nextBoolean());
		sprite.setFlipY(random.nextBoolean());
		sprite.setRotation(random.nextFloat() * 360);
		// Side spans a quarter to seven-twelfths of the window width; for example, a width of 480
		// gives 120 up to 280.
		float width = s.width / 4 + random.nextFloat() * s.width / 3;
		sprite.setContentSize(width, width);
		
		AudioManager.preloadEffect(R.raw.hammer, 1); 
	}

	/**
	 * Adds this instance's single sprite each time it is called; Gun creates a fresh Hammer for
	 * every touch.
	 */
	public void hit(Layer layer, WYPoint location) {
		AudioManager.playEffect(R.raw.hammer);
		sprite.setPosition(location.x, location.y);
		layer.addChild(sprite);
		sprite.autoRelease();
	}
}
