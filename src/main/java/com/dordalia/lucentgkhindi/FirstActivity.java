/*
 * Home screen with a two-column grid of section cards whose taps open other activities, plus
 * banner and interstitial ads, a menu of store actions and an occasional rating prompt on back.
 * onCreate sets a full-screen window and starts all ad loads. It then fills the grid from the
 * NameFirstScreen string array, subscribes to the messaging topic and creates the notification
 * channel. Card taps are caught by a RecyclerView touch listener, not the adapter, and the tapped
 * position picks both the target activity and the EXTRA_SESSION_ID string passed to it. The
 * interstitial shows as soon as it finishes loading.
 */
package com.dordalia.lucentgkhindi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Random;

public class FirstActivity extends AppCompatActivity implements ExampleDialog.DialogListener {
    /**
     * Card titles in display order; they must be loaded before setupRecycler reads them.
     */
    String[] sectionNames;
    private ArrayList<String> cardTitles;
    private ArrayList cardItems;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    AlertDialog ratingDialog;
    int cardIcons[] = {R.drawable.logo,
            R.drawable.mankiganit,
            R.drawable.sankhya,
            R.drawable.history9,
            R.drawable.gepgraphy9,
            R.drawable.economics9,
            R.drawable.socialscience9,
            R.drawable.history10,
            R.drawable.economics10,
            R.drawable.socialscience10,
            R.drawable.history11,
            R.drawable.geography11,
            R.drawable.economics11,
            R.drawable.scilogy_one11,
            R.drawable.his_1_12,
            R.drawable.geo_1_12,
            R.drawable.eco_1_12,
            R.drawable.socio_1
    };

