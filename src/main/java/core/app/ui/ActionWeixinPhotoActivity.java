/*
 * Runs a photo pick for a caller that registered a callback through start. start stores the
 * callback in a static field and launches this activity with maxCount as an extra. onCreate reads
 * that extra, then checks the camera permission and then the storage permission, and the picker
 * opens only once both are held. The result comes back to onActivityResult, which finishes through
 * YActivityM, hands the "data" path list to the callback once and then clears it.
 */
package core.app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.yalantis.ucrop.UCrop;

import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.android.system.nammu.Nammu;
import core.android.system.nammu.PermissionCallback;
import core.app.constant.IntentKeys;

import java.util.ArrayList;

import rx.functions.Action1;

public class ActionWeixinPhotoActivity extends MyActivity{
    int maxCount=1;
    // Receives the picked paths once, then is cleared
    private static Action1<ArrayList<String>> callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called with 0 and 0 before super.onCreate so the screen opens with no transition
        // animation.
        this.overridePendingTransition(0,0);
        super.onCreate(savedInstanceState);
        readIntentArgs();
        if(checkCameraPermission()){
            checkStoragePermission();
        }
    }

    private void readIntentArgs() {
        // Falls back to 1 when the launching intent carries no flagExtra.
        maxCount = getIntent().getIntExtra(IntentKeys.flagExtra,1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Nammu needs the results forwarded here to reach the PermissionCallback given to
        // askForPermission. Without this line neither permissionGranted nor permissionRefused
        // would run.
        Nammu.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * onCreate checks storage only when this returns true. A refusal calls YActivityM's finish(),
     * and a grant goes on to the storage check.
     */
    boolean checkCameraPermission(){
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            return true;
        }else{
            Nammu.askForPermission(this, Manifest.permission.CAMERA, new PermissionCallback() {
                @Override
                public void permissionGranted() {
                    checkStoragePermission();
                }

                @Override
                public void permissionRefused() {
                    YActivityM.getInstance().finish();
                }
            });
            return false;
        }
    }

    boolean checkStoragePermission(){
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            openPhotoPicker();
            return true;
        }else{
            Nammu.askForPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionCallback() {
                @Override
                public void permissionGranted() {
                    // Running the check again after a grant finds the permission held, so it
                    // reaches openPhotoPicker through the first branch.
                    checkStoragePermission();
                }

                @Override
                public void permissionRefused() {
                    // A storage refusal only passes a message to T.s. Unlike the camera refusal,
                    // it does not call finish().
                    T.s("未获取到存储卡权限,无法选取");
                }
            });
            return false;
        }
    }

    void openPhotoPicker() {

        // The options ask for JPEG at quality 40 on the 0 to 100 scale and reach the builder
        // through a(options). maxCount goes in through the first c call.
        UCrop.Options options=new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(40);
        new com.wq.photo.widget.b_2.a_2(this)
                .c(maxCount)
                .c(true)
                .a(4)
                .e(Color.parseColor("#FFFFFF"))
                .d(Color.parseColor("#000000"))
                .a(false)
                .a(options)
               .b(true)
                .b(com.wq.photo.widget.b_2.d)
                .a();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.e("data="+data);
        // Finishes before looking at data, so every result closes the screen, including one with
        // null data. requestCode is not checked.
        YActivityM.getInstance().finish();
        if (data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("data");
            KLog.e("paths="+paths);
            // Needs both values. A missing path list or a callback that was already used both lead
            // to the message in the else branch.
            if(paths!=null&&callback!=null){
                callback.call(paths);
                // Clearing the field stops a later result from calling the same callback a second
                // time.
                callback=null;
            }else {
                T.s("未获取到数据");
            }
        }
    }

    /**
     * Example: start(3, cb) stores cb, puts 3 under flagExtra, and readIntentArgs then sets
     * maxCount to 3. The callback is kept in a static field rather than the Intent, so a second
     * start before the first result replaces the first callback.
     */
    public static void start(int maxCount,Action1<ArrayList<String>> callback){
        Intent intent=new Intent(YActivityM.getMainActivity(),ActionWeixinPhotoActivity.class);
        intent.putExtra(IntentKeys.flagExtra,maxCount);
        ActionWeixinPhotoActivity.callback=callback;
        YActivityM.getMainActivity().startActivity(intent);
    }

}
