/*
 * An Rx filter step for upload paths: it returns true for an existing file and throws
 * NullPointerException otherwise, so a missing file ends the stream in onError.
 */
package core.app.utils;

import java.io.File;

import rx.functions.Func1;

final
class ExistingFileCheckFunc implements Func1 {

    @Override
    public Object call(Object path) {
        return checkFileExists((String) path);
    }

    public Boolean checkFileExists(String path) {
        File file = new File(path);
        if (!file.exists()) {
            throw new NullPointerException("要上传的文件不存在!");
        }
        return true;
    }
}
