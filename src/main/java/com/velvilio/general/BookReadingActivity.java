/*
 * Shows one bundled PDF chosen by the shared MenuScene instance's selectedIndex, which indexes
 * parallel arrays of asset names, preference file names and page keys, so all three must keep the
 * same order and length. onCreate applies the saved color theme before inflating the layout, picks
 * the start page and title in openBook, starts the PDF load, then wires the drawer, ads, theme
 * buttons and promo link. Each page change is written to that book's own preference file, so the
 * next open resumes there. Theme buttons store a new theme number and return to MenuScene.
 */
package com.velvilio.general;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.velvilio.dua.e.hajat.offline.R;

import java.util.List;

/**
 * Registers itself as page-change, load-complete and drawer-item listener, so the PDF viewer and
 * the navigation drawer call straight back into the methods below.
 */
public class BookReadingActivity extends AppCompatActivity implements OnPageChangeListener, com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener, NavigationView.OnNavigationItemSelectedListener {    //widgets
    PDFView pdfView;


    /**
     * Opened in applyTheme; the editor is reused later by every theme button, so applyTheme must
     * run before any button can be tapped.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    private DrawerLayout drawerLayout;
    Toolbar toolbar;

    /**
     * Title text taken from the launching intent's "key" extra, only for books at index 1 and
     * above.
     */
    String sourceKey;
    /**
     * Zero-based page the viewer opens on; openBook sets it from savedPage just before displayPdf
     * reads it.
     */
    int startPage;
    TextView pageNumberView;
    TextView titleView;
    TextView promoText;

    /**
     * Theme number read from the "MyPref" file; only 1 to 5 recolor views in setupThemeButtons,
     * and values outside 0 to 5 leave the manifest theme in place.
     */
    int themeIndex;

    private AdView bannerAd;
    /**
     * Created only for even book indexes, so every use of it has to repeat that same check.
     */
    private InterstitialAd interstitialAd;


    /**
     * Asset names indexed by selectedIndex; entry i pairs with prefNames[i] and pageKeys[i], so
     * adding a book means adding to all three arrays and to both if-chains in setupPromoLink.
     */
    private String[] pdfFiles = {
            "book.pdf",
            "azan.pdf",
            "namaz.pdf",
            "dua_qanoot.pdf",
            "namaz_e_janaza.pdf",
            "ayat_ur_kursi.pdf",
            "kalmay.pdf",
            "supplications.pdf",
            "hajat.pdf",
            "jameela.pdf",
            "qul.pdf",
            "qufal.pdf",
            "allahname.pdf",
            "muhammadname.pdf",
            "tanjeenabook.pdf",
            "darood_Ibrahami_book.pdf",
    };


    /**
     * Per-book preference file names; each file holds one int, the last page seen, under the
     * matching pageKeys entry.
     */
    private String[] prefNames = {"c1", "c2", "c3", "c4", "c5", "c6", "c7", "c8", "c9", "c10", "c11", "c12", "c13", "c14", "c15", "c16"};
    private String[] pageKeys = {"G1", "G2", "G3", "G4", "G5", "G6", "G7", "G8", "G9", "G10", "G11", "G12", "G13", "G14", "G15", "G16"};
    /**
     * Last page reported by onPageChanged, zero-based.
     */
    Integer currentPage = 0;
    /**
     * Page read from preferences in openBook, then overridden for some indexes before it becomes
     * startPage.
     */
    int savedPage;

    /**
     * Creates the interstitial for even indexes (0, 2, 4 and so on; the == 0 test is already
     * covered by % 2), then builds an adaptive banner inside the adView container.
     */
    private void loadBannerAd() {
        if (MenuScene.getInstance().selectedIndex == 0 || MenuScene.getInstance().selectedIndex % 2 == 0) {
            loadInterstitialAd();
        }
        // The completion callback is empty, so the banner load below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        LinearLayout adContainerView = findViewById(R.id.adView);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(bannerAd);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        // The ad size is set before loadAd, because an AdView needs a size before it can load.
        bannerAd.setAdSize(adSize);


        bannerAd.loadAd(adRequest);
    }

