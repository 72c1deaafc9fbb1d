/*
 * Shows a two-level list of chapter headings and their exercises, and opens an exercise's PDF in
 * OpenPdf when the user taps it, while also showing a banner ad and a full-screen ad. onCreate
 * starts the full-screen ad loading, builds the header list and the header-to-exercises map in
 * prepareListData, hands both to ExpandableListAdapter, loads the banner and wires the list
 * listeners. ChildClickListener reads the same list and map to find the tapped exercise.
 * onBackPressed shows the full-screen ad if it has finished loading and closes the activity when
 * the ad is dismissed.
 */
package com.solririx.class10mathssolutions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solririx.class10mathssolutions.model.Chapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RDSharmaSolutionsForClass10Maths extends AppCompatActivity {
    private AdView mAdView;

    private AdRequest adRequest;
    /**
     * Loaded once in onCreate; onBackPressed only shows it if that load has completed by then.
     */
    private InterstitialAd mInterstitialAd;


    private ExpandableListAdapter listAdapter;
    private ExpandableListView expListView;
    /**
     * The order of this list sets each group position: index 0 is the first group drawn, and
     * ChildClickListener turns a group position back into a header through this list.
     */
    private List<String> listDataHeader;
    /**
     * Keyed by the header text itself, so headers must be unique; a repeated header would make put
     * replace the earlier group's exercises.
     */
    private HashMap<String, List<Chapter>> listDataChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the expListView and adView ids, since their views are used
        // straight after lookup with no null check.
        setContentView(R.layout.rdsharma_solutions_for_class_10_maths);


        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);
        // Defined in res/values/strings.xml
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // get the listview
        expListView = findViewById(R.id.expListView);

        // preparing list data
        prepareListData();

        // Must come after prepareListData, which creates the list and map handed to the adapter;
        // they are still null before that call.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);


        // Banner loads with its own request, separate from the full-screen ad's request.
        mAdView  = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Listview Group click listener
        expListView.setOnGroupClickListener(new GroupClickListener());

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new GroupExpandListener());

        // Listview Group collapsed listener
        expListView.setOnGroupCollapseListener(new GroupCollapseListener());

        // Listview on child click listener
        expListView.setOnChildClickListener(new ChildClickListener());


    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // Fresh collections on each call, so running it again rebuilds the data rather than
        // appending duplicates.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<Chapter>>();

        // Adding header data
        listDataHeader.add("Chapter 1: Real No.");
        listDataHeader.add("Chapter 2: Polynomials");
        listDataHeader.add("Chapter 3: Pair of Linear Equations");
        listDataHeader.add("Chapter 4: Triangles");
        listDataHeader.add("Chapter 5: Trigonometric Ratios");
        listDataHeader.add("Chapter 6: Trigonometric Identities");
        listDataHeader.add("Chapter 7: Statistics");
        listDataHeader.add("Chapter 8: Quadratic Equations");
        listDataHeader.add("Chapter 9: Arithmetic Progressions");
        listDataHeader.add("Chapter 10: Circles");
        // Numbering jumps from Chapter 10 to Chapter 12, so from here on the header number no
        // longer equals index plus one: this header sits at index 10.
        listDataHeader.add("Chapter 12: Some Applications of Trigonometry");
        listDataHeader.add("Chapter 13: Probability");
        listDataHeader.add("Chapter 14: Coordinate Geometry");
        listDataHeader.add("Chapter 15: Areas Related to Circles");
        listDataHeader.add("Chapter 16: Surface Areas and Volumes");
        listDataHeader.add("Chapter 17: Constructions");


        // Adding child data
        List<Chapter> ch1 = new ArrayList<>();
        // Each Chapter pairs a pdf path inside a per-chapter folder with the label shown for it;
        // its position in this list is the child position ChildClickListener receives.
        ch1.add(new Chapter("ch1/1_1.pdf", "Exercise 1.1"));
        ch1.add(new Chapter("ch1/1_2.pdf", "Exercise 1.2"));

        List<Chapter> ch2 = new ArrayList<>();
        ch2.add(new Chapter("ch2/2_1.pdf", "Exercise 2.1"));
        ch2.add(new Chapter("ch2/2_2.pdf", "Exercise 2.2"));
        ch2.add(new Chapter("ch2/2_3.pdf", "Exercise 2.3"));

        List<Chapter> ch3 = new ArrayList<>();
        ch3.add(new Chapter("ch3/3_1.pdf", "Exercise 3.1"));
        ch3.add(new Chapter("ch3/3_2.pdf", "Exercise 3.2"));
        ch3.add(new Chapter("ch3/3_3.pdf", "Exercise 3.3"));
        ch3.add(new Chapter("ch3/3_4.pdf", "Exercise 3.4"));
        ch3.add(new Chapter("ch3/3_5.pdf", "Exercise 3.5"));
        ch3.add(new Chapter("ch3/3_6.pdf", "Exercise 3.6"));

        List<Chapter> ch4 = new ArrayList<>();
        ch4.add(new Chapter("ch4/4_1.pdf", "Exercise 4.1"));
        ch4.add(new Chapter("ch4/4_2.pdf", "Exercise 4.2"));
        ch4.add(new Chapter("ch4/4_3.pdf", "Exercise 4.3"));
        ch4.add(new Chapter("ch4/4_4.pdf", "Exercise 4.4"));
        ch4.add(new Chapter("ch4/4_5.pdf", "Exercise 4.5"));
        ch4.add(new Chapter("ch4/4_6.pdf", "Exercise 4.6"));
        ch4.add(new Chapter("ch4/4_7.pdf", "Exercise 4.7"));

        List<Chapter> ch5 = new ArrayList<>();
        ch5.add(new Chapter("ch5/5_1.pdf", "Exercise 5.1"));
        ch5.add(new Chapter("ch5/5_2.pdf", "Exercise 5.2"));
        ch5.add(new Chapter("ch5/5_3.pdf", "Exercise 5.3"));

        List<Chapter> ch6 = new ArrayList<>();
        ch6.add(new Chapter("ch6/6_1.pdf", "Exercise 6.1"));
        ch6.add(new Chapter("ch6/6_2.pdf", "Exercise 6.2"));

        List<Chapter> ch7 = new ArrayList<>();
        ch7.add(new Chapter("ch7/7_1.pdf", "Exercise 7.1"));
        ch7.add(new Chapter("ch7/7_2.pdf", "Exercise 7.2"));
        ch7.add(new Chapter("ch7/7_3.pdf", "Exercise 7.3"));
        ch7.add(new Chapter("ch7/7_4.pdf", "Exercise 7.4"));
        ch7.add(new Chapter("ch7/7_5.pdf", "Exercise 7.5"));
        ch7.add(new Chapter("ch7/7_6.pdf", "Exercise 7.6"));

        List<Chapter> ch8 = new ArrayList<>();
        ch8.add(new Chapter("ch8/8_1.pdf" , "Exercise 8.1"));
        ch8.add(new Chapter("ch8/8_2.pdf" , "Exercise 8.2"));
        ch8.add(new Chapter("ch8/8_3.pdf" , "Exercise 8.3"));
        ch8.add(new Chapter("ch8/8_4.pdf" , "Exercise 8.4"));
        ch8.add(new Chapter("ch8/8_5.pdf" , "Exercise 8.5"));
        ch8.add(new Chapter("ch8/8_6.pdf" , "Exercise 8.6"));
        ch8.add(new Chapter("ch8/8_7.pdf" , "Exercise 8.7"));
        ch8.add(new Chapter("ch8/8_8.pdf" , "Exercise 8.8"));
        ch8.add(new Chapter("ch8/8_9.pdf" , "Exercise 8.9"));
        // Display order is insertion order, so "8_10" follows "8_9" here even though it would sort
        // before "8_2" as a string.
        ch8.add(new Chapter("ch8/8_10.pdf" , "Exercise 8.10"));
        ch8.add(new Chapter("ch8/8_11.pdf" , "Exercise 8.11"));
        ch8.add(new Chapter("ch8/8_12.pdf" , "Exercise 8.12"));
        ch8.add(new Chapter("ch8/8_13.pdf" , "Exercise 8.13"));

        List<Chapter> ch9 = new ArrayList<>();
        ch9.add(new Chapter("ch9/9_1.pdf" , "Exercise 9.1"));
        ch9.add(new Chapter("ch9/9_2.pdf" , "Exercise 9.2"));
        ch9.add(new Chapter("ch9/9_3.pdf" , "Exercise 9.3"));
        ch9.add(new Chapter("ch9/9_4.pdf" , "Exercise 9.4"));
        ch9.add(new Chapter("ch9/9_5.pdf" , "Exercise 9.5"));

        List<Chapter> ch10 = new ArrayList<>();
        ch10.add(new Chapter("ch10/10_1.pdf" , "Exercise 10.1"));
        ch10.add(new Chapter("ch10/10_2.pdf" , "Exercise 10.2"));

        List<Chapter> ch12 = new ArrayList<>();
        // A one-item group, which still expands to show its single exercise.
        ch12.add(new Chapter("ch12/12_1.pdf" , "Exercise 12.1"));

        List<Chapter> ch13 = new ArrayList<>();
        ch13.add(new Chapter("ch13/13_1.pdf" , "Exercise 13.1"));
        ch13.add(new Chapter("ch13/13_2.pdf" , "Exercise 13.2"));

        List<Chapter> ch14 = new ArrayList<>();
        ch14.add(new Chapter("ch14/14_1.pdf" , "Exercise 14.1"));
        ch14.add(new Chapter("ch14/14_2.pdf" , "Exercise 14.2"));
        ch14.add(new Chapter("ch14/14_3.pdf" , "Exercise 14.3"));
        ch14.add(new Chapter("ch14/14_4.pdf" , "Exercise 14.4"));
        ch14.add(new Chapter("ch14/14_5.pdf" , "Exercise 14.5"));

        List<Chapter> ch15 = new ArrayList<>();
        ch15.add(new Chapter("ch15/15_1.pdf" , "Exercise 15.1"));
        ch15.add(new Chapter("ch15/15_2.pdf" , "Exercise 15.2"));
        ch15.add(new Chapter("ch15/15_3.pdf" , "Exercise 15.3"));
        ch15.add(new Chapter("ch15/15_4.pdf" , "Exercise 15.4"));

        List<Chapter> ch16 = new ArrayList<>();
        ch16.add(new Chapter("ch16/16_1.pdf" , "Exercise 16.1"));
        ch16.add(new Chapter("ch16/16_2.pdf" , "Exercise 16.2"));
        ch16.add(new Chapter("ch16/16_3.pdf" , "Exercise 16.3"));

        List<Chapter> ch17 = new ArrayList<>();
        ch17.add(new Chapter("ch17/17_1.pdf" , "Exercise 17.1"));
        ch17.add(new Chapter("ch17/17_2.pdf" , "Exercise 17.2"));
        ch17.add(new Chapter("ch17/17_3.pdf" , "Exercise 17.3"));

        // Pairs headers with lists by index, so a header added or removed above shifts these
        // pairings; for example, get(10) is "Chapter 12: Some Applications of Trigonometry" and is
        // paired with ch12.
        listDataChild.put(listDataHeader.get(0), ch1);
        listDataChild.put(listDataHeader.get(1), ch2);
        listDataChild.put(listDataHeader.get(2), ch3);
        listDataChild.put(listDataHeader.get(3), ch4);
        listDataChild.put(listDataHeader.get(4), ch5);
        listDataChild.put(listDataHeader.get(5), ch6);
        listDataChild.put(listDataHeader.get(6), ch7);
        listDataChild.put(listDataHeader.get(7), ch8);
        listDataChild.put(listDataHeader.get(8), ch9);
        listDataChild.put(listDataHeader.get(9), ch10);
        listDataChild.put(listDataHeader.get(10), ch12);
        listDataChild.put(listDataHeader.get(11), ch13);
        listDataChild.put(listDataHeader.get(12), ch14);
        listDataChild.put(listDataHeader.get(13), ch15);
        listDataChild.put(listDataHeader.get(14), ch16);
        listDataChild.put(listDataHeader.get(15), ch17);
    }


    /**
     * The isLoaded check keeps show from running before the ad has arrived.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    @Override
    public void onBackPressed() {
        // With an ad ready, the back press shows it instead of leaving, and the listener finishes
        // the activity once the ad closes; with no ad ready, normal back navigation runs.
        if (mInterstitialAd.isLoaded()) {
            showInterstitial();
            // A new listener is set on each such back press, replacing any earlier one on the same
            // ad object.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Ends the activity here, because super.onBackPressed was never called for
                    // this back press.
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    class GroupClickListener implements ExpandableListView.OnGroupClickListener {

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v,
                                    int groupPosition, long id) {

            // Returning false leaves the click unconsumed, so the list still does its own expand
            // and collapse on group taps.
            return false;
        }
    }

    /**
     * Has no effect on expansion; it exists only to be registered on the list.
     */
    class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

        @Override
        public void onGroupExpand(int groupPosition) {
        }
    }

    /**
     * Empty as well; collapsing is handled entirely by the list itself.
     */
    class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

        @Override
        public void onGroupCollapse(int groupPosition) {
        }
    }

    class ChildClickListener implements ExpandableListView.OnChildClickListener {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // Explicit intent: its target class is set below, together with the extras.
            Intent intent = new Intent();

            // Finds the tapped exercise by turning the group position into its header text,
            // looking up that header's list and taking the child position; for example, group 1,
            // child 2 gives "Chapter 2: Polynomials", then ch2.get(2), whose path is
            // "ch2/2_3.pdf".
            intent.setClass(getApplicationContext(), OpenPdf.class).putExtra("filePath", listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFilePath());
            // Repeats the same lookup for the label; "filePath" and "fileDisplayName" are the keys
            // under which the two values travel to OpenPdf.
            intent.setClass(getApplicationContext(), OpenPdf.class).putExtra("fileDisplayName", listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFileDisplayName());


            startActivity(intent);


            // Reports the click as not consumed, even though the activity has already been
            // started.
            return false;
        }
    }


}
