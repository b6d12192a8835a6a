/*
 * Holds one shared Java-WebSocket client for the server at BaseHttpConfig.WS_URL and republishes
 * every text frame through an RxJava stream observed on the main thread. Subscription requests are
 * sent as {"sub": ...} and stored by the owner's class simple name; onOpen resends all of them, so
 * requests made while the socket was closed still reach the server once it connects. A close with
 * any code other than 1000 triggers reconnect after 1 s, while code 1000 clears the stored state
 * and drops the shared instance. Pages release their consumer and request on ON_DESTROY.
 */
package com.telnono.common.socket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.telnono.common.http.BaseHttpConfig;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocket extends WebSocketClient implements LifecycleObserver {

    public static final String TICKER = "ticker";
    public static final String DEPTH = "depth";
    private static final int USER_CLOSE = 1000;
    private static WebSocket instance;
    private Map<String, Disposable> disposableMap = new HashMap<>();
    private Map<String, String> messageMap = Collections.synchronizedMap(new HashMap<>());
    private PublishSubject<String> messageSubject = PublishSubject.create();


    /**
     * Returns null if WS_URL is not a valid URI; the exception is only printed, and the next call
     * tries again.
     */
    public static WebSocket getInstance() {
        if (instance == null) {
            synchronized (WebSocket.class) {
                if (instance == null) {
                    try {
                        instance = new WebSocket(new URI(BaseHttpConfig.WS_URL));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }

    public WebSocket(URI serverUri) {
        super(serverUri);
        setTcpNoDelay(true);
        // connect starts the handshake on the library's own thread and returns at once, so the
        // instance exists before the socket is open.
        connect();
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        // A synchronizedMap must be locked by hand while iterating; sub re-enters the same lock
        // and only replaces existing values.
        synchronized (messageMap) {
            for (String key : messageMap.keySet())
                sub(key, messageMap.get(key));
        }
    }

    @Override
    public void send(String text) {
        // When not open the frame is dropped but still logged; a sub request stays in messageMap
        // for the next onOpen.
        if (isOpen())
            super.send(text);
        Log.v("socket->", "send->" + text);
    }

    @Override
    public void onMessage(String message) {
        Log.v("socket->", message);
        messageSubject.onNext(message);
    }


    @Override
    public void onClose(int code, String reason, boolean remote) {
        // The remote flag is ignored, so a 1000 close from either side clears subscriptions and
        // the singleton.
        if (code == USER_CLOSE) {
            messageMap.clear();
            disposableMap.clear();
            instance = null;
        } else {
            // Posted to retryHandler so reconnect runs on the main looper rather than inside this
            // callback.
            retryHandler.postDelayed(retry, 1_000);
        }
        Log.v("socket->close", reason);
    }

    @Override
    public void onError(Exception ex) {
        Log.v("socket->", String.valueOf(ex.getLocalizedMessage()));
    }

    private WebSocket sub(String key, String msg) {
        messageMap.put(key, msg);
        JSONObject jb = new JSONObject();
        jb.put("sub", msg);
        send(jb.toString());
        return this;
    }

    public WebSocket sub(LifecycleOwner lifecycleOwner, String msg) {
        messageMap.put(lifecycleOwner.getClass().getSimpleName(), msg);
        JSONObject jb = new JSONObject();
        jb.put("sub", msg);
        send(jb.toString());
        return this;
    }

    public WebSocket unSub(String key) {
        JSONObject jb = new JSONObject();
        // An unknown key sends a null unsub value; the removal follows the send.
        jb.put("unsub", messageMap.get(key));
        send(jb.toString());
        messageMap.remove(key);
        return this;
    }

    public WebSocket subscribe(LifecycleOwner lifecycleOwner, Consumer<String> consumer) {
        lifecycleOwner.getLifecycle().addObserver(this);
        Disposable disposable = toFlowable().onTerminateDetach().subscribe(consumer, Throwable::printStackTrace);
        if (disposableMap != null) disposableMap.put(lifecycleOwner.getClass().getSimpleName(), disposable);
        return this;
    }

    public Flowable<String> toFlowable() {
        return messageSubject.toFlowable(BackpressureStrategy.BUFFER).ofType(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void dispose(LifecycleOwner lifecycleOwner) {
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

    public void closeSocket() {
        close(USER_CLOSE, "close by user");
    }


    /**
     * Bound to the main looper explicitly, so it posts there whichever thread creates the
     * instance.
     */
    Handler retryHandler = new Handler(Looper.getMainLooper());
    Runnable retry = this::reconnect;
}
