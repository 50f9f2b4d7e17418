package com.nornevo.values;

import android.graphics.Color;

public class ColorTool {

	/**
	 * True when red, green and blue each differ by at most the tolerance; alpha is not compared.
	 */
	public boolean closeMatch(int color1, int color2, int tolerance) {
		return Math.abs(Color.red(color1) - Color.red(color2)) <= tolerance
				&& Math.abs(Color.green(color1) - Color.green(color2)) <= tolerance
				&& Math.abs(Color.blue(color1) - Color.blue(color2)) <= tolerance;
	}
}