    /**
     * Assigns the toolbar that setupThemeButtons later recolors, so this must run first; the
     * toggle ties the toolbar's drawer button to drawerLayout, and syncState draws the indicator
     * to match the drawer's current state.
     */
    private void setupDrawer() {
        toolbar = findViewById(R.id.toolbarS);

        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layoutS);
        NavigationView navigationView = findViewById(R.id.nav_viewS);
        navigationView.setNavigationItemSelectedListener(this);

        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

    }

    /**
     * Chooses the start page, sets the title for indexes 1 and up, then starts the load. Page
     * priority: the stored page, forced to 0 for index 0 with selectedSubIndex 0, and replaced by
     * the surah page for index 1.
     */
    private void openBook(String fileName) {
        // Stores the name in the slot displayPdf reads; onCreate passes that same slot's value.
        pdfFiles[MenuScene.getInstance().selectedIndex] = fileName;

        // Reads the page saved by onPageChanged for this book, or 0 when nothing was stored yet.
        savedPage = getSharedPreferences(prefNames[MenuScene.getInstance().selectedIndex], MODE_PRIVATE).getInt(pageKeys[MenuScene.getInstance().selectedIndex], 0);

        // Index 0 opened with sub index 0 always starts at the first page instead of the stored
        // one.
        if (MenuScene.getInstance().selectedSubIndex == 0 && MenuScene.getInstance().selectedIndex == 0) {
            savedPage = 0;

        }
        if (MenuScene.getInstance().selectedSubIndex == 1 && MenuScene.getInstance().selectedIndex == 0) {
            startPage = savedPage;

        }


        if (MenuScene.getInstance().selectedIndex == 1) {
            // QuranPakSurah holds a one-based page number while the viewer counts from zero, so
            // page 5 opens as page index 4.
            savedPage = QuranPakSurah.getInstance().pageNumber - 1;
            // getExtras() must be non-null here: the launching intent has to carry a "key" extra
            // for every index from 1 up.
            sourceKey = super.getIntent().getExtras().getString("key");

            // With these arguments the title is three spaces followed by the key, e.g. "Azan"
            // becomes "   Azan".
            setTitle(String.format("%s %s %s", " ", "", sourceKey));
        }



        if (MenuScene.getInstance().selectedIndex >= 2) {
            sourceKey = super.getIntent().getExtras().getString("key");

            setTitle(String.format("%s %s %s", " ", "", sourceKey));
        }

        // Every branch ends here, so startPage always equals the final savedPage when displayPdf
        // runs.
        startPage = savedPage;


        // Relies on pdfView already being found in onCreate.
        displayPdf();

    }

    private com.google.android.gms.ads.AdSize getAdSize() {
        // Screen width in dp, used as the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density give dp, e.g. 1080 px at density 2.625 gives 411.43, truncated
        // by the cast to 411.
        int adWidth = (int) (widthPixels / density);

        // Banner size for that width.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads a single interstitial on this activity; the listener below keeps one ready after each
     * close.
     */
    private void loadInterstitialAd() {
        MobileAds.initialize(this, getString(R.string.app_ad_unit_id));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Interstial_ad_unit_id));
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClosed() {

                // Each shown ad is replaced by a new request, so a later back press has one to
                // show.
                interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            }
        });

    }

    /**
     * Builds the viewer config from the asset for the current index: vertical swiping, this
     * activity as page-change and load listener, a scroll handle, and 10 units of spacing between
     * pages. load() starts rendering, which later calls loadComplete and onPageChanged.
     */
    private void displayPdf() {
        PDFView.Configurator configurator = pdfView.fromAsset(pdfFiles[MenuScene.getInstance().selectedIndex]);
        // Uses the page openBook chose; both of the callbacks above save or read state keyed by
        // the same selectedIndex.
        configurator.defaultPage(startPage);
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.onPageChange(this);
        configurator.enableAnnotationRendering(false);
        configurator.onLoad(this);
        configurator.scrollHandle(new com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(this, true));
        configurator.spacing(10);
        configurator.load();
    }

    /**
     * Sets the promo text to my_app_(index+1), e.g. index 3 shows my_app_4, and on tap opens the
     * store listing for that same index. Indexes outside 0 to 15 keep the layout's text, and taps
     * then do nothing.
     */
    private void setupPromoLink() {
        promoText = findViewById(R.id.my_app1);
        if (MenuScene.getInstance().selectedIndex==0) {
            promoText.setText(getString(R.string.my_app_1));        }
        if (MenuScene.getInstance().selectedIndex==1) {
            promoText.setText(getString(R.string.my_app_2));        }
        if (MenuScene.getInstance().selectedIndex==2) {
            promoText.setText(getString(R.string.my_app_3));        }
        if (MenuScene.getInstance().selectedIndex==3) {
            promoText.setText(getString(R.string.my_app_4));        }
        if (MenuScene.getInstance().selectedIndex==4) {
            promoText.setText(getString(R.string.my_app_5));       }
        if (MenuScene.getInstance().selectedIndex==5) {
            promoText.setText(getString(R.string.my_app_6));        }
        if (MenuScene.getInstance().selectedIndex==6) {
            promoText.setText(getString(R.string.my_app_7));        }
        if (MenuScene.getInstance().selectedIndex==7) {
            promoText.setText(getString(R.string.my_app_8));        }
        if (MenuScene.getInstance().selectedIndex==8) {
            promoText.setText(getString(R.string.my_app_9));        }
        if (MenuScene.getInstance().selectedIndex==9) {
            promoText.setText(getString(R.string.my_app_10));     }
        if (MenuScene.getInstance().selectedIndex==10) {
            promoText.setText(getString(R.string.my_app_11));      }
        if (MenuScene.getInstance().selectedIndex==11) {
            promoText.setText(getString(R.string.my_app_12));          }
        if (MenuScene.getInstance().selectedIndex==12) {
            promoText.setText(getString(R.string.my_app_13));          }

        if (MenuScene.getInstance().selectedIndex==13) {
            promoText.setText(getString(R.string.my_app_14));           }
        if (MenuScene.getInstance().selectedIndex==14) {
            promoText.setText(getString(R.string.my_app_15));          }
        if (MenuScene.getInstance().selectedIndex==15) {
            promoText.setText(getString(R.string.my_app_16));
        }
        promoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedIndex is read at tap time, not at setup, so the link follows the shared
                // instance's current value.
                if (MenuScene.getInstance().selectedIndex==0) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.Best.Darood.e.Pak")));
                }
                if (MenuScene.getInstance().selectedIndex==1) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.Surah.e.Waqiah")));
                }
                if (MenuScene.getInstance().selectedIndex==2) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.Surah.Al.Muzamil")));
                }
                if (MenuScene.getInstance().selectedIndex==3) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.darood.e.muqadas.offline")));
                }
                if (MenuScene.getInstance().selectedIndex==4) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.Darood.Tanjeena.Offline")));
                }
                if (MenuScene.getInstance().selectedIndex==5) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.darood.e.taj")));
                }
                if (MenuScene.getInstance().selectedIndex==6) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.darood.e.lakhi")));
                }
                if (MenuScene.getInstance().selectedIndex==7) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.darood.e.mahi")));
                }
                if (MenuScene.getInstance().selectedIndex==8) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.darood.e.mustafa")));
                }
                if (MenuScene.getInstance().selectedIndex==9) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.darood.e.akbar")));
                }
                if (MenuScene.getInstance().selectedIndex==10) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.darood.khizri.offline")));
                }
                if (MenuScene.getInstance().selectedIndex==11) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.dua.e.jameela.offline")));
                }
                if (MenuScene.getInstance().selectedIndex==12) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.darood.e.shifa.offline")));
                }
                if (MenuScene.getInstance().selectedIndex==13) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.darood.e.Ibrahimi.offline")));
                }
                if (MenuScene.getInstance().selectedIndex==14) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.dua.e.hajat.offline")));
                }
                if (MenuScene.getInstance().selectedIndex==15) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.six.qufal")));
                }

            }
        });

    }

    /**
     * Recolors toolbar, background and page-number bar for themes 1 to 5; theme 0 keeps the
     * layout's own drawables. Needs toolbar from setupDrawer. The six buttons then store a theme
     * number and go back to MenuScene.
     */
    private void setupThemeButtons() {

        if (themeIndex == 1) {
            toolbar.setBackgroundResource(R.drawable.toolbarred);
            // Each branch recolors the same three views, pairing a bg drawable for the background
            // with the toolbar drawable reused on the bottom page-number bar.
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgred);
            findViewById(R.id.bottompagenumber).setEnabled(false);
            findViewById(R.id.bottompagenumber).setBackgroundResource(R.drawable.toolbarred);

        }
        if (themeIndex == 2) {
            toolbar.setBackgroundResource(R.drawable.toolbarblue);
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgblue);
            findViewById(R.id.bottompagenumber).setEnabled(false);
            findViewById(R.id.bottompagenumber).setBackgroundResource(R.drawable.toolbarblue);

        }

        if (themeIndex == 3) {
            toolbar.setBackgroundResource(R.drawable.toolbaryellow);
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgyellow);
            findViewById(R.id.bottompagenumber).setEnabled(false);
            findViewById(R.id.bottompagenumber).setBackgroundResource(R.drawable.toolbaryellow);

        }

        if (themeIndex == 4) {
            toolbar.setBackgroundResource(R.drawable.toolbarblack);
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgblack);
            findViewById(R.id.bottompagenumber).setEnabled(false);
            findViewById(R.id.bottompagenumber).setBackgroundResource(R.drawable.toolbarblack);

        }


        if (themeIndex == 5) {
            toolbar.setBackgroundResource(R.drawable.toolbarpink);
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgpink);
            findViewById(R.id.bottompagenumber).setEnabled(false);
            findViewById(R.id.bottompagenumber).setBackgroundResource(R.drawable.toolbarpink);

        }


        // Buttons item1 to item6 store theme values 0 to 5 in that order, the same numbering
        // applyTheme maps to styles.
        com.github.clans.fab.FloatingActionButton floatingActionButtonGreen = findViewById(R.id.material_design_floating_action_menu_item1);
        floatingActionButtonGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // commit writes synchronously, so the new value is stored before this activity
                // finishes; this screen applies it the next time onCreate runs applyTheme.
                prefsEditor.putInt("value", 0);
                prefsEditor.commit();

                Intent menuSceneActivity = new Intent(getApplicationContext(), MenuScene.class);
                startActivity(menuSceneActivity);
                // finish drops this screen, so back from MenuScene does not return to a copy still
                // drawn in the old theme.
                finish();
            }
        });
        com.github.clans.fab.FloatingActionButton floatingActionButtonRed = findViewById(R.id.material_design_floating_action_menu_item2);
        floatingActionButtonRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsEditor.putInt("value", 1);
                prefsEditor.commit();

                Intent menuSceneActivity = new Intent(getApplicationContext(), MenuScene.class);
                startActivity(menuSceneActivity);
                finish();
            }
        });
        com.github.clans.fab.FloatingActionButton floatingActionButtonBlue = findViewById(R.id.material_design_floating_action_menu_item3);
        floatingActionButtonBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsEditor.putInt("value", 2);
                prefsEditor.commit();

                Intent menuSceneActivity = new Intent(getApplicationContext(), MenuScene.class);
                startActivity(menuSceneActivity);
                finish();
            }
        });
        com.github.clans.fab.FloatingActionButton floatingActionButtonYellow = findViewById(R.id.material_design_floating_action_menu_item4);
        floatingActionButtonYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsEditor.putInt("value", 3);
                prefsEditor.commit();

                Intent menuSceneActivity = new Intent(getApplicationContext(), MenuScene.class);
                startActivity(menuSceneActivity);
                finish();
            }
        });
        com.github.clans.fab.FloatingActionButton floatingActionButtonBlack = findViewById(R.id.material_design_floating_action_menu_item5);
        floatingActionButtonBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsEditor.putInt("value", 4);
                prefsEditor.commit();

                Intent menuSceneActivity = new Intent(getApplicationContext(), MenuScene.class);
                startActivity(menuSceneActivity);
                finish();
            }
        });
        com.github.clans.fab.FloatingActionButton floatingActionButtonPink = findViewById(R.id.material_design_floating_action_menu_item6);
        floatingActionButtonPink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsEditor.putInt("value", 5);
                prefsEditor.commit();

                Intent menuSceneActivity = new Intent(getApplicationContext(), MenuScene.class);
                startActivity(menuSceneActivity);
                finish();
            }
        });
    }

    /**
     * Must run before setContentView, since setTheme only affects views inflated after it. It also
     * keeps prefs and prefsEditor for the theme buttons.
     */
    private void applyTheme() {

        prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        themeIndex = prefs.getInt("value", 0);

        if (themeIndex == 0)
            setTheme(R.style.AppThemeGreen);
        if (themeIndex == 1)
            setTheme(R.style.AppThemeRed);
        if (themeIndex == 2)
            setTheme(R.style.AppThemeBlue);
        if (themeIndex == 3)
            setTheme(R.style.AppThemeYellow);
        if (themeIndex == 4)
            setTheme(R.style.AppThemeBlack);
        if (themeIndex == 5)
            setTheme(R.style.AppThemePink);


    }


    /**
     * Walks the outline depth-first, descending only into bookmarks that have children and adding
     * one dash to the tag per level, e.g. "-" at the top and "--" for their children; no other
     * work is done per node.
     */
    public void addBookmarks(List<com.shockwave.pdfium.PdfDocument.Bookmark> bookmarks, String tag) {
        for (com.shockwave.pdfium.PdfDocument.Bookmark bookmark : bookmarks) {
            if (bookmark.hasChildren()) {
                addBookmarks(bookmark.getChildren(), tag + "-");
            }
        }
    }

    /**
     * Shows the ad only once it has loaded; otherwise the back press goes on without one.
     * interstitialAd exists only for even indexes, so callers must check that first.
     */
    public void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each drawer item delegates to the shared MenuScene instance; unmatched ids do nothing
        // but still close the drawer below.
        switch (item.getItemId()) {

            case R.id.nav_share:
                MenuScene.getInstance().shareApp();
                break;


            case R.id.nav_email:
                MenuScene.getInstance().sendEmail();
                break;

            case R.id.nav_rate:
                MenuScene.getInstance().rateApp();
                break;

            case R.id.nav_moreApps:
                MenuScene.getInstance().openMoreApps();
                break;

            case R.id.nav_privacyPolicy:
                MenuScene.getInstance().openPrivacyPolicy();
                break;


        }

        drawerLayout.closeDrawer(Gravity.START);
        // Returning true marks the item as handled and shows it as selected.
        return true;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
        // page is zero-based, so page 0 of 12 shows "Page Number : 1 / 12".
        pageNumberView.setText(String.format("%s %s / %s", "Page Number :", page + 1, pageCount));

        // Saves on every page change, with a synchronous commit, into the same file and key
        // openBook reads, so reopening this book resumes on the last page viewed.
        SharedPreferences sharedPreference = this.getSharedPreferences(prefNames[MenuScene.getInstance().selectedIndex], MODE_PRIVATE);
        SharedPreferences.Editor preferenceEditor = sharedPreference.edit();
        preferenceEditor.putInt(pageKeys[MenuScene.getInstance().selectedIndex], currentPage);
        preferenceEditor.commit();
    }

    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();
        // The outline is read only after loading finishes, then handed to addBookmarks with a
        // one-dash root tag.
        List<com.shockwave.pdfium.PdfDocument.Bookmark> bookmarks = pdfView.getTableOfContents();
        addBookmarks(bookmarks, "-");
    }


    @Override
    public void onBackPressed() {
        // Same even-index test as loadBannerAd, so the ad is only touched when it was created; it
        // runs before the drawer check, so it can show even when back only closes the drawer.
        if (MenuScene.getInstance().selectedIndex == 0 || MenuScene.getInstance().selectedIndex % 2 == 0) {
            showInterstitialAd();
        }

        // An open drawer takes the back press; only with the drawer closed does the default
        // handling run.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme first, then layout, so the inflated views pick up the saved theme's styles.
        applyTheme();
        setContentView(R.layout.activity_book_reading);
        // Keeps the screen on while this window is visible, so the device does not sleep during
        // reading.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pdfView = findViewById(R.id.pdf_book);
        // Passes the current index's own asset name; openBook also decides the page and, for
        // indexes 1 and up, the title.
        openBook(pdfFiles[MenuScene.getInstance().selectedIndex]);
        setupDrawer();
        // Creates bannerAd, which onDestroy later releases.
        loadBannerAd();
        pageNumberView = findViewById(R.id.pagenumber);
        titleView = findViewById(R.id.title);
        // Runs after setupDrawer because the theme branches recolor toolbar.
        setupThemeButtons();
        setupPromoLink();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in loadBannerAd before the activity is torn down.
        bannerAd.destroy();
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.example_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only option_1 is handled here; every item still reaches the superclass, which handles
        // the rest.
        if (item.getItemId() == R.id.option_1) {
            MenuScene.getInstance().shareApp();
        }
        return super.onOptionsItemSelected(item);
    }
}
