/*
 * Runs a subclass's setup hooks in a fixed order when the fragment's view is created, and turns
 * visibility hints into onUserVisible or onUserINVisible calls. The inflater and container handed
 * to onCreateView are kept so that setContentView, called from initView, can inflate the layout
 * into mContentView.
 */
package com.torvalio.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment基类，与BaseLibActivity相同：initView里setContentView，再setListener、processLogic；
 * 可见性变化时回调onUserVisible / onUserINVisible。
 */
public abstract class BaseLibFragment extends Fragment {
    protected View mContentView;
    protected LayoutInflater mInflater;
    protected ViewGroup mContainer;
    public Activity context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container must be stored before initView runs, since setContentView
        // reads both.
        context = getActivity();
        mInflater = inflater;
        mContainer = container;
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
        // Null if initView never called setContentView; setUserVisibleHint then ignores every
        // visibility change too.
        return mContentView;
    }

    protected void setContentView(int layoutResID) {
        // Passing false only borrows the container's layout params; the fragment machinery
        // attaches the returned view itself.
        mContentView = mInflater.inflate(layoutResID, mContainer, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists there is nothing to show or hide.
        if (mContentView == null)
            return;
        if (isVisibleToUser) {
            onUserVisible();
        } else {
            onUserINVisible();
        }
    }

    /**
     * 初始化View，所有findViewById都在这里
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 设置控件的点击或其他事件的监听
     */
    protected abstract void setListener();

    /**
     * 控件的逻辑处理
     */
    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * 对用户可见时
     */
    protected abstract void onUserVisible();

    /**
     * 对用户不可见时
     */
    protected abstract void onUserINVisible();
}
