/*
 * Rotates a view a full turn around its vertical center axis over two seconds, slowing as it ends.
 */
package app.ui.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    public Camera camera = new Camera();
    public int pivotX;
    public int pivotY;
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The pivot is the view's center in its own coordinates, so a 40x40 view gives 20,20.
        // Duration and interpolator are set here, so any values set before initialize() are
        // overwritten.
        pivotX =width/2;
        pivotY = height/2;
        this.setDuration(2000);
        this.setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix mMatrix = t.getMatrix();
        camera.save();//保存状态
        camera.rotateY(interpolatedTime * 360);//从0~360度翻转
        camera.getMatrix(mMatrix);//把翻转应用在mMatrix
        camera.restore();//恢复状态
        mMatrix.preTranslate(-pivotX, -pivotY);//把中心点移到原点
        mMatrix.postTranslate(pivotX, pivotY);//再移回中心点
    }
}
