/*
 * Implements CacheDao over four SQLite tables, SearchHistory, History, CachedItem and Starred,
 * mapping their rows to entry objects. The constructor builds one anonymous adapter per write: its
 * c() returns the statement and its e() binds the entry's fields to numbered placeholders. Write
 * methods wrap a single adapter call in the same __db call sequence, while read methods build a
 * statement, bind their keys, walk a cursor and copy columns into new entries. Dates are stored as
 * millis from AppHelpers.dateToMillis and rebuilt with new Date. toggleStarred runs the base
 * toggle inside one extra outer __db.c()/f() pair.
 */
package app.cache;

import android.database.Cursor;

import app.cache.model.RecentSetEntry;
import app.cache.model.RecentTopicEntry;
import app.cache.model.SearchEntry;
import app.cache.model.TopicEntry;

import e.t.s;
import e.v.e_2;
import e.v.f_2;
import e.v.j_2;
import e.v.l;
import e.v.p.b;

import com.privefen.base.AppHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheDaoImpl extends CacheDao {
  /**
   * Passed to every adapter and used around every read and write; apart from the adapters built
   * from it, the class holds no shared state.
   */
  public final j_2 __db;

  /**
   * One insertion adapter per table written to, each built once in the constructor and reused by
   * its write method.
   */
  public final f_2<app.cache.model.SearchEntry> __insertionAdapterOfSearchEntry;

  public final f_2<app.cache.model.RecentTopicEntry> __insertionAdapterOfRecentTopicEntry;

  public final f_2<app.cache.model.RecentSetEntry> __insertionAdapterOfRecentSetEntry;

  public final f_2<app.cache.model.TopicEntry> __insertionAdapterOfTopicEntry;

  /**
   * Deletion adapters exist only for Starred and History, so this class never removes
   * SearchHistory or CachedItem rows.
   */
  public final e_2<app.cache.model.TopicEntry> __deletionAdapterOfTopicEntry;

  public final e_2<app.cache.model.RecentTopicEntry> __deletionAdapterOfRecentTopicEntry;

  public CacheDaoImpl(j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchEntry = new f_2<app.cache.model.SearchEntry>(__db) {
      @Override
      public String c() {
        return "INSERT OR IGNORE INTO `SearchHistory` (`searchQuery`,`createdAt`) VALUES (?,?)";
      }

      @Override
      public void e(e.x.a.f_2 statement,
                         app.cache.model.SearchEntry value) {
        if (value.searchQuery == null) {
          statement.C(1);
        } else {
          statement.q(1, value.searchQuery);
        }
        final Long _tmp;
        // createdAt is converted through AppHelpers.dateToMillis before binding. A null result
        // takes the other branch.
        _tmp = AppHelpers.dateToMillis(value.createdAt);
        if (_tmp == null) {
          statement.C(2);
        } else {
          statement.r(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfRecentTopicEntry = new f_2<app.cache.model.RecentTopicEntry>(__db) {
      @Override
      public String c() {
        // A row that conflicts with a table constraint is skipped silently rather than raising,
        // leaving the earlier row in place.
        return "INSERT OR IGNORE INTO `History` (`setId`,`createdAt`,`chapterId`,`topicId`,`chapterName`,`topicName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void e(e.x.a.f_2 statement,
                         app.cache.model.RecentTopicEntry value) {
        // Binds six fields in the column order of c(); setId and topicId go to r with no null
        // check, while the other four may take the C branch when null.
        statement.r(1, value.setId);
        final Long _tmp;
        _tmp = AppHelpers.dateToMillis(value.createdAt);
        if (_tmp == null) {
          statement.C(2);
        } else {
          statement.r(2, _tmp);
        }
        if (value.chapterId == null) {
          statement.C(3);
        } else {
          statement.q(3, value.chapterId);
        }
        statement.r(4, value.topicId);
        if (value.chapterName == null) {
          statement.C(5);
        } else {
          statement.q(5, value.chapterName);
        }
        if (value.topicName == null) {
          statement.C(6);
        } else {
          statement.q(6, value.topicName);
        }
      }
    };
    this.__insertionAdapterOfRecentSetEntry = new f_2<app.cache.model.RecentSetEntry>(__db) {
      @Override
      public String c() {
        // Unlike the other three inserts, OR ABORT does not skip a conflicting row: the statement
        // fails instead of leaving the earlier row silently in place.
        return "INSERT OR ABORT INTO `CachedItem` (`chapterId`,`topicName`,`topicId`,`setId`,`createdAt`,`setDetail`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void e(e.x.a.f_2 statement,
                         app.cache.model.RecentSetEntry value) {
        if (value.chapterId == null) {
          statement.C(1);
        } else {
          statement.q(1, value.chapterId);
        }
        if (value.topicName == null) {
          statement.C(2);
        } else {
          statement.q(2, value.topicName);
        }
        statement.r(3, value.topicId);
        statement.r(4, value.setId);
        // createdAt goes in as a plain long here, unlike History and SearchHistory where a Date is
        // converted first; getCachedItem reads it back with getLong.
        statement.r(5, value.createdAt);
        final String _tmp;
        // setDetail is stored as the string AppHelpers.setDetailToJson produces. getCachedItem
        // turns it back through AppHelpers.jsonToSetDetail, so the two must round-trip.
        _tmp = AppHelpers.setDetailToJson(value.setDetail);
        if (_tmp == null) {
          statement.C(6);
        } else {
          statement.q(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfTopicEntry = new f_2<app.cache.model.TopicEntry>(__db) {
      @Override
      public String c() {
        // toggleStarred reads a -1 result of this ignored insert as "already starred".
        // Changing the conflict clause would change the toggle.
        return "INSERT OR IGNORE INTO `Starred` (`id`,`topicName`,`topicId`,`chapterName`,`chapterId`,`setId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void e(e.x.a.f_2 statement,
                         app.cache.model.TopicEntry value) {
        // id is bound first but is not among the keys that deleteStarred or getStarred match on,
        // so it never selects a row in this class.
        if (value.id == null) {
          statement.C(1);
        } else {
          statement.q(1, value.id);
        }
        if (value.topicName == null) {
          statement.C(2);
        } else {
          statement.q(2, value.topicName);
        }
        statement.r(3, value.topicId);
        if (value.chapterName == null) {
          statement.C(4);
        } else {
          statement.q(4, value.chapterName);
        }
        if (value.chapterId == null) {
          statement.C(5);
        } else {
          statement.q(5, value.chapterId);
        }
        statement.r(6, value.setId);
      }
    };
    this.__deletionAdapterOfTopicEntry = new e_2<app.cache.model.TopicEntry>(__db) {
      @Override
      public String c() {
        // Matches on chapterId, topicId and setId only; e() binds them at indexes 1 to 3 in this
        // WHERE order, not in the Starred column order.
        return "DELETE FROM `Starred` WHERE `chapterId` = ? AND `topicId` = ? AND `setId` = ?";
      }

      @Override
      public void e(e.x.a.f_2 statement,
                         app.cache.model.TopicEntry value) {
        if (value.chapterId == null) {
          statement.C(1);
        } else {
          statement.q(1, value.chapterId);
        }
        statement.r(2, value.topicId);
        statement.r(3, value.setId);
      }
    };
    this.__deletionAdapterOfRecentTopicEntry = new e_2<app.cache.model.RecentTopicEntry>(__db) {
      @Override
      public String c() {
        // History rows are matched by the same three keys; createdAt and the names play no part,
        // so one call removes every History row with those three values.
        return "DELETE FROM `History` WHERE `chapterId` = ? AND `topicId` = ? AND `setId` = ?";
      }

      @Override
      public void e(e.x.a.f_2 statement,
                         app.cache.model.RecentTopicEntry value) {
        if (value.chapterId == null) {
          statement.C(1);
        } else {
          statement.q(1, value.chapterId);
        }
        statement.r(2, value.topicId);
        statement.r(3, value.setId);
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public void insertSearchHistory(SearchEntry searchEntry) {
    // Write methods share one shape: __db.b() and c() before the adapter call, o() only after it
    // returns normally, and f() in finally so it runs even when the adapter throws.
    __db.b();
    __db.c();
    try {
      // f() is used where nothing is returned; insertHistory and insertStarred call g() instead
      // and pass its long back.
      __insertionAdapterOfSearchEntry.f(searchEntry);
      __db.o();
    } finally {
      __db.f();
    }
  }

  @Override
  public List<RecentTopicEntry> getHistory() {
    // Highest stored createdAt comes first; SQLite places rows with a NULL createdAt last under
    // DESC.
    final String _sql = "SELECT * FROM History ORDER BY createdAt DESC";
    // The second argument equals the count of ? placeholders: 0 for the unkeyed queries, 3 for
    // getStarred and getCachedItem.
    final l _statement = l.Y(_sql, 0);
    __db.b();
    final Cursor _cursor = b.a(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once and reused for every row, so the mapping does
      // not depend on the table's column order.
      final int _cursorIndexOfSetId = s.d(_cursor, "setId");
      final int _cursorIndexOfCreatedAt = s.d(_cursor, "createdAt");
      final int _cursorIndexOfChapterId = s.d(_cursor, "chapterId");
      final int _cursorIndexOfTopicId = s.d(_cursor, "topicId");
      final int _cursorIndexOfChapterName = s.d(_cursor, "chapterName");
      final int _cursorIndexOfTopicName = s.d(_cursor, "topicName");
      // Sized from the row count up front; an empty History yields an empty list, not null.
      final List<RecentTopicEntry> _result = new ArrayList<RecentTopicEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentTopicEntry _item;
        _item = new RecentTopicEntry();
        _item.setId = _cursor.getLong(_cursorIndexOfSetId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // Example: a stored 1000 becomes new Date(1000), one second after the epoch; a NULL column
        // leaves createdAt null instead of becoming Date(0).
        _item.createdAt = _tmp == null ? null : new Date(_tmp);
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _item.chapterId = null;
        } else {
          _item.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.topicId = _cursor.getLong(_cursorIndexOfTopicId);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.chapterName = null;
        } else {
          _item.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfTopicName)) {
          _item.topicName = null;
        } else {
          _item.topicName = _cursor.getString(_cursorIndexOfTopicName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and Z() called in finally, so both happen even if mapping a row
      // throws.
      _cursor.close();
      _statement.Z();
    }
  }

  @Override
  public RecentTopicEntry getLatestHistory() {
    // Same ordering as getHistory cut to one row, so it yields the row with the highest createdAt.
    final String _sql = "SELECT * FROM History ORDER BY createdAt DESC LIMIT 1 ";
    final l _statement = l.Y(_sql, 0);
    __db.b();
    final Cursor _cursor = b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSetId = s.d(_cursor, "setId");
      final int _cursorIndexOfCreatedAt = s.d(_cursor, "createdAt");
      final int _cursorIndexOfChapterId = s.d(_cursor, "chapterId");
      final int _cursorIndexOfTopicId = s.d(_cursor, "topicId");
      final int _cursorIndexOfChapterName = s.d(_cursor, "chapterName");
      final int _cursorIndexOfTopicName = s.d(_cursor, "topicName");
      final RecentTopicEntry _result;
      // With no row returned, moveToFirst is false and the method returns null rather than an
      // empty entry.
      if(_cursor.moveToFirst()) {
        _result = new RecentTopicEntry();
        _result.setId = _cursor.getLong(_cursorIndexOfSetId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.createdAt = _tmp == null ? null : new Date(_tmp);
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _result.chapterId = null;
        } else {
          _result.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _result.topicId = _cursor.getLong(_cursorIndexOfTopicId);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _result.chapterName = null;
        } else {
          _result.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfTopicName)) {
          _result.topicName = null;
        } else {
          _result.topicName = _cursor.getString(_cursorIndexOfTopicName);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.Z();
    }
  }

  @Override
  public boolean toggleStarred(TopicEntry starredEntry) {
    // No __db.b() call here; the insert and delete the base method reaches make that call
    // themselves.
    __db.c();
    try {
      // insertStarred and any deleteStarred the base method calls each run their own b(), c(),
      // o(), f() sequence inside this outer c()/f() pair.
      boolean _result = super.toggleStarred(starredEntry);
      // Reached only when the base method returns; if it throws, o() is skipped and only f() runs.
      __db.o();
      return _result;
    } finally {
      __db.f();
    }
  }

  @Override
  public long insertHistory(RecentTopicEntry recentTopicEntry) {
    __db.b();
    __db.c();
    try {
      // The long from g() goes straight back to the caller, with no check against -1 as
      // toggleStarred makes for Starred.
      long _result = __insertionAdapterOfRecentTopicEntry.g(recentTopicEntry);
      __db.o();
      return _result;
    } finally {
      __db.f();
    }
  }

  @Override
  public void insertCachedItem(RecentSetEntry cachedTopicEntry) {
    __db.b();
    __db.c();
    try {
      // Goes through the OR ABORT adapter, so a conflicting CachedItem row is not skipped quietly
      // as in insertSearchHistory and insertHistory.
      __insertionAdapterOfRecentSetEntry.f(cachedTopicEntry);
      __db.o();
    } finally {
      __db.f();
    }
  }

  @Override
  public long insertStarred(TopicEntry starredEntry) {
    __db.b();
    __db.c();
    try {
      // toggleStarred compares this result with -1. Changing what is returned here changes
      // the toggle outcome.
      long _result = __insertionAdapterOfTopicEntry.g(starredEntry);
      __db.o();
      return _result;
    } finally {
      __db.f();
    }
  }

  @Override
  public void deleteStarred(TopicEntry starredEntry) {
    __db.b();
    __db.c();
    try {
      // Removes every Starred row sharing the entry's chapterId, topicId and setId; id and the
      // name fields are not consulted.
      __deletionAdapterOfTopicEntry.f(starredEntry);
      __db.o();
    } finally {
      __db.f();
    }
  }

  @Override
  public void deleteHistory(RecentTopicEntry recentTopicEntry) {
    __db.b();
    __db.c();
    try {
      // Same three keys as deleteStarred, applied to History instead of Starred.
      __deletionAdapterOfRecentTopicEntry.f(recentTopicEntry);
      __db.o();
    } finally {
      __db.f();
    }
  }

  @Override
  public TopicEntry getStarred(long topicId, String chapterId, long setId) {
    // Placeholders run topicId, chapterId, setId, the same order as the parameters; the binds at
    // indexes 1 to 3 follow it.
    final String _sql = "SELECT * FROM Starred WHERE topicId = ? AND chapterId = ? AND setId= ? ";
    final l _statement = l.Y(_sql, 3);
    int _argIndex = 1;
    _statement.r(_argIndex, topicId);
    _argIndex = 2;
    // A null chapterId takes the C branch rather than q, so the key still fills placeholder 2.
    if (chapterId == null) {
      _statement.C(_argIndex);
    } else {
      _statement.q(_argIndex, chapterId);
    }
    _argIndex = 3;
    _statement.r(_argIndex, setId);
    __db.b();
    final Cursor _cursor = b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = s.d(_cursor, "id");
      final int _cursorIndexOfTopicName = s.d(_cursor, "topicName");
      final int _cursorIndexOfTopicId = s.d(_cursor, "topicId");
      final int _cursorIndexOfChapterName = s.d(_cursor, "chapterName");
      final int _cursorIndexOfChapterId = s.d(_cursor, "chapterId");
      final int _cursorIndexOfSetId = s.d(_cursor, "setId");
      final TopicEntry _result;
      // Only the first matching row is read; if several Starred rows share the three keys, the
      // rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new TopicEntry();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfTopicName)) {
          _result.topicName = null;
        } else {
          _result.topicName = _cursor.getString(_cursorIndexOfTopicName);
        }
        _result.topicId = _cursor.getLong(_cursorIndexOfTopicId);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _result.chapterName = null;
        } else {
          _result.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _result.chapterId = null;
        } else {
          _result.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _result.setId = _cursor.getLong(_cursorIndexOfSetId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.Z();
    }
  }

  @Override
  public List<TopicEntry> getAllStarred() {
    // No WHERE or ORDER BY, so the list holds every starred row in whatever order SQLite returns
    // them.
    final String _sql = "SELECT * FROM Starred";
    final l _statement = l.Y(_sql, 0);
    __db.b();
    final Cursor _cursor = b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = s.d(_cursor, "id");
      final int _cursorIndexOfTopicName = s.d(_cursor, "topicName");
      final int _cursorIndexOfTopicId = s.d(_cursor, "topicId");
      final int _cursorIndexOfChapterName = s.d(_cursor, "chapterName");
      final int _cursorIndexOfChapterId = s.d(_cursor, "chapterId");
      final int _cursorIndexOfSetId = s.d(_cursor, "setId");
      final List<TopicEntry> _result = new ArrayList<TopicEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TopicEntry _item;
        _item = new TopicEntry();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfTopicName)) {
          _item.topicName = null;
        } else {
          _item.topicName = _cursor.getString(_cursorIndexOfTopicName);
        }
        _item.topicId = _cursor.getLong(_cursorIndexOfTopicId);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.chapterName = null;
        } else {
          _item.chapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _item.chapterId = null;
        } else {
          _item.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.setId = _cursor.getLong(_cursorIndexOfSetId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.Z();
    }
  }

  @Override
  public RecentSetEntry getCachedItem(long setId, String chapterId, long topicId) {
    // Placeholder order is setId, topicId, chapterId, which differs from the parameter order
    // setId, chapterId, topicId; the binds below follow the SQL, not the signature.
    final String _sql = "SELECT * FROM CachedItem where setId= ? AND topicId = ? AND chapterId = ? ";
    final l _statement = l.Y(_sql, 3);
    int _argIndex = 1;
    _statement.r(_argIndex, setId);
    _argIndex = 2;
    // Example: getCachedItem(7, "c1", 3) binds 7 at index 1, 3 at index 2 and "c1" at index 3.
    _statement.r(_argIndex, topicId);
    _argIndex = 3;
    if (chapterId == null) {
      _statement.C(_argIndex);
    } else {
      _statement.q(_argIndex, chapterId);
    }
    __db.b();
    final Cursor _cursor = b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChapterId = s.d(_cursor, "chapterId");
      final int _cursorIndexOfTopicName = s.d(_cursor, "topicName");
      final int _cursorIndexOfTopicId = s.d(_cursor, "topicId");
      final int _cursorIndexOfSetId = s.d(_cursor, "setId");
      final int _cursorIndexOfCreatedAt = s.d(_cursor, "createdAt");
      final int _cursorIndexOfSetDetail = s.d(_cursor, "setDetail");
      final RecentSetEntry _result;
      if(_cursor.moveToFirst()) {
        _result = new RecentSetEntry();
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _result.chapterId = null;
        } else {
          _result.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        if (_cursor.isNull(_cursorIndexOfTopicName)) {
          _result.topicName = null;
        } else {
          _result.topicName = _cursor.getString(_cursorIndexOfTopicName);
        }
        _result.topicId = _cursor.getLong(_cursorIndexOfTopicId);
        _result.setId = _cursor.getLong(_cursorIndexOfSetId);
        // Read with getLong and no null check, unlike History's createdAt, which becomes a
        // nullable Date.
        _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSetDetail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSetDetail);
        }
        // A null column reaches jsonToSetDetail as null, so it decides what a missing setDetail
        // becomes.
        _result.setDetail = AppHelpers.jsonToSetDetail(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.Z();
    }
  }
}
