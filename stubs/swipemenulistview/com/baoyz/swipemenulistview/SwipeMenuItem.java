/*
 * Stand-in for the swipe menu list library, which no registry serves here: only what Bookmark
 * calls. One button of a row's menu: its background drawable and its width in pixels.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem {

	int background;
	int width;

	public SwipeMenuItem(Context context) {
	}

	public void setBackground(int resource) {
		background = resource;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
