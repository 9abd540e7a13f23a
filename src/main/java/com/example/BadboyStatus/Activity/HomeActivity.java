/*
 * Shows the home screen: a banner in lin2, a native ad in my_template, and four buttons. All
 * statuses opens through an interstitial and favourites through a rewarded ad. Each button opens
 * its screen at once when its ad has not loaded; otherwise the screen opens from the ad's close
 * callback, or for the rewarded ad also from its failed-show callback. A second native loader
 * stores its ad in nativeAd, which the exit dialog receives on back press. Share sends a
 * plain-text chooser, and rate opens the store page, falling back to the web page.
 */
package com.example.BadboyStatus.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.status.core.data.ClickCounter;

import com.example.BadboyStatus.ad.TemplateStyle;
import com.example.BadboyStatus.ad.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.status.BedBoyStatus.R;

public class HomeActivity extends AppCompatActivity {
    /**
     * Passed with the permission request in onCreate. This class does not override
     * onRequestPermissionsResult, so the result is not checked here.
     */
    public int permissionRequestCode = 101; // CODE FOR PERMISSION METHOD
    String nativeAdUnitId;        // ADD UNIT ID FOR NATIVE
    String bannerAdUnitId;        // ADD UNIT ID FOR BANNER
    String interstitialAdUnitId;  //ADD UNIT ID FOR INTERESTITAL ADD
    String rewardAdUnitId;        // ADD UNIT ID REWARDED ADD

    LinearLayout shareButton;     //VARIABLE FOR SHARE BUTTON
    LinearLayout rateButton;      //VARIABLE FOR RATE BUTTON



    /**
     * Null until the second native loader succeeds, so a back press before then hands ExitDialog
     * null.
     */
    UnifiedNativeAd nativeAd;                    // VARIABLE FOR NATIVE AD
    /**
     * Loaded in onCreate and reloaded in onAdClosed, so one instance serves every tap on the
     * all-statuses button.
     */
    private InterstitialAd interstitialAd;       // VARIABLE FOR INTERERSITAIAD
    /**
     * Loaded only once, in onCreate; nothing in this class loads it again after it has been shown.
     */
    private RewardedAd rewardedVideoAd;          // VARIABLE FOR REWARDED AD
    private ColorDrawable transparentBackground; // COLOR DRAWABLE

    LinearLayout adContainer;  // VARIABLE FOR BANNER AD CONTAINER
    LinearLayout dressButton;  // VARIABLE FOR ALL STATUSES BUTTON
    LinearLayout favButton;    // VARIABLE FOR AVORITE STATUSES BUTTON

    // SHOWING EXIT DIALOG WHEN BACK IS PRESSED
    @Override
    public void onBackPressed() {
        Dialog dialog = new ExitDialog(HomeActivity.this,nativeAd);
        dialog.show();
        // Run after show(), so the dialog spans the screen width and wraps its content's height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        new ClickCounter(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Normal permissions such as INTERNET are granted at install, so only dangerous ones, like
        // the storage permissions, can prompt the user here.
        ActivityCompat.requestPermissions(this,
                new String[] {Manifest.permission.SET_WALLPAPER,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.INTERNET,
                        Manifest.permission.SET_WALLPAPER_HINTS,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.WRITE_SETTINGS,
                        Manifest.permission.ACCESS_NETWORK_STATE},
                permissionRequestCode);

        // VARAIBALES INITIALIZATION BY ID
        dressButton = findViewById(R.id.Txt_Dress);
        favButton = findViewById(R.id.Txt_fav);
        shareButton = findViewById(R.id.Txt_Share);
        rateButton = findViewById(R.id.Txt_Rateus);
        adContainer = findViewById(R.id.lin2);

        // READING AD UNIT IDS
        getString(R.string.appid);
        // The app id string is read but not kept; each of the four unit ids feeds one ad type
        // below.
        bannerAdUnitId = getString(R.string.bannerunitid);
        interstitialAdUnitId = getString(R.string.interstiaunitid);
        rewardAdUnitId =  getString(R.string.rewardunitid);
        nativeAdUnitId =  getString(R.string.nativeunitid);

        //INITALIZING OBJECTS

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // INITIALIZE IMAGE ADD LOAD
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER); // SETTING OF AD SIZE
        adView.setAdUnitId(bannerAdUnitId); // PASSING OBJECT OF BANNER AD UNIT
        adContainer.addView(adView);        // PUTTING AD IN CONTAINER
        // One request object serves the banner, the interstitial's first load and the first native
        // loader.
        AdRequest adRequest = new AdRequest.Builder().build(); //PASSING AD REQUEST OBJECT FOR PUTTING REQUEST TO SDK TO LOAD ADS
        adView.loadAd(adRequest);            //LOADING AD BY PASSING REQ OBJECT

