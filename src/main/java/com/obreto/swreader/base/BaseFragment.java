/*
 * Base fragment that inflates getLayoutId() with data binding in onCreateView and returns the root
 * of that binding. initVariable() and then initListener() run in onActivityCreated, after the view
 * exists. It repeats BaseActivity's login check on the shared member id.
 */
package com.obreto.swreader.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import yysd.common.base.BaseUIFlow;
import yysd.common.base.Constants;

/**
 * Fragment 基类：用 getLayoutId() 的布局建视图，Activity 建好后依次调用 initVariable()、initListener()
 */
public abstract class BaseFragment extends Fragment implements BaseUIFlow {
    private ViewDataBinding mDataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initVariable();
        initListener();
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initListener() {
    }

    public ViewDataBinding getDataBinding() {
        return mDataBinding;
    }

    // 是否已登录（有会员id）
    public boolean isMumberId() {
        return !TextUtils.isEmpty(Constants.MEMBER_ID_VALUE);
    }
}
