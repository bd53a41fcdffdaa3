/*
 * Hosts a single fragment. The ARouter path /view/taskList opens this activity, and createBinding
 * inflates a LinearLayout root that holds the single_view FrameLayout. initViews then places an
 * AppraiseTabFragment, with key_is_tab set to 0, into that frame.
 */
package com.belnovia.housekeeper.business.task.tasklist.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverio.common.base.ui.BaseActivity;
import com.belnovia.housekeeper.R;

import app.titlebar.TitleBarFactory;
import app.task.appraise.AppraiseTabFragment;
import app.ui.binding.FrameContainerBinding;

@Route(path = "/view/taskList")
public class TaskListActivity extends BaseActivity {

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public ViewBinding createBinding() {
        View view = LayoutInflater.from(this).inflate(2131492897, null, false);
        FrameLayout container = (FrameLayout) view.findViewById(R.id.single_view);
        // This check turns a missing single_view into an exception that names the resource, before
        // initViews needs the frame.
        if (container == null) {
            String resourceName = view.getResources().getResourceName(R.id.single_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
        return new FrameContainerBinding((LinearLayout) view, container);
    }

    @Override
    public View createTitleView(TitleBarFactory factory) {
        return null;
    }

    @Override
    public void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment tabFragment = new AppraiseTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_is_tab", 0);
        tabFragment.setArguments(bundle);
        // replace removes whatever fragment the frame already holds, and commit only schedules the
        // transaction, so the fragment attaches after initViews returns.
        transaction.replace(R.id.single_view, tabFragment);
        transaction.commit();
    }
}
