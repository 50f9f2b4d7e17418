/*
 * Stand-in for the swipe menu list library, which no registry serves here: only what Bookmark
 * calls. A ListView whose rows, swiped left, show the menu that the creator made for them (swiped
 * right, hide it); a tap on a menu item reaches OnMenuItemClickListener, a plain tap on a row still
 * reaches OnItemClickListener.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Wraps each row of the given adapter with a menu and opens or closes that menu by a horizontal
 * drag; openPosition holds the one open row, and openMenu closes any other first. The menu appears
 * and disappears at once by visibility, where the library slides it open and shut.
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	public interface OnSwipeListener {
		void onSwipeStart(int position);

		void onSwipeEnd(int position);
	}

	public interface OnMenuStateChangeListener {
		void onMenuOpen(int position);

		void onMenuClose(int position);
	}

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener onMenuItemClickListener;
	private OnSwipeListener onSwipeListener;
	private OnMenuStateChangeListener onMenuStateChangeListener;
	private final int touchSlop;
	private float downX;
	private int touchPosition = INVALID_POSITION;
	private int openPosition = INVALID_POSITION;
	private boolean swiping;

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		onMenuItemClickListener = listener;
	}

	public void setOnSwipeListener(OnSwipeListener listener) {
		onSwipeListener = listener;
	}

	public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
		onMenuStateChangeListener = listener;
	}

	/**
	 * Each row becomes the adapter's row followed by its menu, hidden until swiped open.
	 */
	@Override
	public void setAdapter(final ListAdapter adapter) {
		final BaseAdapter rows = new BaseAdapter() {
			@Override
			public int getCount() {
				return adapter.getCount();
			}

			@Override
			public Object getItem(int position) {
				return adapter.getItem(position);
			}

			@Override
			public long getItemId(int position) {
				return adapter.getItemId(position);
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				LinearLayout row = new LinearLayout(getContext());
				// Passes null as convertView on every call, so content views are never reused,
				// unlike the library, which hands its adapter the recycled content view.
				row.addView(adapter.getView(position, null, row),
						new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				final SwipeMenu menu = new SwipeMenu();
				if (menuCreator != null) {
					menuCreator.create(menu);
				}
				LinearLayout menuView = new LinearLayout(getContext());
				for (int i = 0; i < menu.items.size(); i++) {
					final int index = i;
					View item = new View(getContext());
					item.setBackgroundResource(menu.items.get(i).background);
					item.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (onMenuItemClickListener == null
									|| !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
								closeMenu();
							}
						}
					});
					menuView.addView(item, new LinearLayout.LayoutParams(menu.items.get(i).width,
							LayoutParams.MATCH_PARENT));
				}
				menuView.setVisibility(position == openPosition ? VISIBLE : GONE);
				row.addView(menuView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.MATCH_PARENT));
				return row;
			}
		};
		if (adapter != null) {
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					rows.notifyDataSetChanged();
				}
			});
		}
		super.setAdapter(adapter == null ? null : rows);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			touchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
			swiping = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!swiping && touchPosition != INVALID_POSITION && Math.abs(ev.getX() - downX) > touchSlop) {
				swiping = true;
				if (onSwipeListener != null) {
					onSwipeListener.onSwipeStart(touchPosition);
				}
				// Takes the gesture from the list, so the row is neither tapped nor scrolled.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
			}
			if (swiping) {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (swiping) {
				swiping = false;
				if (onSwipeListener != null) {
					onSwipeListener.onSwipeEnd(touchPosition);
				}
				if (ev.getX() < downX) {
					openMenu(touchPosition);
				} else {
					closeMenu();
				}
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void openMenu(int position) {
		closeMenu();
		openPosition = position;
		showMenu(position, VISIBLE);
		if (onMenuStateChangeListener != null) {
			onMenuStateChangeListener.onMenuOpen(position);
		}
	}

	private void closeMenu() {
		if (openPosition == INVALID_POSITION) {
			return;
		}
		int position = openPosition;
		openPosition = INVALID_POSITION;
		showMenu(position, GONE);
		if (onMenuStateChangeListener != null) {
			onMenuStateChangeListener.onMenuClose(position);
		}
	}

	private void showMenu(int position, int visibility) {
		View row = getChildAt(position - getFirstVisiblePosition());
		if (row != null) {
			((ViewGroup) row).getChildAt(1).setVisibility(visibility);
		}
	}
}
