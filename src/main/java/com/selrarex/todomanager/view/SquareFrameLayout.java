/*
 * A FrameLayout whose measured height is forced to follow its width.
 */
package com.selrarex.todomanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 宽高相等的正方形容器
 *
 */
public class SquareFrameLayout extends FrameLayout {


    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions: an exact 200px width gives a 200 by 200
        // square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
