/*
 * Drives the list screen under Robolectric as a user would. Each test starts the activity fresh,
 * taps rows by flat list position with real touch events, and builds OpenPdf from the intent the
 * tap started. Flat positions count every visible header and exercise row, so they shift as groups
 * open: with chapter 1 open, position 3 is chapter 2's header. The checks cover launcher
 * resolution, chapter order, expanding and folding, opening a solution, that every listed asset is
 * a PDF, and the back-button flow.
 */
package com.solririx.class10mathssolutions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solririx.class10mathssolutions.model.Chapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RDSharmaSolutionsForClass10MathsTest {
    private RDSharmaSolutionsForClass10Maths activity;
    private ExpandableListView list;

    @Before
    public void start() {
        // Runs create, start and resume, so the list is built and its adapter set before any test
        // reads it.
        activity = Robolectric.setupActivity(RDSharmaSolutionsForClass10Maths.class);
        list = activity.findViewById(R.id.expListView);
    }

    /** The laid-out row view at this list position. */
    private View rowView(int position) {
        // Runs pending main-looper work, such as layout, so the child views match the current
        // data.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts only rows on screen, so the first visible position is subtracted. For
        // example, list position 10 with position 4 first on screen is child 6.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private String row(int position) {
        return ((TextView) rowView(position)).getText().toString();
    }

    /** A finger's tap on the row at this list position, scrolled into view. */
    private void tap(int position) {
        // Scrolls the row into view; otherwise rowView could return null for a row off screen.
        list.setSelection(position);
        View row = rowView(position);
        // Aims at the row's vertical middle, with x at 10 pixels, which lies inside the row.
        int y = row.getTop() + row.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same time and place, with no movement in between, so the list
        // treats them as a click.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        // Lets the click handling and any delayed work posted to the main looper run before the
        // test checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private OpenPdf open(int position) {
        tap(position);
        // The intent the tap started; building OpenPdf from it gives the new screen exactly those
        // extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenPdf.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OpenPdf.class, intent).setup().get();
    }

    @Test
    public void launcherShowsTheChaptersInOrder() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(activity.getPackageName());
        assertEquals(RDSharmaSolutionsForClass10Maths.class.getName(),
                activity.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        // No chapter 11 row is expected; the missing-asset check below uses ch11/11_1.pdf.
        String[] expected = {"Chapter 1: Real No.", "Chapter 2: Polynomials",
                "Chapter 3: Pair of Linear Equations", "Chapter 4: Triangles",
                "Chapter 5: Trigonometric Ratios", "Chapter 6: Trigonometric Identities",
                "Chapter 7: Statistics", "Chapter 8: Quadratic Equations",
                "Chapter 9: Arithmetic Progressions", "Chapter 10: Circles",
                "Chapter 12: Some Applications of Trigonometry", "Chapter 13: Probability",
                "Chapter 14: Coordinate Geometry", "Chapter 15: Areas Related to Circles",
                "Chapter 16: Surface Areas and Volumes", "Chapter 17: Constructions"};
        String[] shown = new String[list.getCount()];
        for (int i = 0; i < shown.length; i++) {
            // With every group folded, each flat position is a header, so the item is the header
            // string.
            shown[i] = (String) list.getItemAtPosition(i);
        }
        assertArrayEquals(expected, shown);
        // Also checks the text drawn in the row, not just the adapter data.
        assertEquals(expected[0], row(0));
    }

    @Test
    public void tappingAChapterExpandsAndFoldsItsExercises() {
        // Opening chapter 1 puts its two exercises at positions 1 and 2 and pushes chapter 2 down
        // to 3.
        tap(0);
        assertEquals("Exercise 1.1", row(1));
        assertEquals("Exercise 1.2", row(2));
        assertEquals("Chapter 2: Polynomials", row(3));
        // A second tap on the same header folds the group again.
        tap(0);
        assertEquals("Chapter 2: Polynomials", row(1));

        // Position 10 is the eleventh header, chapter 12, because there is no chapter 11; its
        // first exercise then sits at 11.
        tap(10);
        assertEquals("Exercise 12.1", row(11));
    }

    @Test
    public void tappingAnExerciseOpensItsSolution() {
        tap(0);
        OpenPdf pdf = open(1);
        assertEquals("Exercise 1.1", pdf.getTitle().toString());
        assertEquals("ch1/1_1.pdf", pdf.getIntent().getStringExtra("filePath"));

        // Folds chapter 1 first, so position 10 is again chapter 12's header and not one of
        // chapter 1's exercises.
        tap(0);
        tap(10);
        assertEquals("ch12/12_1.pdf", open(11).getIntent().getStringExtra("filePath"));
    }

    @Test
    public void everyExerciseHasAPdfAndAMissingOneFails() throws Exception {
        // The platform interface type, so getChild returns Object and needs the cast to Chapter.
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                String path = ((Chapter) adapter.getChild(g, c)).getFilePath();
                try (InputStream in = activity.getAssets().open(path)) {
                    // Every PDF starts with these five bytes. The path is the failure message, so
                    // it names the bad asset.
                    assertEquals(path, "%PDF-", new String(in.readNBytes(5), "US-ASCII"));
                }
            }
        }
        // No asset exists at this path, so load() in PDFView throws inside onCreate and the error
        // comes out of setup().
        Intent missing = new Intent(activity, OpenPdf.class).putExtra("filePath", "ch11/11_1.pdf");
        assertThrows(UncheckedIOException.class,
                () -> Robolectric.buildActivity(OpenPdf.class, missing).setup());
    }

    @Test
    public void backOnTheListShowsTheAdThenLeavesTheApp() {
        // The first back press leaves the activity running. It finishes only after the looper runs
        // the posted ad close.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
