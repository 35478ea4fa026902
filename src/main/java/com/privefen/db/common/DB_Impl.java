/*
 * Defines, creates and checks the on-disk schema of four tables, Starred, History, CachedItem and
 * SearchHistory, and lazily supplies the CacheDao. Method e builds _openCallback, whose a creates
 * the tables and writes the identity row, and whose b rebuilds each table's expected layout and
 * compares it with what _db reports, stopping at the first mismatch. d lists the four table names,
 * g and h return empty collections, i maps CacheDao to an empty converter list, and cacheDao
 * creates its DAO at most once per instance.
 */
package com.privefen.db.common;

import android.content.Context;

import app.cache.CacheDao;
import app.cache.CacheDaoImpl;

import e.v.i_2;
import e.v.k;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DB_Impl extends DB {

    /**
     * Volatile so that a DAO written inside the synchronized block in cacheDao is seen fully built
     * by threads that read it without the lock.
     */
    public volatile CacheDao _cacheDao;

    @Override
    public e.x.a.c e(e.v.c config) {
        // The first literal passed after the anonymous class equals the identity_hash value
        // written in a, so the two must be changed together.
        final k _openCallback = new k(config, new k.a(1) {
            @Override
            public void a(e.x.a.b _db) {
                // Every statement uses IF NOT EXISTS, so running a against tables that already
                // exist leaves their rows alone. Starred, History and CachedItem share the
                // composite key chapterId, topicId, setId, allowing one row per set within a
                // chapter and topic.
                _db.o("CREATE TABLE IF NOT EXISTS `Starred` (`id` TEXT, `topicName` TEXT, `topicId` INTEGER NOT NULL, `chapterName` TEXT, `chapterId` TEXT NOT NULL, `setId` INTEGER NOT NULL, PRIMARY KEY(`chapterId`, `topicId`, `setId`))");
                _db.o("CREATE TABLE IF NOT EXISTS `History` (`setId` INTEGER NOT NULL, `createdAt` INTEGER, `chapterId` TEXT NOT NULL, `topicId` INTEGER NOT NULL, `chapterName` TEXT, `topicName` TEXT, PRIMARY KEY(`chapterId`, `topicId`, `setId`))");
                _db.o("CREATE TABLE IF NOT EXISTS `CachedItem` (`chapterId` TEXT NOT NULL, `topicName` TEXT, `topicId` INTEGER NOT NULL, `setId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `setDetail` TEXT, PRIMARY KEY(`chapterId`, `topicId`, `setId`))");
                _db.o("CREATE TABLE IF NOT EXISTS `SearchHistory` (`searchQuery` TEXT NOT NULL, `createdAt` INTEGER, PRIMARY KEY(`searchQuery`))");
                _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed id and overwrites its
                // identity_hash instead of failing on a second run.
                _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd11639cc45e3d48da0d3331f2ba6492')");
            }

            @Override
            public k.b b(e.x.a.b _db) {

                // Each entry restates a column of the Starred CREATE TABLE: true marks the NOT
                // NULL columns, and chapterId, topicId and setId carry 1, 2 and 3, the order of
                // the PRIMARY KEY clause, while other columns carry 0. Editing the SQL without
                // these entries makes the check fail.
                final HashMap<String, e.v.p.c.a> _columnSet = new HashMap<>(6);

                _columnSet.put("id", new e.v.p.c
                        .a("id", "TEXT", false, 0, null, 1));
                _columnSet.put("topicName", new e.v.p.c
                        .a("topicName", "TEXT", false, 0, null, 1));
                _columnSet.put("topicId", new e.v.p.c
                        .a("topicId", "INTEGER", true, 2, null, 1));
                _columnSet.put("chapterName", new e.v.p.c
                        .a("chapterName", "TEXT", false, 0, null, 1));
                _columnSet.put("chapterId", new e.v.p.c
                        .a("chapterId", "TEXT", true, 1, null, 1));

                _columnSet.put("setId", new e.v.p.c.a("setId", "INTEGER", true, 3, null, 1));
                // Empty sets mean Starred is expected to have no foreign keys and no indexes.
                final HashSet<e.v.p.c.b> _foreignKeySet = new HashSet<>(0);
                final HashSet<e.v.p.c.d_2> _indexSet = new HashSet<>(0);
                final e.v.p.c _infoStarred =
                        new e.v.p.c("Starred", _columnSet, _foreignKeySet, _indexSet);
                
                final e.v.p.c _existingStarred =
                        e.v.p.c.a(_db, "Starred");
                
                // The failed result's text shows the expected and the found layouts, and the
                // tables after this one are not checked.
                if (!_infoStarred.equals(_existingStarred)) {
                    return new k.b(false, "Starred(com.privefen.db.common.model.Starred).\n"
                            + " Expected:\n" + _infoStarred + "\n"
                            + " Found:\n" + _existingStarred);
                }


                // History uses the same three key positions, but its createdAt is nullable in the
                // SQL, hence false and 0.
                final HashMap<String, e.v.p.c.a> _columnSet2 = new HashMap<>(6);

                _columnSet2.put("setId", new e.v.p.c
                        .a("setId", "INTEGER", true, 3, null, 1));
                _columnSet2.put("createdAt", new e.v.p.c
                        .a("createdAt", "INTEGER", false, 0, null, 1));
                _columnSet2.put("chapterId", new e.v.p.c
                        .a("chapterId", "TEXT", true, 1, null, 1));
                _columnSet2.put("topicId", new e.v.p.c
                        .a("topicId", "INTEGER", true, 2, null, 1));

                _columnSet2.put("chapterName", new e.v.p.c
                        .a("chapterName", "TEXT", false, 0, null, 1));
                _columnSet2.put("topicName", new e.v.p.c
                        .a("topicName", "TEXT", false, 0, null, 1));
                final HashSet<e.v.p.c.b> _foreignKeySet2 = new HashSet<>(0);
                final HashSet<e.v.p.c.d_2> _indexSet2 = new HashSet<>(0);
                final e.v.p.c _infoHistory =
                        new e.v.p.c("History", _columnSet2, _foreignKeySet2, _indexSet2);
                
                final e.v.p.c _existingHistory =
                        e.v.p.c.a(_db, "History");
                
                if (!_infoHistory.equals(_existingHistory)) {
                    return new k.b(false, "History(com.privefen.db.common.model.HistoryItem).\n"
                            + " Expected:\n" + _infoHistory + "\n"
                            + " Found:\n" + _existingHistory);
                }


                final HashMap<String, e.v.p.c.a> _columnSet3 = new HashMap<>(6);

                _columnSet3.put("chapterId", new e.v.p.c
                        .a("chapterId", "TEXT", true, 1, null, 1));
                _columnSet3.put("topicName", new e.v.p.c
                        .a("topicName", "TEXT", false, 0, null, 1));
                _columnSet3.put("topicId", new e.v.p.c
                        .a("topicId", "INTEGER", true, 2, null, 1));

                _columnSet3.put("setId", new e.v.p.c
                        .a("setId", "INTEGER", true, 3, null, 1));
                // Unlike History, CachedItem declares createdAt NOT NULL, so its flag is true
                // while its key position stays 0 because it is outside the primary key.
                _columnSet3.put("createdAt", new e.v.p.c
                        .a("createdAt", "INTEGER", true, 0, null, 1));
                _columnSet3.put("setDetail", new e.v.p.c
                        .a("setDetail", "TEXT", false, 0, null, 1));

                final HashSet<e.v.p.c.b> _foreignKeySet3 = new HashSet<>(0);
                final HashSet<e.v.p.c.d_2> _indexSet3 = new HashSet<>(0);
                
                final e.v.p.c _infoCachedItem =
                        new e.v.p.c("CachedItem", _columnSet3, _foreignKeySet3, _indexSet3);

                final e.v.p.c _existingCachedItem = e.v.p.c.a(_db, "CachedItem");

                if (!_infoCachedItem.equals(_existingCachedItem)) {
                    return new k.b(false, "CachedItem(com.privefen.db.common.model.CachedItem).\n"
                            + " Expected:\n" + _infoCachedItem + "\n"
                            + " Found:\n" + _existingCachedItem);
                }


                // searchQuery is the only key column, position 1, so no two rows can share the
                // same query text.
                final HashMap<String, e.v.p.c.a> _columnSet4 = new HashMap<>(2);

                _columnSet4.put("searchQuery", new e.v.p.c
                        .a("searchQuery", "TEXT", true, 1, null, 1));
                _columnSet4.put("createdAt", new e.v.p.c
                        .a("createdAt", "INTEGER", false, 0, null, 1));
                
                final HashSet<e.v.p.c.b> _foreignKeySet4 = new HashSet<>(0);
                final HashSet<e.v.p.c.d_2> _indexSet4 = new HashSet<>(0);
                final e.v.p.c _infoSearchHistory =
                        new e.v.p.c("SearchHistory", _columnSet4, _foreignKeySet4, _indexSet4);
                final e.v.p.c _existingSearchHistory =
                        e.v.p.c.a(_db, "SearchHistory");

                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new k.b(false, "SearchHistory(com.privefen.db.common.model.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }

                // Reached only after all four tables have matched.
                return new k.b(true, null);
            }
        }, "dd11639cc45e3d48da0d3331f2ba6492", "8e1e3605dce94a82c669b76af279199a");

        // A null context stops creation with IllegalArgumentException before the return value is
        // built.
        final Context _context = config.b;
        final String _name = config.c;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final e.x.a.g.c _factory = (e.x.a.g.c) config.a;
        return new e.x.a.g.b(_context, _name, _openCallback, false);
    }

    @Override
    public i_2 d() {
        // Empty maps declare no shadow tables and no views; the four names are the tables created
        // in _openCallback.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new i_2(this, _shadowTablesMap, _viewTables, "Starred", "History", "CachedItem", "SearchHistory");
    }

    @Override
    public List<e.v.o.b> g(Map<Class<? extends e.v.o.a>, e.v.o.a> _autoMigrationSpecsMap) {
        
        // The specs map argument is ignored and an empty list is returned.
        return Arrays.asList(new e.v.o.b[] {
        });
        
    }

    @Override
    public Set<Class<? extends e.v.o.a>> h() {
        final Set<Class<? extends e.v.o.a>> _autoMigrationSpecs = new HashSet<>();
        return _autoMigrationSpecs;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> i() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // CacheDao is registered with an empty list, so no converter classes are associated with
        // it.
        _typeConvertersMap.put(CacheDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public CacheDao cacheDao() {
        // The fast path skips the lock once the DAO exists; the second null check inside the lock
        // keeps two threads that both saw null from each creating one.
        if (_cacheDao != null) {
            return _cacheDao;
        } else {
            synchronized (this) {
                if (_cacheDao == null) {
                    _cacheDao = new CacheDaoImpl(this);
                }
                return _cacheDao;
            }
        }
    }
}
