/*
 * Drives Knife and Rocket from the menu through Robolectric, checking what their layers gain from
 * touches, which sounds play, and how many touches each allows before it returns to Main. Rockets
 * are not added during the touch, so awaitChildren polls for them.
 */
package com.briberex.android.shoot;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static com.briberex.android.shoot.Screens.assertBackToMain;
import static com.briberex.android.shoot.Screens.assertKeyReturnsToMain;
import static com.briberex.android.shoot.Screens.assertSprite;
import static com.briberex.android.shoot.Screens.assertTouchLimit;
import static com.briberex.android.shoot.Screens.layer;
import static com.briberex.android.shoot.Screens.open;
import static com.briberex.android.shoot.Screens.played;
import static com.briberex.android.shoot.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.MotionStreak;
import com.wiyun.engine.nodes.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KnifeRocketTest {

	@Test
	public void knifeSwipeLeavesAStreakAndAKnifeTurnedToTheSwipe() throws Exception {
		Skeleton knife = open(R.id.btn_knife);
		assertEquals(knife.getString(R.string.msg_knife_comming), ShadowToast.getTextOfLatestToast());
		// On screen, y grows downwards: this swipe is dx=10, dy=10 in GL.
		touch(knife, ACTION_DOWN, 100, 200);
		touch(knife, ACTION_MOVE, 105, 195);
		touch(knife, ACTION_UP, 110, 190);

		float h = Director.getInstance().getWindowSize().height;
		MotionStreak streak = (MotionStreak) layer().getChildren().get(0);
		// One unbroken segment of two points whose second is the move point, so the up adds no
		// point to the streak.
		assertEquals(1, streak.getSegments().size());
		assertEquals(2, streak.getSegments().get(0).size());
		assertEquals(h - 195, streak.getSegments().get(0).get(1).y, 0);
		Node blade = layer().getChildren().get(1);
		// The blade sits at the down point, not the up point, and has no width set, so both width
		// bounds are zero.
		assertSprite(blade, "knife[12]\\.png", 100, 200, 0, 0);
		// The swipe of dx=10, dy=10 points at 45 degrees; the blade's rotation is its negative,
		// -45.
		assertEquals(-45, blade.getRotation(), 0.001);
		assertTrue(played(R.raw.knife));
	}

	@Test
	public void rocketLandsOneAndAHalfSecondsAfterTheTouch() throws Exception {
		Skeleton rocket = open(R.id.btn_rocket);
		touch(rocket, ACTION_DOWN, 120, 160);
		assertTrue(played(R.raw.missile));
		// The toast appears only once the main looper runs, not during the touch.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(rocket.getString(R.string.msg_rocket_comming), ShadowToast.getTextOfLatestToast());
		assertTrue(layer().getChildren().isEmpty());

		awaitChildren(layer(), 1);
		float w = Director.getInstance().getWindowSize().width;
		assertSprite(layer().getChildren().get(0), "rocket\\.png", 120, 160, w, w * 4 / 3);
	}

	@Test
	public void knifeAndRocketReturnToMainAfterTheirLimits() throws Exception {
		Skeleton knife = open(R.id.btn_knife);
		for (int i = 0; i < 80; i++) {
			touch(knife, ACTION_DOWN, 10, 10);
			touch(knife, ACTION_UP, 20, 20);
		}
		assertFalse(knife.isFinishing());
		// A knife stroke counts at its up: the 81st down leaves the mode open, and only its up
		// returns to Main.
		touch(knife, ACTION_DOWN, 10, 10);
		assertFalse(knife.isFinishing());
		touch(knife, ACTION_UP, 20, 20);
		assertBackToMain(knife);

		assertTouchLimit(R.id.btn_rocket, 50);
		// No other mode has run a scene since, so layer() still reads the rocket layer; all 51
		// rockets still land, including the one from the touch that ended the mode.
		awaitChildren(layer(), 51);
	}

	@Test
	public void backAndMenuKeysReturnToMain() throws Exception {
		assertKeyReturnsToMain(R.id.btn_knife, KeyEvent.KEYCODE_BACK);
		assertKeyReturnsToMain(R.id.btn_rocket, KeyEvent.KEYCODE_MENU);
	}

	/** Rockets wait on Rocket's own threads, then join the scene on the engine's (here the main) thread. */
	private static void awaitChildren(Layer layer, int count) throws InterruptedException {
		// At most 50 rounds of 100 ms, about five seconds of real time, before the final count is
		// checked.
		for (int i = 0; i < 50 && layer.getChildren().size() < count; i++) {
			int before = layer.getChildren().size();
			Thread.sleep(100);
			// The sleep alone must not add children: they join the layer only when the main looper
			// is idled.
			assertEquals(before, layer.getChildren().size());
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(count, layer.getChildren().size());
	}
}
