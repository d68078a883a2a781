/*
 * Sample activity that sets the testmain layout and, on first creation only, adds a Test_Fragment
 * into the window's content frame.
 */
package com.torvalio.activity;

import android.os.Bundle;

import com.torvalio.R;
import com.torvalio.fragment.Test_Fragment;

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
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Test_Fragment()).commit();
        }
    }
}
