package com.wm.crm

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.lzy.okgo.OkGo
import com.telnono.common.AppManager
import com.telnono.common.exception.LogoutException
import com.telnono.common.router.RoutePath
import com.telnono.common.utils.SpUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telnono.common.base.BaseActivity
import com.telnono.common.base.BasePresenter
import com.telnono.common.data.home.MessageReceiverBean
import com.telnono.common.dialog.TipPushDialog
import com.telnono.common.tab.TabItem
import com.telnono.common.tab.TabLayout

/**
 * The main screen (route /app/MainActivity): the module tabs along the bottom, one fragment each.
 *
 * To join a tab, add one line to [tabs] in this order, e.g.
 *     TabItem("首页") to { com.wm.home.Home3Fragment.newInstance() },
 *     TabItem("客户") to { com.wm.customer.CustomerFragment2.newInstance() },
 *     TabItem("合同") to { com.wm.project.ProjectFragment.newInstance() },
 *     TabItem("消息") to { com.wm.message.MessageFragment2.newInstance() },
 *     TabItem("工作台") to { com.wm.work.WorkFragment.newInstance() },
 * A tab's position is its index in the list of the tabs that are in.
 */
@Route(path = "/app/MainActivity")
class MainActivity : BaseActivity<BasePresenter<MainActivity>>() {

    private val tabs: List<Pair<TabItem, () -> Fragment>> = listOf(
        TabItem("首页") to { com.wm.home.Home3Fragment.newInstance() },
        TabItem("客户") to { com.wm.customer.CustomerFragment2.newInstance() },
        TabItem("合同") to { com.wm.project.ProjectFragment.newInstance() },
        TabItem("消息") to { com.wm.message.MessageFragment2.newInstance() },
        TabItem("工作台") to { com.wm.work.WorkFragment.newInstance() },
    )

    override fun getLayoutId(): Int = R.layout.app_activity_main

    override fun getPresenter(): BasePresenter<MainActivity> = BasePresenter()

    override fun initView() {
        val tabLayout = findViewById<TabLayout>(R.id.main_tab)
        tabLayout.setTabData(tabs.map { it.first }, supportFragmentManager, R.id.main_container, tabs.map { it.second() })
        tabLayout.setCurrentTab(0)
    }

    override fun initData() {
        // A 401 from the server (JsonCallBackHttp posts "logout") ends the session
        LiveEventBus.get("logout", LogoutException::class.java).observe(this, Observer { returnToLogin() })
        val tabLayout = findViewById<TabLayout>(R.id.main_tab)
        val messageTab = tabs.indexOfFirst { it.first.title == "消息" }
        LiveEventBus.get("message_count", Int::class.java).observe(this, Observer { tabLayout.showMsg(messageTab, it) })
        LiveEventBus.get<Any>("go_dai_ban").observe(this, Observer { tabLayout.setCurrentTab(messageTab) })
        LiveEventBus.get("ali_push", MessageReceiverBean::class.java).observe(this, Observer {
            TipPushDialog(this, it).apply { updateInfo(it) }.show()
        })
    }

    private fun returnToLogin() {
        if (isFinishing) return
        SpUtil.put("login", false)
        SpUtil.put("Authorization", "")
        OkGo.getInstance().commonHeaders?.remove("Authorization")
        userViewModel.clear()
        AppManager.getInstance().finishAllLogin()
        ARouter.getInstance().build(RoutePath.LOGIN).navigation()
    }
}
