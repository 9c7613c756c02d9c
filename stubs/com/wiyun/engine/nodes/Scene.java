/* Stand-in for the WiEngine 2D engine (no registry serves it): the root of what the Director runs. */
package com.wiyun.engine.nodes;

public class Scene extends Node {
	public static Scene make() {
		return new Scene();
	}
}
