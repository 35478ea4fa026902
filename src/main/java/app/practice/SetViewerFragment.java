/*
 * Fragment that shows the multiple-choice questions of one topic, chapter and set. P inflates the
 * layout into binding, and f0 builds the question adapter and picks a path. Online, it calls
 * loadTopicDetails, which fills the chapter tabs and registers ChapterTabListener; that listener
 * calls populateSets, whose SetTabListener calls loadSetAndBookmark to request the set and update
 * history and the bookmark star. Offline, it shows one cached set with the tabs hidden. The public
 * fields topicId, chapterId, setId, topicDetail and chapterInfo are the state shared by these
 * steps and the listener classes.
 */
package app.practice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FullScreenBinding;
import app.cache.model.RecentSetEntry;
import app.cache.model.RecentTopicEntry;
import app.cache.model.TopicEntry;
import app.main.DownloadNotifier;
import app.main.StateClearer;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.privefen.api.BaseCallback;
import com.privefen.api.Server;
import com.privefen.api.model.McqQuestionItem;
import com.privefen.api.model.SetDetail;
import com.privefen.api.model.TopicDetail;
import com.privefen.app.R;
import com.privefen.base.App;
import com.privefen.base.AppHelpers;
import com.privefen.db.common.DB;
import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;

import e.h.j.x;
import e.h.j.z;

import java.util.Collections;
import java.util.Date;

import retrofit2.Call;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

public class SetViewerFragment extends StateClearer {

    // VIEW REFERENCES
    public FullScreenBinding binding;

    /**
     * Loading placeholder built on the first loadSetAndBookmark call and reused by every later set
     * load.
     */
    public View loadingView;
    /**
     * Created in f0; SetDetailCallback and the offline path pass question lists to its y method.
     */
    public f.e.a.b.a.a<McqQuestionItem, BaseViewHolder> adapter;
    /**
     * Assigned by the online topic callback and left null on the offline path, where
     * loadSetAndBookmark must not run.
     */
    public TopicDetail topicDetail;
    /**
     * Chapter last passed to populateSets; loadSetAndBookmark reads its name for the history row.
     */
    public TopicDetail.ChapterInfo chapterInfo;
    public long topicId;
    /**
     * chapterId is written by ChapterTabListener and setId by SetTabListener, counting from 1,
     * before each set request.
     */
    public String chapterId;
    public long setId;

