/*
 * Makes the status bar transparent only while the first tab (index 0) is selected, and updates it
 * on every tab change.
 */
package app.main;

import app.statusbar.StatusBarUtil;

import com.belnovia.housekeeper.MainActivity;
import com.belnovia.housekeeper.widget.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * 根据选中的标签设置状态栏是否透明
 */
public class MainTabSelectedListener implements OnTabItemSelectedListener {

    public final MainActivity activity;

    public MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * @param index    选中位置
     * @param oldIndex 之前选中的位置
     */
    @Override
    public void onSelected(int index, int oldIndex) {
        StatusBarUtil.setTransparentStatus(activity, index == 0);
    }

    /**
     * Reselecting the current tab leaves the status bar unchanged.
     */
    @Override
    public void onRepeat(int index) {

    }
}
