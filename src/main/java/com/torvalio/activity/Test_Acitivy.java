package com.torvalio.activity;

import android.os.Bundle;

import com.torvalio.R;

public class Test_Acitivy extends BaseLibActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.testmain);
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
