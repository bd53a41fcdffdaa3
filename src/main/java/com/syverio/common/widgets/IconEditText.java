/*
 * Builds a single-row input widget from XML attributes: a left icon glyph, an EditText that takes
 * all remaining width, and a right icon that starts GONE and carries a ClearTextClickListener. The
 * constructor runs initView once, which reads the IconEditView attributes, styles the container,
 * then adds the three children in left, edit, right order. The ClearButtonTextWatcher on the
 * EditText and the right icon's listener both receive this widget, so they can reach its public
 * child fields. When hasEditBackground is set, onDraw paints a bottom line with short end ticks
 * from paint, paintColor and paintWidth. The other setters forward to the children.
 */
package com.syverio.common.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnovia.housekeeper.R;

import common.util.FileUtils;
import app.ui.widget.ClearTextClickListener;
import app.ui.widget.ClearButtonTextWatcher;

/**
 * 自定义iconfont的编辑框，左右各有一个iconfont，并且可以设置editText的样式，还可以为iconfont设置点击事件
 */
@SuppressLint("NewApi")
public class IconEditText extends LinearLayout {

    /**
     * Initial style given to paint in initView; setPaintStyle can swap it later, and onDraw draws
     * with whatever style paint then holds.
     */
    public static final Style strokeStyle = Style.STROKE;
    /**
     * 上下文环境
     */
    public Context context;
    /**
     * 可编辑框，使用edittext
     */
    public EditText editText;
    /**
     * 左边图标
     */
    public IconFontTextView leftIcon;
    /**
     * 右边图标，可以根据需求设置点击事件
     */
    public IconFontTextView rightIcon;
    /**
     * 画笔，可以画editView的边线
     */
    public Paint paint;
    /**
     * 画笔的颜色
     */
    public int paintColor;
    /**
     * 画笔的宽度
     */
    public int paintWidth;
    /**
     * 是否画边线
     */
    public boolean hasEditBackground = false;
    /**
     * 文本观察者
     */
    public TextWatcher textWatcher;

    /**
     * Only an XML inflation constructor exists, so every instance is built through initView with
     * the attributes from the layout.
     */
    public IconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 初始化控件
     */
    public final void initView(Context context, AttributeSet attrs) {

        // Kept for creating the EditText and for converting paintWidth in onDraw.
        this.context = context;

        // Every value below is read before recycle. getDimension returns pixels, and a fallback
        // such as 14 is returned unchanged, so a missing size means 14 px, not 14 sp.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconEditView);

        // 可编辑文本框属性
        // 输入的类型，默认是纯文本
        int inputType = a.getInteger(R.styleable.IconEditView_android_inputType, 1);
        // 左边iconfont大小,默认14
        float leftIconSize = a.getDimension(R.styleable.IconEditView_leftIconSize, 14);
        // 右边iconfont的大小,默认14
        float rightIconSize = a.getDimension(R.styleable.IconEditView_rightIconSize, 14);
        // 左边iconfont的颜色，默认是中灰色
        int leftIconColor = a.getColor(R.styleable.IconEditView_leftIconColor, 0xFFCCCCCC);
        // 右边iconfont的颜色，默认是浅灰色
        int rightIconColor = a.getColor(R.styleable.IconEditView_rightIconColor, 0xFFD8D8D8);
        // 可编辑文本框的文本大小，默认14
        float textSize = a.getDimension(R.styleable.IconEditView_editTextSize, 14);
        // 可编辑文本框的文本内容，默认是空
        String text = a.getString(R.styleable.IconEditView_editText);
        // 可编辑文本框的文本颜色，默认是深灰色
        int textColor = a.getColor(R.styleable.IconEditView_iconeditTextColor, 0xFF333333);
        // 可编辑文本框的hint文本颜色，默认是中灰色
        int hintTextColor = a.getColor(R.styleable.IconEditView_hintTextColor, 0xFF999999);
        // 画笔的颜色，默认是深灰色
        int colorPaint = a.getColor(R.styleable.IconEditView_paintColor, 0xFF333333);
        // 可编辑文本框里的hint文本，默认是空
        String hintText = a.getString(R.styleable.IconEditView_hintText);
        // 是否画边线，默认不画
        hasEditBackground = a.getBoolean(R.styleable.IconEditView_hasEditBackground, false);
        // edittext的左padding，默认5
        float pandding = a.getDimension(R.styleable.IconEditView_editVerticalSpacing, 5);
        // 左图标icon内容,默认空
        String leftText = a.getString(R.styleable.IconEditView_leftText);
        // 右图标icon内容，默认空
        String rightText = a.getString(R.styleable.IconEditView_rightText);
        // 最大长度, 默认0表示没有限制
        int maxLength = a.getInt(R.styleable.IconEditView_maxlength, 0);

        // The background set by the inflated attributes is taken before the branch below decides
        // whether to keep it.
        Drawable backgroundD = getBackground();

        // 获取属性，尽早回收。
        a.recycle();

        // With lines enabled the container background becomes transparent, and 5 px of bottom
        // padding keeps the children clear of the bottom line drawn in onDraw. A transparent color
        // is still a non-null background, which lets this ViewGroup run onDraw at all.
        if (hasEditBackground) {
            setBackgroundColor(0);
            setPadding(0, 0, 0, 5);
        } else {
            // 设置整体的背景
            setBackgroundDrawable(backgroundD);
        }
        // 默认时水平布局
        setOrientation(LinearLayout.HORIZONTAL);
        // 设置整体View是竖直方向居中的
        setGravity(Gravity.CENTER_VERTICAL);
        // 画笔的宽度
        paintWidth = 1;
        // 画笔的颜色
        paintColor = colorPaint;
        // 实例化画笔
        paint = new Paint();
        // 设置画笔的样式
        paint.setStyle(strokeStyle);

        // With null attributes IconFontTextView finds no iconFontPath and falls back to its
        // default font asset; color and size come from the IconEditView attributes instead.
        leftIcon = new IconFontTextView(context, null, 0);
        leftIcon.setTextColor(leftIconColor);
        leftIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftIconSize);
        // Paddings here are raw pixels: 5 before the glyph and 10 between it and the text field.
        leftIcon.setPadding(5, 0, 10, 0);
        leftIcon.setText(leftText);
        leftIcon.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParamsIcon = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        addView(leftIcon, layoutParamsIcon);

