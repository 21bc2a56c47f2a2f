/*
 * Shows the chapters of one subject in a three-column grid, choosing the subject by a numeric
 * session id that arrives as a string extra on the launching Intent. onCreate sets up a fullscreen
 * window and toolbar, loads every subject's chapter-title array from resources, then calls
 * loadChapters. loadChapters copies the matching subject's titles into a list and builds a
 * ChapterListAdapter from them, together with one icon, a fixed array of download URLs and the
 * shared placeholder array. Two banner ads are requested once the grid is in place.
 * deleteDownloadedPdf and refreshList are public entry points that rebind the grid through the
 * shared adapter field, so they depend on loadChapters having set it.
 */
package com.dordalia.lucentgkhindi;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class ChapterList extends AppCompatActivity {


    /**
     * Set by whichever loadChapters branch matches sessionId and read again by deleteDownloadedPdf
     * and refreshList. It stays null when sessionId is outside 3 through 17, because no branch
     * then creates an adapter.
     */
    RecyclerView.Adapter adapter;

    String[] names;
	String[] firstScreenNames;
    /**
     * Parsed once in onCreate from the EXTRA_SESSION_ID string extra. It serves both as an index
     * into firstScreenNames for the toolbar title and as the key that picks a subject branch in
     * loadChapters.
     */
    int sessionId;
    /**
     * Replaced with a new list on every loadChapters call and handed to the adapter, so titles
     * from an earlier call never carry over into the grid.
     */
    private ArrayList<String> chapterTitles;
    private ArrayList items;


    /**
     * These per-subject title arrays are all filled in onCreate before loadChapters runs. Each
     * subject branch reads only its own array.
     */
    String[] history9Titles;
    String[] geography9Titles;
    String[] economics9Titles;
    String[] socialScience9Titles;

    String[] history10Titles;
    String[] economics10Titles;
    String[] socialScience10Titles;

    String[] history11Titles;
    String[] geography11Titles;
    String[] economics11Titles;
    String[] politicalTheory11Titles;

    String[] history12Titles;
    String[] geography12Titles;
    String[] economics12Titles;
    String[] socialScience12Titles;

    /**
     * Passed unchanged as the last constructor argument to every ChapterListAdapter this class
     * creates.
     */
    String[] placeholder = {"Hello"};

    /**
     * Wires the RecyclerView to a three-column grid, then runs a chain of independent if blocks
     * keyed on sessionId. Because each block tests a different constant, at most one of them runs.
     * That block fills chapterTitles and installs a new adapter.
     */
    private void loadChapters() {

        // The view exists only after setContentView(R.layout.chapter_list) in onCreate, which is
        // why onCreate calls this method after that line.
        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);

        // Declares that adapter changes do not alter the RecyclerView's own size, so item changes
        // do not force the parent to lay it out again.
        recyclerView.setHasFixedSize(true);

        // Three columns.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);

        // The layout manager is attached before any adapter is set. With three columns, a subject
        // of eight chapters lays out as rows of 3, 3 and 2.
        recyclerView.setLayoutManager(layoutManager);

        // Allocated fresh here instead of cleared, so an adapter from an earlier call keeps its
        // own list untouched.
        chapterTitles = new ArrayList<>();

        items = new ArrayList<>();

		

        // Session 3 uses history9Titles. Ids 0 to 2, and anything above 17, match no block below,
        // which leaves the grid with no adapter.
        if (sessionId == 3) {
            // Copies titles in resource order, so the grid shows them in the same order as the
            // string array.
            for (int i = 0; i < history9Titles.length; i++) {
                chapterTitles.add(history9Titles[i]);
            }
            // Each subject supplies a single drawable in its icons array, whatever its chapter
            // count.
            int[] icons = {R.drawable.history9};

            // Eight download URLs for this subject. Nothing in this class checks this length
            // against the length of the title array loaded from resources.
            String[] links = {"https://drive.google.com/uc?export=download&id=1t8gTURlcfA2c3RZDawRnwpPFBvRjiRGp",
                            "https://drive.google.com/uc?export=download&id=1O95ZZAZpvpeV69VCJwe4cYpYt9JDt-2X",
                            "https://drive.google.com/uc?export=download&id=1XPt0Xr0cnW8GoWz4g9zfrCiDZ0KzurnW",
                            "https://drive.google.com/uc?export=download&id=1Apz6mUidHF031YuT6TtqCZO6K0SILCDW",
                            "https://drive.google.com/uc?export=download&id=15HAuOiLPf5HQ7HTh2kyKI-M0zic2Hi2t",
                            "https://drive.google.com/uc?export=download&id=15XjT0qrwIbOu_tCsOiFIQZZeu39UB60s",
                            "https://drive.google.com/uc?export=download&id=1MJO1K5RGPJeJ0qzWUUGXgFauFaMhAjrz",
        					"https://drive.google.com/uc?export=download&id=1uqyHVhoARZluRtO8CVifqPz2cnaZzYop"};
                            

            // `this` is passed so the adapter holds a reference to this activity alongside the
            // titles, icons, links and the shared placeholder array.
            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            // Swapping in the adapter is what makes the grid show this subject's titles.
            recyclerView.setAdapter(adapter);
        }

        // Session 4 uses geography9Titles with the gepgraphy9 drawable.
        if (sessionId == 4) {
            for (int i = 0; i < geography9Titles.length; i++) {
                chapterTitles.add(geography9Titles[i]);
            }
            int[] icons = {R.drawable.gepgraphy9};

            // Six download URLs for this subject.
            String[] links = {"https://drive.google.com/uc?export=download&id=1HungdIK23HJbEmrByjneCRM0PNuurgv_",
            					"https://drive.google.com/uc?export=download&id=1SRFRYVx4J73QBsvw0RBPG4y83rO-cfaz",
            					"https://drive.google.com/uc?export=download&id=1KKMG_6AYRKNGK0dLePm7i7ioGl66r-xc",
            					"https://drive.google.com/uc?export=download&id=1_HyrvdmlJxY1lt315oru2mp-enxEbpIY",
            					"https://drive.google.com/uc?export=download&id=111jug_Pkx-U9hjanmjM2UeRJg-40xTCg",
            					"https://drive.google.com/uc?export=download&id=1awDvRindY2NseHNYzRSzUyUS2b52P8Xu"};

            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            recyclerView.setAdapter(adapter);
        }

        // Session 5 uses economics9Titles with the economics9 drawable.
        if (sessionId == 5) {
            for (int i = 0; i < economics9Titles.length; i++) {
                chapterTitles.add(economics9Titles[i]);
            }
            int[] icons = {R.drawable.economics9};

            // Four download URLs for this subject, the fewest of any branch.
            String[] links = {"https://drive.google.com/uc?export=download&id=1XWf8h8HedLy8hSx6dLBYEUw5HTbBANNv",
            					"https://drive.google.com/uc?export=download&id=1nd9R0oyOhHapNS2M11iptWXJB9xh0n-2",
            					"https://drive.google.com/uc?export=download&id=1flD5YWCBxSmu1Q36Juda_P59SK3HyYvb",
            					"https://drive.google.com/uc?export=download&id=1LptOYyo8r96bnv32nSJQMphR-IGVGoOr"};



            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            recyclerView.setAdapter(adapter);
        }

        // Session 6 uses socialScience9Titles with the socialscience9 drawable.
        if (sessionId == 6) {
            for (int i = 0; i < socialScience9Titles.length; i++) {
                chapterTitles.add(socialScience9Titles[i]);
            }
            int[] icons = {R.drawable.socialscience9};

            // Six download URLs for this subject.
            String[] links = {"https://drive.google.com/uc?export=download&id=1F3aXOX0hbripYZw25LmE2oGcyRjIEh4B",
            					"https://drive.google.com/uc?export=download&id=18llIZCwEG-vKn536VamLxZBnv5gFCrL0",
            					"https://drive.google.com/uc?export=download&id=1XDB4cd3gbyJiKn8WvKkMzc8VjBRD2i1X",
            					"https://drive.google.com/uc?export=download&id=1GcDK01pm2guk_6dycT30Ui1nIpKLNjNo",
            					"https://drive.google.com/uc?export=download&id=1G9YYXfiOkEh8MN8rsAtRq3xp-9sC-YpM",
            					"https://drive.google.com/uc?export=download&id=17hk9X7u_ttQgUOrbdlvRLsboSCWf0sKB"};

            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            recyclerView.setAdapter(adapter);
        }

        // Session 7 uses history10Titles. No block here handles a class-10 geography array, so the
        // class-10 ids run 7, 8 and 9.
        if (sessionId == 7) {
            for (int i = 0; i < history10Titles.length; i++) {
                chapterTitles.add(history10Titles[i]);
            }
            int[] icons = {R.drawable.history10};

            // Eight download URLs for this subject.
            String[] links = {"https://drive.google.com/uc?export=download&id=1C1HgZ63AaCO5Rd0M1JaayKVULLDt5oR2",
								"https://drive.google.com/uc?export=download&id=1Zaq79jj8nI7C24tqFuWK2vO-pO83aKhC",
								"https://drive.google.com/uc?export=download&id=13QtKzmjfeFliOhUsFXcZgZ0KQhHByTNN",
								"https://drive.google.com/uc?export=download&id=1AAwtbgTVbxLzirEEXf7DS_MFsxcy-Bfz",
								"https://drive.google.com/uc?export=download&id=1KkFf73tgJhQBxrf0CojFNOrciXn1nkLa",
								"https://drive.google.com/uc?export=download&id=1Rl5wyv5WG_IC5gYhLevIdKkfyPthPiYo",
								"https://drive.google.com/uc?export=download&id=14Qt7pp_xbELKnIdOiJbn1UgInlCxQJFe",
								"https://drive.google.com/uc?export=download&id=13yon6PEnHtMxGQ8R2biITVmFa_Mcoovx"};

            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            recyclerView.setAdapter(adapter);
        }

        // Session 8 uses economics10Titles with the economics10 drawable.
        if (sessionId == 8) {
            for (int i = 0; i < economics10Titles.length; i++) {
                chapterTitles.add(economics10Titles[i]);
            }
            int[] icons = {R.drawable.economics10};

            // Five download URLs for this subject.
            String[] links = {"https://drive.google.com/uc?export=download&id=1g1TV3TlbXsnL1uufTO7qtfeeNdqLq23J",
								"https://drive.google.com/uc?export=download&id=1FKsr3gVjjMq_6ght7uDZfmrHlpPkaT2c",
								"https://drive.google.com/uc?export=download&id=1pGvqbTFCvANOCMJR8nf0rwe_SQGXuA16",
								"https://drive.google.com/uc?export=download&id=1WrPukewGaQJb5i6gntCiocQZV0V0AreS",
								"https://drive.google.com/uc?export=download&id=1vo4Frf0P_EFKp_89MB2h5LyT1s6gc9yK"};

            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            recyclerView.setAdapter(adapter);
        }

        // Session 9 uses socialScience10Titles with the socialscience10 drawable.
        if (sessionId == 9) {
            for (int i = 0; i < socialScience10Titles.length; i++) {
                chapterTitles.add(socialScience10Titles[i]);
            }
            int[] icons = {R.drawable.socialscience10};

            // Eight download URLs for this subject.
            String[] links = {"https://drive.google.com/uc?export=download&id=15bld2wJIFFMN2iW56LoUxuqpHkhtbXE5",
								"https://drive.google.com/uc?export=download&id=1A9zR3yJ9nG-ypU4V3o0m3F3lYZIq4LbK",
								"https://drive.google.com/uc?export=download&id=1UnWKgux2jt0eDFu994EGbYggXrJjksLU",
								"https://drive.google.com/uc?export=download&id=1LkZjTB7l53ZwgjGmXvQDZ8Xpcb7E6OGA",
								"https://drive.google.com/uc?export=download&id=1Ej7_Em5MKTs7pZTVsRuxBG2yR2ZPKqsl",
								"https://drive.google.com/uc?export=download&id=1kQlhtpw450rFbXEYOH_zcSeVnP2ogF9y",
								"https://drive.google.com/uc?export=download&id=12fDzaKBi1E2NC15KrMneSQtGUkDjQ54r",
								"https://drive.google.com/uc?export=download&id=1VUGeIk2yjz9xpLDZVCG15CWaelVYeuyB"};

            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            recyclerView.setAdapter(adapter);
        }

        // Session 10 uses history11Titles with the history11 drawable.
        if (sessionId == 10) {
            for (int i = 0; i < history11Titles.length; i++) {
                chapterTitles.add(history11Titles[i]);
            }
            int[] icons = {R.drawable.history11};

            // Eleven download URLs for this subject.
            String[] links = {"https://drive.google.com/uc?export=download&id=1sYsGDt1a4f0CQ5vKlCYvNj6wrz2XA-EC",
            					"https://drive.google.com/uc?export=download&id=11okcxNG_0akqfPILsKJEchoDmE-uZbsW",
            					"https://drive.google.com/uc?export=download&id=1OgsItZ2yKjgl_Py3xhQcUiKrO9whfYac",
            					"https://drive.google.com/uc?export=download&id=1zAkBImhkxmvGLgueQVHd01MCil4FKt71",
            					"https://drive.google.com/uc?export=download&id=1JpVqyKU1Nk1C8CthV6_QQ_-GoKXe7sSP",
            					"https://drive.google.com/uc?export=download&id=1OZJ525i6jUfPmMMM3hIvOWEtIdqTgwvr",
            					"https://drive.google.com/uc?export=download&id=18U_kA55I_0R1AyAuz8-06k9coBzUv0ew",
            					"https://drive.google.com/uc?export=download&id=1Iitk5kAVMZ-iwwhswEc1QZVAsU3t4Wku",
            					"https://drive.google.com/uc?export=download&id=1qE0OvRKQZ9DQ92CYGXszU8Tm-1FG1III",
            					"https://drive.google.com/uc?export=download&id=1SVg64oJxjdDGkqd8cUetdpggXU-5e85K",
            					"https://drive.google.com/uc?export=download&id=11IZDk53H32jmk4naGIBOy6jOazLNz_W4"};
                            

            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            recyclerView.setAdapter(adapter);
        }

        // Session 11 uses geography11Titles with the geography11 drawable.
        if (sessionId == 11) {
            for (int i = 0; i < geography11Titles.length; i++) {
                chapterTitles.add(geography11Titles[i]);
            }
            int[] icons = {R.drawable.geography11};

            // Thirty-one download URLs, the longest list in this method. At three columns that
            // gives eleven grid rows if the title array has the same length.
            String[] links = {"https://drive.google.com/uc?export=download&id=1pkXe70Cywvbatw-M3ZKjmLWfEqly94CK",
            					"https://drive.google.com/uc?export=download&id=1GIvIKmo7xuonWH0zTFTuHoToxMT9Kd8J",
            					"https://drive.google.com/uc?export=download&id=1LbbxaRerrwbR1m7iICPsDSS2CQwq6jxk",
            					"https://drive.google.com/uc?export=download&id=10xtgHUhRUZZGmzHcvHkw3hRjsu9xkD2W",
            					"https://drive.google.com/uc?export=download&id=1g464u9MC1WX39VcQGss0tVsRTTGUCnkt",
            					"https://drive.google.com/uc?export=download&id=136TGbly5nR9IsTpYCsouwzJzUuWydxL1",
            					"https://drive.google.com/uc?export=download&id=10UQKX77PydpappSuHpg9nep1SYApFok3",
            					"https://drive.google.com/uc?export=download&id=1HYQ_fi1oV7PotCmuhjJW6tMVEY_l15Wz",
            					"https://drive.google.com/uc?export=download&id=1L_yDWWhNCPIYnE5ZHSpWwVrIyZQS00Y3",
            					"https://drive.google.com/uc?export=download&id=1y4ENmKWzQhx75DoeWx7QHcSOb64RHjyk",
            					"https://drive.google.com/uc?export=download&id=1irOZ-W25iVilKCA_D8zqMTMkwMIVs1LL",
            					"https://drive.google.com/uc?export=download&id=1fRdW5yQy0WJmBTYmgW0KhrV_HI3zGxRd",
            					"https://drive.google.com/uc?export=download&id=1CHPvkXVrcJ9uuW54ofDQ8gAtLTop9BkC",
            					"https://drive.google.com/uc?export=download&id=1EN2rK9EKtxwXsZ8japJ_0uaw802DYYVD",
            					"https://drive.google.com/uc?export=download&id=1nmQgUPKtOvZINQ64ufpscjYb0QcI2UML",
            					"https://drive.google.com/uc?export=download&id=1mFH3zwfsHNif6lB_1C_xpwsPISCcMUkR",
            					"https://drive.google.com/uc?export=download&id=1vrquhEnrszUH4uwwtTRqSTTCFYDRi6Q4",
            					"https://drive.google.com/uc?export=download&id=1FJeRx862J_npYP0KLq0r9UcObw3u5yC4",
            					"https://drive.google.com/uc?export=download&id=1I7UdVLlW2gLDikgN81YChpaziDZI5RxA",
            					"https://drive.google.com/uc?export=download&id=1mAQAHZKp0jv9ymIFbeopPRGEX5JQMyQy",
            					"https://drive.google.com/uc?export=download&id=1DRrc5OVBecJB9_oRpJCBnFX7pQTu76U0",
            					"https://drive.google.com/uc?export=download&id=1VgQW_hdyZ-RRgZJ9slojAg_nbkNB-2JZ",
            					"https://drive.google.com/uc?export=download&id=1uoUTisSLF3qnZvQHlyrjsj0n-oCzJ0Gh",
            					"https://drive.google.com/uc?export=download&id=1awZTakMxwTIh1yF6L4WVZo58cS7SloH4",
            					"https://drive.google.com/uc?export=download&id=1fg00MRTvuB1TLGEWqkQ0QAgXcV6gyW8n",
            					"https://drive.google.com/uc?export=download&id=1I4esXn9aF482YYJYUqAUJKCn85cl_pwN",
            					"https://drive.google.com/uc?export=download&id=11pIOEk00xT5hMLDV4Rrr4kYTFXmw6GIw",
            					"https://drive.google.com/uc?export=download&id=1xEcqtPxFuKcZUBdgAvBJlmSt6U0bxgrD",
            					"https://drive.google.com/uc?export=download&id=1YZnZHUGjP5rev1YvWlx06vNkFb9nhuq-",
            					"https://drive.google.com/uc?export=download&id=1LBoxRKs48YSPu8lHxMrsR6hh0CdqrrY2",
            					"https://drive.google.com/uc?export=download&id=1tjQ2z-TThYVGkr7HrlTvdIqBG0OTuIMs"};
                            

            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            recyclerView.setAdapter(adapter);
        }
		
        // Session 12 uses economics11Titles with the economics11 drawable.
        if (sessionId == 12) {
            for (int i = 0; i < economics11Titles.length; i++) {
                chapterTitles.add(economics11Titles[i]);
            }
            int[] icons = {R.drawable.economics11};

            // Ten download URLs for this subject.
            String[] links = {"https://drive.google.com/uc?export=download&id=1vy0SbKd3Y2iz4VARWaTq9cVsw4X0A9Lk",
            					"https://drive.google.com/uc?export=download&id=1BTSN9xRc5pBnV_FmSzEZ0U4MgYCPlx8i",
            					"https://drive.google.com/uc?export=download&id=1BjKAX-Be8_0-9SGxyhfEhO5wRfdxhHkT",
            					"https://drive.google.com/uc?export=download&id=1hFC3CM5TgbpgtkLiRY2RsF_79hEBSlt0",
            					"https://drive.google.com/uc?export=download&id=1P-c-L2ihv_kokVcDnTl36ZpxwW8xu1Qu",
            					"https://drive.google.com/uc?export=download&id=129WK9oFW0KKC97DidDUvZWtWRJ0ysU2U",
            					"https://drive.google.com/uc?export=download&id=1quB_hGDnCBieBc6h-OTQQALF0no7_JM-",
            					"https://drive.google.com/uc?export=download&id=13M0Wojq-k1SdKvZGAjV6dJBBy_e4Qq_W",
            					"https://drive.google.com/uc?export=download&id=1_owigH6r_VBHYyhhTcuK8mvzRqqaVyA9",
            					"https://drive.google.com/uc?export=download&id=1KrNrvvoshqxUyCAxd9jiIWBS9_MOV3o3"};

            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            recyclerView.setAdapter(adapter);
        }
	
        // Session 13 uses politicalTheory11Titles with the scilogy_one11 drawable.
        if (sessionId == 13) {
            for (int i = 0; i < politicalTheory11Titles.length; i++) {
                chapterTitles.add(politicalTheory11Titles[i]);
            }
            int[] icons = {R.drawable.scilogy_one11};

            // Ten download URLs for this subject.
            String[] links = {"https://drive.google.com/uc?export=download&id=1RJ3Ix45MaHB5ZZJGs1JFnM0EXLCu7IIo",
                        "https://drive.google.com/uc?export=download&id=180Ml-Og8J0ftRJTs4aag9sDKOyqVz7qC",
                        "https://drive.google.com/uc?export=download&id=1M_Gmm_I5zZZ8uDDZrFOl7UCQmvRlkk6Y",
                        "https://drive.google.com/uc?export=download&id=1mKxlPs7wbH1UBRuVgUo22RmWNIGr8h0u",
                        "https://drive.google.com/uc?export=download&id=1W1padMkIKPWkeR-Zn9od8ed8NV1Quy2Z",
                        "https://drive.google.com/uc?export=download&id=1FXYD2XhlhwkPh-ncvsLgHZulqUi7CjTk",
                        "https://drive.google.com/uc?export=download&id=1HNJEOXHoka-NSkifzd3kCx87k53NOtsO",
                        "https://drive.google.com/uc?export=download&id=1YHfCNPRAPsqTpJ7fLyy7ElhB59J9Ndq6",
                        "https://drive.google.com/uc?export=download&id=13qgUDJtnqE3lqTb85XB58zLl2tL4QjwJ",
                        "https://drive.google.com/uc?export=download&id=1ma2x262ReFfLGrzvDQoeYqx8B4vHTHoO"};
        	

            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            recyclerView.setAdapter(adapter);
        }

        // Session 14 uses history12Titles with the his_1_12 drawable.
        if (sessionId == 14) {
            for (int i = 0; i < history12Titles.length; i++) {
                chapterTitles.add(history12Titles[i]);
            }
            int[] icons = {R.drawable.his_1_12};

            // Fifteen download URLs for this subject.
            String[] links = {"https://drive.google.com/uc?export=download&id=1QRVPxWmHR_rTknrdwkQo5UHuE14ZSVkh",
            					"https://drive.google.com/uc?export=download&id=1XMVy64MllNJXpW0qPL2yUNf3fk1cv1AH",
            					"https://drive.google.com/uc?export=download&id=15HEDAbq7JcyYZ0rK3-pIohOH4loIWNL8",
            					"https://drive.google.com/uc?export=download&id=1V-0QNodcI0dfsc4VsuUxFSoe6_ea3LbX",
            					"https://drive.google.com/uc?export=download&id=1KxX5a6cQ3GlK5Q71FT0x_uBoWOBqYm58",
            					"https://drive.google.com/uc?export=download&id=1XIChwEJbGk6pJiDX0HM1JdHaVi_1xid4",
            					"https://drive.google.com/uc?export=download&id=1yjFACljIiuvhYpKxAez4N203eV90teGq",
            					"https://drive.google.com/uc?export=download&id=1rtzwSv8pxYULlUMOVhS-2LWd_PJqSUzC",
            					"https://drive.google.com/uc?export=download&id=14tQU56jAu5a2uzBELEz3gu9oqH5JG5Ry",
            					"https://drive.google.com/uc?export=download&id=1DPYiBFFOLDvgbhE-1Kt5hdXjNk-lZz4-",
            					"https://drive.google.com/uc?export=download&id=19bt379L6XSr7HGJTg3oA2OF5IskD8OsR",
            					"https://drive.google.com/uc?export=download&id=1UKAUk8qlOeCukgBj8gBAVKbLIWy37rjx",
            					"https://drive.google.com/uc?export=download&id=1M_GN7cVKnK36s5Ztg7x1xho4QETzO4p0",
            					"https://drive.google.com/uc?export=download&id=1xMw2zksJ6DYBKNvyfKKlidjp6HURqtN6",
            					"https://drive.google.com/uc?export=download&id=1X-NEyqf2cMw-scJ67XhmS8PQinyL-IX3"};

            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            recyclerView.setAdapter(adapter);
        }

        // Session 15 uses geography12Titles with the geo_1_12 drawable.
        if (sessionId == 15) {
            for (int i = 0; i < geography12Titles.length; i++) {
                chapterTitles.add(geography12Titles[i]);
            }
            int[] icons = {R.drawable.geo_1_12};

            // Twenty-nine download URLs for this subject.
            String[] links = {"https://drive.google.com/uc?export=download&id=1kviAZzZBP29OQI0pxYybqFClJM3uNHu8",
					"https://drive.google.com/uc?export=download&id=1LAIxR_UQX69Botwr6Tb4Rg76wghmGOjC",
					"https://drive.google.com/uc?export=download&id=1umVKuSZgIEpnJYgUZsoQsrB_RPulPZZf",
					"https://drive.google.com/uc?export=download&id=11aBv1RY_Ah7XKhKNVfHvWP1B5E5kBI5Z",
					"https://drive.google.com/uc?export=download&id=1SCXwriI5OQ52z3UFKCtQ5em7Qye1bICx",
					"https://drive.google.com/uc?export=download&id=1PknJ32tMZFM9_GalnPdXHHgPvJDRDYgF",
					"https://drive.google.com/uc?export=download&id=1O_wIBhKPAXhlgmaDi6ddvznKRiqKjfzP",
					"https://drive.google.com/uc?export=download&id=1cWJVSiQSIKYTow6-alU572Rj8dZ8Ag0P",
					"https://drive.google.com/uc?export=download&id=1FyV4xqxpRt4DW58EVlRYxSmW7M2xm0wW",
					"https://drive.google.com/uc?export=download&id=1H3uZ8CQFxU6m1pV4OBKDUiUQnEco_pD5",
					"https://drive.google.com/uc?export=download&id=1rwffwYCv1zxdpXvzIMswit2Uere6_uNH",
					"https://drive.google.com/uc?export=download&id=1j8RUhzQ9mW4XXuGkcnBIQEEpwzkTI2kQ",
					"https://drive.google.com/uc?export=download&id=1PLZeqWZwEYhzRgkPDpVoxf_ljqqJeRro",
					"https://drive.google.com/uc?export=download&id=1kYexCcZafKud5cfCcIW2nqEnb12JHFSw",
					"https://drive.google.com/uc?export=download&id=1MbrOa0P1Uk1T2XrCkEJYEHZuSrOAn9nu",
					"https://drive.google.com/uc?export=download&id=1nnqdT1iVsoULoxyPDAgMmF8CaxWQBaTd",
					"https://drive.google.com/uc?export=download&id=1IXrZgJdT6xldq6_D0Tg64TuHdUBxjq-a",
					"https://drive.google.com/uc?export=download&id=13VhtL-7UiUIDoCiIGXLdaOJ9cvBMIgBr",
					"https://drive.google.com/uc?export=download&id=13k5X0pe0caxQ-A_dRLMjCKPucQzvdkLg",
					"https://drive.google.com/uc?export=download&id=18T8scggJH_JUePnU-yjzJUnr8nI2vsX3",
					"https://drive.google.com/uc?export=download&id=1yfn2FKNA77OYLivpe-G2-2HVoY-6atYA",
					"https://drive.google.com/uc?export=download&id=1NhVVV2qrlnBo8j6sju1BpD4Bj7ubhzmV",
					"https://drive.google.com/uc?export=download&id=1raaIVqtkUs5JYz40ARTlXF6reQJ5zG6S",
					"https://drive.google.com/uc?export=download&id=1CcfNPpu62eD8EdLUl6oh-xwLcldVMhi7",
					"https://drive.google.com/uc?export=download&id=14phcLETLNzpatuT2fzGks1sS4p2e7JSP",
					"https://drive.google.com/uc?export=download&id=13eXOn37Kj7N8htFFx-iuzCTkERzAOixE",
					"https://drive.google.com/uc?export=download&id=1tRQQSf4u2Bd4qiDh_a9udePTPcJ_DqR4",
					"https://drive.google.com/uc?export=download&id=129ctCaA-19xmMCCXj_PRF592KNuBDYQv",
					"https://drive.google.com/uc?export=download&id=138PzlIq51ZNkzF2JHCUEM7nv6SXeB2d5"};

            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            recyclerView.setAdapter(adapter);
        }

        // Session 16 uses economics12Titles with the eco_1_12 drawable.
        if (sessionId == 16) {
            for (int i = 0; i < economics12Titles.length; i++) {
                chapterTitles.add(economics12Titles[i]);
            }
            int[] icons = {R.drawable.eco_1_12};

            // Twelve download URLs for this subject.
            String[] links = {"https://drive.google.com/uc?export=download&id=1NHgMQGCoSmeqohUWr1oismsRNmkb_loR",
                        "https://drive.google.com/uc?export=download&id=1IbdivlGrow2Ws6AvUWbYikNIrGWEZiOc",
                        "https://drive.google.com/uc?export=download&id=1ETt5OGos5RoTGDlluLbLnS3g51G-h-Ze",
                        "https://drive.google.com/uc?export=download&id=1RHNunukNLtAiWg4pt-HLLzuqcMHCM2qv",
                        "https://drive.google.com/uc?export=download&id=13_A-v6JgW1UesnC8ErFsuw7fbCopc4-Q",
                        "https://drive.google.com/uc?export=download&id=1WE1US_cGc2oUwC1f6QjdgxtsvzsFXXZ2",
                        "https://drive.google.com/uc?export=download&id=1YT_FICM5pUjQuuYB-JCcqDjHnUBqAwxQ",
                        "https://drive.google.com/uc?export=download&id=16G923HKQx2z7qvOxcBTMW1ClELxvhA41",
                        "https://drive.google.com/uc?export=download&id=1YMRhS8fbeLgg-dUjshyX8XIof_Tr31Cr",
                        "https://drive.google.com/uc?export=download&id=1mKL6Mf9d5SuYZghEHoYTmTObIHSHOCpZ",
                        "https://drive.google.com/uc?export=download&id=1PUQVoFYlOziELy5k5_rmVlOg5maBmoqA",
                        "https://drive.google.com/uc?export=download&id=16nVvopNdG-H6b9R4SJjbNYjxpdsdPeiC"};

            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            recyclerView.setAdapter(adapter);
        }

        // Session 17 uses socialScience12Titles with the socio_1 drawable. It is the highest id
        // any block handles.
        if (sessionId == 17) {
            for (int i = 0; i < socialScience12Titles.length; i++) {
                chapterTitles.add(socialScience12Titles[i]);
            }
            int[] icons = {R.drawable.socio_1};

            // Fifteen download URLs for this subject.
            String[] links = {"https://drive.google.com/uc?export=download&id=1pWoLepc1LUwUpyuow8N-OHCw4y0EdU3a",
			    			"https://drive.google.com/uc?export=download&id=1ly6L7SM5lGIjnvPTo62Lt8Qsx3zLQL0m",
							"https://drive.google.com/uc?export=download&id=1FmctuUXQJmZZQGneB6L3mXvrMSBClzX2",
							"https://drive.google.com/uc?export=download&id=1NB0fHdEvCWBbGi5uizp7LPXVgcB0Ypea",
							"https://drive.google.com/uc?export=download&id=1MePlquTJZTIu8K2aeu6QoHIm4V8gbERA",
							"https://drive.google.com/uc?export=download&id=1rRxH-Q1duACH3dXlflbfnzyKZ1xQcdWZ",
							"https://drive.google.com/uc?export=download&id=1Ehw_KoziHJvzkHN907gPBGZzXWxrTzvU",
							"https://drive.google.com/uc?export=download&id=17g9Stdvc1xXYYMhq5w-HRphCpysBt7yE",
							"https://drive.google.com/uc?export=download&id=1BhcYRm-QdbHzldG58Hi6sZe_mjLJF8-g",
							"https://drive.google.com/uc?export=download&id=1jjxdkG4cQiBSf9iHDnKcfuqYebmiTu3B",
							"https://drive.google.com/uc?export=download&id=1De11eOqMC0iM5H2ylERWkNaiPx4BPBaZ",
							"https://drive.google.com/uc?export=download&id=1zPZ9Q_99xOVzwDyQ0Fk38XsdE9I1_U43",
							"https://drive.google.com/uc?export=download&id=1RRFIGZAeU3vvaK6PZA8Vg6coDnxDMT-n",
							"https://drive.google.com/uc?export=download&id=13pYJfMXCcJDlW-boTJ7wdwIZkNknwSl-",
							"https://drive.google.com/uc?export=download&id=1sy5lVc8c0_tWxOhYhuFvb6BbC-91-waA"};

            adapter = new ChapterListAdapter(chapterTitles, icons, this, links, placeholder);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Removes one stored PDF by its bare name and then rebinds every row of the grid. Callers pass
     * the name without a directory or extension, because both are added here.
     */
    public void deleteDownloadedPdf(String filename){
        // The path is built from the external storage root plus a fixed folder. For example, a
        // filename of "ch1" resolves to <external root>/NCERT_LUCENT/ch1.pdf.
        final String dir = Environment.getExternalStorageDirectory() + "/NCERT_LUCENT/";
        File f = new File(dir + filename + ".pdf");
        // File.delete returns false, without throwing, when the file is absent or cannot be
        // removed. That result is ignored here, so the grid is refreshed either way.
        f.delete();
        // Uses the shared adapter field, so this call needs loadChapters to have installed an
        // adapter first.
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests a banner for the top ad slot and shows the view only once an ad has loaded.
     */
    public void loadTopAd() {
        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The load is asynchronous and its callbacks arrive on the main thread, so attaching the
        // listener right after loadAd still catches onAdLoaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Visibility changes only on success. If the load fails, the view keeps whatever
                // visibility the layout gave it.
                adView.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Does the same work as loadTopAd but targets the adView2 slot, so each slot gets its own
     * request and listener.
     */
    public void loadBottomAd(){
        final AdView adView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Public hook that rebinds all rows of the current subject through the shared adapter. Like
     * deleteDownloadedPdf, it depends on loadChapters having set that field.
     */
    public void refreshList(){
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is added. That is why this call
		// comes before setContentView, since Android rejects the request afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Passing FLAG_FULLSCREEN as both the value and the mask turns on only that flag and hides
		// the status bar.
		this.getWindow().setFlags(
		WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Every findViewById call in this class, including those in loadChapters and the two ad
		// loaders, depends on this layout having been set first.
		setContentView(R.layout.chapter_list);
		names = this.getResources().getStringArray(R.array.Name);
		// Indexed directly by sessionId for the toolbar title, so the array must have more entries
		// than the largest id used.
		firstScreenNames = this.getResources().getStringArray(R.array.NameFirstScreen);

        Intent intent = getIntent();
        // The extra must be a decimal integer string. Integer.parseInt throws
        // NumberFormatException for any other text, and also for null when the extra is missing.
        sessionId = Integer.parseInt(intent.getStringExtra("EXTRA_SESSION_ID"));

        // Called with the application context rather than the activity, after the session id has
        // been parsed.
        com.launcher.ActivityLauncher.openActivity(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        // An id at or beyond the length of firstScreenNames throws ArrayIndexOutOfBoundsException
        // here, before any chapters load.
        toolbar.setTitle(firstScreenNames[sessionId]);
		
		
        setSupportActionBar(toolbar);




        // Reads the first entry of a typed-array resource as a resource id, then loads the string
        // array it points to. If that entry is not a resource, getResourceId returns the default
        // of 0 and getStringArray then throws Resources.NotFoundException.
        TypedArray ta = this.getResources().obtainTypedArray(R.array.array);
        //Get Titles from the Array
        String[] titles = this.getResources().getStringArray(ta.getResourceId(0, 0));
        // Releases the TypedArray. It must not be read after this call.
        ta.recycle();

        // These assignments must finish before loadChapters runs. Otherwise the selected branch
        // would loop over a null array and throw NullPointerException.
        history9Titles = getResources().getStringArray(R.array.History_9);
        geography9Titles = getResources().getStringArray(R.array.Geo_9);
        economics9Titles = getResources().getStringArray(R.array.Eco_9);
        socialScience9Titles = getResources().getStringArray(R.array.Socio_9);

        history10Titles = getResources().getStringArray(R.array.His_10);
        economics10Titles = getResources().getStringArray(R.array.Eco_10);
        socialScience10Titles = getResources().getStringArray(R.array.Socio_10);

        history11Titles = getResources().getStringArray(R.array.His_11);
        geography11Titles = getResources().getStringArray(R.array.Geo_11);
        economics11Titles = getResources().getStringArray(R.array.Eco_11);
        politicalTheory11Titles = getResources().getStringArray(R.array.PoliticalTheo_11);

        history12Titles = getResources().getStringArray(R.array.His_12);
        geography12Titles = getResources().getStringArray(R.array.Geo_12);
        economics12Titles = getResources().getStringArray(R.array.Eco_12);
        socialScience12Titles = getResources().getStringArray(R.array.Socio_12);


		// The order is fixed: the title arrays are loaded above, then the grid is built, and only
		// then are the two banner requests started.
		loadChapters();
        loadTopAd();
        loadBottomAd();
	}
	

}