        // INTERSTITIAL AD LOAD
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdUnitId); //ATTACHING PERTICULAR AD UNIT ID TO AD
        // The listener is set after loadAd; it only needs to be in place before show() for
        // onAdClosed to open the next screen.
        interstitialAd.loadAd(adRequest); // LOADING REQ TO SDK OF ADS TILL LOAD
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                Log.e("onAdLoaded", "onAdLoaded");
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            // When the ad is dismissed, a new load starts so a later tap can show an ad again, and
            // then the all-statuses screen opens. After an ad is shown, this is the only path to
            // that screen.
            @Override
            public void onAdClosed() {
                Log.e("onAdClosed", "onAdClosed");
                // LOADING A NEW AD AFTER ONE IS CLOSED
                interstitialAd.loadAd(new AdRequest.Builder().build());
                Intent i = new Intent(HomeActivity.this, AllStatusActivity.class);
                startActivity(i);

            }

            // A failed load leaves isLoaded() false, so the button opens the screen directly.
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

        });
        // REWARDED ADD LOAD
        rewardedVideoAd = new RewardedAd(this, rewardAdUnitId);
        // Both load callbacks are empty; whether the ad loaded is checked only through isLoaded()
        // when favourites is tapped.
        RewardedAdLoadCallback rewardedListener= new RewardedAdLoadCallback(){

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError error) {
            }
            @Override
            public void onRewardedAdLoaded() {
        }
        };

        rewardedVideoAd.loadAd(new AdRequest.Builder().build(), rewardedListener);

        //  NATIVE AD 1
        AdLoader.Builder builder = new AdLoader.Builder(this, nativeAdUnitId);
        // my_template is made visible only once an ad arrives, and is then styled and bound to it.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Show the ad.
                TemplateStyle styles = new TemplateStyle.Builder().setBackground(transparentBackground).build();
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.VISIBLE);
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);


            }
        });
        AdLoader nativeAd1 = builder.build();

        nativeAd1.loadAd(adRequest);


        // NATIVE AD2
        AdLoader.Builder builder2 = new AdLoader.Builder(this, nativeAdUnitId);
        // Uses the same unit id as the first loader but keeps its ad for the exit dialog instead
        // of showing it, and loads with its own request below.
        AdLoader adLoader = builder2.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        }).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // KEEPING THE AD FOR THE EXIT DIALOG
                nativeAd = unifiedNativeAd;
            }
        }).build();

        AdRequest adRequest3 = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest3);



        // BUTTONS  SETTING LISTENERS TO ACTIVITY USING METHOD
        // WHEN WE PRESS CLICK ON A BUTTON A ACTIVITY CALLED BY INTENT
        dressButton.setOnClickListener(new View.OnClickListener() {

            // Shows the interstitial when it is loaded and leaves opening the screen to
            // onAdClosed; otherwise it opens AllStatusActivity at once.
            @Override
            public void onClick(View view) {
                //CHECK IF LOADED
                if (interstitialAd.isLoaded()) {
                    //SHOW AD IF LOADED
                    interstitialAd.show();

                } else {
                    // IF NOT LOADED START ACTIVITY
                    Log.e("TAG", "The interstitial wasn't loaded yet.");
                    Intent i = new Intent(HomeActivity.this, AllStatusActivity.class);
                    startActivity(i);
                }


            }
        });

        favButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Favourites opens from onRewardedAdClosed whether or not a reward was earned,
                // because onUserEarnedReward does nothing, or from onRewardedAdFailedToShow.
                if (rewardedVideoAd.isLoaded()) {
                    // A new callback is made per tap. Favourites opens from onRewardedAdClosed, or
                    // from onRewardedAdFailedToShow if the ad cannot be displayed.
                    RewardedAdCallback adCallback= new RewardedAdCallback(){
                        @Override
                        public void onRewardedAdClosed() {
                            //called when rewarded ad closed
                            Log.e("onRewardedVideoAdClosed", "rewardItem n't loaded yet.");
                            Intent i = new Intent(HomeActivity.this, FavListActivity.class);
                            startActivity(i);
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                        }

                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdFailedToShow(AdError adError) {
                            Intent i = new Intent(HomeActivity.this, FavListActivity.class);
                            startActivity(i);
                        }

                    };
                    rewardedVideoAd.show(HomeActivity.this, adCallback);
                }else {
                    // With no loaded rewarded ad, favourites opens at once.
                    Intent i = new Intent(HomeActivity.this, FavListActivity.class);
                    startActivity(i);

                }

            }
        });
        // Sends the app title as the subject, and as the text the title between blank lines
        // followed by the app's store link. Any exception is caught and ignored, so a failure does
        // nothing visible.
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    Intent intent1 = new Intent(android.content.Intent.ACTION_SEND);
                    intent1.setType("text/plain");
                    String shareBody = getString(R.string.Title);
                    intent1.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);

                    String MainBody = "\n" + shareBody + "\n\n";
                    intent1.putExtra(android.content.Intent.EXTRA_TEXT, MainBody + "https://play.google.com/store/apps/details?id=com.status.BedBoyStatus" + "\n\n");

                    startActivity(Intent.createChooser(intent1, "choose one"));


                } catch (Exception e) {

                }
            }
        });



        // Tries the market: scheme first; if no app handles it, ActivityNotFoundException leads to
        // the same page over http.
        rateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task, so going back returns to this screen.
                goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="

                                    + getPackageName())));
                }

            }

        });

    }

}
