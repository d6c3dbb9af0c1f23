// Stand-in for MagicIndicator (not served by any registry).
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {
    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        // Only selections are forwarded; the real helper also forwards scrolling.
        viewPager.addOnPageChangeListener(new PageSelectedForwarder(magicIndicator));
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }

    private static class PageSelectedForwarder extends ViewPager.SimpleOnPageChangeListener {
        private final MagicIndicator magicIndicator;

        PageSelectedForwarder(MagicIndicator magicIndicator) {
            this.magicIndicator = magicIndicator;
        }

        @Override
        public void onPageSelected(int position) {
            magicIndicator.onPageSelected(position);
        }
    }
}
