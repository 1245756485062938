/*
 * Shows a full-screen drop-down of bill filters below an anchor view, loading the filter groups
 * from the server once and caching them in static fields. showAnchoredTo records the anchor and
 * then either shows at once, or shows the loading dialog and requests the groups; the request's
 * observer caches them and calls showPopup. showPopup builds the window on first use, shows it and
 * refills three grids: a fixed "全部" entry and the first two groups. A tap on any grid item opens
 * the bill list for that item and dismisses the popup; a tap on the background parent only
 * dismisses it.
 */
package core.app.account;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.manager.YActivityM;
import core.android.utils.ABViewUtil;
import core.android.views.grid.GridViewForScrollView;
import core.app.bean.BillListConditonBean;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillConditionPopup {
  /**
   * Item type that the grids draw as selected; the default 0 matches the "全部" entry built in
   * fillConditionViews.
   */
  public static int selectedType = 0;
  static PopupWindow popupWindow;
  /**
   * Null until the first successful load; once non-null, showAnchoredTo skips the request.
   */
  static List<BillListConditonBean> billConditions;
  /**
   * Inflated once along with the window and reused, so its grids get fresh adapters on every show.
   */
  static View contentView;
  static View anchorView;
  /**
   * 账单条目点击.
   */
  static AdapterView.OnItemClickListener itemClickListener = new BillItemClickListener();

  static void loadConditions() {
    MainApiClient.getApi()
        .listBillFilters(LoginControl.getToken(), LoginControl.getUserId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BillConditionLoadObserver());
  }

  /**
   * Requires both the content view and the cached groups, and the groups list must hold at least
   * two entries, since the titles and the second and third grids read indexes 0 and 1.
   */
  private static void fillConditionViews() {
    if (null == contentView || null == billConditions) {
      return;
    }
    View parent = contentView.findViewById(R.id.parent);
    TextView itemTitle = (TextView) contentView.findViewById(R.id.item_title);
    TextView itemTitle1 = (TextView) contentView.findViewById(R.id.item_title1);
    GridViewForScrollView gridView = (GridViewForScrollView) contentView.findViewById(R.id.gridview);
    GridViewForScrollView gridView1 =
        (GridViewForScrollView) contentView.findViewById(R.id.gridview1);
    GridViewForScrollView gridView2 =
        (GridViewForScrollView) contentView.findViewById(R.id.gridview2);

    itemTitle.setText(billConditions.get(0).key);
    itemTitle1.setText(billConditions.get(1).key);
    parent.setOnClickListener(new DismissClickListener());
    // Synthetic first entry with type 0; when tapped, it is passed to BillListActivity2 like any
    // server item.
    BillListConditonBean.BillListConditonItem item = new BillListConditonBean.BillListConditonItem();
    item.key = "全部";
    item.type = 0;
    BillConditionAdapter allAdapter = new BillConditionAdapter(contentView.getContext(),R.id.gridview1);
    allAdapter.add(item);
    gridView.setAdapter(allAdapter);
    BillConditionAdapter firstAdapter =
        new BillConditionAdapter(contentView.getContext(), R.id.gridview1);
    firstAdapter.addAll(billConditions.get(0).value);
    gridView1.setAdapter(firstAdapter);
    BillConditionAdapter secondAdapter = new BillConditionAdapter(contentView.getContext(), R.id.gridview2);
    secondAdapter.addAll(billConditions.get(1).value);
    gridView2.setAdapter(secondAdapter);
    // All three grids share one listener, which reads the tapped item from whichever grid was
    // clicked.
    gridView.setOnItemClickListener(itemClickListener);
    gridView1.setOnItemClickListener(itemClickListener);
    gridView2.setOnItemClickListener(itemClickListener);
  }

  public static void dismissPopup() {
    if (null != popupWindow) {
      popupWindow.dismiss();
    }
  }

  public static void showPopup() {
    // Without an anchor there is nothing to drop below; the load observer reaches here only after
    // showAnchoredTo has set one.
    if (null == anchorView) {
      KLog.d("parent!=null");
      return;
    }
    if (null == popupWindow) {
      LayoutInflater layoutInflater = (LayoutInflater) YActivityM.getMainActivity()
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      contentView = layoutInflater.inflate(R.layout.popupwindow_bill_condition, null);
      popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT, true);
    }
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    // PopupWindow needs a background drawable before outside touches can dismiss it on many
    // platform versions.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    // The width is MATCH_PARENT, so getWidth returns -1 and the offset is -(-1) / 2 = 0 by integer
    // division.
    int xOffset = -popupWindow.getWidth() / 2;
    popupWindow.showAsDropDown(anchorView, xOffset, 4);
    // Filled after showing; on the first show the window was only just built above, so this is
    // where its grids first get data.
    fillConditionViews();
  }

  /**
   * Entry point from the screen: on the first call, or after a failed load, the loading dialog
   * stays up until BillConditionLoadObserver closes it and calls showPopup.
   */
  public static void showAnchoredTo(View anchor) {
    anchorView = anchor;
    if (null == billConditions) {
      LoadingDialog.show("加载中");
      loadConditions();
    } else {
      showPopup();
    }
  }

  static class BillConditionAdapter extends ArrayAdapter<BillListConditonBean.BillListConditonItem> {
    public BillConditionAdapter(Context context, int resource) {
      super(context, resource);
    }

    /**
     * Reuses the recycled row when one is given; a row is highlighted when its item type equals
     * selectedType, so several items sharing that type are all highlighted.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
      if (null == convertView) {
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_conditon, null);
      }
      TextView itemTitle = (TextView) ABViewUtil.obtainView(convertView, R.id.item_title);
      BillListConditonBean.BillListConditonItem item = getItem(position);
      itemTitle.setText(item.key);
      if (selectedType == item.type) {
        itemTitle.setBackgroundResource(R.drawable.ic_blue_select);
        itemTitle.setTextColor(Color.WHITE);
      } else {
        itemTitle.setBackgroundResource(R.drawable.ic_blue_unselect);
        itemTitle.setTextColor(Color.parseColor("#333333"));
      }
      return convertView;
    }
  }
}
