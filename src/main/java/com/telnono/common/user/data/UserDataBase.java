/*
 * Builds and caches the Room database user.db holding UserBean rows, reached through getINSTANCE
 * and its UserDao; the method is synchronized so concurrent first calls share one build.
 */
package com.telnono.common.user.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's Room database of the signed-in user, one per application.
 */
@Database(entities = {UserBean.class}, version = 1, exportSchema = false)
public abstract class UserDataBase extends RoomDatabase {
    private static UserDataBase INSTANCE;
    private static Context instanceContext;

    public static synchronized UserDataBase getINSTANCE(Context context) {
        Context app = context.getApplicationContext();
        // Within one process the application context is one object, so this builds once; a
        // different application context replaces the cache.
        if (INSTANCE == null || instanceContext != app) {
            INSTANCE = Room.databaseBuilder(app, UserDataBase.class, "user.db").build();
            instanceContext = app;
        }
        return INSTANCE;
    }

    public abstract UserDao getUserDao();
}
