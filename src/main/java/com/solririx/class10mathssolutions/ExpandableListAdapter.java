/*
 * Turns a list of header strings and a map from header to Chapter list into the two rows levels an
 * ExpandableListView draws. A group position indexes the header list, and that group's children
 * are found by looking its header up in the map, so every header needs a map entry: a missing one
 * makes HashMap.get return null and getChildrenCount or getChild throw NullPointerException. Row
 * views are inflated only when the list offers no old row to reuse.
 */
package com.solririx.class10mathssolutions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solririx.class10mathssolutions.model.Chapter;

import java.util.HashMap;
import java.util.List;

/**
 * Shows each chapter header as a group and its exercises, looked up by that header, as children.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> listDataHeader;
    /**
     * Keyed by the exact header strings. Group order comes from the list alone; the map's own
     * order never matters.
     */
    private HashMap<String, List<Chapter>> listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<Chapter>> listDataChild) {
        this.context = context;
        // The list and map are kept by reference, not copied, so the caller's collections remain
        // the adapter's data.
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Two lookups: the position picks the header, and the header picks the child list. For
        // example, group 1 gives "Chapter 2: Polynomials" and then the size of that chapter's
        // list.
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Chapter getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Child ids restart at 0 in every group, so they are not unique
        // across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // False because position ids move when the data changes, so the list must not match rows
        // by id.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A reused row comes from the same layout, so only its text has to be set again.
        if (convertView == null) {
            // The parent is passed only for layout parameters; attachToRoot is false because the
            // list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.lblListHeader)).setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // Same reuse as for groups, but with the item layout and the Chapter's label as the text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.lblListItem))
                .setText(getChild(groupPosition, childPosition).getFileDisplayName());
        return convertView;
    }

    // Children must be selectable, or the activity's child click listener never runs.
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
