package crmserver;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.telnono.common.http.BaseHttpConfig;
import com.telnono.common.http.HttpConfig;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in with a fresh store on a free port for each test and points the app's
 * addresses at it. {@link #idle()} runs the main looper until no request is in flight.
 */
public class CrmServerRule extends ExternalResource {
    /** RxJava's io work (the paged lists' requests) runs here, so idle() sees it before its request starts. */
    private static final ThreadPoolExecutor IO = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    private static final Scheduler IO_SCHEDULER = Schedulers.from(IO);
    private CrmServer server;

    @Override
    protected void before() throws Throwable {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> IO_SCHEDULER);
        server = CrmServer.start(0);
        String url = server.url();
        System.setProperty("crm.server", url);
        BaseHttpConfig.BASE_PUBLIC_URL = url;
        BaseHttpConfig.BASE_PUBLIC_TEST_URL = url;
        BaseHttpConfig.BASE_IMG_URL = url;
        BaseHttpConfig.WS_URL = url.replaceFirst("^http", "ws");
        BaseHttpConfig.BASE_URL = "";
        HttpConfig.BASE_PUBLIC_URL = url;
        HttpConfig.BASE_IMG_URL = url;
    }

    @Override
    protected void after() {
        OkGo.getInstance().cancelAll();
        if (OkGo.getInstance().getCommonHeaders() != null) OkGo.getInstance().getCommonHeaders().clear();
        server.stop();
    }

    public String url() {
        return server.url();
    }

    public java.util.List<String> requests() {
        return server.requests();
    }

    public Store store() {
        return server.store();
    }

    /** Runs the main looper until every request has been answered and its callbacks have run. */
    public static void idle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                    || IO.getTaskCount() > IO.getCompletedTaskCount();
            quiet = busy ? 0 : quiet + 1;
            if (System.currentTimeMillis() > end) throw new AssertionError("requests still running after 10 s");
            try {
                Thread.sleep(busy ? 20 : 5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
