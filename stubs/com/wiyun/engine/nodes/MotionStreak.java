/* Stand-in for the WiEngine 2D engine (no registry serves it): a trail of points; nothing fades or is drawn. */
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;

public class MotionStreak extends Node {
	/** Each segment is a run of points; a new segment breaks the trail. */
	private final List<List<WYPoint>> segments = new ArrayList<List<WYPoint>>();

	public static MotionStreak make(float fade, Texture2D texture, WYColor4B color, int style) {
		return new MotionStreak();
	}

	public void addPoint(float x, float y) {
		addPoint(x, y, segments.isEmpty());
	}

	public void addPoint(float x, float y, boolean newSegment) {
		if (newSegment) {
			segments.add(new ArrayList<WYPoint>());
		}
		segments.get(segments.size() - 1).add(new WYPoint(x, y));
	}

	public List<List<WYPoint>> getSegments() {
		return segments;
	}
}
