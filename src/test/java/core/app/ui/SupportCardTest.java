package core.app.ui;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.vsf.weishoufu.R;
import core.app.bean.SupportCardBean;
import start.BackendTestRunner;

import static org.junit.Assert.assertEquals;
import static start.Harness.click;
import static start.Harness.next;
import static start.Harness.startApp;
import static start.Harness.waitFor;

@RunWith(BackendTestRunner.class)
public class SupportCardTest {

    /** From the pay screen: the banks of each channel tab and card-type tab, with their limits. */
    @Test
    public void supportedCardsPerChannelAndType() throws Exception {
        XSFMainActivity main = startApp();
        PaySteps.loginSeed(main);
        backend.PayHelper.addUser(PayUserTest.PAYEE, "赵商户", PaySteps.SEED_MOBILE);
        QrcodePayDetailActivity detail = PayUserTest.payDetail(main, PayUserTest.PAYEE, "10");
        click(detail, R.id.tv_support);
        SupportCardActivity support = next(SupportCardActivity.class);
        assertEquals("支持的银行卡", CollectionMoneyTest.text(support, R.id.head_title));

        showsBanks(support, "中国工商银行", "招商银行");
        View row = support.adapter.getView(0, null, support.listView);
        assertEquals("单笔20000元，单日50000元，当月500000元",
                ((TextView) row.findViewById(R.id.item_support_card_tv_bank_explain)).getText().toString());

        click(support, R.id.activity_support_card_rl_deposit);
        showsBanks(support, "中国工商银行", "中国建设银行", "中国农业银行");
        click(support, R.id.activity_support_card_rl_lefu);
        showsBanks(support, "交通银行");
        assertEquals(View.VISIBLE, support.findViewById(R.id.activity_support_card_view_lefu).getVisibility());
        click(support, R.id.activity_support_card_rl_baofu);
        showsBanks(support, "中国邮政储蓄银行", "兴业银行");
        click(support, R.id.activity_support_card_rl_credit);
        showsBanks(support, "中信银行");
        click(support, R.id.activity_support_card_rl_rongbao);
        showsBanks(support, "中国工商银行", "招商银行");
    }

    static void showsBanks(final SupportCardActivity support, String... banks) throws Exception {
        final List<String> expected = new ArrayList<String>();
        for (String bank : banks) {
            expected.add(bank);
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> shown = new ArrayList<String>();
                for (int i = 0; i < support.adapter.getCount(); i++) {
                    shown.add(((SupportCardBean.CardInfo) support.adapter.getItem(i)).bankNm);
                }
                return expected.equals(shown);
            }
        });
    }
}
