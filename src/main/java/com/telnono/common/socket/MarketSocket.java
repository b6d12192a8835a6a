/*
 * Keeps one shared OkHttp WebSocket connection and turns incoming text frames into an RxJava
 * stream delivered on the main thread. Pages register through subscribe, which ties a consumer to
 * their lifecycle, and through sub, which sends a {"sub": ...} request and remembers it under the
 * owner's class simple name. When the connection opens, every remembered request is sent again and
 * a ping heartbeat starts; an abnormal close or a failure stops the heartbeat and calls init again
 * after 5 s with the saved url. Nothing is sent until init has run.
 */
package com.telnono.common.socket;

import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocketListener;

public class MarketSocket extends WebSocketListener implements LifecycleObserver {

    private String url;

    public static final String TICKER = "ticker";
    public static final String DEPTH = "depth";
    private static final int CLOSE = 1000;
    /**
     * Created lazily by getInstance and set to null by close, so the next getInstance after close
     * builds a new object with empty maps.
     */
    private static MarketSocket instance;
    private okhttp3.WebSocket mWebSocket;
    private PublishSubject<String> messageSubject = PublishSubject.create();
    /**
     * Both maps are keyed by the LifecycleOwner class's simple name, so two live owners of the
     * same class share one entry and the later one replaces the earlier.
     */
    private Map<String, Disposable> disposableMap = new HashMap<>();
    /**
     * Holds each active subscription request so onOpen can resend it after a reconnect.
     */
    private Map<String, String> messageMap = new HashMap<>();
    private boolean isLog = false;
    private static final int LINK_SUCCESS = 101;
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that first calls
     * getInstance.
     */
    private Handler heartHandler = new Handler();
    /**
     * Sends a text ping and reposts itself, so pings go out every 10 s until onClosing or
     * onFailure removes it.
     */
    private Runnable heartRunnable = new Runnable() {
        @Override
        public void run() {
            sendMessage("ping");
            heartHandler.postDelayed(this, 10_000);
        }
    };


    public static MarketSocket getInstance() {
        if (instance == null) {
            synchronized (MarketSocket.class) {
                if (instance == null) {
                    instance = new MarketSocket();
                }
            }
        }
        return instance;
    }


    public MarketSocket init(String url) {
        this.url = url;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).build();
        mWebSocket = client.newWebSocket(request, this);
        // ExecutorService.shutdown refuses new tasks but lets submitted ones finish; init builds a
        // fresh client each time, so later reconnects do not rely on this dispatcher.
        client.dispatcher().executorService().shutdown();
        return this;
    }

    private void sendMessage(String msg) {
        // Before init the message is dropped silently; a false result from send is only logged.
        if (mWebSocket != null) {
            if (mWebSocket.send(msg))
                log("socket->sendMsg", msg);
            else
                log("socket->sendMsgError", msg);
        }
    }

    public Flowable<String> toFlowable() {
        // BUFFER keeps every frame for a slow consumer, and observeOn moves delivery to the main
        // thread, so consumers may touch views.
        return messageSubject.toFlowable(BackpressureStrategy.BUFFER).ofType(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    private MarketSocket sub(String key, String msg) {
        messageMap.put(key, msg);
        JSONObject jb = new JSONObject();
        jb.put("sub", msg);
        sendMessage(jb.toString());
        return this;
    }

    public MarketSocket sub(LifecycleOwner lifecycleOwner, String msg) {
        messageMap.put(lifecycleOwner.getClass().getSimpleName(), msg);
        JSONObject jb = new JSONObject();
        jb.put("sub", msg);
        sendMessage(jb.toString());
        return this;
    }

    /**
     * For a key that was never subscribed the unsub value is null; the entry is removed after
     * sending, so onOpen will not replay it.
     */
    public MarketSocket unSub(String key) {
        JSONObject jb = new JSONObject();
        jb.put("unsub", messageMap.get(key));
        sendMessage(jb.toString());
        messageMap.remove(key);
        return this;
    }

    public MarketSocket subscribe(LifecycleOwner lifecycleOwner, Consumer<String> consumer) {
        lifecycleOwner.getLifecycle().addObserver(this);
        // onTerminateDetach drops references to the consumer once the stream ends or is disposed;
        // stream errors are only printed.
        Disposable disposable = toFlowable().onTerminateDetach().subscribe(consumer, Throwable::printStackTrace);
        if (disposableMap != null) disposableMap.put(lifecycleOwner.getClass().getSimpleName(), disposable);
        return this;
    }

    public Subject<String> getSubject() {
        return messageSubject;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void dispose(LifecycleOwner lifecycleOwner) {
        // Runs on ON_DESTROY: sends the unsub first, then disposes the owner's consumer and stops
        // observing its lifecycle.
        unSub(lifecycleOwner.getClass().getSimpleName());
        if (disposableMap != null) {
            Disposable disposable = disposableMap.get(lifecycleOwner.getClass().getSimpleName());
            if (disposable != null) {
                disposable.dispose();
                disposableMap.remove(lifecycleOwner.getClass().getSimpleName());
            }
        }
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    public void close() {
        if (mWebSocket != null) {
            messageMap.clear();
            disposableMap.clear();
            // Pending reconnects are cancelled before closing with code 1000, the same value
            // onClosing treats as a normal close.
            retryHandler.removeCallbacks(runnable);
            mWebSocket.close(CLOSE, "close by user");
            instance = null;
        }
    }

    @Override
    public void onOpen(okhttp3.WebSocket webSocket, Response response) {
        // 101 is the HTTP Switching Protocols status of a successful WebSocket handshake; only
        // then do the heartbeat and replay start.
        if (response.code() == LINK_SUCCESS) {
            heartHandler.postDelayed(heartRunnable, 10_000);
            // sub puts an existing key back, which is not a structural change, so iterating keySet
            // here does not throw. The replay runs on the handler's thread, where the map is edited.
            heartHandler.post(() -> {
                for (String key : messageMap.keySet())
                    sub(key, messageMap.get(key));
            });
        }
    }

    @Override
    public void onMessage(okhttp3.WebSocket webSocket, String text) {
        // Called on OkHttp's reader thread; toFlowable moves each frame to the main thread for
        // consumers.
        messageSubject.onNext(text);
    }


    @Override
    public void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
        log("socket->close", reason);
        // Any pending reconnect is cancelled. 1000 is a normal close; any other code schedules a
        // reconnect after 5 s. The heartbeat stops on every close code.
        retryHandler.removeCallbacks(runnable);
        if (code != CLOSE)
            retryHandler.postDelayed(runnable, 5_000);
        heartHandler.removeCallbacks(heartRunnable);
    }

    @Override
    public void onFailure(okhttp3.WebSocket webSocket, Throwable t, Response response) {
        // The response may be null here, so only the throwable's message, or unKnow, is logged; a
        // reconnect is scheduled 5 s later in every case.
        log("socket->Failure", t.getMessage() != null ? t.getMessage() : "unKnow");
        heartHandler.removeCallbacks(heartRunnable);
        retryHandler.postDelayed(runnable, 5_000);
    }

    private Handler retryHandler = new Handler();

    /**
     * Calls init with the last url, opening a new socket; subscriptions still in messageMap are
     * resent by onOpen.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            log("socket->", "ReConnect");
            init(url);
        }
    };

    private void log(String type, String msg) {
        if (isLog)
            Log.v(type, msg);
    }

}
