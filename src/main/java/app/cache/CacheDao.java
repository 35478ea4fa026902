/*
 * Declares the storage operations for search history, topic history, cached sets and starred
 * topics as abstract methods, leaving the storage itself to a subclass. Only toggleStarred is
 * concrete: it is built from insertStarred and deleteStarred, so its outcome depends on how a
 * subclass reports an ignored insert.
 */
package app.cache;

import app.cache.model.RecentSetEntry;
import app.cache.model.RecentTopicEntry;
import app.cache.model.SearchEntry;
import app.cache.model.TopicEntry;

import java.util.List;

abstract public class CacheDao {
    abstract public void insertSearchHistory(SearchEntry searchEntry);

    abstract public List<RecentTopicEntry> getHistory();

    abstract public RecentTopicEntry getLatestHistory();

    abstract public long insertHistory(RecentTopicEntry recentTopicEntry);


    abstract public void insertCachedItem(RecentSetEntry cachedTopicEntry);


    abstract public long insertStarred(TopicEntry starredEntry);

    abstract public List<TopicEntry> getAllStarred();

    abstract public void deleteHistory(RecentTopicEntry recentTopicEntry);


    abstract public TopicEntry getStarred(long topicId, String chapterId, long setId);

    abstract public void deleteStarred(TopicEntry starredEntry);

    // Toggles the entry: inserts it, or deletes it if it was already stored.
    // Returns true if the entry is stored afterwards.
    public boolean toggleStarred(TopicEntry starredEntry) {
        long added = insertStarred(starredEntry);
        // Only exactly -1 sends the entry to deleteStarred; any other value, 0 included, is
        // reported as stored and the entry is left alone.
        if (added == -1) {
            deleteStarred(starredEntry);
            return false;
        } else {
            return true;
        }
    }

    abstract public RecentSetEntry getCachedItem(long setId, String chapterId, long topicId);

}
