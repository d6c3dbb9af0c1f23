// Stand-in for MagicIndicator (not served by any registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private final float lineWidth;
    private int mode;
    private float yOffset;
    private View title;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /**
     * Only the first color is used; the real one blends them while scrolling.
     */
    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    @Override
    public void onTitleSelected(View titleView) {
        title = titleView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (title == null) {
            return;
        }
        float center = (title.getLeft() + title.getRight()) / 2f;
        TextView text = (TextView) title;
        // The app's modes: 2 is a fixed width, 1 the width of the title's text.
        float half = mode == MODE_EXACTLY ? lineWidth / 2 : text.getPaint().measureText(text.getText().toString()) / 2;
        float bottom = getHeight() - yOffset;
        canvas.drawRect(center - half, bottom - lineHeight, center + half, bottom, paint);
    }
}
