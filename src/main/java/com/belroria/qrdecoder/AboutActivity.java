/*
 * Shows an about screen with three click targets: one opens a fixed web address, one composes a
 * plain-text message addressed to the about_email string resource, and one closes the screen with
 * the slide-out transition. Views and clicks are wired by ButterKnife through the generated
 * binding class.
 */
package com.belroria.qrdecoder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belroria.tbgeneral.R;
import com.torvalio.util.IntentUtil;
import com.torvalio.util.StringUtils;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.rl_top_title)
    RelativeLayout rl_top_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView, because it looks views up in the inflated
        // layout, and initView needs the bound fields to be non-null.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tv_back.setText(StringUtils.getStringByKey(R.string.setting_item_about_us, this));
        rl_top_title.setBackgroundDrawable(null);
    }

    @OnClick({R.id.li_web, R.id.li_email, R.id.li_back})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.li_web:
                // The web address is fixed here rather than read from a resource, so it is the
                // same in every language.
                Intent urlIntent = IntentUtil.getWebIntent("http://www.vendor.example/");
                startActivity(urlIntent);
                break;
            case R.id.li_email:
                String email = StringUtils.getStringByKey(R.string.about_email, this);
                Intent data = new Intent();
                data.setAction(Intent.ACTION_SEND);
                data.setType("text/plain");
                data.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                data.putExtra(Intent.EXTRA_TEXT, "");
                // A chooser is shown instead of sending directly, so the user picks which app
                // handles this ACTION_SEND text message.
                startActivity(Intent.createChooser(data, ""));
                break;

            case R.id.li_back:
                // Uses BaseActivity's reverse slide transition rather than a plain finish.
                finishWithAnimation();
                break;
        }
    }
}
