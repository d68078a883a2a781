/*
 * Base activity that drives a fixed setup order from onCreate: initView, then setListener, then
 * processLogic, each implemented by the subclass. Inflating a layout by resource id keeps its root
 * view in mContentView.
 */
package com.torvalio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Activity基类类
 * <p>
 * 实现Activity自动加载布局，初始化，逻辑。
 * 统一管理界面每一级初始化界面的数据，逻辑运算
 */
public abstract class BaseLibActivity extends FragmentActivity {
    protected View mContentView;
    public Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // mContentView is null on a fresh instance, so the three hooks run once; initView is where
        // subclasses are expected to call setContentView and fill it.
        if (mContentView == null) {
            initView(savedInstanceState);//初始化布局
            setListener();//事件监听
            processLogic(savedInstanceState);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // With a null parent, the layout root's own layout_* attributes are not applied during
        // inflation.
        View contentView = LayoutInflater.from(this).inflate(layoutResID,
                null); //得到填充布局View
        mContentView = contentView;
        setContentView(contentView);
    }



    /**************** 以下方法必须实现 *************/
    /**
     * 初始化View
     * 注意： 所有的view的findViewById 都在这个里面
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 设置控件的点击，或其他事件的监听
     */
    protected abstract void setListener();


    /**
     * 控件的逻辑处理
     */
    protected abstract void processLogic(Bundle savedInstanceState);
}
