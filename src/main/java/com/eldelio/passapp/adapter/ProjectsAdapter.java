/*
 * Supplies project rows to an AdapterView, each with an icon, a name and an access point count.
 * Items live in the adapter's own list. getCount and getItem read only that list, so items added
 * through ArrayAdapter's own add methods are not shown.
 */
package com.eldelio.passapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eldelio.passapp.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectsAdapter extends ArrayAdapter<ProjectsAdapter.ProjectItem> {
    private final List<ProjectItem> projectItems = new ArrayList<>();
    private Context context;

    public ProjectsAdapter(@NonNull Context context, int resource) {
        super(context, resource);
        this.context = context;
    }

    /**
     * Replaces the contents but sends no notifyDataSetChanged, so the caller must trigger it.
     */
    public void AddAll(List<ProjectItem> list) {
        projectItems.clear();
        projectItems.addAll(list);
    }

    @Override
    public int getCount() {
        return projectItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = convertView;
        try {
            // A fresh row is inflated on every call, so convertView is returned only if this
            // inflation throws.
            view = inflater.inflate(R.layout.project_item, parent, false);
            final ProjectItem projectItem = getItem(position);
            final ImageView imageView = view.findViewById(R.id.icon_iv);
            final TextView textView = view.findViewById(R.id.name_tv);
            final TextView countTV=view.findViewById(R.id.access_points_count_tv);
            imageView.setImageResource(projectItem.resourceId);
            textView.setText(projectItem.name);
            // A count of zero hides the counter. Any other count is shown as text, so 3 shows "3".
            if(projectItem.getAccessPointsCount()==0)
                countTV.setVisibility(View.GONE);
            else {
                countTV.setVisibility(View.VISIBLE);
                countTV.setText(String.valueOf(projectItem.getAccessPointsCount()));
            }
        } catch (Exception e) {
            // Any error while filling the row is logged, and the row is still returned, possibly
            // only partly filled.
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public ProjectItem getItem(int position) {
        return projectItems.get(position);
    }

    /**
     * Row data for one project: an id, the display name, a drawable resource id for the icon and
     * the access point count.
     */
    public static class ProjectItem {
        long id;
        String name;
        int resourceId;
        int accessPointsCount;

        public int getAccessPointsCount() {
            return accessPointsCount;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getResourceId() {
            return resourceId;
        }

        public ProjectItem(long id, String name, int resourceId,int accessPointsCount) {
            this.id = id;
            this.name = name;
            this.resourceId = resourceId;
            this.accessPointsCount=accessPointsCount;
        }
    }
}
