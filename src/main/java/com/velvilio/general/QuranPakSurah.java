/*
 * Shows a list of section names and, when one is tapped, records where that section starts and
 * opens the reader on it. The tap copies the entry of section_pages at the tapped position into
 * pageNumber, sets MenuScene's shared selectedIndex to 1 and starts BookReadingActivity with the
 * section's name as the "key" extra. onCreate stores the activity in a static field before
 * building the list, so getInstance returns the live screen, and with it pageNumber, while that
 * screen exists.
 */
package com.velvilio.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvilio.dua.e.hajat.offline.R;

/**
 * Section list of book 1 of the reader. Picking a section opens the reader at the page where
 * that section starts.
 */
public class QuranPakSurah extends AppCompatActivity {

    /**
     * The 1-based page of book 1 where the picked section starts.
     */
    int pageNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Set before the list is built, so a later getInstance call finds this activity instead of
        // making a new one.
        instance = this;
        setTitle(getIntent().getStringExtra("key"));

        final String[] sectionNames = getResources().getStringArray(R.array.section_names);
        final int[] sectionPages = getResources().getIntArray(R.array.section_pages);

        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sectionNames));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both arrays are indexed by the same list position, so section_pages needs at
                // least as many entries as section_names; with fewer, this line throws
                // ArrayIndexOutOfBoundsException.
                pageNumber = sectionPages[position];
                MenuScene.getInstance().selectedIndex = 1;

                Intent launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", sectionNames[position]);
                startActivity(launchIntent);
            }
        });
    }

    /**
     * A single static reference shared through getInstance, as in MenuScene.
     */
    private static QuranPakSurah instance;

    public static QuranPakSurah getInstance(){
        if(instance==null){
            // Reached when no screen has been created yet; the object made here has pageNumber 0.
            instance = new QuranPakSurah();
        }
        return instance;
    }
}
