package com.telnono.common.user.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

/**
 * The user table holds at most one row: the signed-in user.
 */
@Dao
public abstract class UserDao {
    @Query("SELECT * FROM user LIMIT 1")
    public abstract LiveData<UserBean> getUser();

    /** Replaces the stored user. */
    @Transaction
    public void insert(UserBean user) {
        clear();
        insertRow(user);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertRow(UserBean user);

    @Query("DELETE FROM user")
    public abstract void clear();
}
