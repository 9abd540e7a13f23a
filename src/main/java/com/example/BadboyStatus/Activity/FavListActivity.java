/*
 * Lists the stored favourites: each row comes from one FavoriteDatabase row, with column 0 as an
 * integer id and column 1 as a URL string, kept in the static favIds and favUrls lists at matching
 * indexes. onCreate sets up a banner, an interstitial and one item touch listener, then
 * loadFavorites reads the cursor. onResume reads it again and rebuilds the adapter, so the list
 * refreshes each time the screen comes back. A single tap on a row bumps the ClickCounter count
 * and opens TestingActivity with the tapped URL, id, both whole lists and the position. On the tap
 * where the count reaches 5, a loaded interstitial is shown first and TestingActivity opens from
 * its close callback; the count then resets to 0.
 */
package com.example.BadboyStatus.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.adapter.FavoriteAdapter;
import app.status.core.data.ClickCounter;
import app.status.core.data.StatusItem;
import app.status.core.database.FavoriteDatabase;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.status.BedBoyStatus.R;

import java.util.ArrayList;
import java.util.List;

public class FavListActivity extends AppCompatActivity {


    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    FavoriteDatabase favDatabase;
    /**
     * Replaced by new lists in loadFavorites and onResume. Index i matches favUrls index i and
     * adapter position i, because setupRecyclerView builds row i from index i of both lists.
     */
    public static ArrayList<String> favIds;
    /**
     * Cursor column 1 values. The whole list goes to TestingActivity as the "imagearray" extra,
     * alongside favIds as "idarray".
     */
    public static ArrayList<String> favUrls;
    /**
     * Set from the tapped row before any intent is built. The interstitial close listener reads
     * them later, so they describe the last tapped row when the ad closes.
     */
    public String selectedId;
    public String selectedUrl;
    /**
     * Rows given to FavoriteAdapter. They are replaced by a new list in loadFavorites and
     * onResume, and cleared in onPause.
     */
    List<StatusItem> favItems;
    ArrayList<String> idList;
    ArrayList<String> urlList;
    View touchedView;
    TextView emptyMessage;
    LinearLayout adContainer;
    /**
     * Shared by the tap handler and the close listener. It is reloaded after each close so a later
     * fifth tap can show it.
     */
    public InterstitialAd interstitialAd;
    String bannerAdUnitId;        // ADD UNIT ID FOR BANNER
    String interstitialAdUnitId;  //ADD UNIT ID FOR INTERESTITAL ADD
    /**
     * Working copy of the tap count: read from clickCounter, incremented and written back on each
     * counted tap.
     */
    int counter = 0;
    /**
     * Adapter position of the last tapped row, sent to TestingActivity as a String extra
     * "position", not as an int.
     */
    public static int selectedPosition;
    ClickCounter clickCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_list);
        // Must exist before the touch listener and the close listener use it; it holds the tap
        // count and the ad-shown flag.
        clickCounter = new ClickCounter(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adContainer = findViewById(R.id.lin4);

        // Only the banner and interstitial ids are kept; the other getString results are
        // discarded.
        getString(R.string.appid);
        bannerAdUnitId = getString(R.string.bannerunitid);
        interstitialAdUnitId = getString(R.string.interstiaunitid);
        getString(R.string.rewardunitid);
        getString(R.string.nativeunitid);

        // INITIALIZE IMAGE ADD LOAD
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER); // SETTING OF AD SIZE
        adView.setAdUnitId(bannerAdUnitId); // PASSING OBJECT OF BANNER AD UNIT
        adContainer.addView(adView);        // PUTTING AD IN CONTAINER
        // The same request object is reused below for the interstitial's first load.
        AdRequest adRequest = new AdRequest.Builder().build(); //PASSING AD REQUEST OBJECT FOR PUTTING REQUEST TO SDK TO LOAD ADS
        adView.loadAd(adRequest);            //LOADING AD BY PASSING REQ OBJECT

        favDatabase = new FavoriteDatabase(this);
        emptyMessage = findViewById(R.id.txt_msg);

        //INITALIZING RECYCLERVIEW
        recyclerView = findViewById(R.id.recyclerview1);

        //INITALIZING ADD OBJECTS
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //INITALIZING INTERSTITIAL AD
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdUnitId);
        // The listener set next only needs to be in place before show() is called for onAdClosed
        // to run.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            // After the user dismisses the interstitial, a fresh load starts so isLoaded() can be
            // true again by a later fifth tap. TestingActivity then opens with the same extras as
            // the direct path, but with setAdShown(1) instead of 0.
            @Override
            public void onAdClosed() {
                // LOADING A NEW AD AFTER ONE IS CLOSED
                interstitialAd.loadAd(new AdRequest.Builder().build());
                Intent i = new Intent(FavListActivity.this, TestingActivity.class);
                clickCounter.setAdShown(1);
                Bundle bundle = new Bundle();
                // "key" carries the tapped URL and "id" the tapped id, both as strings.
                bundle.putString("key", selectedUrl);
                bundle.putString("id", selectedId);
                i.putExtras(bundle);
                i.putStringArrayListExtra("imagearray", favUrls);
                i.putStringArrayListExtra("idarray", favIds);
                i.putExtra("position", String.valueOf(FavListActivity.selectedPosition));
                Log.e("idarray", ("" + favIds));
                Log.e("imagearrayurl", ("" + favUrls));
                Log.e("imagearrayurlcurrent", ("" + selectedUrl));
                Log.e("idarrayurlcurrent", ("" + selectedId));

                i.putExtras(bundle);
                startActivity(i);
            }
        });
        loadFavorites(); //CALLING SEPARATE METHOD

    }

    private void loadFavorites() {
        //INITALIZING STRURURES
        idList = new ArrayList<>();
        urlList = new ArrayList<>();

        // Drops row views cached from any earlier adapter so they are not rebound for the new one.
        recyclerView.getRecycledViewPool().clear();
        recyclerView.setHasFixedSize(true); //RECYCLERVIEW SIZE DOES NOT DEPEND ON ADAPTER CONTENTS
        // Uses the subclass below, which turns off predictive item animations.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));  //SETTING LAYOUT MANAGER FOR ADAPTER

        // CUSTOMIZING THE TAPPING METHODS FOR FILLING FOR SPECIFIC PURPOSE AND FOR CUSTOMIZE BEHAVIOUR
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true on the up
            // event that ends a single tap. Downs and moves report false and are ignored below.
            GestureDetector gestureDetector = new GestureDetector(FavListActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Null when the touch misses every row, for example below the last one, which
                // skips the tap logic.
                touchedView = rv.findChildViewUnder(e.getX(), e.getY());
                if (touchedView != null && gestureDetector.onTouchEvent(e)) {

                    // Read, increment and write back. A stored 4 becomes 5 and takes the ad branch
                    // below; any other result opens TestingActivity straight away.
                    counter = clickCounter.getCount();
                    counter++;
                    clickCounter.setCount(counter); //INCREASING THE COUNTER VALUE

                    int couter = clickCounter.getCount();
                    Log.e("couter", ("" + couter));
                    // Adapter positions index favUrls and favIds directly, since row i was built
                    // from index i of both.
                    selectedPosition = rv.getChildAdapterPosition(touchedView);
                    Log.e("recylerposition", (selectedPosition + ""));
                    selectedUrl = String.valueOf(favUrls.get(selectedPosition));
                    selectedId = String.valueOf(favIds.get(selectedPosition));
                    // Asks the adapter to rebind only the tapped row.
                    adapter.notifyItemChanged(selectedPosition);

                    // Only an exact 5 takes this branch. For example, taps one to four open
                    // TestingActivity at once and the fifth shows the ad if it is loaded; the
                    // reset below then makes the sixth tap count as 1 again.
                    if (couter == 5) {

                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            // If no ad has loaded yet, the fifth tap acts like any other and the
                            // screen opens directly, still with setAdShown(0).
                            Intent i = new Intent(FavListActivity.this, TestingActivity.class);
                            clickCounter.setAdShown(0);
                            Bundle bundle = new Bundle();
                            bundle.putString("key", selectedUrl);
                            bundle.putString("id", selectedId);
                            i.putExtras(bundle);
                            i.putStringArrayListExtra("imagearray", favUrls);
                            i.putStringArrayListExtra("idarray", favIds);
                            i.putExtra("position", String.valueOf(selectedPosition));
                            Log.e("idarray", ("" + favIds));
                            Log.e("imagearrayurl", ("" + favUrls));
                            Log.e("imagearrayurlcurrent", ("" + selectedUrl));
                            Log.e("idarrayurlcurrent", ("" + selectedId));

                            i.putExtras(bundle);
                            startActivity(i);
                        }

                        // Runs whether or not the ad was shown, so an ad that was not ready is not
                        // retried on the next tap.
                        clickCounter.setCount(0);//SET 0 TO COUNTER


                    } else {
                        Intent i = new Intent(FavListActivity.this, TestingActivity.class);
                        clickCounter.setAdShown(0);
                        Bundle bundle = new Bundle();
                        bundle.putString("key", selectedUrl);
                        bundle.putString("id", selectedId);
                        i.putExtras(bundle);
                        i.putStringArrayListExtra("imagearray", favUrls);
                        i.putStringArrayListExtra("idarray", favIds);
                        i.putExtra("position", String.valueOf(selectedPosition));
                        Log.e("idarray", ("" + favIds));
                        Log.e("imagearrayurl", ("" + favUrls));
                        Log.e("imagearrayurlcurrent", ("" + selectedUrl));
                        Log.e("idarrayurlcurrent", ("" + selectedId));

                        i.putExtras(bundle);
                        startActivity(i);
                    }
                }
                // Returning false never claims the gesture, so the list still scrolls, rows still
                // get their own touches, and this listener keeps seeing every later event.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Column 0 is read as the id string and column 1 as the URL; the two lists grow together,
        // one entry per row.
        Cursor cursor = favDatabase.getAllFavorites();
        favItems = new ArrayList<>();
        favIds = new ArrayList<>(); favUrls = new ArrayList<>();
        while (cursor.moveToNext()){
            favIds.add(cursor.getString(0)); //storing
            favUrls.add(cursor.getString(1)); //storing
            Log.e("getsqlurl", ""+cursor.getString(1));
            Log.e("getsqlid", ""+favIds);
        }
        cursor.close();
        // With no rows, the empty message shows and no adapter is set here. onResume, which
        // follows onCreate, then sets one over an empty list.
        if (favIds.size() == 0){
            Log.e("idsize", ""+favIds.size());
            emptyMessage.setVisibility(View.VISIBLE);
        }else {
            emptyMessage.setVisibility(View.INVISIBLE);
            setupRecyclerView(); // SETTING UP RECYCLERVIEW
        }


    }

    /**
     * Builds one StatusItem per index, with the URL as its text and the id parsed to int. It then
     * sets a fresh FavoriteAdapter over these items, replacing any earlier adapter.
     */
    public void setupRecyclerView(){
        for (int i = 0; i<favIds.size(); i++)
        {

            StatusItem values = new StatusItem();

            values.setText(favUrls.get(i));
            // Integer.parseInt throws NumberFormatException if a stored id is not a plain decimal
            // integer, such as "12a".
            values.setId(Integer.parseInt(favIds.get(i)));

            idList.add(favIds.get(i));
            urlList.add(favUrls.get(i));


            values.setText(favUrls.get(i));
            values.setId(Integer.parseInt(favIds.get(i)));
            favItems.add(values);
        }


        adapter = new FavoriteAdapter(favItems, this);
        adapter.notifyItemRangeChanged(0, favItems.size());
        recyclerView.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();

        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onPause() {
        // Empties the list the current adapter was built with; onResume replaces it with a new
        // list and a new adapter.
        favItems.clear();
        super.onPause();

    }

    @Override
    public void onResume() {
        // Repeats the database read of loadFavorites without adding another touch listener, so
        // favourites changed on another screen show up when this one comes back.
        Cursor cursor = favDatabase.getAllFavorites();
        favItems = new ArrayList<>();
        favIds = new ArrayList<>(); favUrls = new ArrayList<>();
        while (cursor.moveToNext()){
            favIds.add(cursor.getString(0)); //storing
            favUrls.add(cursor.getString(1)); //storing
            Log.e("getsqlurl", ""+cursor.getString(1));
            Log.e("getsqlidresume", ""+favIds);
        }
        cursor.close();
        // A favourite added or removed while away changes whether the list is empty.
        emptyMessage.setVisibility(favIds.size() == 0 ? View.VISIBLE : View.INVISIBLE);
       // Called even when there are no rows, which gives the list an adapter over an empty list.
       setupRecyclerView();
        super.onResume();
    }

    /**
     * Returning false from supportsPredictiveItemAnimations limits RecyclerView to simple item
     * animations, with no predictive pre-layout for them.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        // DISABLES PREDICTIVE ITEM ANIMATIONS
        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }
}
