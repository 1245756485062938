/*
 * Shows the income screen by inflating activity_income, and does nothing else.
 */
package core.app.ui;

import android.os.Bundle;

import cn.vsf.weishoufu.R;

/**
 * 收益
 */
public class WalletIncomeActivity extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
    }
}
