package com.wiyun.engine.utils;

import java.lang.reflect.Method;

/**
 * Stand-in for the game engine's selector, which no registry serves. The signature string, such as
 * "soundToggle(float,int)", names a public method of the target and its number of arguments.
 */
public class TargetSelector {
	Object target;
	String name;
	int count;
	Object[] args;

	public TargetSelector(Object target, String signature, Object[] args) {
		this.target = target;
		this.name = signature.substring(0, signature.indexOf('('));
		String params = signature.substring(signature.indexOf('(') + 1, signature.indexOf(')')).trim();
		this.count = params.isEmpty() ? 0 : params.split(",").length;
		this.args = args;
	}

	public void invoke() {
		for (Method m : target.getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == count) {
				try {
					m.invoke(target, args);
					return;
				} catch (Exception e) {
					throw new RuntimeException(name, e);
				}
			}
		}
		throw new IllegalArgumentException("no method " + name);
	}
}
