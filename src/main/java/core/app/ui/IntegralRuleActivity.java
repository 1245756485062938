/*
 * Shows a static rules screen whose back button finishes the activity. start launches it from the
 * activity returned by YActivityM.getMainActivity, so a caller needs no Context of its own.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.manager.YActivityM;

public class IntegralRuleActivity extends MyActivity {

    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;

    @Bind(R.id.head_title)
    TextView head_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_rule);
        ButterKnife.bind(this);
        setupTitleBar();
    }

    private void setupTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("积分规则");
    }

    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }


    /**
     * Both the Intent's context and the starting activity are the main activity rather than one
     * the caller passes in.
     */
    public static void start() {
        YActivityM.getMainActivity().startActivity(new Intent(YActivityM.getMainActivity(), IntegralRuleActivity.class));
    }


}
