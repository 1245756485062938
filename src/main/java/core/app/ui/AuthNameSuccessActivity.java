/*
 * Shows the result of real-name authentication. After binding its views it sets the title and,
 * when the data is there, shows the name and identity number from RealNameAuthHelper.
 */
package core.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.app.account.RealNameAuthHelper;

public class AuthNameSuccessActivity extends MyActivity {

    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_success);
        ButterKnife.bind(this);
        setupTitleBar();
        showUserName();
    }

    private void setupTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("实名认证成功");
    }

    @OnClick(R.id.title_bar_back_btn)
    void back(){
        finish();
    }

    private void showUserName() {
        // Both conditions must hold, or text keeps its layout content. The format puts real_name
        // on the first line and identity_id on the second, after two spaces.
        if(LoginControl.hasLogin() && RealNameAuthHelper.merchantStatus!=null){
            text.setText(String.format("%s\n  %s",RealNameAuthHelper.merchantStatus.real_name,RealNameAuthHelper.merchantStatus.identity_id));
        }
    }
}
