/*
 * Lets the user fill in a work log from a template. When launched with a positive template id, it
 * asks the presenter for the template. The template's items fill listContent, and its receivers
 * fill the horizontal recipient row. Each content row writes its TemplateItemBean.value back in
 * place, through a text watcher, an option dialog or a date picker. Picked images go to the
 * presenter for upload, and uploadSuccess appends each returned file to the attachment list. On
 * submit, the values, receiver ids and file ids are flattened and passed to the presenter;
 * submitRiZhiSuccess then posts an event and closes the screen.
 */
package com.wm.work.rizhi.write

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.telnono.common.adapter.BaseAdapter
import com.telnono.common.adapter.ViewHolder
import com.telnono.common.base.BaseActivity
import com.telnono.common.data.work.rizhi.TemplateFileBean
import com.telnono.common.data.work.rizhi.TemplateItemBean
import com.telnono.common.data.work.rizhi.WriteRiZhiInfoBean
import com.telnono.common.data.work.shop.ShopClerkListBean
import com.telnono.common.dialog.TipSelectDialog
import com.telnono.common.FilePreviewActivity
import com.telnono.common.glide.GlideCacheEngine
import com.telnono.common.glide.GlideEngine
import com.telnono.common.preview.AssImgPreviewActivity
import com.telnono.common.utils.ClickUtil
import com.telnono.common.utils.ImageLoader
import com.telnono.common.utils.KeyboardUtil
import com.telnono.common.utils.ScreenUtil
import com.telnono.common.utils.TimeFormatUtil
import com.telnono.common.view.recycler.DividerLineItemDecoration
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wm.work.R

import kotlinx.android.synthetic.main.work_activity_write_ri_zhi.*

import java.util.ArrayList

/**
 * Views are reached through the layout's synthetic properties. uploadSuccess,
 * getTemplateDetailSuccess and submitRiZhiSuccess are public and not called inside this class, so
 * they act as result callbacks for the presenter.
 */
class WriteRiZhiActivity : BaseActivity<WriteRiZhiPresenter>() {
    /**
     * Built over listContent itself, so after listContent is changed, a notifyDataSetChanged call
     * is enough to redraw the rows.
     */
    private lateinit var adapter_content: BaseAdapter<TemplateItemBean>
    lateinit var adapter_img: BaseAdapter<TemplateFileBean>
    /**
     * Holds the uploaded attachments; on submit, its items' ids are joined into the file id
     * string.
     */
    lateinit var adapter_file: BaseAdapter<TemplateFileBean>
    /**
     * Holds the chosen recipients; their user_id values are passed to the staff picker and joined
     * on submit.
     */
    private lateinit var adapter_send: BaseAdapter<WriteRiZhiInfoBean.ReceiversBean>
    /**
     * Request code for the image picker; the staff picker uses the literal 1004, and
     * onActivityResult routes on both.
     */
    private val SELECT_1 = 1001

    override fun getLayoutId(): Int = R.layout.work_activity_write_ri_zhi

    override fun getPresenter(): WriteRiZhiPresenter = WriteRiZhiPresenter()

