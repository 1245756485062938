/*
 * Shows one image full screen in a zoomable PhotoView, with a title in the header. start puts the
 * url and title into the intent. onCreate reads them into fields before setupHeader and loadImage
 * use them, so that order is required.
 */
package core.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.vsf.weishoufu.R

import com.bumptech.glide.Glide

import core.android.manager.YActivityM
import core.app.constant.IntentKeys
import core.binding.bindView

import uk.co.senab.photoview.PhotoView

class KtPhotoViewActivity : MyActivity() {

    /**
     * Default to empty; readIntentExtras also turns a missing extra into an empty string, never
     * null.
     */
    private var url = ""
    private var title = ""

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        setContentView(R.layout.ktactivity_photo_view)
        readIntentExtras()
        setupHeader()
        loadImage()
    }

    private fun readIntentExtras() {
        this.title = intent.getStringExtra(IntentKeys.titleExtra) ?: ""
        this.url = intent.getStringExtra(IntentKeys.urlExtra) ?: ""
    }

    private fun loadImage() {
        // Glide loads the url straight into the PhotoView.
        Glide.with(this).load(url).into(iv_photo)
    }

    private fun setupHeader() {
        title_bar_back_btn.visibility = View.VISIBLE
        head_title.visibility = View.VISIBLE
        head_title.maxLines = 1
        head_title.text = title
        // The listener receives this activity; closeActivity gives it public access to finish.
        title_bar_back_btn.setOnClickListener(PhotoViewBackListener(this))
    }

    fun closeActivity() {
        finish()
    }

    val iv_photo: PhotoView by bindView(R.id.iv_photo)
    val title_bar_back_btn: View by bindView(R.id.title_bar_back_btn)
    val head_title: TextView by bindView(R.id.head_title)

    companion object {
        // url may be null; the receiving side turns a null extra into an empty string.
        fun start(title: String, url: String?) {
            val i = Intent(YActivityM.getMainActivity(), KtPhotoViewActivity::class.java)
            i.putExtra(IntentKeys.urlExtra, url)
            i.putExtra(IntentKeys.titleExtra, title)
            YActivityM.getMainActivity().startActivity(i)
        }
    }
}
