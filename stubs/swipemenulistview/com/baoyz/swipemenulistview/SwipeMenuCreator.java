/*
 * Stand-in for the swipe menu list library, which no registry serves here: only what Bookmark
 * calls. Fills a row's menu when the row is made.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
