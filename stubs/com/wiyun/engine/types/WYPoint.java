/* Stand-in for the WiEngine 2D engine (no registry serves it): a point. */
package com.wiyun.engine.types;

public class WYPoint {
	public float x, y;

	public WYPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
