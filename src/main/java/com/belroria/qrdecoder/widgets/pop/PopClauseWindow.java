package com.belroria.qrdecoder.widgets.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belroria.qrdecoder.BaseActivity;
import com.belroria.qrdecoder.util.Constants;
import com.belroria.qrdecoder.util.SPUtils;
import com.belroria.tbgeneral.R;

/**
 * Language choice and statement, shown full screen: the language page, then the statement page
 * while the statement has not been agreed to. The choices are kept through SPUtils.
 */
public class PopClauseWindow extends BasePopupWindow implements View.OnClickListener {
    private static final String SP_STATEMENT = "SP_STATEMENT";

    private BaseActivity context;
    private View li_language;
    private View li_statement;
    private RadioGroup rg_language;
    private String[] languageCodes;

    private StatementListener statementListener;
    private LanguageSelectListener selectListener;

    /**
     * Called when the popup is done, after the statement was agreed to or the language confirmed.
     */
    public interface StatementListener {
        void statementConfirmClick();
    }

    /**
     * Receives the chosen language code, e.g. "en".
     */
    public interface LanguageSelectListener {
        void confirmClick(String type);
    }

    public PopClauseWindow(CustomPopuWindConfig customPopuWindConfig, BaseActivity context) {
        super(customPopuWindConfig);
        this.context = context;
    }

    @Override
    public View getView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_clause_language, null, false);
        li_language = view.findViewById(R.id.li_language);
        li_statement = view.findViewById(R.id.li_statement);
        rg_language = view.findViewById(R.id.rg_language);
        languageCodes = context.getResources().getStringArray(R.array.pop_clause_language_codes);
        String[] names = context.getResources().getStringArray(R.array.pop_clause_language_names);
        for (int i = 0; i < names.length; i++) {
            RadioButton rb = new RadioButton(context);
            rb.setId(i + 1);
            rb.setText(names[i]);
            rg_language.addView(rb);
        }
        view.findViewById(R.id.tv_language_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_statement_confirm).setOnClickListener(this);
        return view;
    }

    /**
     * True while no language has been chosen yet.
     */
    public boolean isSelectLanguage() {
        return "".equals(SPUtils.get(context, Constants.SP_LANGUAGE, ""));
    }

    /**
     * True while the statement has not been agreed to.
     */
    public boolean isStatement() {
        return !(Boolean) SPUtils.get(context, SP_STATEMENT, false);
    }

    public void setStatementListener(StatementListener statementListener) {
        this.statementListener = statementListener;
    }

    public void setSelectListener(LanguageSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Shows the popup over anchor after delay ms, once the anchor's window can hold it. The
     * statement page comes first only when the language is chosen and the statement is not.
     */
    public void show(final View anchor, int delay) {
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing() || context.isFinishing()) return;
                boolean statementOnly = isStatement() && !isSelectLanguage();
                li_language.setVisibility(statementOnly ? View.GONE : View.VISIBLE);
                li_statement.setVisibility(statementOnly ? View.VISIBLE : View.GONE);
                String current = (String) SPUtils.get(context, Constants.SP_LANGUAGE, "");
                int checked = 0;
                for (int i = 0; i < languageCodes.length; i++) {
                    if (languageCodes[i].equals(current)) checked = i;
                }
                rg_language.check(checked + 1);
                showAtLocation(anchor, Gravity.CENTER, 0, 0);
            }
        }, delay);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_language_confirm) {
            int index = rg_language.getCheckedRadioButtonId() - 1;
            if (index < 0) return;
            String type = languageCodes[index];
            SPUtils.put(context, Constants.SP_LANGUAGE, type);
            if (selectListener != null) {
                selectListener.confirmClick(type);
            }
            // A screen built in another language starts again in this one, where the statement
            // shows if it is still to be agreed to.
            if (context.restartInStoredLanguage()) {
                dismiss();
            } else if (isStatement()) {
                li_language.setVisibility(View.GONE);
                li_statement.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        } else if (id == R.id.tv_statement_confirm) {
            SPUtils.put(context, SP_STATEMENT, true);
            finish();
        }
    }

    private void finish() {
        dismiss();
        if (statementListener != null) {
            statementListener.statementConfirmClick();
        }
    }

    @Override
    public void onDiss() {

    }
}
