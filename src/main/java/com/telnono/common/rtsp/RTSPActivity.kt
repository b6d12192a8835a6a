/*
 * Plays a video stream whose address arrives in the launching intent's "url" extra, shown in a
 * VideoView built on BaseActivity. initView reads the address and leaves with a toast when it is
 * empty. Otherwise it binds the address to the VideoView and adds touch, error and first-frame
 * listeners. onResume, onStop and onDestroy then start, pause and suspend that same view, so
 * playback follows the activity lifecycle.
 */
package com.telnono.common.rtsp

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.MediaController
import com.hjq.toast.ToastUtils
import com.telnono.common.R
import com.telnono.common.base.BaseActivity
import kotlinx.android.synthetic.main.common_activity_r_t_s_p.*

@Route(path = "/common/RTSPActivity")
class RTSPActivity : BaseActivity<RTSPPresenter>() {

    private var uri = ""
    override fun getLayoutId(): Int = R.layout.common_activity_r_t_s_p

    override fun getPresenter(): RTSPPresenter = RTSPPresenter();
    override fun initView() {
        intent?.let {
            it.extras?.let {
                // The default of "" keeps uri non-null when the key is missing, so the emptiness
                // check below covers both an absent and a blank extra.
                uri = it.getString("url", "")
            }
        }
        // finish() does not return from initView, so the player setup below is skipped explicitly
        // when there is no value.
        if (TextUtils.isEmpty(uri)) {
            ToastUtils.show("未找到视频流地址")
            finish()
            return
        }

        // 若不需要控制条 , 只需通过在 VideoView 上调用滑动事件并将其事件消费掉就可以了 :
        val mediaCtrl = MediaController(this);
        video_view.setVideoURI(Uri.parse(uri))
        video_view.setMediaController(mediaCtrl);

        video_view.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Returning true consumes every touch on the video view, so the MediaController
                // attached above gets no taps from the screen and the control bar stays hidden.
                return true
            }

        });

        // 播放出错的时候，可以捕捉到此回调，并且做相应的提示
        video_view.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                Log.v("this is error", "onError method is called!!")
                if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                    Log.v("this is error", "Media Error,Server Died$extra")
                } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                    Log.v("this is error", "Media Error,Error Unknown$extra")
                }
                ToastUtils.show("视频播放错误")
                // Returning false leaves VideoView to carry on with its own error handling after
                // the toast.
                return false
            }
        })

        video_view.setOnPreparedListener { mp ->
            mp?.let {
                // The info listener is attached to the MediaPlayer that VideoView hands over once
                // the stream is prepared.
                it.setOnInfoListener(object : MediaPlayer.OnInfoListener {
                    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            // 开始渲染画面后去掉背景色
                            video_view.setBackgroundColor(Color.TRANSPARENT)
                        }
                        // Every info code is reported as handled here, not only the
                        // rendering-start one.
                        return true
                    }
                });
            }
        }
    }

    override fun onResume() {
        // start() may come before the stream is prepared; VideoView then begins playback once
        // preparation finishes.
        video_view.start()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        video_view.pause()
    }

    override fun onDestroy() {
        if (video_view != null) {
            // suspend() releases the underlying player when the activity goes away.
            video_view.suspend()
        }
        super.onDestroy()
    }

    override fun initData() {
    }
    override fun isPortrait(): Boolean {
        return false
    }
}
