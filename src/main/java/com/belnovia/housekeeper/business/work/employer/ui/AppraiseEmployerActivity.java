/*
 * Lets the user rate an employer. The screen first requests the star items for thirdOno and shows
 * them in a RecyclerView, then sends each item's key and level with the comment text. Both network
 * calls run on the IO scheduler and deliver on the main thread, tied to the ViewModel's lifecycle.
 * Results come back through the ViewModel's employerResult and submitResult LiveData, which
 * initViews observes before starting the first request. On a successful submit the screen posts
 * the appraise-success event with thirdOno and closes. A failed load closes the screen, while a
 * failed submit keeps it open.
 */
package com.belnovia.housekeeper.business.work.employer.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverio.common.base.ui.BaseActivity;
import com.syverio.common.widgets.superbutton.SuperButton;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.work.appraise.model.UserAppraiseListBean;
import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerSuccessBean;
import com.belnovia.housekeeper.business.work.employer.model.ReqAppraiseEmployerForm;
import com.belnovia.housekeeper.business.work.employer.model.ReqAppraiseSubmitForm;
import com.belnovia.housekeeper.widget.EvaluateListAdapter;

import app.ui.binding.SearchListBinding;
import app.workbench.employer.viewmodel.AppraiseSubmitObserver;
import app.workbench.employer.viewmodel.EmployerAppraiseViewModel;
import app.workbench.employer.viewmodel.EmployerConfirmObserver;
import app.workbench.employer.watcher.AppraiseTextWatcher;

import common.util.FileUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价雇主页面
 */
@Route(path = "/view/AppraiseEmployer")
public class AppraiseEmployerActivity extends BaseActivity<SearchListBinding> {

    /**
     * Injected from the "third_ono" Intent extra; it is the target of both the load request and
     * the submit request.
     */
    @Autowired(name = "third_ono")
    public String thirdOno;

    public EvaluateListAdapter evaluateAdapter;

    /**
     * The same list instance backs evaluateAdapter, so the result observer refills it in place
     * rather than replacing it.
     */
    public List<UserAppraiseListBean.ListBean.StartBean> starItems = new ArrayList<>();

    /**
     * Not assigned anywhere in this class; submitAppraise sends whatever value it holds when the
     * button is pressed.
     */
    public String commentContent;

    public int commentLength = 0;

    public EmployerAppraiseViewModel viewModel;

    @Override
    public int getTitleResId() {
        return R.string.employer_appraise;
    }

    @Override
    public void initViews() {

        viewModel = new ViewModelProvider(AppraiseEmployerActivity.this).get(EmployerAppraiseViewModel.class);
        // Only a non-empty star config list hides the loader and refreshes the rows. A null or
        // empty list leaves the loading dialog showing.
        viewModel.employerResult.observe(AppraiseEmployerActivity.this, resp -> {
            if (resp.getStarConfigList() != null && resp.getStarConfigList().size() > 0) {
                hideCommonLoading();
                // Clearing and then adding keeps the list reference the adapter holds, so
                // notifyDataSetChanged shows the new rows. The adapter is created later in
                // initViews, but the request is asynchronous, so it exists by the time this runs.
                starItems.clear();
                starItems.addAll(resp.getStarConfigList());
                evaluateAdapter.setStarNameListBeans(resp.getStarNameList());
                evaluateAdapter.notifyDataSetChanged();
            }
        });
        viewModel.submitResult.observe(AppraiseEmployerActivity.this, resp -> {
            hideCommonLoading();
            showMessage("发表评论成功");
            // Other screens listening on "appraise_employer_success" get the thirdOno that was
            // just appraised.
            LiveEventBus.get("appraise_employer_success").post(new AppraiseEmployerSuccessBean(thirdOno));
            finish();
        });
        // 显示加载框
        showCommonLoading();
        // 初始化数据
        ReqAppraiseEmployerForm requestForm = new ReqAppraiseEmployerForm();
        requestForm.setOutOno(thirdOno);
        // Same comment type value as submitAppraise uses, so the load and the submit address the
        // same kind of appraisal.
        requestForm.setCommentOutType(3);
        // The error callback shows the server message and finishes the activity, because there is
        // nothing to rate without the loaded items.
        FileUtils.observeOnMain(FileUtils.subscribeOnIo(viewModel.employerAppraiseApi.confirmAppraiseEmployer(requestForm))).as(FileUtils.bindLifecycle(viewModel))
                .subscribe(new EmployerConfirmObserver(viewModel, (error, errorCode, errorMessage) -> {
                    showMessage(errorMessage);
                    finish();
                }));
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppraiseEmployerActivity.this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        evaluateAdapter = new EvaluateListAdapter(starItems, false);
        binding.recyclerView.setAdapter(evaluateAdapter);
        binding.editText.addTextChangedListener(new AppraiseTextWatcher(AppraiseEmployerActivity.this));
        // Blocks the submit while any item still has level 0, for example levels [5, 0, 3].
        binding.submitButton.setOnClickListener(v -> {
            if (hasUnratedStar()) {
                showMessage("请选择评价等级");
            } else {
                submitAppraise();
            }
        });

    }

