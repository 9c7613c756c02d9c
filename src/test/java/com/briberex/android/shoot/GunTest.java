/*
 * Drives Gun from the menu in each of its three modes through Robolectric: a test opens the mode
 * from a new Main, touches the engine's view, then checks the sprites on the mode's layer, the
 * sounds played and the return to Main. Expected y values are in GL terms, the window height minus
 * the screen y.
 */
package com.briberex.android.shoot;

import static android.view.MotionEvent.ACTION_DOWN;
import static com.briberex.android.shoot.Screens.assertKeyReturnsToMain;
import static com.briberex.android.shoot.Screens.assertSprite;
import static com.briberex.android.shoot.Screens.assertTouchLimit;
import static com.briberex.android.shoot.Screens.layer;
import static com.briberex.android.shoot.Screens.open;
import static com.briberex.android.shoot.Screens.played;
import static com.briberex.android.shoot.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GunTest {

	@Test
	public void gunModeShootsWhereTouched() throws Exception {
		Skeleton gun = open(R.id.btn_gun);
		// Opening the mode already shows this toast, before any touch.
		assertEquals(gun.getString(R.string.msg_gun_comming), ShadowToast.getTextOfLatestToast());
		touch(gun, ACTION_DOWN, 100, 150);

		float w = Director.getInstance().getWindowSize().width;
		// The shot sits exactly on the touch point, and its width must fall between half and five
		// sixths of the window width; on a 480-pixel window, that is 240 to 400.
		assertSprite(layer().getChildren().get(0), "shoot[0-2]\\.png", 100, 150, w / 2, w * 5 / 6);
		assertTrue(played(R.raw.shot_ogg));
	}

	@Test
	public void hammerModeLandsAHammerWhereTouched() throws Exception {
		Skeleton gun = open(R.id.btn_hammer);
		touch(gun, ACTION_DOWN, 60, 80);

		float w = Director.getInstance().getWindowSize().width;
		assertSprite(layer().getChildren().get(0), "hammer_breaker[01]\\.png", 60, 80, w / 4, w * 7 / 12);
		assertTrue(played(R.raw.hammer));
	}

	@Test
	public void burstModeFiresThreeToFiveShotsAroundTheTouch() throws Exception {
		Skeleton gun = open(R.id.btn_emmagee);
		touch(gun, ACTION_DOWN, 150, 200);
		// Nothing is added during the touch itself; the shots arrive later.
		assertTrue(layer().getChildren().isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		// The shots come one by one, 100 ms apart, without holding up the engine's thread.
		assertTrue(layer().getChildren().size() < 3);
		// Lets real time pass so the later shots can fall due; the next idle runs what was posted
		// to the main looper meanwhile.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();

		float y = Director.getInstance().getWindowSize().height - 200;
		int shots = layer().getChildren().size();
		// A burst is three to five shots, each within 100 pixels of the touch on both axes.
		assertTrue(shots >= 3 && shots <= 5);
		for (Node shot : layer().getChildren()) {
			assertTrue(((Sprite) shot).getTexture().getPath().matches("shoot_jgq_[01]\\.png"));
			assertTrue(Math.abs(shot.getPositionX() - 150) <= 100);
			assertTrue(Math.abs(shot.getPositionY() - y) <= 100);
		}
		assertTrue(played(R.raw.shoot1));
	}

	@Test
	public void eachModeReturnsToMainOnTheTouchAfterItsLimit() throws Exception {
		// The 81st gun touch, the 31st hammer touch or the 21st burst touch returns to Main.
		assertTouchLimit(R.id.btn_gun, 80);
		assertTouchLimit(R.id.btn_hammer, 30);
		assertTouchLimit(R.id.btn_emmagee, 20);
	}

	@Test
	public void backAndMenuKeysReturnToMain() throws Exception {
		assertKeyReturnsToMain(R.id.btn_gun, KeyEvent.KEYCODE_BACK);
		assertKeyReturnsToMain(R.id.btn_hammer, KeyEvent.KEYCODE_MENU);
	}
}