    /**
     * Relies on sectionNames being set first; the grid shows one card per entry.
     */
    private void setupRecycler() {
        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        // Tells the RecyclerView its own size does not depend on its items, so item changes need
        // not trigger a full relayout.
        recyclerView.setHasFixedSize(true);
        // Two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        cardTitles = new ArrayList<>();
        cardItems = new ArrayList();
        for (int i = 0; i < sectionNames.length; i++) {
            cardTitles.add(sectionNames[i]);
        }
        SubjectCardAdapter myAdapter = new SubjectCardAdapter(cardTitles, cardIcons, FirstActivity.this);
        recyclerView.setAdapter(myAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp fires only when a finger lifts without scrolling or long-pressing, so
            // dragging through the grid opens nothing.
            GestureDetector gestureDetector = new GestureDetector(FirstActivity.this.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }

            // Always returns false, so the RecyclerView keeps receiving events for scrolling, and
            // navigation happens as a side effect when a tap ends over a card. A tap in a gap
            // between cards finds no child and does nothing.
            @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int currentPosition = rv.getChildAdapterPosition(child);
                    // Position 0 opens MainActivity with "0". Positions 1 and 2 open ChildActivity
                    // with the fixed ids "11" and "12". Every other position opens ChapterList
                    // with its own index as text; for example, the fifth card (position 4) sends
                    // "4".
                    switch (currentPosition){
                        case 0:
                            Intent intent = new Intent(FirstActivity.this, MainActivity.class);
                            intent.putExtra("EXTRA_SESSION_ID", ""+currentPosition);

                            startActivity(intent);
                            break;
                        case 1:
                            Intent sessionLink = new Intent(FirstActivity.this, ChildActivity.class);
                            sessionLink.putExtra("EXTRA_SESSION_ID", "11");
                            FirstActivity.this.startActivity(sessionLink);
                            break;
                        case 2:
                            Intent sessionLink2 = new Intent(FirstActivity.this, ChildActivity.class);
                            sessionLink2.putExtra("EXTRA_SESSION_ID", "12");
                            FirstActivity.this.startActivity(sessionLink2);
                            break;
                        case 3:
                            Intent intent3 = new Intent(FirstActivity.this, ChapterList.class);
                            intent3.putExtra("EXTRA_SESSION_ID", ""+currentPosition);

                            startActivity(intent3);
                            break;
                        case 4:
                            Intent intent4 = new Intent(FirstActivity.this, ChapterList.class);
                            intent4.putExtra("EXTRA_SESSION_ID", ""+currentPosition);

                            startActivity(intent4);
                            break;

                        case 5:
                            Intent intent5 = new Intent(FirstActivity.this, ChapterList.class);
                            intent5.putExtra("EXTRA_SESSION_ID", ""+currentPosition);

                            startActivity(intent5);
                            break;
                        case 6:
                            Intent intent6 = new Intent(FirstActivity.this, ChapterList.class);
                            intent6.putExtra("EXTRA_SESSION_ID", ""+currentPosition);
                            startActivity(intent6);
                            break;
                        case 7:
                            Intent intent7 = new Intent(FirstActivity.this, ChapterList.class);
                            intent7.putExtra("EXTRA_SESSION_ID", ""+currentPosition);
                            startActivity(intent7);
                            break;
                        case 8:
                            Intent intent8 = new Intent(FirstActivity.this, ChapterList.class);
                            intent8.putExtra("EXTRA_SESSION_ID", ""+currentPosition);
                            startActivity(intent8);
                            break;

                        case 9:

                            Intent intent9 = new Intent(FirstActivity.this, ChapterList.class);
                            intent9.putExtra("EXTRA_SESSION_ID", ""+currentPosition);
                            startActivity(intent9);
                            break;
                        case 10:
                            Intent intent10 = new Intent(FirstActivity.this, ChapterList.class);
                            intent10.putExtra("EXTRA_SESSION_ID", ""+currentPosition);
                            startActivity(intent10);
                            break;

                        case 11:
                            Intent intent11 = new Intent(FirstActivity.this, ChapterList.class);
                            intent11.putExtra("EXTRA_SESSION_ID", ""+currentPosition);
                            startActivity(intent11);
                            break;
                        case 12:
                            Intent intent12 = new Intent(FirstActivity.this, ChapterList.class);
                            intent12.putExtra("EXTRA_SESSION_ID", ""+currentPosition);
                            startActivity(intent12);
                            break;

                        case 13:
                            Intent intent13 = new Intent(FirstActivity.this, ChapterList.class);
                            intent13.putExtra("EXTRA_SESSION_ID", ""+currentPosition);
                            startActivity(intent13);
                            break;
                        case 14:
                            Intent intent14 = new Intent(FirstActivity.this, ChapterList.class);
                            intent14.putExtra("EXTRA_SESSION_ID", ""+currentPosition);
                            startActivity(intent14);
                            break;

                        case 15:
                            Intent intent15 = new Intent(FirstActivity.this, ChapterList.class);
                            intent15.putExtra("EXTRA_SESSION_ID", ""+currentPosition);
                            startActivity(intent15);
                            break;
                        case 16:
                            Intent intent16 = new Intent(FirstActivity.this, ChapterList.class);
                            intent16.putExtra("EXTRA_SESSION_ID", ""+currentPosition);
                            startActivity(intent16);
                            break;
                        case 17:
                            Intent intent17 = new Intent(FirstActivity.this, ChapterList.class);
                            intent17.putExtra("EXTRA_SESSION_ID", ""+currentPosition);
                            startActivity(intent17);
                            break;
                        // Positions past 17 are handled the same way as 3 to 17.
                        default:
                            Intent defaultIntent = new Intent(FirstActivity.this, ChapterList.class);
                            defaultIntent.putExtra("EXTRA_SESSION_ID", ""+currentPosition);
                            startActivity(defaultIntent);
                            break;
                    }

                }
                return false;
            }

            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}

        });
    }

    /**
     * NotificationChannel exists only from API 26, so the block is skipped on older versions. HIGH
     * importance lets notifications on this channel appear as heads-up alerts with the red light
     * and the custom vibration pattern.
     */
    public void setupNotificationChannel() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            final NotificationChannel notificationChannel = new NotificationChannel("MyChanelId", "MyChanelName", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("MyChanelDescription");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100,200,300,400,500,400,300,400});
            // Creating a channel with an id that already exists does not add a second one, so
            // running this on every onCreate leaves a single channel.
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public void subscribeToTopic() {

        // Subscribes this device to the "All" topic, so messages sent to that topic are delivered
        // to it.
        FirebaseMessaging.getInstance().subscribeToTopic("All");
    }

    /**
     * Opens the publisher's page in the store through whatever app handles the web link.
     */
    public void openDeveloperPage() {
        Intent devPageIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps+Studio"));
        startActivity(devPageIntent);
    }
    /**
     * The banner is made visible only in onAdLoaded, so if no ad loads the view keeps the
     * visibility the layout gave it.
     */
    public void loadTopAd(){
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {


            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

        });

    }
    /**
     * Same pattern as loadTopAd, for the second banner view.
     */
    public void loadBottomAd(){
        final AdView mAdView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);
        mAdView2.setAdListener(new AdListener() {


            @Override
            public void onAdLoaded() {
                mAdView2.setVisibility(View.VISIBLE);
            }

        });

    }
    @Override
    public void onBackPressed() {

        // nextInt(50)+1 gives 1 to 50, and 16 of those (3, 6, ..., 48) are multiples of 3, so
        // about 32% of back presses show the rating dialog instead of closing.
        if ((new Random().nextInt(50) + 1) % 3  == 0) {


            // The activity stays open here, and the dialog's buttons decide whether it finishes.
            showRatingDialog();
        }else {
            FirstActivity.this.finish();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("ल्यूसेंट सामान्य ज्ञान");
        setSupportActionBar(toolbar);

        // Ads start loading before the grid is built, and the interstitial can appear over the
        // screen as soon as it loads.
        setupAds();
        // Reads the resource id stored at index 0 of R.array.array and loads that string array;
        // the TypedArray is recycled straight away, as the API requires.
        TypedArray ta = getResources().obtainTypedArray(R.array.array);
        int id = ta.getResourceId(0,0);
        ta.recycle();
        String[] initList = getResources().getStringArray(id);

        // Must come before setupRecycler, which copies these names into the grid.
        sectionNames = getResources().getStringArray(R.array.NameFirstScreen);
        setupRecycler();
        subscribeToTopic();
        setupNotificationChannel();

        FloatingActionButton fab = findViewById(R.id.button1);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the floating button shows a new ExampleDialog.
                ExampleDialog dialog = new ExampleDialog();
                dialog.show(FirstActivity.this.getSupportFragmentManager(), "Example");
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled; unmatched ids go to the superclass.
        int id = item.getItemId();

        if (id == R.id.moreapp) {
            openDeveloperPage();
            return true;
        }else  if (id == R.id.rateus) {
            rateApp();
            return true;
        }
        else  if (id == R.id.share) {
            shareApp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Sends plain text made of the app name and a store listing link built from the package name,
     * so the link always follows the installed package id.
     */
    public void shareApp() {
        String appPackageName = getApplicationContext().getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id="+appPackageName);
        intent.setType("text/plain");
        startActivity(intent);
    }
    /**
     * Tries the market: scheme first, which only a store app handles. If none is installed,
     * startActivity throws ActivityNotFoundException and the same listing opens as a web page
     * instead.
     */
    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the history once the user leaves it, and the
        // document flags open it as its own task entry.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }
    /**
     * Each call creates a new InterstitialAd that replaces the previous one and is shown straight
     * from onAdLoaded, so the ad appears as soon as loading finishes.
     */
    public void loadInterstitial(){
        interstitialAd = new InterstitialAd(FirstActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.inetr));
        adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                showInterstitial();

            }
        });


    }
    /**
     * Needs loadInterstitial to have run first, because interstitialAd is null until then; an ad
     * that has not loaded is simply not shown.
     */
    public void showInterstitial(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        }

    }

    /**
     * Starts both banners and the interstitial, and each one loads on its own.
     */
    public  void setupAds(){
        loadTopAd();
        loadBottomAd();
        loadInterstitial();
    }
    /**
     * The dialog is cancelable, so back or a tap outside closes only the dialog and leaves the
     * activity open. The later and already-rated buttons finish the activity, while the rate
     * button opens the store without finishing it.
     */
    public void showRatingDialog() {

        ratingDialog=new AlertDialog.Builder(FirstActivity.this).create();
        ratingDialog.setTitle("कृपया रेटिंग करें! ★★★★★");
        ratingDialog.setMessage("यह हमें प्रोत्साहित करेगा।");
        ratingDialog.setCancelable(true);
        ratingDialog.setButton(Dialog.BUTTON_POSITIVE,"जरूर !",   new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                rateApp();
            }
        });
        ratingDialog.setButton(Dialog.BUTTON_NEGATIVE, "बाद में !", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User chose to rate later
                FirstActivity.this.finish();
            }
        });

        ratingDialog.setButton(Dialog.BUTTON_NEUTRAL,"पहले ही किया गया है.", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Toast.makeText(FirstActivity.this,"धन्यवाद ★★★★★ के लिए" , Toast.LENGTH_SHORT).show();
                FirstActivity.this.finish();
            }
        });


        ratingDialog.show();



    }

}
