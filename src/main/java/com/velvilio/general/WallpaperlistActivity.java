/*
 * Shows the names in wallpaper_names and, when one is tapped, sets the drawable at the same
 * position of wallpaper_images as the device wallpaper through WallpaperManager.setResource, then
 * shows the wallpaper_set toast. The screen's title comes from the "wallpaper" intent extra.
 */
package com.velvilio.general;

import android.app.WallpaperManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velvilio.dua.e.hajat.offline.R;

import java.io.IOException;

/**
 * Lists the app's wallpapers. Picking one sets it as the device wallpaper.
 */
public class WallpaperlistActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(getIntent().getStringExtra("wallpaper"));

        // Held for the activity's life so each tap can look up its image id; it is matched to the
        // names by position, so both arrays must list the wallpapers in the same order.
        final TypedArray wallpaperImages = getResources().obtainTypedArray(R.array.wallpaper_images);

        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.wallpaper_names)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    WallpaperManager.getInstance(getApplicationContext()).setResource(wallpaperImages.getResourceId(position, 0));
                    Toast.makeText(WallpaperlistActivity.this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Log.e("WallpaperlistActivity", "setResource", e);
                }
            }
        });
    }
}
