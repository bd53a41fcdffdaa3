/*
 * Builds a menu dialog of the known map apps that are installed, and starts navigation for the
 * given route in whichever app is tapped. The constructor filters a copy of the shared package
 * list against the installed packages and pairs each remaining package with a label by index. It
 * then resolves a navigator class per package through FileUtils and fills the dialog with one row
 * per label. When nothing is installed, hasMapApps is false and dialog stays null.
 */
package app.navigation.picker;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnovia.housekeeper.R;
import com.syverio.common.widgets.superbutton.LinearLayoutShape;
import com.syverio.common.widgets.superbutton.SuperButton;

import app.common.dialog.MenuDialog;
import app.common.util.DialogDismissListener;
import common.util.FileUtils;
import app.navigation.launcher.MapNavigator;
import app.navigation.model.RouteInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapAppPicker {

    /**
     * Shared by all instances; each constructor works on its own copy, from which it removes the
     * entries that are not installed.
     */
    public static List<String> mapPackages = new ArrayList<>();
    public List<String> mapLabels;
    /**
     * Starts true; the constructor clears it only when no known map app is installed.
     */
    public boolean hasMapApps = true;

    static {
        mapPackages.add("com.baidu.BaiduMap");
        mapPackages.add("com.autonavi.minimap");
        mapPackages.add("com.google.android.apps.maps");
        mapPackages.add("com.tencent.map");
    }

    public MenuDialog dialog;
    public Activity activity;
    public RouteInfo route;

    public MapAppPicker(Activity activity, RouteInfo route) {

        this.activity = activity;
        this.route = route;

        mapLabels = new ArrayList<>();
        // Copying lets the iterator remove entries without changing the shared static list.
        List<String> packages = new ArrayList<>(mapPackages);
        //获取本地已经安装的地图app
        for (Iterator<String> iterator = packages.iterator(); iterator.hasNext(); ) {

            String packageName = iterator.next();
            boolean installed = false;
            // The full installed-package list is fetched again for every candidate, and a match
            // needs an exact package-name comparison.
            for (PackageInfo packageInfo : this.activity.getPackageManager().getInstalledPackages(0)) {
                if (packageInfo.packageName.equals(packageName)) {
                    installed = true;
                    break;
                }
            }

            // Removing uninstalled packages keeps packages index i aligned with mapLabels index
            // i, which the action loop below relies on.
            if (!installed) {
                iterator.remove();
                continue;
            }

            // Stays empty only for a package with no case below; the row-building loop skips such
            // a label.
            String label = "";

            switch (packageName) {
                case "com.baidu.BaiduMap":
                    label = "百度地图";
                    break;
                case "com.autonavi.minimap":
                    label = "高德地图";
                    break;
                case "com.google.android.apps.maps":
                    label = "Google Map地图";
                    break;
                case "com.tencent.map":
                    label = "腾讯地图";
                    break;
            }

            mapLabels.add(label);

        }

        if (mapLabels.size() == 0) {
            hasMapApps = false;
        } else {
            // Keyed by label, so rows appear in hash order, and two packages sharing a label would
            // keep only the last action.
            Map<String, View.OnClickListener> labelAndActionsMap = new HashMap<>();

            // Example: with only Google Maps and Tencent installed, packages is [google, tencent]
            // and mapLabels matches it, so i = 1 binds the Tencent label to the Tencent navigator
            // class.
            for (int i = 0; i < mapLabels.size(); i++) {
                Class cls = FileUtils.getNavigatorClass(packages.get(i));
                labelAndActionsMap.put(mapLabels.get(i), (v) -> {
                    // The class is resolved once per package, but a new navigator is created on
                    // every tap.
                    MapNavigator action = FileUtils.createNavigator(cls);
                    action.navigate(this.activity, this.route);
                });
            }

            Activity content = this.activity;
            MenuDialog menuDialog = new MenuDialog(this.activity);
            View menuView = LayoutInflater.from(this.activity).inflate(R.layout.dlg_menu, null);
            LinearLayoutShape menuItemContainer = menuView.findViewById(R.id.menu_item_container);
            SuperButton btnCancel = menuView.findViewById(R.id.btn_cancel);
            // Cancel only dismisses the dialog.
            btnCancel.setOnClickListener(new DialogDismissListener(menuDialog));
            Iterator entryIterator = labelAndActionsMap.entrySet().iterator();

            while (entryIterator.hasNext()) {
                Map.Entry<String, View.OnClickListener> entry = (Map.Entry) entryIterator.next();
                String label = (String) entry.getKey();
                View.OnClickListener action = (View.OnClickListener) entry.getValue();
                if (!TextUtils.isEmpty(label)) {
                    View menuItem = LayoutInflater.from(content).inflate(R.layout.item_menu, (ViewGroup) null);
                    TextView tvMenu = (TextView) menuItem.findViewById(R.id.tv_menu);
                    tvMenu.setText(label);
                    tvMenu.setOnClickListener((v) -> {
                        FileUtils.handleMenuClick(action, menuDialog, v);
                    });
                    menuItemContainer.addView(menuItem);
                }
            }

            menuDialog.setContentView(menuView);

            // Clears the background of the container the dialog placed the menu view in. Any
            // exception here, such as one from a null parent, is printed, and building continues.
            try {
                ViewGroup parent = (ViewGroup) menuView.getParent();
                parent.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Assigned only on this branch, so dialog is null whenever hasMapApps is false.
            dialog = menuDialog;
        }
    }
}
