/* Stand-in for the WiEngine 2D engine (no registry serves it): a node of the scene tree; nothing is drawn. */
package com.wiyun.engine.nodes;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Node {
	/** Other threads than the main one may add children. */
	private final List<Node> children = new CopyOnWriteArrayList<Node>();
	private float x, y, rotation, width;

	public void addChild(Node child) {
		children.add(child);
	}

	public List<Node> getChildren() {
		return children;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getRotation() {
		return rotation;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
	}

	public float getWidth() {
		return width;
	}

	/** Nothing is drawn, so a flip changes nothing. */
	public void setFlipX(boolean flipX) {
	}

	public void setFlipY(boolean flipY) {
	}

	/** Nothing native to free in Java. */
	public void autoRelease() {
	}
}
