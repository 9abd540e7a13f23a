/*
 * Reads two parallel string lists and the tapped text from the starting Intent, puts the lists
 * into a ViewPager through ImagePagerAdapter, and opens the pager at the tapped text's index. The
 * favourite button uses the pager's current index to pick both the text and its id, then writes
 * them to FavoriteDatabase.
 */
package com.example.BadboyStatus.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.status.adapter.ImagePagerAdapter;
import app.status.core.database.FavoriteDatabase;

import com.status.BedBoyStatus.R;

import java.util.ArrayList;

/**
 * Pages through the statuses in imagearray, starting at the tapped one (message from the statuses
 * list, key from the favourites), and saves the one on screen, with its id from idarray, as a
 * favourite.
 */
public class TestingActivity extends AppCompatActivity {
    ViewPager pager;
    ArrayList<String> texts;
    ArrayList<String> ids;
    FavoriteDatabase favDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);
        // Index i of ids belongs to index i of texts; the save below depends on that pairing.
        texts = getIntent().getStringArrayListExtra("imagearray");
        ids = getIntent().getStringArrayListExtra("idarray");
        favDatabase = new FavoriteDatabase(this);
        String tapped = getIntent().getStringExtra("message");
        // The first of "message" or "key" that is present decides the starting page.
        if (tapped == null) {
            tapped = getIntent().getStringExtra("key");
        }

        pager = findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(this, texts));
        // indexOf finds the first equal string, so if two statuses share a text the pager opens at
        // the first one. For example, key "third" in ["third", "seventh"] gives page 0.
        pager.setCurrentItem(texts.indexOf(tapped));

        findViewById(R.id.fav_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int shown = pager.getCurrentItem();
                // Ids arrive as strings and are parsed to int; saving a page that is already a
                // favourite does not add a second row.
                favDatabase.addFavorite(Integer.parseInt(ids.get(shown)), texts.get(shown));
                // The toast shows even when the favourite already existed, because addFavorite
                // reports nothing back.
                Toast.makeText(TestingActivity.this, R.string.favourite_saved, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
