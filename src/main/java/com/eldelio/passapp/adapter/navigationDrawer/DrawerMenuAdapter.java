/*
 * Builds the app's navigation drawer. It adds a header view for the user and a second header view
 * that holds a RecyclerView of menu rows, with this adapter driving that list. The constructor
 * first injects dependencies, then fills a fixed list of entries and separators, then inflates and
 * wires the views. Each enabled row gets a click listener that closes the drawer and dispatches
 * through Navigator by item id. DisplayUser later fills the avatar and name in the header holder
 * created during setup.
 */
package com.eldelio.passapp.adapter.navigationDrawer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belvelor.dagger.component.ApplicationComponent;
import com.belvelor.util.AndroidUtilities;
import com.google.android.material.navigation.NavigationView;
import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.SideMenuHeaderHolder;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.enums.DrawerMenuItemId;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.ImageLoadingUtil;
import com.eldelio.passapp.utils.SharedPreferencesUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.MyViewHolder> {
    private final Context context;
    private final DrawerLayout drawerLayout;
    /**
     * Order of the list is the display order; it is filled once in the constructor and not changed
     * afterwards. Separators carry a null title.
     */
    private final List<DrawerMenuItem> drawerMenuItems;
    private final FragmentManager fragmentManager;
    /**
     * These three fields are set by the injection call at the start of the constructor and are
     * read only by the LogOut click handler.
     */
    @Inject
    SecurityHelper securityHelper;
    @Inject
    SharedPreferencesUtil sharedPrefManager;
    @Inject
    DBCacheManager cacheManager;
    /**
     * Assigned in setupNavigationView, so it is non-null once the constructor returns.
     */
    private SideMenuHeaderHolder sideMenuHeaderHolder;

    public DrawerMenuAdapter(final Context context, DrawerLayout drawerLayout,
                             NavigationView navigationView, FragmentManager fragmentManager) {
        // Must come first so the injected fields are set before any view setup or binding.
        ApplicationComponent.Companion.get().inject(this);
        this.context = context;
        this.drawerLayout = drawerLayout;
        this.fragmentManager = fragmentManager;

        // Store and PassScan pass true explicitly, which matches the default, so every entry built
        // here is enabled.
        drawerMenuItems = new ArrayList<>();
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.Home, context.getString(R.string.home)));
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.Notifications, context.getString(R.string.pass_notifications)));
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.Separator, null));
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.PassAppWeb, context.getString(R.string.pass_web)));
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.Separator, null));
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.Store, context.getString(R.string.pass_store), true));
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.Separator, null));
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.PassScan, context.getString(R.string.pass_scan_item), true));
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.Separator, null));
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.Archive, context.getString(R.string.archive)));
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.Separator, null));
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.Readers, context.getString(R.string.readers)));
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.Separator, null));
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.TermsConditions, context.getString(R.string.terms_conditions)));
        drawerMenuItems.add(new DrawerMenuItem(DrawerMenuItemId.LogOut, context.getString(R.string.log_out)));

        // Calls recyclerView.setAdapter(this) while the constructor is still running, so
        // drawerMenuItems must already be filled because getItemCount reads it.
        setupNavigationView(context, drawerLayout, navigationView);
    }

    /**
     * Returns "versionName-versionCode". For example, versionName 1.4 and code 12 give "1.4-12".
     * If the package lookup throws NameNotFoundException, the trace is printed and an empty label
     * is returned.
     */
    private String packageName() {
        String packageAndVersionName = "";
        try {
            packageAndVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + "-" +
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageAndVersionName;
    }

    private void setupNavigationView(final Context context, DrawerLayout drawerLayout,
                                     NavigationView navigationView) {
        // Header
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false so that addHeaderView alone attaches it to the
        // NavigationView.
        View view = inflater.inflate(R.layout.side_menu_header, navigationView, false);
        navigationView.addHeaderView(view);

        // Items
        View itemsHeaderView = inflater.inflate(R.layout.side_menu_items, navigationView, false);
        RecyclerView recyclerView = itemsHeaderView.findViewById(R.id.recycler_view);

        TextView tvPackageName = itemsHeaderView.findViewById(R.id.tvPackageName);
        tvPackageName.setText(packageName());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(this);
        navigationView.addHeaderView(itemsHeaderView);

        // ButterKnife binds the holder's annotated views from the first header. Those views
        // include avatarIV and usernameTV, which DisplayUser fills.
        sideMenuHeaderHolder = new SideMenuHeaderHolder(context, drawerLayout);
        ButterKnife.bind(sideMenuHeaderHolder, view);
    }

    /**
     * Loads the avatar through Picasso, fitted, centered and cut to a circle, with a placeholder,
     * and sets the user's name. Any exception, including one from a null user, is caught and
     * printed, and the header keeps its previous content.
     */
    public void DisplayUser(User user) {
        try {
            if (sideMenuHeaderHolder != null) {
                ImageLoadingUtil.loadImage(Picasso.with(context).load(user.getAvatar()).fit().centerInside()
                                .transform(ImageLoadingUtil.getCircularTransformation())
                                .placeholder(R.drawable.avatar_background),
                        sideMenuHeaderHolder.avatarIV);
                sideMenuHeaderHolder.usernameTV.setText(user.getName());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return drawerMenuItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Separators return type 1 and all other items return 0. RecyclerView keeps a separate
        // recycle pool for each type, so a separator row is only reused for a separator.
        DrawerMenuItem drawerMenuItem = drawerMenuItems.get(position);

        if (drawerMenuItem.itemId == DrawerMenuItemId.Separator)
            return 1;
        else
            return 0;
    }

    public SideMenuHeaderHolder getSideMenuHeaderHolder() {
        return sideMenuHeaderHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            final DrawerMenuItem item = drawerMenuItems.get(position);

            final ViewGroup.LayoutParams layoutParams = holder.titleTv.getLayoutParams();
            // The cast requires title_tv's parent in simple_text_view to be a RelativeLayout. A
            // ClassCastException here would be caught below and leave the row unbound.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            // Reshapes the same TextView into a 240dp by 1dp line in the separator color and
            // removes any click listener.
            if (item.itemId == DrawerMenuItemId.Separator) {
                params.width = (int) AndroidUtilities.DpToPx(context, 240);
                params.height = (int) AndroidUtilities.DpToPx(context, 1);
                holder.titleTv.setBackgroundColor(ContextCompat.getColor(context, R.color.item_separator));
                holder.titleTv.setOnClickListener(null);

            } else {
                // Text rows are full width and 45dp tall.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = (int) AndroidUtilities.DpToPx(context, 45);

                if (item.isEnabled) {
                    // Resolves the theme's selectableItemBackground to a resource id for press
                    // feedback. The TypedArray is recycled once the id has been read.
                    int[] attrs = new int[]{R.attr.selectableItemBackground};
                    TypedArray ta = context.obtainStyledAttributes(attrs);
                    int selectableItemBackground = ta.getResourceId(0, 0);
                    ta.recycle();
                    holder.titleTv.setBackgroundResource(selectableItemBackground);
                } else
                    holder.titleTv.setBackgroundResource(0);

                holder.titleTv.setText(item.title);
                holder.titleTv.setTextColor(item.isEnabled ? Color.BLACK :
                        ContextCompat.getColor(context, R.color.common_google_signin_btn_text_dark_disabled));
                holder.titleTv.setClickable(item.isEnabled);
                holder.titleTv.setOnClickListener(item.isEnabled ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The drawer is closed before navigating, so it is already shut when the
                        // target screen starts.
                        drawerLayout.closeDrawers();

                        // Separator has no case because separators never receive this listener.
                        switch (item.itemId) {
                            case Home:
                                Navigator.navigateToHomeScreen(context);
                                break;
                            case PassAppWeb:
                                Navigator.navigateToQRLoginScreen(context);
                                break;
                            case Readers:
                                Navigator.navigateToConfigureReaderScreen(context);
                                break;
                            case Archive:
                                Navigator.navigateToArchivedPasses(context);
                                break;
                            case Store:
                                Navigator.navigateToStores(context);
                                break;
                            case Notifications:
                                Navigator.navigateToNotifications(context);
                                break;
                            case PassScan:
                                Navigator.navigateToPassScan(context);
                                break;
                            case TermsConditions:
                                Navigator.navigateToTermsAndConditionsActivity(context, context.getString(R.string.terms_conditions), 1);
                                break;
                            case LogOut:
                                // Logout gets the application context together with the three
                                // injected dependencies.
                                Navigator.logout(context.getApplicationContext(), securityHelper, sharedPrefManager, cacheManager);
                                break;
                        }
                    }
                } : null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same layout; onBindViewHolder gives each row its shape.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_text_view, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Non-static inner class that holds only the title view found by id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;

        public MyViewHolder(View view) {
            super(view);

            titleTv = view.findViewById(R.id.title_tv);
        }
    }

}