    /**
     * Inflates R.layout.view_viewer and checks each required child in turn. missingId always holds
     * the id looked up last, so the exception names the first view not found; for example, a
     * layout without the list reports R.id.list. The root must be a FrameLayout, or the cast
     * throws.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public View P(final LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_viewer, container, false);
        // id of the view looked up last, reported if it is missing
        int missingId = R.id.chapters;
        TabLayout chapters = view.findViewById(R.id.chapters);
        if (chapters != null) {
            missingId = R.id.contentRoot;
            LinearLayout contentRoot = view.findViewById(R.id.contentRoot);
            if (contentRoot != null) {
                missingId = R.id.list;
                RecyclerView list = view.findViewById(R.id.list);
                if (list != null) {
                    missingId = R.id.loader;
                    ArchedImageProgressBar loader = view.findViewById(R.id.loader);
                    if (loader != null) {
                        missingId = R.id.pdf;
                        AppCompatImageView pdf = view.findViewById(R.id.pdf);
                        if (pdf != null) {
                            missingId = R.id.search;
                            AppCompatImageView search = view.findViewById(R.id.search);
                            if (search != null) {
                                missingId = R.id.sets;
                                TabLayout sets = view.findViewById(R.id.sets);
                                if (sets != null) {
                                    missingId = R.id.star;
                                    AppCompatImageView star = view.findViewById(R.id.star);
                                    if (star != null) {
                                        missingId = R.id.title;
                                        TextView title = view.findViewById(R.id.title);
                                        if (title != null) {
                                            FrameLayout root = (FrameLayout) view;
                                            binding = new FullScreenBinding(root, chapters, contentRoot, list, loader,
                                                    pdf, search, sets, star, title);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Reads the ViewerState from A0() and sets up the adapter and the search button. It then loads
     * online when a connected network is reported, or otherwise falls back to the cache. It uses
     * binding, so P must have run first.
     */
    @Override
    public void f0(final View view, Bundle savedInstanceState) {
        final ViewerState state = (ViewerState) A0();
        // The adapter starts with no data, and its click listeners are built around this same
        // adapter instance.
        adapter = new f.e.a.b.a.a<McqQuestionItem, BaseViewHolder>(R.layout.item_mcq, null) {
            {
                f.e.a.b.a.b.a animation = new f.e.a.b.a.b.a(0.0F, 1);
                e = true;
                g_4 = animation;
                k = new McqItemClickListener(this);
                m = new McqItemChildClickListener(this);
                int[] viewIds = new int[]{R.id.image};
                for (int viewId : viewIds) {
                    o.add(viewId);
                }
            }

            // Binds one question. The number shown is the item's index plus one plus 25 for each
            // selected set tab position; index 2 with position 1 gives 2 + 1 + 25 = 28, and a
            // position of -1 counts as 0. answerKey, C and D must be non-null, while E,
            // explanation and questionImageUrl may be null and hide their views.
            @Override
            public void n(BaseViewHolder helper,
                          McqQuestionItem item) {
                int selectedChapterSet = binding.sets.getSelectedTabPosition();
                int extraIndex = selectedChapterSet == -1 ? 0 : selectedChapterSet;
                helper.setText(R.id.question,
                        (c_3.indexOf(item) + 1 + (extraIndex * 25)) + ". " + item.question);
                helper.setText(R.id.answer, item.answer);
                helper.setText(R.id.optionA, "A. " + item.A);
                helper.setText(R.id.optionB, "B. " + item.B);
                helper.setText(R.id.optionC, "C. " + item.C);
                helper.setText(R.id.optionD, "D. " + item.D);
                helper.setText(R.id.optionE, "E. " + item.E);
                if (item.questionImageUrl != null) {
                    Glide.with(helper.itemView)
                            .load(item.questionImageUrl)
                            .transition(withCrossFade())
                            .into((ImageView) helper.getView(R.id.image));
                }
                // Replaces the answer text set above with key plus answer; key "b" and answer
                // "Paris" show "B.Paris".
                helper.setText(R.id.answer, item.answerKey.toUpperCase() + "." + item.answer);
                helper.setText(R.id.explanation, item.explanation);

                // Visibility is set on every bind, so a reused row does not keep views shown for
                // an earlier question; the image view is hidden rather than cleared when the URL
                // is null.
                helper.setGone(R.id.explanation, item.explanation == null);
                helper.setGone(R.id.optionE, item.E == null);
                helper.setGone(R.id.optionC, item.C.isEmpty());
                helper.setGone(R.id.optionD, item.D.isEmpty());
                helper.setGone(R.id.image, item.questionImageUrl == null);
            }
        };
        binding.search.setOnClickListener(new NavigateClickListener(this));
        binding.list.setAdapter(adapter);
        adapter.w(R.layout.empty_view_no_data);
        // loadTopicDetails requests by this field, so it must be set before that call.
        topicId = state.topicId();
        ConnectivityManager connectivityManager = (ConnectivityManager) m0().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online path needs a non-null, connected active network; no reported network also
        // falls through to the cache.
        if (connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected()) {
            loadTopicDetails();
        } else {
            // The first argument is the set id, as in SetDetailCallback; a setNumber of 0 or less
            // means set 1, as in the set tabs.
            final RecentSetEntry cachedItem = DB.getCacheDao().getCachedItem(state.setNumber() > 0 ? state.setNumber() : 1, state.chapterId(), state.topicId());
            // The tab strips, loader, PDF button and star are hidden because no topic detail is
            // loaded offline and nothing fills the tabs.
            if (cachedItem != null) {
                Snackbar snackbar = Snackbar.j(binding.container, R.string.loaded_cached, Snackbar.LENGTH_LONG);
                snackbar.k(R.string.ok, new SnackbarCloseListener(snackbar));
                snackbar.l(Color.BLACK);
                snackbar.m();

                binding.title.setText(cachedItem.topicName);
                binding.chapters.setVisibility(View.GONE);
                binding.sets.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.pdf.setVisibility(View.GONE);
                binding.star.setVisibility(View.GONE);

                adapter.w(R.layout.empty_view_no_data);
                adapter.y(cachedItem.setDetail.mcqs);

                // The logged ids come from the cached row itself.
                Bundle bundle = new Bundle();
                bundle.putLong("topic_id", cachedItem.topicId);
                bundle.putString("chapter_id", cachedItem.chapterId);
                bundle.putLong("set_id", cachedItem.setId);
                bundle.putString("display_name", cachedItem.setDetail.name);
                App.logEvent("offline_view_set", bundle);
            } else {
                // With neither a network nor a cached set, an indefinite snackbar offers a retry
                // through SnackbarHideListener.
                Snackbar snackbar = Snackbar.j(binding.container, R.string.something_went_wrong, Snackbar.LENGTH_INDEFINITE);
                snackbar.k(R.string.retry, new SnackbarHideListener(this, snackbar));
                snackbar.l(Color.BLACK);
                snackbar.m();
            }
        }
    }

