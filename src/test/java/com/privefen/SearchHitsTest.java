/*
 * Robolectric tests of what tapping a search hit opens: a course hit opens a bottom sheet listing
 * its topics, an MCQ hit opens a sheet with the question, options, answer, explanation and image,
 * and a topic hit opens SetViewerFragment. searchFor() reuses SearchTest's open and type helpers.
 * sheet() waits for the newest bottom sheet to finish loading. viewerTopic() waits for the viewer
 * and then reads the topic id from the last navigator entry. One test recreates the activity to
 * check that each sheet loads its own hit again.
 */
package com.privefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.privefen.app.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.practice.SetViewerFragment;
import app.practice.ViewerState;
import app.search.SearchFragment;
import app.search2.AppLookups;

/** A search hit opens its course sheet, MCQ sheet or topic viewer. */
@RunWith(RobolectricTestRunner.class)
public class SearchHitsTest {

    static SearchFragment searchFor(HomeActivity activity, String query) throws Exception {
        SearchFragment search = SearchTest.open(activity);
        SearchTest.type(search, query);
        return search;
    }

    /** The sheet the tap opened, once its reply has filled it. */
    static Dialog sheet() throws InterruptedException {
        // The idle lets the tap's posted work show the dialog before getLatestDialog is read.
        AppTestSupport.idle(10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BottomSheetDialog && dialog.isShowing());
        View loader = dialog.findViewById(R.id.loader);
        // The loader hides once the sheet's reply has arrived, so the content can be asserted
        // after this.
        AppTestSupport.waitUntil(() -> !loader.isShown());
        return dialog;
    }

    /** Waits for the viewer on screen to show its topic and first set; returns the topic id of its key. */
    static long viewerTopic(HomeActivity activity, String title) throws InterruptedException {
        AppTestSupport.idle(10);
        SetViewerFragment viewer = (SetViewerFragment) LaunchTest.screen(activity);
        // The wait needs both the title and a row starting "1. ", so it covers the topic and its
        // first set.
        AppTestSupport.waitUntil(() -> AppTestSupport.texts(viewer.getView()).contains(title)
                && AppTestSupport.texts(viewer.getView()).stream().anyMatch(text -> text.startsWith("1. ")));
        List<Object> history = AppLookups.getNavigator(activity).d();
        // The last entry in d() must be a ViewerState, otherwise the cast throws. The topic id of
        // that entry identifies which topic was opened.
        return ((ViewerState) history.get(history.size() - 1)).topicId();
    }

    @Test
    public void courseHitListsTopicsAndOpensOne() throws Exception {
        HomeActivity activity = AppTestSupport.launch().get();
        // Tab 1 is Courses (tabs run Mcq, Courses, Topics), and row 0 is the General Chemistry
        // hit.
        SearchTest.row(searchFor(activity, "chem"), 1, 0).performClick();
        Dialog dialog = sheet();
        View content = dialog.findViewById(R.id.contentRoot);
        assertEquals(List.of("General Chemistry", "1. Atomic Structure", "2. Chemical Bonds"), AppTestSupport.texts(content));

        ViewGroup rows = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.list)).getChildAt(0);
        // Row 1 is the second topic, Chemical Bonds, so tapping it must close the sheet and open
        // the viewer for topic 202.
        rows.getChildAt(1).performClick();
        AppTestSupport.idle(10);
        assertFalse(dialog.isShowing());
        assertEquals(202, viewerTopic(activity, "Chemical Bonds"));
    }

    /** A rotation rebuilds each open sheet, which loads its own hit again. */
    @Test
    public void sheetsReloadTheirHitWhenRecreated() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = AppTestSupport.launch();
        SearchTest.row(searchFor(controller.get(), "chem"), 1, 0).performClick();
        sheet();
        // After recreate, sheet() picks up the rebuilt dialog, which must have loaded its hit
        // again to show the course title.
        controller.recreate();
        assertEquals("General Chemistry", ((android.widget.TextView) sheet().findViewById(R.id.title)).getText().toString());

        // sheet() is called again to get the current dialog instance after recreation, then that
        // instance is dismissed.
        sheet().dismiss();
        SearchFragment search = (SearchFragment) LaunchTest.screen(controller.get());
        SearchTest.type(search, "negative");
        // Tab 0 is Mcq, and the negative-charge question is its first row.
        SearchTest.row(search, 0, 0).performClick();
        sheet();
        controller.recreate();
        // The answer line C.Electron is there only if the rebuilt MCQ sheet fetched its hit again.
        assertTrue(AppTestSupport.texts(sheet().findViewById(R.id.contentRoot)).contains("C.Electron"));
    }

    @Test
    public void mcqHitShowsQuestionAnswerAndImage() throws Exception {
        HomeActivity activity = AppTestSupport.launch().get();
        SearchTest.row(searchFor(activity, "negative"), 0, 0).performClick();
        Dialog dialog = sheet();
        assertEquals(List.of("Q. Which particle has a negative charge?", "A. Proton", "B. Neutron", "C. Electron",
                "C.Electron", "Electrons orbit the nucleus."), AppTestSupport.texts(dialog.findViewById(R.id.contentRoot)));
        ImageView image = dialog.findViewById(R.id.image);
        assertTrue(image.isShown());
        // The image arrives after the text, so its drawable gets a wait of its own.
        AppTestSupport.waitUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void topicHitOpensViewerWhoseSearchIconReturns() throws Exception {
        HomeActivity activity = AppTestSupport.launch().get();
        // Tab 2 is Topics; row 0 is Atomic Structure with id 201.
        SearchTest.row(searchFor(activity, "atom"), 2, 0).performClick();
        assertEquals(201, viewerTopic(activity, "Atomic Structure"));

        ((SetViewerFragment) LaunchTest.screen(activity)).binding.search.performClick();
        AppTestSupport.idle(10);
        assertTrue(LaunchTest.screen(activity) instanceof SearchFragment);
    }
}
