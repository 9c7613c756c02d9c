/*
 * Checks the menu's routing: clicking each button on a new Main must start the named mode with the
 * expected "flag" extra, or start nothing for exit.
 */
package com.briberex.android.shoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void eachButtonOpensItsModeWithItsFlag() {
		assertOpens(R.id.btn_gun, Gun.class, "gun");
		assertOpens(R.id.btn_hammer, Gun.class, Const.VALUE_HAMMER);
		assertOpens(R.id.btn_emmagee, Gun.class, null);
		assertOpens(R.id.btn_knife, Knife.class, null);
		assertOpens(R.id.btn_rocket, Rocket.class, null);
	}

	@Test
	public void exitFinishesWithoutOpeningAnything() {
		assertNull(Screens.click(R.id.btn_exit));
	}

	private static void assertOpens(int button, Class<?> mode, String flag) {
		Intent next = Screens.click(button);
		assertEquals(mode.getName(), next.getComponent().getClassName());
		// getStringExtra gives null when the intent carries no flag, so a null flag expects the
		// extra to be absent.
		assertEquals(flag, next.getStringExtra("flag"));
	}
}