    /**
     * Hides the content, shows the branded loader and requests the topic by topicId. Its success
     * path fills the chapter tabs, registers ChapterTabListener and only then selects a starting
     * chapter.
     */
    public final void loadTopicDetails() {
        binding.container.setVisibility(View.INVISIBLE);
        Bitmap originalBitmap = BitmapFactory.decodeResource(x(), R.drawable.ic_brand);
        binding.progressBar.a(originalBitmap, 14f);
        binding.progressBar.setCircleSize(30f);
        binding.progressBar.setArchSize(32.75f);
        binding.progressBar.setCircleColor(Color.parseColor("#3949ab"));
        binding.progressBar.setArchColor(Color.parseColor("#1a237e"));
        binding.progressBar.setArchLength(210);
        binding.progressBar.setArchStroke(8.85f);
        binding.progressBar.setArchSpeed(5);
        binding.progressBar.setVisibility(View.VISIBLE);
        Server.api()
                .getTopicDetails(topicId)
                .enqueue(new ViewerCallback(this) {
                    @Override
                    public void onComplete(Object result) {
                        final TopicDetail topicDetail = (TopicDetail) result;
                        // Returning here before any view is touched means a response arriving
                        // while C() is false changes nothing, not even topicDetail.
                        if (!C()) return;
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        binding.container.setVisibility(View.VISIBLE);
                        binding.title.setText(topicDetail.title);
                        // Alpha is reset to 0 before the animation on binding.container, which is
                        // given 1f, an AccelerateInterpolator and 500.
                        binding.container.setAlpha(0f);
                        z viewPropertyAnimatorCompat = x.b(binding.container);
                        viewPropertyAnimatorCompat.a(1f);
                        viewPropertyAnimatorCompat.d(new AccelerateInterpolator());
                        viewPropertyAnimatorCompat.c(500);
                        viewPropertyAnimatorCompat.h();

                        // Assigned before any chapter tab is added or selected, because
                        // loadSetAndBookmark reads topicDetail.title when a set loads.
                        SetViewerFragment.this.topicDetail = topicDetail;
                        binding.chapters.k();
                        binding.chapters.setVisibility(View.VISIBLE);
                        for (TopicDetail.ChapterInfo chapterInfo : topicDetail.chapters) {
                            TabLayout.g_2 tab = binding.chapters.i();
                            tab.e(chapterInfo.name);
                            binding.chapters.b(tab, binding.chapters.k_2.isEmpty());
                        }
                        // Clearing R first leaves the new ChapterTabListener as its only entry, so
                        // repeated loads do not stack listeners from earlier responses.
                        binding.chapters.R.clear();
                        ChapterTabListener chapterTabListener = new ChapterTabListener(SetViewerFragment.this, topicDetail);
                        if (!binding.chapters.R.contains(chapterTabListener)) {
                            binding.chapters.R.add(chapterTabListener);
                        }

                        // With exactly one chapter the strip is hidden, though that chapter is
                        // still selected below.
                        if (binding.chapters.getTabCount() == 1) {
                            binding.chapters.setVisibility(View.GONE);
                        }

                        // select the requested chapter, else the first one
                        int initialPosition = 0;
                        // chapterId() must be non-null. The loop keeps the last matching index:
                        // chapters with ids x, y, z and a requested y give position 1, and no
                        // match leaves 0.
                        if (!((ViewerState) A0()).chapterId().isEmpty()) {
                            for (TopicDetail.ChapterInfo chapterInfo : topicDetail.chapters) {
                                if (chapterInfo.id.equals(((ViewerState) A0()).chapterId())) {
                                    initialPosition = topicDetail.chapters.indexOf(chapterInfo);
                                }
                            }
                        }
                        // With no chapters, nothing is selected and populateSets is not reached
                        // from here.
                        if (!topicDetail.chapters.isEmpty()) {
                            binding.chapters.l(binding.chapters.h(initialPosition), true);
                        }

                        // bundle
                        Bundle bundle = new Bundle();
                        // chapter_id and set_id are read from the fields as they stand after the
                        // selection above.
                        bundle.putLong("topic_id", topicId);
                        bundle.putString("chapter_id", chapterId);
                        bundle.putLong("set_id",setId);
                        bundle.putString("display_name",topicDetail.title);
                        App.logEvent("viewer_view", bundle);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // super.onFailure runs even when C() is false; the snackbar and the
                        // failure log are skipped in that case.
                        super.onFailure(call, t);
                        if (!C()) return;
                        Snackbar snackbar = Snackbar.j(binding.container, R.string.something_went_wrong, Snackbar.LENGTH_INDEFINITE);
                        snackbar.k(R.string.retry, new SnackbarTopicRetryListener(this, snackbar));
                        snackbar.l(Color.BLACK);
                        snackbar.m();

                        AppHelpers.logRequestFailure("get_topic_details", t.getMessage());
                    }
                });

    }