    /**
     * 绑定页面布局中的控件
     */
    @Override
    public SearchListBinding createBinding() {
        // The view is inflated with no parent. Each lookup below sets id first, so that if a view
        // is missing, the exception names that view's resource.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_appraise_employer, null, false);
        int id = R.id.et_content;
        EditText editText = view.findViewById(R.id.et_content);
        if (editText != null) {
            id = R.id.tv_count;
            TextView textView = view.findViewById(R.id.tv_count);
            if (textView != null) {
                id = R.id.rv_evaluate;
                RecyclerView recyclerView = view.findViewById(R.id.rv_evaluate);
                if (recyclerView != null) {
                    id = R.id.btn_submit;
                    SuperButton submitButton = view.findViewById(R.id.btn_submit);
                    if (submitButton != null) {
                        // The layout root is assumed to be a RelativeLayout; any other root type
                        // throws a ClassCastException here.
                        return new SearchListBinding((RelativeLayout) view, editText, textView, recyclerView, submitButton);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    /**
     * 提交评论
     */
    public final void submitAppraise() {
        // The loader stays up until either submitResult fires or the error callback hides it.
        showCommonLoading();
        ReqAppraiseSubmitForm submitForm = new ReqAppraiseSubmitForm();
        submitForm.setOutNo(thirdOno);
        submitForm.setCommentOutType(3);
        submitForm.setCommentContent(commentContent);
        submitForm.setIsPrivate(0);

        List<ReqAppraiseSubmitForm.StarList> starListForm = new ArrayList<>();
        // Reads the ratings from the adapter's data, which holds the levels the user set on each
        // row.
        List<UserAppraiseListBean.ListBean.StartBean> starNameListBeanList = evaluateAdapter.getData();
        for (UserAppraiseListBean.ListBean.StartBean bean : starNameListBeanList) {
            ReqAppraiseSubmitForm.StarList starListBean = new ReqAppraiseSubmitForm.StarList();
            starListBean.setStarLevel(bean.getStarLevel());
            starListBean.setStarNameKey(bean.getKey());
            starListForm.add(starListBean);
        }
        submitForm.setStarList(starListForm);
        Logger.d(submitForm.toString());
        // On failure the loader is hidden and the message shown, but the screen stays open so the
        // user can submit again.
        FileUtils.observeOnMain(FileUtils.subscribeOnIo(viewModel.employerAppraiseApi.submitAppraise(submitForm))).as(FileUtils.bindLifecycle(viewModel))
                .subscribe(new AppraiseSubmitObserver(viewModel, (error, errorCode, errorMessage) -> {
                    hideCommonLoading();
                    showMessage(errorMessage);
                }));

    }

    /**
     * 检查是否有未评分的星级
     */
    public final boolean hasUnratedStar() {
        // A level of 0 means the item is unrated. A null or empty list returns false, so the
        // submit would go out with an empty star list.
        List<UserAppraiseListBean.ListBean.StartBean> startList = evaluateAdapter.getData();
        if (startList != null && startList.size() > 0) {
            for (UserAppraiseListBean.ListBean.StartBean bean : startList) {
                if (bean.getStarLevel() == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
