// Stand-in for MagicIndicator (not served by any registry).
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);
}
