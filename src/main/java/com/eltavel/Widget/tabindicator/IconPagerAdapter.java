package com.eltavel.Widget.tabindicator;

/**
 * A PagerAdapter contract that is used to provide icons for
 * {@link IconTabPageIndicator}.
 *
 * When using an {@link IconTabPageIndicator IconTabPageIndicator}, the
 * {@link PagerAdapter PagerAdapter} should implement this to return the correct
 * icons for the tabs.
 */
public interface IconPagerAdapter {
	/**
	 * Get icon representing the page at {@code index} in the adapter.
	 */
	int getIconResId(int index);

	// From PagerAdapter
	int getCount();
}
