package com.briberex.android.shoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import org.robolectric.Robolectric;

/** Starts the app at Main and follows the menu, as a user would. */
final class Screens {

	/** Clicks the button on a new Main and returns the intent that it started. */
	static Intent click(int button) {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(button).performClick();
		assertTrue(main.isFinishing());
		return shadowOf(main).getNextStartedActivity();
	}

	/** Opens the mode behind a menu button. */
	static Skeleton open(int button) throws Exception {
		shadowOf(AudioManager.getSoundPool()).clearPlayed();
		Intent next = click(button);
		Class<? extends Skeleton> mode = Class.forName(next.getComponent().getClassName())
				.asSubclass(Skeleton.class);
		return Robolectric.buildActivity(mode, next).setup().get();
	}

	/** The mode's layer in the running scene. */
	static Layer layer() {
		return (Layer) Director.getInstance().getRunningScene().getChildren().get(0);
	}

	/** A touch on the engine's view at screen point (x, y). */
	static void touch(Skeleton screen, int action, float x, float y) {
		screen.mGLView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** A sprite from a texture that the pattern names, at the GL point of screen point (x, y). */
	static void assertSprite(Node node, String texture, float x, float y, float minWidth, float maxWidth) {
		Sprite sprite = (Sprite) node;
		assertTrue(sprite.getTexture().getPath().matches(texture));
		assertEquals(x, sprite.getPositionX(), 0);
		assertEquals(Director.getInstance().getWindowSize().height - y, sprite.getPositionY(), 0);
		assertTrue(sprite.getWidth() >= minWidth && sprite.getWidth() <= maxWidth);
	}

	static boolean played(int sound) {
		return shadowOf(AudioManager.getSoundPool()).wasResourcePlayed(sound);
	}

	static void assertBackToMain(Activity screen) {
		assertEquals(Main.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	/** Touches limit times in the mode behind the button; the next touch returns to Main. */
	static void assertTouchLimit(int button, int limit) throws Exception {
		Skeleton screen = open(button);
		for (int i = 0; i < limit; i++) {
			touch(screen, MotionEvent.ACTION_DOWN, 10, 10);
		}
		assertFalse(screen.isFinishing());
		touch(screen, MotionEvent.ACTION_DOWN, 10, 10);
		assertBackToMain(screen);
	}

	/** One press of the key, down and up, returns to Main once. */
	static void assertKeyReturnsToMain(int button, int key) throws Exception {
		Skeleton screen = open(button);
		assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
		assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key)));
		assertBackToMain(screen);
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
