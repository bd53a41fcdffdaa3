/*
 * Click listener for the back icon; it finishes the activity that hosts the given
 * AppraiseTabFragment.
 */
package app.task.appraise;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final AppraiseTabFragment activity;

    public BackClickListener(AppraiseTabFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppraiseTabFragment.getHostActivity(activity).finish();
    }

}
