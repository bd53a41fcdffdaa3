/*
 * Pull-to-refresh header for the SmartRefreshLayout API that plays a timed sequence driven by
 * messages to a WeakHandler. onStartAnimator posts step 1, which spreads and fades the header
 * text. Step 2 then shows the header image and starts the circle spin and arrow flip while scaling
 * both up. onFinish posts step 3, which scales them back; when the arrow's scale-down ends, it
 * hides the header and posts step 4 to bring the text back. All steps read and write one
 * letterSpacing value inside the handler callback.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.util.AttributeSet;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.belnovia.housekeeper.R;
import com.syverio.common.util.WeakHandler;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class RefreshHeader extends LinearLayout implements com.scwang.smart.refresh.layout.api.RefreshHeader {

    public View headerView;
    public View circleView;
    public View arrowView;
    public TextView contentText;

    /**
     * Steps 1 and 4 share letterSpacing; once step 4 ends, it is set back to 0.1 for the next
     * refresh.
     */
    public WeakHandler handler = new WeakHandler(new Handler.Callback() {
        float letterSpacing = 0.1f;

        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        // Each pass adds 0.1 and reposts itself after 25 ms, so spacing grows
                        // while alpha falls. Starting at 0.1, alpha is 255 - 25 = 230; at 0.5 it
                        // is 255 - 127 = 128; near 1.0 it reaches about 0.
                        if (letterSpacing<1.0f) {
                            headerView.setVisibility(View.GONE);
                            contentText.setVisibility(View.VISIBLE);
                            contentText.setLetterSpacing(letterSpacing);
                            int alpha = 255 - ((int) (letterSpacing * 255));
                            contentText.setTextColor(Color.argb(alpha, 0x00, 0x2c, 0x41));
                            letterSpacing = letterSpacing + 0.1f;
                            handler.sendEmptyMessageDelayed(1, 25);
                        } else {
                            contentText.setTextColor(Color.argb(0, 0x00, 0x2c, 0x41));
                            handler.sendEmptyMessageDelayed(2, 50);
                            letterSpacing = 1.0f;
                        }
                        return true;
                    case 2:
                        headerView.setVisibility(View.VISIBLE);
                        startCircleAnimation(circleView);
                        startArrowAnimation(arrowView);
                        // Both views grow to ten times their size in 200 ms while their repeating
                        // spin and flip run.
                        ViewPropertyAnimatorCompat circleAnimator = ViewCompat.animate(circleView);
                        circleAnimator.setDuration(200);
                        circleAnimator.scaleX(10.0f);
                        circleAnimator.scaleY(10.0f);
                        circleAnimator.start();
                        ViewPropertyAnimatorCompat arrowAnimator = ViewCompat.animate(arrowView);
                        arrowAnimator.setDuration(200);
                        arrowAnimator.scaleX(10.0f);
                        arrowAnimator.scaleY(10.0f);
                        arrowAnimator.start();
                        return true;
                    case 3:
                        ViewPropertyAnimatorCompat circleAnimator2 = ViewCompat.animate(circleView);
                        circleAnimator2.setDuration(200);
                        circleAnimator2.scaleX(1.0f);
                        circleAnimator2.scaleY(1.0f);
                        circleAnimator2.start();
                        ViewPropertyAnimatorCompat arrowAnimator2 = ViewCompat.animate(arrowView);
                        arrowAnimator2.setDuration(200);
                        arrowAnimator2.scaleX(1.0f);
                        arrowAnimator2.scaleY(1.0f);
                        // Only the arrow animator gets the end action, so step 4 is timed off the
                        // arrow's scale-down, not the circle's.
                        Runnable endAction = new Runnable() {
                            @Override
                            public void run() {
                                headerView.setVisibility(View.GONE);
                                handler.sendEmptyMessageDelayed(4, 50);
                            }
                        };
                        // 缩放结束后隐藏头部并开始文字动画
                        arrowAnimator2.withEndAction(endAction);
                        arrowAnimator2.start();
                        return true;
                    case 4:
                        // Runs the step 1 ramp backwards: starting from 1.0, each 25 ms pass
                        // lowers spacing by 0.1, so alpha climbs from 0 toward 255 and the text
                        // draws back together.
                        if(letterSpacing >= 0){
                            contentText.setVisibility(View.VISIBLE);
                            contentText.setLetterSpacing(letterSpacing);
                            int alpha = 255 - ((int) (letterSpacing * 255));
                            contentText.setTextColor(Color.argb(alpha, 0x00, 0x2c, 0x41));
                            letterSpacing = letterSpacing - 0.1f;
                            handler.sendEmptyMessageDelayed(4, 25);
                        } else {
                            letterSpacing = 0.1f;
                        }
                        return true;
                    default:
                        break;
                }
            }
            catch (Exception e){
                // Any exception in a step is printed and the message is reported unhandled; the
                // sequence then stops because no next message gets posted.
                e.printStackTrace();
            }
            return false;
        }
    });

    public RefreshHeader(Context context) {
        this(context, null);
    }

    /**
     * Inflates the header layout with this view as parent, then looks up the four views that the
     * handler steps use. The handler dereferences these fields, so they must be set before any
     * message arrives.
     */
    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater =LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.common_header_refresh_white, this);
        headerView = view.findViewById(R.id.iv_refresh_header);
        contentText = view.findViewById(R.id.tv_refresh_content);
        circleView = view.findViewById(R.id.iv_refresh_circle);
        arrowView= view.findViewById(R.id.iv_refresh_arrow);
    }

    /**
     * Starts an endlessly repeating FlipAnimation, so each turn takes the two seconds that
     * FlipAnimation sets.
     */
    private void startArrowAnimation(View iv_arrow) {
        Animation anim2 = new FlipAnimation();
        anim2.setRepeatCount(Animation.INFINITE);
        iv_arrow.startAnimation(anim2);
    }

    private void startCircleAnimation(View iv_circle) {
        // Spins 0 to 360 degrees about the view's center, once per second at constant speed,
        // repeating forever; setAnimation attaches it to the view instead of calling
        // startAnimation.
        RotateAnimation anim1 = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        anim1.setInterpolator(new LinearInterpolator());//匀速旋转
        anim1.setDuration(1000);
        anim1.setRepeatCount(Animation.INFINITE);//循环次数
        anim1.setFillAfter(true);//停留在最终位置
        iv_circle.setAnimation(anim1);
    }


    @Override
    public void setPrimaryColors(int... colors) {
        // The colors passed in are ignored; the background is always the fixed color resource.
        setBackgroundColor(getResources().getColor(R.color.common_color_6B98E9));
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The scale-down waits 50 ms; 500 is handed back to the refresh layout as the finish time
        // in milliseconds.
        handler.sendEmptyMessageDelayed(3, 50);
        return 500;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Step 1 runs at once, with letterSpacing at 0.1 on a first refresh or after step 4 has
        // reset it.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

}
