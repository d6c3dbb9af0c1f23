// Stand-in for AlphaTabsIndicator (not served by any registry).
package com.yinglan.alphatabs;

public interface OnTabChangedListner {
    void onTabSelected(int tabNum);
}
