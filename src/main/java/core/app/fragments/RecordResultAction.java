/*
 * Takes the string produced by the recording step and stores it in
 * RealNameAuthHelper.reservedField. It then finishes the current activity and asks the fragment to
 * load the thumbnail and then upload the video.
 */
package core.app.fragments;

import core.android.manager.YActivityM;
import core.app.account.RealNameAuthHelper;

import rx.functions.Action1;

class RecordResultAction implements Action1<String> {
    final MerChantRecordFragment fragment;

    RecordResultAction(MerChantRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(String s) {
        handleRecord(s);
    }

    public void handleRecord(String s) {
        RealNameAuthHelper.reservedField = s;
        //关闭当前界面
        YActivityM.getInstance().finish();
        fragment.loadThumbnail();
        fragment.uploadVideo();
    }

}
