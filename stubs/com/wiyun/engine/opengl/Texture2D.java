/* Stand-in for the WiEngine 2D engine (no registry serves it): an image from the app's assets. */
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

public class Texture2D {
	private final String path;

	private Texture2D(String path) {
		this.path = path;
	}

	/** Decodes the PNG at path in the assets; a missing asset fails. */
	public static Texture2D make(String path) {
		try (InputStream in = Director.getInstance().getContext().getAssets().open(path)) {
			BitmapFactory.decodeStream(in);
			return new Texture2D(path);
		} catch (IOException e) {
			throw new RuntimeException("no asset " + path, e);
		}
	}

	public String getPath() {
		return path;
	}
}
