package com.example.BadboyStatus.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.status.core.data.ClickCounter;

import com.status.BedBoyStatus.R;

/**
 * Asks for permissions, then opens HomeActivity after splashDelayMillis (5000 ms) whether or not
 * the permission dialog has been answered.
 */
public class SplashSreenActivity extends AppCompatActivity {

    public int permissionRequestCode = 101; //CODE FOR PERMISSION
    private static  int splashDelayMillis = 5000; //SETTING PROGRESS TIMER
    ProgressBar progressBar; //DECLARING OBJECT FOR PROGRESS VIEW
    Handler handler = new Handler(); //RUNS THE SPLASH TIMER, CANCELLED IN onDestroy


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_sreen);

        new ClickCounter(this);//INITIALIZING OBJECT OF COUNTER
        progressBar = (ProgressBar) findViewById(R.id.ProgressBar01);//INITIALIZING OBJECT OF PROGRESS BAR VIEW
        progressBar.setProgress(0);//SETTING PROGRESS BAR ON VIEW AFTER INITIALIZATION IN CASE OF 0 PROGRESS
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//SETTING FULL SCREEN WINDOW
        try{
        ActivityCompat.requestPermissions(this,
                new String[] {

                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.WRITE_SETTINGS,
                        Manifest.permission.ACCESS_NETWORK_STATE},
                permissionRequestCode); //ASKING REQUIRED PRMISIONS

    } catch (Exception e){
        // A failed request is only logged, and the timer below still starts.
        e.printStackTrace();
    }

        //SETTING PROGRESS LOADING TIMER OF VIEW
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delay counts from onCreate, not from the end of the permission dialog.
                Intent i = new Intent(SplashSreenActivity.this, HomeActivity.class);//SETING NEW INTENT AFTER DELAY
                startActivity(i); //STARTING ACTIVITY
                finish(); //BACK FROM HOME THEN LEAVES THE APP INSTEAD OF RETURNING HERE
                progressBar.incrementProgressBy(5); //INCRAESING PROGRESS BAR VALUE BY 5
            }
        }, splashDelayMillis); //SET SPLESH SREEN DELAY MILISECONDS = 5000 MILLS SECOND DEFINED VARIABLE

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null); //NO HOME SCREEN AFTER THE USER BACKS OUT
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AN INTERRUPTED REQUEST DELIVERS EMPTY ARRAYS
        if (permissions.length > 0
                && ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this,"Permission denied", Toast.LENGTH_SHORT).show();
        }
    }


}
