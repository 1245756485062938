/*
 * Lets the user pick a collection item from a list of reasons fetched with getReason and returns
 * it to the caller. onCreate sets the title and starts the request, whose result goes to
 * SelectGoodsObserver on the main thread. showGoods turns a list of strings into rows and attaches
 * SelectGoodsItemClickListener. returnReason hands a chosen reason back under the key reason and
 * finishes.
 */
package core.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionSelectGoodsActivity extends MyActivity {

  @Bind(R.id.listview_normal) ListView listView;
  @Bind(R.id.title_bar_back_btn) View title_bar_back_btn;
  @Bind(R.id.head_title) TextView head_title;
  /**
   * Serves both as the SimpleAdapter column key and as the extra key of the result intent, so the
   * caller reads the choice under "reason".
   */
  final String reasonKey = "reason";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_collection_select_goods);
    ButterKnife.bind(this);

    setupViews();
    loadGoods();
  }

  private void loadGoods() {
    LoadingDialog.show("加载中");
    MainApiClient.getApi()
        .getReason(LoginControl.getToken(), LoginControl.getUserId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SelectGoodsObserver(this));
  }

  void showGoods(List<String> goods) {
    // A null list leaves the ListView without an adapter, while an empty list yields an adapter
    // with no rows.
    if (goods == null) {
      KLog.d("array不能为空");
      return;
    }
    ArrayList<HashMap<String, Object>> listItem = new ArrayList<>();
    for (int i = 0; i < goods.size(); i++) {
      HashMap<String, Object> map = new HashMap<>();
      map.put(reasonKey, goods.get(i));
      listItem.add(map);
    }
    KLog.d(listItem.size());
    // Each map holds one entry under reasonKey, which SimpleAdapter shows in text1 of the built-in
    // one-line row. For example, ["A", "B"] gives two rows showing A and B.
    SimpleAdapter myAdapter = new SimpleAdapter(this, listItem, android.R.layout.simple_list_item_1, new String[] { reasonKey },
        new int[] { android.R.id.text1 });
    listView.setAdapter(myAdapter);
    listView.setOnItemClickListener(new SelectGoodsItemClickListener(this));
  }

  void returnReason(String reason) {
    // The class set on this intent never starts anything, because setResult only delivers the
    // intent's extras to the caller.
    Intent intent = new Intent(this, CollectionMoneyActivity.class);
    intent.putExtra(reasonKey, reason);
    setResult(Activity.RESULT_CANCELED, intent);
    finish();
  }

  private void setupViews() {
    title_bar_back_btn.setVisibility(View.VISIBLE);
    head_title.setText("收款项目");
  }

  @OnClick(R.id.title_bar_back_btn)
  void titleBarBack() {
    finish();
  }
}
