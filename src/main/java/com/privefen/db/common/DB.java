/*
 * Keeps one process-wide database, built on first use from App.instance under the file name
 * appdata.db; both static methods lock on DB.class, and getCacheDao builds the database if needed
 * before returning its cache DAO.
 */
package com.privefen.db.common;

import com.privefen.base.App;

import app.cache.CacheDao;

import e.v.j_2;

public abstract class DB extends j_2 {

    public static DB instance;

    public static synchronized void initInstance() {
        if (instance == null) {
            App app = App.instance;
            j_2.a builder = new j_2.a<>(app, DB.class, "appdata.db");
            builder.f_4 = true;
            builder.h = false;
            builder.i = true;
            instance = (DB) builder.a();
        }
    }

    public static synchronized CacheDao getCacheDao() {
        initInstance();
        return instance.cacheDao();
    }

    public abstract CacheDao cacheDao();
}
