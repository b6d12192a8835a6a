/*
 * Reads the single cached user from the local user DAO, refreshes it from the server's /api/info
 * endpoint, and wipes it. getUser hands back the DAO's LiveData; update and clear only write
 * through the DAO on fresh RxJava threads and return at once.
 */
package com.telnono.common.user.respositroy;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.lzy.okgo.OkGo;
import com.telnono.common.App;
import com.telnono.common.http.BaseHttpConfig;
import com.telnono.common.http.HttpResult2;
import com.telnono.common.http.JsonCallBackHttp;
import com.telnono.common.user.data.UserBean;
import com.telnono.common.user.data.UserDao;
import com.telnono.common.user.data.UserDataBase;
import com.telnono.common.utils.SpUtil;

import io.reactivex.schedulers.Schedulers;

public class UserRepository {
    /**
     * Fetched once per repository from the database singleton built on the application instance.
     */
    private UserDao userDao;

    public UserRepository() {
        userDao = UserDataBase.getINSTANCE(App.INSTANCE).getUserDao();
    }

    public LiveData<UserBean> getUser() {
        return userDao.getUser();
    }

    public void update() {
        // Skips the request when no Authorization value is stored, leaving the cached user
        // unchanged.
        if (!TextUtils.isEmpty(SpUtil.getString("Authorization",""))){
        OkGo.<HttpResult2<UserBean>>get(BaseHttpConfig.BASE_URL + "/api/info").execute(new JsonCallBackHttp<HttpResult2<UserBean>>() {
            @Override
            protected void onNext(HttpResult2<UserBean> result) {
                // Inserts the returned user on a new thread instead of the HTTP callback's thread.
                Schedulers.newThread().scheduleDirect(() -> userDao.insert(result.getData()));
            }
        });

        }


    }

    public void clear() {
        Schedulers.newThread().scheduleDirect(() -> userDao.clear());

    }

}