    /**
     * Stores the chapter and rebuilds the set tabs as "Set 1" to "Set n" for n = totalSets. It
     * then registers one SetTabListener and selects the set requested by ViewerState. setNumber
     * counts from 1, so 3 selects tab index 2, and 0 or less selects index 0. Every chapter starts
     * from this same setNumber, and a totalSets of 0 leaves the strip empty with nothing selected.
     */
    public static void populateSets(SetViewerFragment viewer, TopicDetail.ChapterInfo chapterInfo) {
		// Must be stored before a set tab is chosen, because loadSetAndBookmark reads its name.
		viewer.chapterInfo = chapterInfo;
		viewer.binding.sets.k();
		for (int i = 0; i < chapterInfo.totalSets; i++) {
			TabLayout.g_2 tab = viewer.binding.sets.i();
			tab.e("Set " + (i + 1));
			viewer.binding.sets.b(tab, viewer.binding.sets.k_2.isEmpty());
		}
		viewer.binding.sets.R.clear();
		SetTabListener setTabListener = new SetTabListener(viewer);
		if (!viewer.binding.sets.R.contains(setTabListener)) {
			viewer.binding.sets.R.add(setTabListener);
		}
		long initialSet = ((ViewerState) viewer.A0()).setNumber() > 0 ? ((ViewerState) viewer.A0()).setNumber() - 1 : 0;
		if (chapterInfo.totalSets > 0) {
			viewer.binding.sets.l(viewer.binding.sets.h((int) initialSet), true);
		}
	}

