/*
 * A toolbar toggle button driven by an action of type b. The action's a() model replaces the
 * button's own model, so the button and the action share the same selected and pressed state.
 */
package com.jgoodies.jdiskreport.c.a;

import com.jgoodies.d.a.b;

public final class ToolBarToggleButton extends AbstractToolBarButton {

	private static final String nullModelMessage =
		decodeString(decodeChars(""));

	public ToolBarToggleButton(b action) {
		// Unlike ToolBarButton, a null action is always rejected.
		if (action == null)
			throw new IllegalArgumentException(nullModelMessage);

		// The action is installed before the model is swapped. The model returned by action.a()
		// then replaces the default model created by the superclass.
		setAction(action);
		// Links button state with toggle button state.
		super.setModel(action.a());
	}
	
	private static char[]
	decodeChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 65;
		return chars;
	}

	private static String
	decodeString(char[] chars) {
		char[] source = chars;
		char[] target = chars;
		for (int i = 0, len = source.length; i < len; i++) {
			int k = 0;
			switch (i % 5) {
			case 0  : k = 16;  break;
			case 1  : k = 1;  break;
			case 2  : k = 122;  break;
			case 3  : k = 23;  break;
			default : k = 65;
			}
			target[i] = (char) (source[i] ^ k);
		}
		return new String(target).intern();
	}
	
}
