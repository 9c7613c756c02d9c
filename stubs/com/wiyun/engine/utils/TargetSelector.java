/* Stand-in for the WiEngine 2D engine (no registry serves it): a method named by a string. */
package com.wiyun.engine.utils;

import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final String selector;
	private final Object[] args;

	/** selector is "name(type,type)": primitive names or full class names. */
	public TargetSelector(Object target, String selector, Object[] args) {
		this.target = target;
		this.selector = selector;
		this.args = args;
	}

	public void invoke() {
		int open = selector.indexOf('(');
		String params = selector.substring(open + 1, selector.length() - 1).trim();
		String[] names = params.isEmpty() ? new String[0] : params.split(",");
		Class<?>[] types = new Class<?>[names.length];
		try {
			for (int i = 0; i < names.length; i++) {
				types[i] = toClass(names[i].trim());
			}
			Method m = target.getClass().getMethod(selector.substring(0, open), types);
			m.setAccessible(true);
			m.invoke(target, args);
		} catch (Exception e) {
			throw new RuntimeException("cannot invoke " + selector, e);
		}
	}

	private static Class<?> toClass(String name) throws ClassNotFoundException {
		switch (name) {
		case "float": return float.class;
		case "int": return int.class;
		case "boolean": return boolean.class;
		default: return Class.forName(name);
		}
	}
}