	/**
	 * Empties the list, shows the loading view, requests the set, then records history and
	 * refreshes the bookmark star. topicDetail and chapterInfo must already be set, so this only
	 * works after the online chapter path.
	 */
	public static void loadSetAndBookmark(SetViewerFragment viewer) {
		viewer.adapter.y(null);
		// The placeholder and its loader are inflated and styled on the first call only; later
		// calls reuse the same view.
		if (viewer.loadingView == null) {
			viewer.loadingView = LayoutInflater.from(viewer.m0()).inflate(R.layout.empty_view_loading, null, false);
			Bitmap originalBitmap = BitmapFactory.decodeResource(viewer.x(), R.drawable.ic_brand);
			ArchedImageProgressBar loader = viewer.loadingView.findViewById(R.id.loader);
			loader.a(originalBitmap, 14f);
			loader.setCircleSize(30f);
			loader.setArchSize(32.75f);
			loader.setCircleColor(Color.parseColor("#3949ab"));
			loader.setArchColor(Color.parseColor("#1a237e"));
			loader.setArchLength(210);
			loader.setArchStroke(8.85f);
			loader.setArchSpeed(5);
			loader.setVisibility(View.VISIBLE);
		}
		viewer.adapter.x(viewer.loadingView);

		// SetDetailCallback reads these viewer fields again when the answer arrives, to key the
		// cache row.
		Server.api()
				.getSetInfo(viewer.topicId, viewer.chapterId, viewer.setId)
				.enqueue(new SetDetailCallback(viewer));

		RecentTopicEntry recentTopicEntry = new RecentTopicEntry();
		recentTopicEntry.chapterId = viewer.chapterId;
		recentTopicEntry.setId = viewer.setId;
		recentTopicEntry.topicId = viewer.topicId;
		recentTopicEntry.createdAt = new Date();
		recentTopicEntry.topicName = viewer.topicDetail.title;
		recentTopicEntry.chapterName = viewer.chapterInfo.name;

		// A history row is added only when none exists yet or when matches() reports the newest
		// row as different, so selecting the same set again does not add a repeat of the latest
		// entry.
		RecentTopicEntry existing = DB.getCacheDao().getLatestHistory();
		if (existing == null || !existing.matches(recentTopicEntry)) {
			DB.getCacheDao().insertHistory(recentTopicEntry);
		}

		// bookmark
		TopicEntry starred = DB.getCacheDao().getStarred(viewer.topicId, viewer.chapterId, 1);
		// The star icon reflects only whether a starred row exists for this topic and chapter.
		viewer.binding.star.setImageResource(starred != null ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_outline);
		// Each set load attaches a fresh BookmarkClickListener, which replaces the one from the
		// previous set.
		viewer.binding.star.setOnClickListener(new BookmarkClickListener(viewer));
	}

    /**
     * Builds a download task for the set's PDF, with the app cache directory as parent. It hands
     * the task to the dispatcher from f.j.a.e_2.a(), then logs pdf_download_start. The check on
     * parentUri throws IllegalArgumentException before any task is built.
     */
    public final void downloadPdf(SetDetail setDetail) {
        String pdfDownloadUrl = setDetail.pdfDownloadUrl;
        Uri parentUri = Uri.fromFile(App.instance.getCacheDir());
        Boolean filenameFromResponse = Boolean.TRUE;
        if (!f.j.a.f.d_2.e(parentUri)) {
            throw new IllegalArgumentException("Uri isn't file scheme we can't let filename from response");
        }
        f.j.a.c task = new f.j.a.c(pdfDownloadUrl, parentUri, 0, 4096, 16384, 65536, 2000, true, 500, null, null, true,
                false, filenameFromResponse, null, null);
        // DownloadNotifier is attached before the task reaches the dispatcher.
        task.y = new DownloadNotifier();
        f.j.a.f.h.b dispatcher = f.j.a.e_2.a().b;
        // h is raised before and lowered after the synchronized block, so the two calls bracket
        // the whole enqueue attempt.
        dispatcher.h.incrementAndGet();
        synchronized (dispatcher) {
            // enqueue only if the task is not already known to the dispatcher
            if (!dispatcher.c(task)
                    && !dispatcher.d(task, dispatcher.b, null, null)
                    && !dispatcher.d(task, dispatcher.c, null, null)
                    && !dispatcher.d(task, dispatcher.d, null, null)) {
                // b is sorted only when a(task) changed its size, compared with the size taken
                // just before.
                int size = dispatcher.b.size();
                dispatcher.a(task);
                if (size != dispatcher.b.size()) {
                    Collections.sort(dispatcher.b);
                }
            }
        }
        dispatcher.h.decrementAndGet();

        // The event is logged whether or not the task was actually enqueued.
        Bundle bundle = new Bundle();
        bundle.putString("set_name", setDetail.name);
        bundle.putString("download_url", setDetail.pdfDownloadUrl);
        App.logEvent("pdf_download_start", bundle);
    }
}
