package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine's node, which no registry serves. It draws nothing: it keeps the
 * tree (children in z-order, with tags), position, anchor, scale and visibility.
 */
public class Node {
	Node parent;
	List<Node> children = new ArrayList<Node>();
	int zOrder;
	int tag = -1;
	float x;
	float y;
	float anchorX = 0.5f;
	float anchorY = 0.5f;
	float scale = 1f;
	boolean visible = true;

	public void addChild(Node child) {
		addChild(child, child.zOrder, child.tag);
	}

	public void addChild(Node child, int z) {
		addChild(child, z, child.tag);
	}

	public void addChild(Node child, int z, int tag) {
		child.zOrder = z;
		child.tag = tag;
		child.parent = this;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z) i--;
		children.add(i, child);
	}

	public Node getChild(int tag) {
		for (Node child : children) {
			if (child.tag == tag) return child;
		}
		return null;
	}

	public void removeChild(Node child, boolean cleanup) {
		if (children.remove(child)) child.parent = null;
	}

	public List<Node> getChildren() {
		return children;
	}

	public void setZOrder(int z) {
		zOrder = z;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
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

	public void setAnchorX(float anchorX) {
		this.anchorX = anchorX;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}

	/**
	 * A point of this node's own space (0,0 is its bottom left) in the scene's space.
	 */
	public WYPoint convertToWorldSpace(float px, float py) {
		float wx = x + (px - anchorX * getWidth()) * scale;
		float wy = y + (py - anchorY * getHeight()) * scale;
		return parent == null ? WYPoint.make(wx, wy) : parent.convertToWorldSpace(wx, wy);
	}

	public boolean hitTest(float px, float py) {
		WYPoint a = convertToWorldSpace(0, 0);
		WYPoint b = convertToWorldSpace(getWidth(), getHeight());
		return px >= a.x && px < b.x && py >= a.y && py < b.y;
	}

	void collectVisible(List<Node> nodes) {
		if (!visible) return;
		nodes.add(this);
		for (Node child : children) child.collectVisible(nodes);
	}
}
