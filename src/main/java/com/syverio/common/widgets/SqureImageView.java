/*
 * Image view kept square by reusing the width spec as the height spec.
 */
package com.syverio.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SqureImageView   extends AppCompatImageView {

    public SqureImageView(Context context, AttributeSet attrs){
		super(context,attrs);
		
	}

	/**
	 * The measured height follows the width, whatever height the layout requests.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		// 高度也按宽度测量，保持正方形
		super.onMeasure(widthMeasureSpec,widthMeasureSpec);
		
	}

}
