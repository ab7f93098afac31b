package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

/**
 * Stand-in for the game engine's button, which no registry serves. It takes the size of its normal
 * state; the Director clicks it when a touch ends on it, and a click runs its selector.
 */
public class Button extends Node {
	Node normal;
	Node selected;
	Node disabled;
	Node focused;
	TargetSelector selector;

	public Button(Node normal, TargetSelector selector) {
		this.normal = normal;
		this.selector = selector;
	}

	public void setNormalState(Node normal) {
		this.normal = normal;
	}

	public void setSelectedState(Node selected) {
		this.selected = selected;
	}

	public void setDisabledState(Node disabled) {
		this.disabled = disabled;
	}

	public void setFocusedState(Node focused) {
		this.focused = focused;
	}

	public Node getNormalState() {
		return normal;
	}

	public void setSelector(TargetSelector selector) {
		this.selector = selector;
	}

	public void click() {
		if (selector != null) selector.invoke();
	}

	@Override
	public float getWidth() {
		return normal.getWidth();
	}

	@Override
	public float getHeight() {
		return normal.getHeight();
	}
}
