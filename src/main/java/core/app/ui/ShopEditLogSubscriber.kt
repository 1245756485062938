/*
 * Subscriber for the edit screen's image uploads. Each emitted string goes into coverPaths or
 * detailPaths, decided by a counter shared through an IntRef that keeps its value across
 * emissions. Completion calls the callback with null and logs both lists, and an error is logged
 * and reported on the UI thread.
 */
package core.app.ui

import core.android.log.KLog
import core.android.log.T
import core.app.dialog.LoadingDialog

import kotlin.jvm.internal.Ref

import rx.Subscriber
import rx.functions.Action1

class ShopEditLogSubscriber(val activity: KtShopEditActivity, val callback: Action1<Any?>, val counter: Ref.IntRef, val total: Int): Subscriber<Any?>() {
    override fun onNext(result: Any?) {
        appendLine(result as String)
    }

    override fun onCompleted() {
        // The callback receives null rather than the gathered paths, so anything it runs must read
        // them from the activity.
        callback.call(null)
        KLog.d(activity.coverPaths)
        KLog.d(activity.detailPaths)
    }

    override fun onError(e: Throwable?) {
        KLog.e(e)
        // Uploads run off the main thread; the save dialog closes there and nothing is saved.
        activity.runOnUiThread {
            LoadingDialog.close()
            T.s("上传失败")
        }
    }

    /**
     * While counter is at most total-2, a line goes to coverPaths and the counter rises, and after
     * that every line goes to detailPaths. With the counter starting at 0 and total 3, lines one
     * and two become covers and line three becomes a detail.
     */
    fun appendLine(line:String){
        KLog.d(counter.element.toString()+" "+line)
        if (counter.element>total-2)
            activity.detailPaths.add(line)
        else {
            activity.coverPaths.add(line)
            counter.element++
        }
    }
}
