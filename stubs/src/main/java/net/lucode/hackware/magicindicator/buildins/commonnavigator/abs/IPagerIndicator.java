// Stand-in for MagicIndicator (not served by any registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    void onTitleSelected(View titleView);
}
