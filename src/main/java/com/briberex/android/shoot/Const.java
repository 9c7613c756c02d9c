/*
 * Shared string constants; VALUE_HAMMER is the intent flag value that Gun matches to choose the
 * hammer.
 */
package com.briberex.android.shoot;

public interface Const {
	public static final String VALUE_HAMMER = "hammer";
	

	public static final String PKG="5bc5bea38527e0655905a4f8657be5cd";

}
