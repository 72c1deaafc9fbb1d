/*
 * Prints rather than asserts: the window title, then each chapter header indented by two spaces,
 * which gives the first screen as text. It fails only if resolution, startup or a view lookup
 * throws.
 */
package com.solririx.class10mathssolutions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as its host (README): resolves the launcher intent as a
 * launcher does, starts that activity and prints its title and chapter rows. Run by name only.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity gives null when no launcher activity matches in this package, and
        // reading activityInfo then throws.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo;
        // The class comes from the resolved name, so no activity is written in by name, and the
        // launch intent is passed the way a launcher would pass it.
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();

        System.out.println(activity.getTitle());
        ExpandableListView list = activity.findViewById(R.id.expListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for every header, whether
            // or not that row is on screen.
            TextView row = (TextView) adapter.getGroupView(i, false, null, list);
            System.out.println("  " + row.getText());
        }
    }
}
