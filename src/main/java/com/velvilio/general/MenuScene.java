/*
 * Runs the app's home screen: it reads a saved theme number, applies the matching style and
 * backgrounds, and then builds a navigation drawer, a grid of nineteen icons, three promotion
 * labels and a bottom banner ad. Each icon opens a reading, chapter or wallpaper screen and
 * records which entry was picked in instance fields, and the running activity is kept in a static
 * field. The order of setup in onCreate matters: the theme must be read and set before the layout
 * is inflated, and the views must exist before listeners and theme backgrounds are attached. A
 * double press of back within three seconds closes every activity of the app.
 */
package com.velvilio.general;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.velvilio.dua.e.hajat.offline.R;

public class MenuScene extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    ImageView icon1;
    ImageView icon2;
    ImageView icon3;
    ImageView icon4;
    ImageView icon5;
    ImageView icon6;
    ImageView icon7;
    ImageView icon8;
    ImageView icon9;
    ImageView icon10;
    ImageView icon11;
    ImageView icon12;
    ImageView icon13;
    ImageView icon14;
    ImageView icon15;
    ImageView icon16;
    ImageView icon17;
    ImageView icon18;
    ImageView icon19;
    /**
     * Set by the first back press and cleared by a delayed task three seconds later; while true,
     * the next back press exits.
     */
    boolean backPressedOnce = false;
    TextView promoLabel1;
    TextView promoLabel2;
    TextView promoLabel3;
    Toolbar toolbar;
    /**
     * label, labelView and launchIntent are reused by all icon listeners, so each click overwrites
     * what the previous click left here.
     */
    String label;
    SharedPreferences preferences;
    /**
     * Theme number read from preferences in applyTheme; 0 to 5 pick a style, and applyThemeViews
     * reads it again after the layout exists.
     */
    int themeIndex;
    private AdView adView;
    private DrawerLayout drawerLayout;
    Intent launchIntent;
    TextView labelView;
    /**
     * selectedIndex and selectedSubIndex hold the last icon choice; only icons 1 and 2 set the sub
     * index, and icons 3 and 15 leave both untouched.
     */
    int selectedIndex;
    int selectedSubIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setTheme only affects views inflated after it, so the theme is applied before
        // super.onCreate and setContentView.
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_scene);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Publishes this activity through the static field so getInstance returns the live screen
        // rather than building a new one.
        setInstance(this);

        // Each setup step calls findViewById, so all of them must run after setContentView;
        // applyThemeViews also needs the toolbar set by setupDrawer.
        setupDrawer();
        setupIconClicks();
        loadBannerAd();
        applyThemeViews();
        setupPromoClicks();

        Dialog dialog = new Dialog(this);

    }

    @Override
    protected void onDestroy() {
        // adView is created in loadBannerAd during onCreate, so this relies on onCreate having
        // reached that call.
        adView.destroy();
        super.onDestroy();
    }

    private void loadBannerAd()
    {
        // The completion callback is empty, so the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner is added to this container at run time rather than declared in the layout,
        // which is why its size and unit id are set in code.
        LinearLayout adContainerView = findViewById(R.id.adView);

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);

        AdRequest adRequest =
                new AdRequest.Builder().build();

        // The adaptive size needs the current screen width in dp, computed by getAdSize; the size
        // must be set before loadAd is called.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private void setupDrawer()
    {
        toolbar = findViewById(R.id.toolbarSSS);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layoutSSS);
        NavigationView navigationView = findViewById(R.id.nav_viewSSS);
        // Drawer item clicks go to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Registering the toggle as a listener lets the toolbar icon follow the drawer as it
        // slides; syncState then draws the icon for the drawer's current open or closed state.
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    private AdSize getAdSize() {

        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to dp by dividing by density and truncating; for
        // example 1080 px at density 2.625 gives 411.43, stored as 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Holds the activity passed to setInstance, shared by all code in the process that calls
     * getInstance.
     */
    private static MenuScene instance;

    public static MenuScene getInstance(){
        // If onCreate has not yet stored a running activity, a plain instance is constructed here
        // instead, which has no window or views of its own.
        if(instance==null){
            instance = new MenuScene();
        }
        return instance;
    }

    public static void setInstance(MenuScene inst) {
        instance = inst;
    }

    private void setupPromoClicks()
    {
        promoLabel1 = findViewById(R.id.image_1);
        promoLabel2 = findViewById(R.id.image_2);
        promoLabel3 = findViewById(R.id.image_3);

        // Each promotion label opens a fixed store link with ACTION_VIEW, letting the system pick
        // the app that handles the link.
        promoLabel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.quran.pak.manzil"));
                startActivity(launchIntent);
            }
        });
        promoLabel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.dua.e.akasha"));
                startActivity(launchIntent);
            }
        });
        promoLabel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.darood.pak"));
                startActivity(launchIntent);
            }
        });
    }

    private void applyThemeViews()
    {
        // Theme 0 gets no view changes here, and numbers above 5 match no branch, so the layout's
        // own backgrounds remain for them.
        if(themeIndex==1){
            toolbar.setBackgroundResource(R.drawable.toolbarred);
            // Both background views are disabled before their drawable is swapped, and the toolbar
            // gets the matching colored bar.
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgred);
            findViewById(R.id.backgroundviewbanner).setEnabled(false);
            findViewById(R.id.backgroundviewbanner).setBackgroundResource(R.drawable.bgred);
        }

        if(themeIndex==2){
            toolbar.setBackgroundResource(R.drawable.toolbarblue);
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgblue);
            findViewById(R.id.backgroundviewbanner).setEnabled(false);
            findViewById(R.id.backgroundviewbanner).setBackgroundResource(R.drawable.bgblue);
        }
        if(themeIndex==3){
            toolbar.setBackgroundResource(R.drawable.toolbaryellow);
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgyellow);
            findViewById(R.id.backgroundviewbanner).setEnabled(false);
            findViewById(R.id.backgroundviewbanner).setBackgroundResource(R.drawable.bgyellow);
        }
        if(themeIndex==4){
            toolbar.setBackgroundResource(R.drawable.toolbarblack);
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgblack);
            findViewById(R.id.backgroundviewbanner).setEnabled(false);
            findViewById(R.id.backgroundviewbanner).setBackgroundResource(R.drawable.bgblack);
        }
        if(themeIndex==5){
            toolbar.setBackgroundResource(R.drawable.toolbarpink);
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgpink);
            findViewById(R.id.backgroundviewbanner).setEnabled(false);
            findViewById(R.id.backgroundviewbanner).setBackgroundResource(R.drawable.bgpink);
        }
    }

    private void applyTheme()
    {
        // The preferences file is opened through the application context under a fixed name, so
        // every screen that opens the same name sees the same theme number.
        preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        preferences.edit();

        // A missing key yields 0, so a first run uses the green style.
        themeIndex = preferences.getInt("value", 0);

        // Separate if checks rather than else-if, but the values are exclusive so at most one
        // setTheme runs; a number outside 0 to 5 sets nothing and the theme from the manifest
        // stays.
        if(themeIndex==0){
            setTheme(R.style.AppThemeGreen);
        }
        if(themeIndex==1){
            setTheme(R.style.AppThemeRed);
        }
        if(themeIndex==2){
            setTheme(R.style.AppThemeBlue);
        }
        if(themeIndex==3){
            setTheme(R.style.AppThemeYellow);
        }
        if(themeIndex==4){
            setTheme(R.style.AppThemeBlack);
        }
        if(themeIndex==5){
            setTheme(R.style.AppThemePink);
        }
    }

    public void sendEmail()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Builds a mailto URI whose query carries an empty subject, a single-space body and the
        // support address as recipient.
        intent.setData(Uri.parse("mailto:" + "?subject=" + "" + "&body=" + " " + "&to=" + "support@developer.example"));
        // The chooser makes the user pick a mail app each time, even if a default is set.
        startActivity(Intent.createChooser(intent, "Send mail..."));
    }

    public void openMoreApps()
    {
        // Opens the developer's store listing through whichever app handles the link.
        Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
        startActivity(launchIntent);
    }

    public void setupIconClicks() {

        // All nineteen icons are looked up once here; a missing id in the layout would make the
        // matching setOnClickListener call fail.
        icon1 = findViewById(R.id.icon_1);
        icon2 = findViewById(R.id.icon_2);
        icon3 = findViewById(R.id.icon_3);
        icon4 = findViewById(R.id.icon_4);
        icon5 = findViewById(R.id.icon_5);
        icon6 = findViewById(R.id.icon_6);
        icon7 = findViewById(R.id.icon_7);
        icon8 = findViewById(R.id.icon_8);
        icon9 = findViewById(R.id.icon_9);
        icon10 = findViewById(R.id.icon_10);
        icon11 = findViewById(R.id.icon_11);
        icon12 = findViewById(R.id.icon_12);
        icon13 = findViewById(R.id.icon_13);
        icon14 = findViewById(R.id.icon_14);
        icon15 = findViewById(R.id.icon_15);
        icon16 = findViewById(R.id.icon_16);
        icon17 = findViewById(R.id.icon_17);
        icon18 = findViewById(R.id.icon_18);
        icon19 = findViewById(R.id.icon_19);

        icon1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                // Icons 1 and 2 send no extra; the screen they open tells them apart only through
                // the index fields set after the call.
                Intent launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                startActivity(launchIntent);

                // startActivity returns before the new screen is created, so these values are
                // already stored when that screen starts.
                selectedIndex = 0;
                selectedSubIndex = 0;
            }
        });

        icon2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                Intent launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                startActivity(launchIntent);

                selectedIndex = 0;
                selectedSubIndex = 1;
            }
        });

        icon3.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                // The label is read from the text view at click time, so it reflects whatever text
                // the view currently shows.
                labelView = findViewById(R.id.icon_3_text);
                label = labelView.getText().toString();

                // Icon 3 opens a different screen and changes neither selectedIndex nor
                // selectedSubIndex, so they keep the values of the last icon that set them.
                launchIntent = new Intent(getApplicationContext(), QuranPakSurah.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);
            }
        });

        icon4.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_4_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                // The text of the icon's caption is passed under "key" for the reading screen to
                // use.
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                // For icons 4 through 14 the index is the icon number minus 3, so icon 4 gives 1
                // and icon 14 gives 11.
                selectedIndex = 1;
            }
        });

        icon5.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_5_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                // Icon 5 gives index 2, following the same minus-3 rule.
                selectedIndex = 2;
            }
        });

        icon6.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_6_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                selectedIndex = 3;
            }
        });

        icon7.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_7_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                selectedIndex = 4;
            }
        });

        icon8.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_8_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                selectedIndex = 5;
            }
        });

        icon9.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_9_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                // Icon 9 gives index 6.
                selectedIndex = 6;
            }
        });

        icon10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_10_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                // Icon 10 gives index 7, continuing the sequence.
                selectedIndex = 7;
            }
        });

        icon11.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_11_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                selectedIndex = 8;
            }
        });

        icon12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_12_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                // Icon 12 gives index 9.
                selectedIndex = 9;
            }
        });

        icon13.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_13_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                selectedIndex = 10;
            }
        });

        icon14.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_14_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                // Icon 14 gives index 11, the last one under the minus-3 rule.
                selectedIndex = 11;
            }
        });

        icon15.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_15_text);
                label = labelView.getText().toString();

                // Icon 15 opens the wallpaper list and passes its caption under "wallpaper"
                // instead of "key"; it sets no index, so the numbering skips it.
                launchIntent = new Intent(getApplicationContext(), WallpaperlistActivity.class);
                launchIntent.putExtra("wallpaper", label);
                startActivity(launchIntent);
            }
        });

        icon16.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_16_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                // After the skip at icon 15, icons 16 to 19 use the icon number minus 4, so icon
                // 16 gives 12 and icon 19 gives 15.
                selectedIndex = 12;
            }
        });

        icon17.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_17_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                // Icon 17 gives index 13.
                selectedIndex = 13;
            }
        });

        icon18.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_18_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                selectedIndex = 14;
            }
        });

        icon19.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                labelView = findViewById(R.id.icon_19_text);
                label = labelView.getText().toString();

                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", label);
                startActivity(launchIntent);

                // Icon 19 gives index 15, the highest value any icon writes.
                selectedIndex = 15;
            }
        });
    }

    public void openPrivacyPolicy(){
        // Opens the policy page in whichever app handles web links.
        Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example"));
        startActivity(launchIntent);
    }

    public void rateApp()
    {
        // Opens this app's own store page so the user can rate it.
        Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.dua.e.hajat.offline"));
        startActivity(launchIntent);
    }

    public void shareApp()
    {
        // Sends plain text through the share sheet; the body holds a recommendation line followed
        // by the app's store link built from its package name.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "My application name");
        String sAux = "\nLet me recommend you this application\n\n";
        sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.example.dua.e.hajat.offline" + "\n\n";
        share.putExtra(Intent.EXTRA_TEXT, sAux);
        // The chooser shows the list of share targets on every call rather than reusing a default.
        startActivity(Intent.createChooser(share, "choose one"));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Handle navigation view item clicks here.

        switch (menuItem.getItemId()) {
            // Each drawer entry maps to one action method; an id not listed falls through to the
            // drawer close below with no action.
            case R.id.nav_email:
                sendEmail();
                break;
            case R.id.nav_moreApps:
                openMoreApps();
                break;
            case R.id.nav_privacyPolicy:
                openPrivacyPolicy();
                break;
            case R.id.nav_rate:
                rateApp();
                break;
            case R.id.nav_share:
                shareApp();
                break;
        }

        // The drawer is closed after any item, matched or not.
        drawerLayout.closeDrawer(GravityCompat.START);

        // Returning true marks the click as handled so the item is shown as selected.
        return true;
    }

    @Override
    public void onBackPressed() {

        // A second press within the delay below leaves the app.
        if(backPressedOnce){
            // finishAffinity closes this activity and all activities below it in the same task
            // that share its affinity, so the whole app leaves the screen rather than only this
            // one.
            androidx.core.app.ActivityCompat.finishAffinity(this);
            super.onBackPressed();
            return;
        }

        // On the first press an open drawer is closed, but the press is still counted toward
        // exiting, so the toast appears either way.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }

        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is bound to the main thread's looper, so the reset runs on the UI thread
        // three seconds later and a press after that starts over.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 3000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated toolbar menu visible.
        getMenuInflater().inflate(R.menu.example_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // option_1 opens the share chooser and then continues into the default branch, so the
        // superclass result is returned for every item.
        switch (item.getItemId()){
            case R.id.option_1:
                shareApp();
                default:
                    return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key is checked; an open drawer is closed when the key goes down, and the
        // event is still passed on so normal back handling follows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
