/*
 * Shows one row per entry of the titles array, each with an icon requested from
 * IconLoadController, and on a tap opens the class at the same index of activity_000_classes, so
 * the two arrays must have the same order and length.
 */
package com.mivorio.dev384657.app365786;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * The launcher: lists the app's screens with their icons, and a tap opens one.
 */
public class HomeScreen extends CommonScreen implements ClassNamesProvider {
    IconLoadController iconLoader;

    public HomeScreen() {
        super("Home");
    }

    @Override
    public final String[] getClassNamesArray(Context context) {
        return context.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.home);
        // The loader is made before the adapter, whose rows ask it for icons, and its icons are
        // recycled in onDestroy.
        iconLoader = new IconLoadController(new LruDrawableCache(this), this);

        final String[] classNames = getClassNamesArray(this);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<String>(this, R.layout.home_row, R.id.title,
                getResources().getStringArray(R.array.activity_000_titles)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ImageView icon = (ImageView) row.findViewById(R.id.icon);
                // A recycled row drops the icon of its last position before asking for its own.
                icon.setImageDrawable(null);
                icon.setTag(position);
                // The request is made on every getView, for fresh and recycled rows alike.
                iconLoader.requestIcon(position, new TaggedImageTarget(icon, position));
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The class at the tapped position is started by name within this app's package.
                startActivity(new Intent().setClassName(HomeScreen.this, classNames[position]));
            }
        });
    }

    @Override
    protected void onDestroy() {
        iconLoader.recycleIcons();
        super.onDestroy();
    }
}
