package com.briberex.android.shoot;

import android.os.Bundle;

import com.briberex.android.core.BaseActivity;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

/**
 * Base of the weapon modes: shows the engine's view and runs a scene holding the mode's layer.
 */
public abstract class Skeleton extends BaseActivity {
	protected WYGLSurfaceView mGLView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLView = new WYGLSurfaceView(this);
		setContentView(mGLView);

		Scene scene = Scene.make();
		scene.addChild(createLayer());
		Director.getInstance().runWithScene(scene);
	}

	protected abstract Layer createLayer();
}