        editText = new EditText(this.context);
        // A maxlength of 0, the default, adds no filter, so input length is unbounded; any nonzero
        // value is passed to a LengthFilter.
        if (maxLength != 0) {
            // 设置最大长度
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        editText.setInputType(inputType);
        editText.setHint(hintText);
        editText.setHintTextColor(hintTextColor);
        editText.setTextColor(textColor);
        editText.setSingleLine();
        editText.setText(text);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Replacing the EditText's own background with transparent lets the container's background
        // or the lines from onDraw show instead.
        editText.setBackgroundColor(0);
        // The editVerticalSpacing value is used only as left padding, in pixels.
        editText.setPadding((int) pandding, 0, 0, 0);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        // 添加文本观察者
        editText.addTextChangedListener(new ClearButtonTextWatcher(this));
        // Width 0 with weight 1 gives the EditText all the width left after the two wrap_content
        // icons are measured.
        LinearLayout.LayoutParams layoutParamsEdit = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        // 只有EditText拥有weight属性
        layoutParamsEdit.weight = 1.0f;
        addView(editText, layoutParamsEdit);

        rightIcon = new IconFontTextView(context, null, 0);
        rightIcon.setTextColor(rightIconColor);
        rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightIconSize);
        rightIcon.setText(rightText);
        rightIcon.setPadding(5, 0, 5, 0);
        // Visibility ends as GONE, so at first the right icon takes no width; the INVISIBLE set
        // just before has no lasting effect.
        rightIcon.setVisibility(INVISIBLE);
        rightIcon.setGravity(Gravity.CENTER_VERTICAL);
        rightIcon.setVisibility(GONE);
        // This default listener receives the widget; setOnRightIconClickListener replaces it,
        // since a view keeps one click listener.
        rightIcon.setOnClickListener(new ClearTextClickListener(this));
        LinearLayout.LayoutParams layoutParamsIcon2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        addView(rightIcon, layoutParamsIcon2);
    }

    /**
     * 让可编辑文本框获得焦点
     */
    public void setRequestFocus(boolean requestFocus) {
        // Passing false does nothing; focus is not cleared.
        if (requestFocus) {
            editText.requestFocus();
        }
    }

    /**
     * 设置可编辑文本框的编辑器动作监听
     */
    public void setOnEditorActionListener(TextView.OnEditorActionListener layoutListener) {
        editText.setOnEditorActionListener(layoutListener);
    }

    /**
     * IME Options
     */
    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    /**
     * 设置可编辑文本框的输入内容格式
     */
    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    /**
     * 设置左边iconfont的大小
     */
    public void setLeftIconSize(float size) {
        // Unlike initView, which sets sizes in pixels, the one-argument setTextSize takes scaled
        // pixels, so setLeftIconSize(14) and a 14 px attribute differ on screens whose scaled
        // density is not 1.
        leftIcon.setTextSize(size);
    }

    /**
     * 设置右边iconfont的大小
     */
    public void setRightIconSize(float size) {
        // Takes scaled pixels, as setLeftIconSize does.
        rightIcon.setTextSize(size);
    }

    /**
     * 设置左边iconfont的颜色
     */
    public void setLeftIconColor(int color) {
        leftIcon.setTextColor(color);
    }

    /**
     * 设置右边iconfont的颜色
     */
    public void setRightIconColor(int color) {
        rightIcon.setTextColor(color);
    }

    /**
     * 设置text的大小
     */
    public void setTextSize(float size) {
        // Also in scaled pixels, unlike the editTextSize attribute, which is applied in pixels.
        editText.setTextSize(size);
    }

    /**
     * 设置text的颜色
     */
    public void setTextColor(int color) {
        editText.setTextColor(color);
    }

    /**
     * 获取编辑框
     */
    public EditText getEditext() {
        return editText;
    }

    /**
     * 获取左边图标
     */
    public IconFontTextView getLeftIcon() {
        return leftIcon;
    }

    /**
     * 获取右边图标
     */
    public IconFontTextView getRightIcon() {
        return rightIcon;
    }

    /**
     * 设置左边图标内容
     */
    public void setLeftText(CharSequence leftText) {
        leftIcon.setText(leftText);
    }

    /**
     * 设置hintText
     */
    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    /**
     * 设置hintText的颜色
     */
    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    /**
     * 设置文本观察者
     */
    public void setTextWatcher(TextWatcher wather) {
        textWatcher = wather;
    }

    /**
     * 设置画笔的样式
     */
    public void setPaintStyle(Style paintStyle) {
        // Takes effect on the next onDraw, which draws with paint as it then is.
        paint.setStyle(paintStyle);
    }

    public void setPaintWidth(int paintWidth) {
        // Read in onDraw, where it goes through FileUtils.dp2px before becoming the stroke width;
        // nothing here triggers a redraw.
        this.paintWidth = paintWidth;
    }

    /**
     * 设置画笔的颜色
     */
    public void setPaintColor(int paintColor) {
        // Copied into paint only at the start of onDraw, so the change shows after the next draw.
        this.paintColor = paintColor;
    }

    /**
     * 设置可编辑文本的error
     */
    public void setError(CharSequence error) {
        editText.setError(error);
    }

    /**
     * 重写这个方法，画底部边线和两侧的短竖线
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The background is drawn by super first, so the lines land on top of it.
        super.onDraw(canvas);
        // 不需要边线时直接返回
        if (!hasEditBackground) {
            // Without lines nothing is drawn beyond the background.
            return;
        }
        // 画笔的颜色
        paint.setColor(paintColor);
        // 设置画笔的宽度
        paint.setStrokeWidth(FileUtils.dp2px(context,paintWidth));
        // 设置画布宽和高的偏移量
        int canvasWidthOffset = 0;
        int canvasHeightOffset = 0;
        // view的宽和高
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // 滚动宽和高
        int scrollX = this.getScrollX();
        int scrollY = this.getScrollY();
        // 如果滚动宽>0，则画布宽会变成 宽加滚动宽
        if (scrollX > 0) {
            canvasWidthOffset = scrollX;
        }
        // 如果滚动高>0，则画布高会变成 高加滚动高
        if (scrollY > 0) {
            canvasHeightOffset = scrollY;
        }
        // 画布的宽和高
        int canvasWidth = viewWidth + canvasWidthOffset;
        int canvasHeight = viewHeight + canvasHeightOffset;

        // Half the converted stroke width, rounded up, is inset from the bottom and right edges so
        // a stroke, which straddles its path, stays inside; a 2 px stroke gives an inset of 1.
        double bottomOffset = Math.ceil(FileUtils.dp2px(context,paintWidth) / 2);
        bottomOffset = Math.ceil(bottomOffset / 1);
        bottomOffset = (int) bottomOffset;
        float rightOffset = canvasWidth - (float) bottomOffset;
        float maxHeight = canvasHeight - (float) bottomOffset;
        // The end ticks run from 10 px above the bottom down to the bottom edge.
        float minHeight = canvasHeight - 10f;

        // 只画三条边
        canvas.drawLine(0, maxHeight, canvasWidth, maxHeight, paint);
        // Ticks are drawn only when the view is at least 10 px tall, so minHeight never goes
        // negative; at height 48 they span y 38 to 48.
        if (canvasHeight >= 10) {
            canvas.drawLine(rightOffset, minHeight, rightOffset, canvasHeight, paint);
            canvas.drawLine(0, minHeight, 0, canvasHeight, paint);
        }
    }

    /**
     * 设置右边图标的点击监听事件
     */
    public void setOnRightIconClickListener(OnClickListener l) {
        // Replaces the ClearTextClickListener set in initView.
        rightIcon.setOnClickListener(l);
    }

    /**
     * 编辑模式
     */
    public EditMode mode = EditMode.DELETE;

    /**
     * 编辑模式
     */
    public enum EditMode {
        /**
         * 模式：删除，默认处理模式
         */
        DELETE;

    }

    /**
     * Returns a String copy of the current contents, so later edits do not change it.
     */
    public String getText(){
        return editText.getText().toString();
    }


    /**
     * @param mode the mode to set
     */
    public void setMode(EditMode mode) {
        // Only stores the mode; DELETE is the sole value and the default.
        this.mode = mode;
    }

}
