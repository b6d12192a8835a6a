/*
 * Sets up process-wide services when the app process starts: storage, the OkGo HTTP client and its
 * common headers, toasts, refresh defaults, routing, crash reporting, push, a notification
 * channel, the X5 web core and the Baidu map SDK. The app language is applied to the base context
 * in attachBaseContext and reapplied on configuration changes. The common headers carry that
 * language and the token stored at startup. The static getters read login state from the same
 * SpUtil store that initHeader reads the token from.
 */
package com.telnono.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastQQStyle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.telnono.common.language.LocalManageUtil;
import com.telnono.common.preview.AssNineGridView;
import com.telnono.common.preview.GlideImageLoader;
import com.telnono.common.utils.LanguageUtil;
import com.telnono.common.utils.MmkvUtil;
import com.telnono.common.utils.SpUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.zzhoujay.richtext.RichText;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class BaseApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first in onCreate, before initHeader reads the token through SpUtil.
        MmkvUtil.init(this);
        if (BuildConfig.DEBUG) {
            Stetho.initializeWithDefaults(this);
        }
        //初始化网络请求框架
        initHttp();
        MultiDex.install(this);
        ToastUtils.initStyle(new ToastQQStyle());
        ToastUtils.init(this);
        // Runs after initHttp has called OkGo.init. The Authorization header gets the token stored
        // at this moment, or an empty string when none is stored.
        initHeader();
        // Both creators ignore the supplied context and build the footer and header with the
        // application context instead.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(this));
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(this));
        ARouter.init(this);
        RichText.initCacheDir(this);
        // The strategy tags crash reports with a fixed channel, the build's version name and a
        // fixed package name before initCrashReport is called. The reporter's debug flag follows
        // BuildConfig.DEBUG.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        //设置app渠道号
        strategy.setAppChannel("智慧门店");
        //设置app版本号
        strategy.setAppVersion(BuildConfig.VERSION_NAME);
        //设置app包名
        strategy.setAppPackageName("com.wm.crm");
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", BuildConfig.DEBUG, strategy);
        LocalManageUtil.setApplicationLanguage(this);
        initCloudChannel(this);
        initChannel();
        initTBS();
        // The map SDK is initialised first and then told to use BD09LL coordinates.
        SDKInitializer.initialize(this);

        //设置百度地图SDK使用的坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);
        AssNineGridView.setImageLoader(new GlideImageLoader());
    }

    private void initHeader() {
        // Accept-Language is set globally from the current app language, apart from the common
        // headers built below.
        HttpHeaders.setAcceptLanguage(LocalManageUtil.getLanguage(this));
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put(CommonConfig.AUTHORIZATION, SpUtil.getString(CommonConfig.AUTHORIZATION, ""));
        httpHeaders.put(CommonConfig.PLATFORM, "ANDROID");
        httpHeaders.put(CommonConfig.BETA, BuildConfig.BETA);
        httpHeaders.put(CommonConfig.VERSION, BuildConfig.VERSION_NAME);
        OkGo.getInstance().addCommonHeaders(httpHeaders);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocalManageUtil.onConfigurationChanged(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageUtil.applyLanguage(base));
    }

    /**
     * 初始化网络框架
     */
    private void initHttp() {
        // The body-level logging interceptor and the Stetho network interceptor are attached only
        // in debug builds. In release, neither is added even though the logger is still created.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("http");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        if (BuildConfig.DEBUG) {
            builder.addInterceptor(loggingInterceptor);
            //内置web调试工具,调试完后可屏蔽
            builder.addNetworkInterceptor(new StethoInterceptor());
        }
        //连接超时
        builder.connectTimeout(1, TimeUnit.MINUTES);
        //读超时
        builder.readTimeout(30, TimeUnit.SECONDS);
        //写超时
        builder.writeTimeout(2, TimeUnit.MINUTES);
        // Timeouts are 1 minute to connect, 30 seconds to read and 2 minutes to write. A retry
        // count of 0 means OkGo reports a failed request once without retrying it.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setRetryCount(0);
    }

    private void initCloudChannel(Context applicationContext) {
        // PushServiceFactory.init runs before getCloudPushService fetches the service.
        // Registration completes asynchronously, and its outcome is only logged, with the device
        // id printed on success.
        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("TAG", "init cloudchannel success");
                Log.e("TAG", "deviceId:" + pushService.getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("TAG", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    //创建通道，android 8.0以上必须设置
    private void initChannel() {
        // Notification channels exist only from API 26 (O). On older versions nothing is created
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "1";
            String channelName = "notification channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription("客户到店提醒");
            channel.setShowBadge(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // The pattern alternates wait and vibrate durations in milliseconds, starting with a
            // 100 ms wait.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
        }

    }

    private void initTBS() {
        // X5 initialisation runs asynchronously. The callback only logs when the core and the view
        // finish, and the boolean passed to onViewInitFinished is logged as the result.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.d("tbs", "onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(final boolean b) {
                Log.d("tbs", "x5初始化结果: " + b);
            }
        };
        QbSdk.initX5Environment(this, cb);
    }

    /**
     * Account and token are read from SpUtil, with an empty string when absent. getToken reads the
     * same key initHeader sends as Authorization, but that header keeps the value read at startup.
     */
    public static String getAccount() {
        return SpUtil.getString(CommonConfig.ACCOUNT, "");
    }

    public static String getToken() {
        return SpUtil.getString(CommonConfig.AUTHORIZATION, "");
    }

    /**
     * Returns a boxed Boolean that is false when no login flag is stored.
     */
    public static Boolean isLogin() {
        return SpUtil.getBoolean(CommonConfig.LOGIN, false);
    }
}
