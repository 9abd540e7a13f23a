package com.example.BadboyStatus.Activity;

import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.adapter.StatusAdapter;
import app.status.core.data.ClickCounter;
import app.status.core.data.StatusItem;
import app.status.core.data.StatusItem2;
import app.status.core.database.StatusDatabase;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.status.BedBoyStatus.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists every status row from StatusDatabase. A tap only records the tapped adapter position in
 * selectedPosition and does not open anything.
 */
public class AllStatusActivity extends AppCompatActivity {


    int currentId; //TO GET CURRENT ITEM ID FROM DATABASE
    String currentTitle;//TO GET CURRENT ITEM TITLE FROM DATABASE
    public static ArrayList<StatusItem2> statusItems; //ITEMS READ FROM DATABASE
    RecyclerView recyclerView; //RECYCLERVIEW FOR LISTING ITEMS (CARD OR STATUS)
    RecyclerView.LayoutManager layoutManager; // RECYCLERVIEW LAYOUT MANAGER
    public static ArrayList<String> idStrings; //FOR IDS PURPOSE
    public static ArrayList<String> titles; //FOR TITLES
    /**
     * Unlike the other static lists, itemIds is created once per process and is not reset in
     * onCreate, so each new instance of this screen appends to it.
     */
    public static ArrayList<Integer> itemIds = new ArrayList<>(); //FOR IDS STORAGE
    List<StatusItem> itemList; //LIST FOR RECYCLERVIEW
    ArrayList<String> titleList; //COPY OF TITLES
    ArrayList<String> idList; //COPY OF IDS
    RecyclerView.Adapter adapter; //FOR ADAPTER
    View touchedView; //VIEW FOR STORING TOUCHED VIEW INFO
    LinearLayout adContainer; //LAYOUT CONTAINER FOR ADS
    public static int selectedPosition; //FOR STORING POSITION OF THE TAPPED ITEM
    String bannerAdUnitId;        // ADD UNIT ID FOR BANNER

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_list);
        new ClickCounter(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //INITIALIZATION OF VARIABLES
        titles = new ArrayList<>();
        idStrings = new ArrayList<>();
        adContainer = findViewById(R.id.lin2);
        statusItems = new ArrayList<>();

        // READING AD UNIT IDS
        getString(R.string.appid);
        bannerAdUnitId = getString(R.string.bannerunitid);
        getString(R.string.interstiaunitid);
        getString(R.string.rewardunitid);
        getString(R.string.nativeunitid);

        // INITIALIZE IMAGE ADD LOAD
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER); // SETTING OF AD SIZE
        adView.setAdUnitId(bannerAdUnitId); // PASSING OBJECT OF BANNER AD UNIT
        adContainer.addView(adView);        // PUTTING AD IN CONTAINER
        AdRequest adRequest = new AdRequest.Builder().build(); //PASSING AD REQUEST OBJECT FOR PUTTING REQUEST TO SDK TO LOAD ADS
        adView.loadAd(adRequest);            //LOADING AD BY PASSING REQ OBJECT

        //INITIALING RECYCLERVIEW
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview1);
        // Must run after recyclerView is found, because loadStatuses configures it and sets its
        // adapter.
        loadStatuses(); // STATUSES LOADING METHOD


    }

    private void loadStatuses() {
        //INITIALIZED SOME DATA STRUCTURES
        idList = new ArrayList<>();
        titleList = new ArrayList<>();
        recyclerView.setHasFixedSize(true); //RECYCLERVIEW SIZE DOES NOT DEPEND ON ADAPTER CONTENTS

        // CUSTOMIZING THE TAPPING METHODS FOR FILLING FOR SPECIFIC PURPOSE AND FOR CUSTOMIZE BEHAVIOUR
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            GestureDetector gestureDetector = new GestureDetector(AllStatusActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returning false below lets the RecyclerView and its rows still handle every
                // event; this listener only watches taps.
                touchedView = rv.findChildViewUnder(e.getX(), e.getY());
                // The detector returns true only for the up event of a single tap, so scrolls and
                // long presses never change selectedPosition.
                if (touchedView != null && gestureDetector.onTouchEvent(e)) {
                    selectedPosition = rv.getChildAdapterPosition(touchedView);
                    Log.e("recylerposition", (selectedPosition + ""));
                    // itemList holds the ad rows too, so the adapter position indexes it.
                    String.valueOf(itemList.get(selectedPosition).getStatus());
                    String.valueOf(itemList.get(selectedPosition).getId());
                    Log.e("recylerpositionafter", (selectedPosition + ""));
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        //CALLING OBJECT OF DATABASE AND METHOD FOR GETTING VALUES FROM DATABASE
        StatusDatabase mydbhelber2 = new StatusDatabase(this);
        try {

            mydbhelber2.createDatabase();

        } catch (IOException mioexcepition)

        {

            // Error is unchecked, so a failure to create the database stops onCreate instead of
            // leaving an empty list.
            throw new Error("Unable to create database");

        }
        try {
            mydbhelber2.openDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        // Column 0 is read as the id and column 1 as the title, so getAllStatuses must return them
        // in that order.
        Cursor cursor = mydbhelber2.getAllStatuses();

        //READING IDS AND TITLES FROM DATABASE
        while (cursor.moveToNext()) {
            itemList = new ArrayList<>();
            currentId = cursor.getInt(0); //GET ID
            currentTitle = cursor.getString(1); //GET TITLE
            itemIds.add(currentId); // ADD THIS CURRENT ID TO LIST
            titles.add(currentTitle); // ADD THIS TITLE TO LIST
            // titles, idStrings and statusItems grow in step, one entry per row in cursor order,
            // so index i means the same status in each.
            idStrings.add(String.valueOf(currentId)); //ADAPT THIS ID TO STRING LIST
            Log.e("stringarrayname", (titles + ""));
            Log.e("idalldata", (String.valueOf(currentId) + ""));
            statusItems.add(new StatusItem2(currentTitle, currentId));
        }
        cursor.close();
        mydbhelber2.close();


        setupRecyclerView();//SETING UP RECYCLER VIEW METHOD FOR SETTING ITEMS IN RECYCLERVIEW WHEN WE GET THEM FROM DATABASE
    }

    public void setupRecyclerView() {

        //CREATING ONE LIST ITEM FOR EVERY ID READ FROM DATABASE
        for (int i = 0; i < idStrings.size(); i++) {

            //CREATING OBJECT OF CLASS
            StatusItem itemValues = new StatusItem();

            //INITIALIZING VALUES
            itemValues.setText(titles.get(i)); // PUT TITLES TO CLASS OBJECT FOR FURTHER PASSING TO ADAPTER
            // idStrings only holds String.valueOf of ints, so this parse cannot throw.
            itemValues.setId(Integer.parseInt(idStrings.get(i))); //PARSING INT FORM STRING FOR IDS FOR TRACKING
            itemValues.setViewType(1); // ITEM TYPE 1

            //KEEPING COPIES OF IDS AND TITLES
            idList.add(idStrings.get(i));
            titleList.add(titles.get(i));

            // SETTING UP VALUES TO OBJECT FOR LIST SETTING AND PASS TO ADAPTER
            itemValues.setText(titles.get(i));
            itemValues.setId(Integer.parseInt(idStrings.get(i)));

            itemList.add(itemValues); //SETING UP

        }

        // INSERTING AN ITEM OF TYPE 2 AT EVERY SIXTH POSITION
        for (int i = 1; i < idStrings.size(); i++) {

            // The insert index is the loop counter on a list that keeps growing. With 13 statuses,
            // type-2 rows land at positions 6 and 12, with six statuses before the first and five
            // between them. Fewer than 7 statuses give no type-2 row.
            int columns = 6;
            if (i % columns == 0) {
                StatusItem values = new StatusItem();
                values.setViewType(2); // ITEM TYPE 2
                itemList.add(i, values);
            }
        }


        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StatusAdapter(this, itemList); // PASSING VALUES TO ADAPTER
        recyclerView.setAdapter(adapter);
    }
}
