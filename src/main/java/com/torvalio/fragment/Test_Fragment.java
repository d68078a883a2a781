/*
 * Shows the testmain layout in its view setup hook and leaves the listener, logic and visibility
 * hooks of BaseLibFragment empty.
 */
package com.torvalio.fragment;

import android.os.Bundle;

import com.torvalio.R;

public class Test_Fragment extends BaseLibFragment {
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

	@Override
	protected void onUserVisible() {

	}

	@Override
	protected void onUserINVisible() {

	}
}
