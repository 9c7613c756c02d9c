/* Stand-in for the WiEngine 2D engine (no registry serves it): runs one scene; draws nothing. */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.util.DisplayMetrics;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

public class Director {
	private static final Director INSTANCE = new Director();
	private Context context;
	private Scene runningScene;

	public static Director getInstance() {
		return INSTANCE;
	}

	/** Set by the engine's view. */
	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void runWithScene(Scene scene) {
		runningScene = scene;
	}

	public Scene getRunningScene() {
		return runningScene;
	}

	/** The display in pixels. */
	public WYSize getWindowSize() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new WYSize(dm.widthPixels, dm.heightPixels);
	}

	/** GL's origin is at the bottom left, the screen's at the top left. */
	public WYPoint convertToGL(float x, float y) {
		return new WYPoint(x, getWindowSize().height - y);
	}
}
