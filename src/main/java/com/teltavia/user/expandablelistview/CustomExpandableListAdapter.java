/*
 * Backs an ExpandableListView with two structures that must agree: the groups list, and the
 * children map keyed by each group's name. Group rows are inflated from
 * custom_expandable_list_group and show only the name. Child rows reuse row_simfi_points and wire
 * a button that starts Calculator with the names and ids of both group and sub-point, then
 * finishes the hosting activity. Ids are plain positions, and child rows are not selectable, so a
 * child acts only through its button.
 */
package com.teltavia.user.expandablelistview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.activity.Calculator;
import com.teltavia.user.classes.SimfiMainPointDetails;
import com.teltavia.user.classes.SimfiSubPointDetails;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

/**
 * Point groups that have several sub-points. Each group shows its name, and its children are the
 * sub-points listed in the map under that name, each row like a single-point group row: icon,
 * name and a button that opens the Calculator for that sub-point.
 */
public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Must be an Activity, not just a Context, because getLayoutInflater and finish are called on
     * it.
     */
    private Activity context;
    private List<SimfiMainPointDetails> groups;
    /**
     * Keyed by the group's getStrName(); a group whose name has no entry makes getChildrenCount
     * and getChild throw NullPointerException.
     */
    private HashMap<String, List<SimfiSubPointDetails>> children;

    public CustomExpandableListAdapter(Activity context, List<SimfiMainPointDetails> groups,
                                       HashMap<String, List<SimfiSubPointDetails>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Goes through the group's name, so two groups with the same name show the same children.
        return children.get(groups.get(groupPosition).getStrName()).size();
    }

    @Override
    public SimfiMainPointDetails getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public SimfiSubPointDetails getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition).getStrName()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Positions serve as ids, and with stable ids off the list does not rely on them across data
     * changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the name is set again on every call, so the row never
        // keeps another group's text.
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.custom_expandable_list_group, parent, false);
        }
        TextView textViewGroupName = convertView.findViewById(R.id.text_view_group_name);
        textViewGroupName.setText(getGroup(groupPosition).getStrName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.row_simfi_points, parent, false);
        }
        // Both are final so the click listener below captures this row's group and sub-point.
        final SimfiMainPointDetails group = getGroup(groupPosition);
        final SimfiSubPointDetails child = getChild(groupPosition, childPosition);
        TextView textView = convertView.findViewById(R.id.textView2);
        ImageView imageView = convertView.findViewById(R.id.imageView2);
        Button button = convertView.findViewById(R.id.button2);

        textView.setText(child.getStrName());
        try {
            // Icon load failures are ignored so that the rest of the row still binds.
            Picasso.with(context).load(child.getStrIconURL())
                    .placeholder(R.drawable.progress_image).into(imageView);
        } catch (Exception e) {}
        // parseColor accepts forms such as #RRGGBB or a colour name; any other text throws
        // IllegalArgumentException, which is not caught here.
        button.setBackgroundColor(Color.parseColor(child.getStrBtnColor()));
        button.setText(child.getStrButtonText());
        // A new listener is set on each bind, replacing the one left from the row's earlier use.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same extras the single-point rows send, for this sub-point.
                Intent intent = new Intent(context, Calculator.class);
                intent.putExtra("intScoreSubGroupName", child.getStrName());
                intent.putExtra("strImageURL", child.getStrIconURL());
                intent.putExtra("strButtonText", child.getStrButtonText());
                intent.putExtra("intScoreGroupName", group.getStrName());
                intent.putExtra("intScoreGroupId", group.getIntScoreGroupId());
                intent.putExtra("intScoreSubGroupId", child.getIntScoreSubGroupId());
                context.startActivity(intent);
                // Finishing the host takes this list screen off the back stack, so Back from
                // Calculator goes to the screen below it, not here.
                context.finish();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows ignore taps on the row itself; only the button inside acts.
        return false;
    }
}