    /**
     * Reads the launch extras, then builds the content, attachment and recipient lists. Event
     * wiring is done separately in initEvent.
     */
    override fun initView() {
        initBar()
        // Without extras, tpl_id stays -1, no template is requested, and the title keeps the
        // layout's text.
        intent?.extras?.let {
            tpl_id = it.getInt("id", -1)
            mToolBarLayout.mTextTitle.text = it.getString("name", "工作日报")
            // Only a positive id is fetched, so the -1 default and 0 both skip the request.
            if (tpl_id > 0) {
                mPresenter.getWriteRiZhiInfo(tpl_id)
            }
        }
        initContent()
        intFile()
        initSend()
    }

    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg_gray)
            .statusBarDarkFont(true, 0.8F)
            .init()
    }

    /**
     * Lays the template items out vertically, separated by a transparent 20dp gap that is drawn
     * neither before the first row nor after the last.
     */
    private fun initContent() {
        recycler_content.layoutManager = LinearLayoutManager(this)
        recycler_content.addItemDecoration(
            DividerLineItemDecoration(this)
                .setPaintColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(20f))
                .setFirstDraw(false)
                .setLastDraw(false)
        )
        adapter_content = object :
            BaseAdapter<TemplateItemBean>(R.layout.work_item_rizhi_content_write, listContent, recycler_content) {
            override fun bind(holder: ViewHolder, item: TemplateItemBean) {
                holder.setText(R.id.tv_title, item.name)
                    .setGone(R.id.tv_title_must, item.is_must == 1)
                val et: EditText = holder.getView(R.id.et_content)
                val layout: LinearLayout = holder.getView(R.id.select_layout)
                val tvSelect: TextView = holder.getView(R.id.tv_select)
                // Picks the input per item type. "text" gets a multi-line text field and "number"
                // a decimal number field. "date" and "down" hide the field and show a tap target
                // that opens the date picker or the option dialog. Any other type gets a plain
                // single-line text field.
                when (item.type) {
                    "text" -> {
                        et.visibility = View.VISIBLE
                        layout.visibility = View.GONE
                        et.hint = "请输入" + item.name
                        et.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    }
                    "number" -> {
                        et.visibility = View.VISIBLE
                        layout.visibility = View.GONE
                        et.hint = "请输入" + item.name
                        et.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    }
                    "date" -> {
                        et.visibility = View.GONE
                        layout.visibility = View.VISIBLE
                        tvSelect.hint = "请选择" + item.name
                        ClickUtil.click(layout, object : ClickUtil.Click {
                            override fun click(clickedView: View) {
                                KeyboardUtil.hideSoftKeyboard(this@WriteRiZhiActivity)
                                // Type 2 limits the picker to year, month and day. The row
                                // position is read at click time, so the value lands on the row as
                                // it stands now.
                                showTimeSelect(tvSelect, 2, holder.adapterPosition)
                            }
                        })
                    }
                    "down" -> {
                        et.visibility = View.GONE
                        layout.visibility = View.VISIBLE
                        tvSelect.hint = "请选择" + item.name
                        ClickUtil.click(layout, object : ClickUtil.Click {
                            override fun click(clickedView: View) {
                                KeyboardUtil.hideSoftKeyboard(this@WriteRiZhiActivity)
                                // The dialog lists item.option and writes the chosen string into
                                // the same row's item.
                                showTipDialog(tvSelect, item.option, holder.adapterPosition)
                            }
                        })
                    }
                    else -> {
                        et.visibility = View.VISIBLE
                        layout.visibility = View.GONE
                        et.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
                (et.getTag(R.id.et_content) as? TextWatcher)?.let { et.removeTextChangedListener(it) }
                // Both views are filled from the same value; only the one made visible above shows
                // it.
                et.setText(item.value)
                tvSelect.text = item.value
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Writes to the item at the holder's position at the moment of typing,
                        // which keeps listContent in step with what the user sees.
                        listContent[holder.adapterPosition].value = s.toString()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                }
                et.addTextChangedListener(watcher)
                // Stored under the et_content id as the tag key, so the next bind of this view can
                // find and detach it.
                et.setTag(R.id.et_content, watcher)
            }
        }
    }

    /**
     * Sets up a horizontal image strip in which a tap on a thumbnail opens the single image in the
     * preview screen and the delete icon removes the entry at its current position.
     */
    private fun initImg() {
        recycler_img.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter_img = object : BaseAdapter<TemplateFileBean>(R.layout.work_item_img_35, null, recycler_img) {
            override fun bind(holder: ViewHolder, item: TemplateFileBean) {
                ImageLoader.getInstance().load(
                    holder.getView(R.id.iv_icon),
                    R.mipmap.common_add_icon_default,
                    item.thumb_img,
                    8,
                    true
                )
                ClickUtil.click(holder.getView(R.id.iv_icon), object :
                    ClickUtil.Click {
                    override fun click(clickedView: View) {
                        // Entries without a url ignore taps.
                        if (item.url.isNullOrEmpty()) return
                        val list_img = ArrayList<String>()
                        list_img.add(item.url)
                        val intent = Intent(this@WriteRiZhiActivity, AssImgPreviewActivity::class.java)
                        intent.putStringArrayListExtra("imageInfo", list_img)
                        intent.putExtra("currentIndex", 0)
                        startActivity(intent)
                        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)
                    }
                })
                ClickUtil.click(holder.getView(R.id.iv_delete), object : ClickUtil.Click {
                    override fun click(clickedView: View) {
                        adapter_img.remove(holder.adapterPosition)
                    }
                })
            }
        }
    }

    /**
     * Lays the attachments out vertically with a 2dp transparent gap, not drawn before the first
     * row.
     */
    private fun intFile() {
        recycler_file.layoutManager = LinearLayoutManager(this)
        recycler_file.addItemDecoration(
            DividerLineItemDecoration(this).setPaintColor(color(R.color.transparent))
                .setPaintWidth(ScreenUtil.dp2px(2f)).setFirstDraw(false)
        )
        adapter_file = object : BaseAdapter<TemplateFileBean>(R.layout.work_item_rizhi_file, null, recycler_file) {
            override fun bind(holder: ViewHolder, item: TemplateFileBean) {
                ImageLoader.getInstance().load(
                    holder.getView(R.id.iv_icon),
                    R.mipmap.common_add_icon_default,
                    item.thumb_img,
                    ScreenUtil.dp2px(8f),
                    true
                )
                // Each row shows the file name and its created_at text as given by the server
                // bean.
                holder.setText(R.id.tv_title, item.file_name)
                    .setText(R.id.tv_time, item.created_at)
                ClickUtil.click(holder.getView(R.id.iv_delete), object : ClickUtil.Click {
                    override fun click(clickedView: View) {
                        // Removing an entry also drops its id from the string built on submit,
                        // since that string is read from adapter_file.data.
                        adapter_file.remove(holder.adapterPosition)
                    }
                })
                ClickUtil.click(holder.getView(R.id.iv_icon), object :
                    ClickUtil.Click {
                    override fun click(clickedView: View) {
                        if (item.url.isNullOrEmpty()) return
                        val url: String = item.url
                        // The match is case-sensitive and only accepts all-lower or all-upper
                        // endings. For example, "a.png" and "a.PNG" open the image preview, while
                        // "a.Png" falls through to FilePreviewActivity.
                        if (url.endsWith("jpg") || url.endsWith("JPG") || url.endsWith("png") || url.endsWith("PNG")
                            || url.endsWith("jpeg") || url.endsWith("JPEG") || url.endsWith("webp") || url.endsWith("WEBP")
                            || url.endsWith("gif") || url.endsWith("GIF") || url.endsWith("bmp") || url.endsWith("BMP")
                            || url.endsWith("tif") || url.endsWith("TIF")
                        ) {
                            val list_img = ArrayList<String>()
                            list_img.add(item.url)
                            // The preview screen receives a one-element list and index 0, so only
                            // this image is shown.
                            val intent = Intent(this@WriteRiZhiActivity, AssImgPreviewActivity::class.java)
                            intent.putStringArrayListExtra("imageInfo", list_img)
                            intent.putExtra("currentIndex", 0)
                            startActivity(intent)
                            overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out)
                        } else {
                            FilePreviewActivity.start(this@WriteRiZhiActivity, item.url, item.file_name)
                        }
                    }
                })
            }
        }
    }

    /**
     * Lays the recipients out horizontally. A delete tap removes the entry at the holder's current
     * position.
     */
    private fun initSend() {
        recycler_send.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter_send = object : BaseAdapter<WriteRiZhiInfoBean.ReceiversBean>(R.layout.common_item_icon_title_45, null, recycler_send) {
            override fun bind(holder: ViewHolder, item: WriteRiZhiInfoBean.ReceiversBean) {
                holder.setText(R.id.tv_name, item.name)
                    .setGone(R.id.iv_delete, item.is_lock == 0)
                ImageLoader.getInstance()
                    .load(holder.getView(R.id.iv_icon), R.mipmap.common_user_icon_default, item.avatar, ScreenUtil.dp2px(8f))
                ClickUtil.click(holder.getView(R.id.iv_delete), object : ClickUtil.Click {
                    override fun click(clickedView: View) {
                        val index = holder.adapterPosition
                        remove(index)
                    }
                })
            }
        }
    }

    /**
     * Intentionally empty; loading starts from initView when a template id is present.
     */
    override fun initData() {

    }

    override fun initEvent() {
        ClickUtil.click(add_img, object : ClickUtil.Click {
            override fun click(clickedView: View) {
                // The image and file buttons open the same single-image picker with SELECT_1, so
                // either result goes through the upload path and lands in adapter_file.
                selectImage(SELECT_1)
            }
        })
        ClickUtil.click(add_file, object : ClickUtil.Click {
            override fun click(clickedView: View) {
                selectImage(SELECT_1)
            }
        })
        ClickUtil.click(iv_location, object : ClickUtil.Click {
            override fun click(clickedView: View) {
                // Starts a fresh location request and reveals the second location row that shows
                // its result.
                startLocation()
                val layout2 = findViewById<RelativeLayout>(R.id.location_layout2)
                layout2.visibility = View.VISIBLE
            }
        })
        ClickUtil.click(iv_location_refresh, object : ClickUtil.Click {
            override fun click(clickedView: View) {
                val tvLocation = findViewById<TextView>(R.id.tv_location)
                // Clears the old address first, so the text stays empty until the new request
                // returns a POI.
                tvLocation.text = ""
                startLocation()
            }
        })
        ClickUtil.click(iv_add_send, object : ClickUtil.Click {
            override fun click(clickedView: View) {
                // Passes the ids of recipients already chosen to the staff picker. Its pick comes
                // back under request code 1004.
                val idList: ArrayList<Int> = ArrayList()
                for (item in adapter_send.data) {
                    idList.add(item.user_id)
                }
                ARouter.getInstance().build("/work/StaffActivity")
                    .withInt("type", 3)
                    .withIntegerArrayList("user_id_list", idList)
                    .navigation(this@WriteRiZhiActivity, 1004)
            }
        })

        // Treats a touch on the right compound drawable as a clear button. With a width of 300px
        // and a drawable 40px wide, any touch with x above 260 empties the text and consumes the
        // event; other touches return false and are handled normally.
        tv_location.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                val tvLocation = findViewById<TextView>(R.id.tv_location)
                tvLocation.let {
                    if (it.compoundDrawables[2] != null) {
                        val rect = event.x > (it.width - it.compoundDrawables[2].bounds.width())
                        if (rect) {
                            it.text = ""
                            return true
                        }
                    }
                }
                return false
            }
        })

        ClickUtil.click(look_layout, object : ClickUtil.Click {
            override fun click(clickedView: View) {
                // Posts 1 on the "look_ri_zhi" channel for whatever screen listens, then closes
                // this one.
                LiveEventBus.get<Any>("look_ri_zhi").post(1)
                finish()
            }
        })

        ClickUtil.click(btn_submit, object : ClickUtil.Click {
            override fun click(clickedView: View) {
                //添加项目，如果是必填则必须
                val value: ArrayList<String> = ArrayList()
                // Collects values in template order. At the first required item whose value is
                // null or empty, it shows a toast naming that item and returns, so nothing is
                // submitted.
                for (item in listContent) {
                    value.add(item.value)
                    if (item.is_must == 1 && item.value.isNullOrEmpty()) {
                        ToastUtils.show(item.name + "是必填项")
                        return
                    }
                }
                //接收人
                val len = adapter_send.data.size
                var str_send = ""
                // Builds a comma-joined id list: for recipients 5, 9 and 12 the result is
                // "5,9,12", and no recipients gives "".
                for (i in 0 until len) {
                    str_send = if (i == 0){
                        adapter_send.data[0].user_id.toString()
                    }else
                        "$str_send,${adapter_send.data[i].user_id}"
                }

                //文件id
                var str_file = ""
                val list_file = adapter_file.data
                // Same joining for attachment ids, keyed on the accumulator being empty: files 3
                // and 7 give "3,7".
                for (item in list_file) {
                    str_file = if (str_file.isNullOrEmpty())
                        item.id.toString()
                    else
                        "$str_file,${item.id}"
                }

                // tpl_id is -1 here when the screen was opened without a positive id.
                mPresenter.submitRiZhi(tpl_id, value, str_send, str_file)
            }
        })
    }

    /**
     * Asks for storage and camera permissions. RxPermissions emits true only when every requested
     * permission is granted, and only then does it open the gallery. The gallery shows images
     * only, allows a single selection, compresses the pick, and returns it under requestCode.
     */
    private fun selectImage(requestCode:Int) {
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .subscribe {
                if (it) {
                    PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .minimumCompressSize(2048)
                        .isAndroidQTransform(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(requestCode)
                }
            }
    }

    /**
     * 上传文件返回
     */
    fun uploadSuccess(data: TemplateFileBean?) {
        // A null result is ignored and leaves the attachment list unchanged.
        data?.let {
            adapter_file.addData(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without an intent are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK && null != data) {
            when(requestCode){
                SELECT_1 ->{
                    // Only the first picked item is used, which matches the single-selection
                    // picker.
                    val result: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                    if (result != null && result.size > 0) {
                        val file = result[0]
                        // For a compressed pick, the text after the last dot of compressPath is
                        // checked. If it contains "0", the real path is uploaded; otherwise the
                        // compressed one is. "/x/IMG_1.jpg" yields "jpg", so compressPath is sent.
                        // Uncompressed picks send file.path.
                        val url: String = if (file.isCompressed) {
                            val fileName = file.compressPath.split(".")
                            if (fileName.size > 1 && fileName[fileName.lastIndex].contains("0"))
                                file.realPath
                            else
                                file.compressPath
                        } else {
                            file.path
                        }
                        mPresenter.templateUploadFile(url)
                    }
                }
                // Maps the returned staff bean to a recipient, preferring real_name when it is
                // non-empty. The entry is appended without a duplicate check, so picking the same
                // user twice gives two entries.
                1004 -> {
                    //添加用户
                    val out = data.extras
                    out?.let {
                        val bean = it.getSerializable("bean")
                        bean?.let {
                            // The cast throws ClassCastException if the extra holds any other
                            // type.
                            bean as ShopClerkListBean
                            val item = WriteRiZhiInfoBean.ReceiversBean()
                            item.avatar = bean.avatar
                            item.name = if (bean.real_name.isNullOrEmpty()) bean.name else bean.real_name
                            item.user_id = bean.user_id
                            adapter_send.addData(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stays -1 until initView reads a launch id; it is sent unchanged on submit.
     */
    private var tpl_id = -1
    /**
     * The source of truth for the content rows: adapter_content displays it, the watcher, dialog
     * and picker write into it, and submit reads it.
     */
    val listContent = ArrayList<TemplateItemBean>()
    /**
     * Index last chosen in an option dialog; it is handed to the next dialog as its preselected
     * entry.
     */
    private var selectPosition = -1
    /**
     * Opens the option list for one row. A selection dismisses the dialog, shows the string in
     * tvSelect and stores it in listContent at pos.
     */
    fun showTipDialog(
        tvSelect: TextView,
        option: List<String>,
        pos:Int
    ) {
        TipSelectDialog(
            this,
            option,
            object : TipSelectDialog.OnSelectListener {
                override fun onSelect(dialog: TipSelectDialog, pos2: Int, s: String) {
                    dialog.dismiss()
                    selectPosition = pos2
                    tvSelect.text = s
                    listContent[pos].value = s
                }
            },
            selectPosition
        )
            .show()
    }

    /**
     * type 3 shows only hour, minute and second, type 2 only year, month and day, and type 1 all
     * six fields; any other type keeps the builder's default fields. Formatting follows the same
     * type, falling back to formatE.
     */
    fun showTimeSelect(tvSelect: TextView, type: Int, pos: Int) {
        TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            when (type) {
                2 -> tvSelect.text = TimeFormatUtil.formatB(date.time)
                3 -> tvSelect.text = TimeFormatUtil.formatH(date.time)
                else -> tvSelect.text = TimeFormatUtil.formatE(date.time)
            }
            // Stores the displayed formatted text, so submit sends exactly the string the user
            // sees.
            listContent[pos].value = tvSelect.text.toString()
        })
            .setSubmitText("确定")
            .setContentTextSize(18)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setDecorView(window.decorView.findViewById(android.R.id.content))
            .let {
                when (type) {
                    3 -> it.setType(booleanArrayOf(false, false, false, true, true, true))
                    2 -> it.setType(booleanArrayOf(true, true, true, false, false, false))
                    1 -> it.setType(booleanArrayOf(true, true, true, true, true, true))
                    else -> it
                }
            }
            .build()
            .show()
    }

    /**
     * The single current location client; it is stopped before each new request and on destroy.
     */
    private var mLocationClient: com.baidu.location.LocationClient? = null

    override fun onDestroy() {
        // Stopping the client before super.onDestroy ends location callbacks once the screen is
        // torn down.
        mLocationClient?.stop()
        mLocationClient = null
        super.onDestroy()
    }

    private fun startLocation() {
        // Each call builds a new client and listener and stops the previous client, so every tap
        // on locate or refresh starts its own request.
        mLocationClient?.stop()
        val locationClient = com.baidu.location.LocationClient(this)
        mLocationClient = locationClient
        // 配置定位参数
        val option = com.baidu.location.LocationClientOption()
        option.setOpenGps(true) // 是否打开GPS
        option.setLocationMode(
            com.baidu.location.LocationClientOption.LocationMode.Hight_Accuracy) // 设置定位模式
        option.setCoorType("bd09ll") // 返回的定位结果是百度经纬度
        option.setIsNeedLocationDescribe(true) // 设置定位结果包含地址描述
        option.setIsNeedAddress(true)
        option.setOpenGps(true)
        option.setLocationNotify(true)
        option.setIsNeedLocationDescribe(true)
        option.setIsNeedLocationPoiList(true) // 设置是否需要POI结果
        option.setIgnoreKillProcess(true) // stop的时候不杀死定位进程
        option.SetIgnoreCacheException(false) // 设置是否收集CRASH信息
        option.setEnableSimulateGps(false) // 设置是否需要过滤GPS仿真结果
        locationClient.setLocOption(option)

        // 注册定位监听器
        val listener: com.baidu.location.BDAbstractLocationListener =
            object : com.baidu.location.BDAbstractLocationListener() {
                override fun onReceiveLocation(location: com.baidu.location.BDLocation) {
                    Log.e("TAG", "lat:" + location.latitude + "lon:" + location.longitude)
                    // Only the first POI is shown, as name and address on two lines; a result
                    // without POIs leaves the text as it was.
                    if (location.poiList != null && location.poiList.size > 0) {
                        val tvLocation = findViewById<TextView>(R.id.tv_location)
                        val poi0 = location.poiList[0] as com.baidu.location.Poi
                        tvLocation.text = poi0.name + "\n" + poi0.addr
                    }
                }
            }
        locationClient.registerLocationListener(listener)

        // 开始定位
        locationClient.start()
    }

    /**
     * 请求成功
     */
    fun getTemplateDetailSuccess(data: WriteRiZhiInfoBean?) {
        // Null data is ignored. Items replace listContent only when present, while the recipient
        // list is replaced with data.receivers in every case.
        data?.let {
            it.items?.let {
                listContent.clear()
                listContent.addAll(it)
                adapter_content.notifyDataSetChanged()
            }
            adapter_send.setNewData(data.receivers)
        }
    }

    companion object {
        /**
         * Puts the "id" and "name" extras that initView reads back.
         */
        fun start(context: Context, tpl_id: Int, tpl_name: String) {
            val intent = Intent(context, WriteRiZhiActivity::class.java)
            intent.putExtra("id", tpl_id)
            intent.putExtra("name", tpl_name)
            context.startActivity(intent)
        }
    }

    fun submitRiZhiSuccess() {
        // Posts 1 on "create_ri_zhi_success" so listeners can refresh, then closes the screen.
        LiveEventBus.get<Any>("create_ri_zhi_success").post(1)
        finish()
    }
}
