/*
 * Shows the lines of one topic in a vertical list under a full-screen toolbar. The index arrives
 * as a decimal string extra. It picks both the title from R.array.Name and, through the typed
 * array R.array.array, the string array whose lines fill the list. For example, index "11" gives
 * title Name[11] and the lines of topic_11.
 */
package com.dordalia.lucentgkhindi;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One topic: entry "EXTRA_SESSION_ID" of R.array.Name as the title, and the lines of the string
 * array that the same entry of R.array.array references.
 */
public class ChildActivity extends AppCompatActivity {
    /**
     * Parsed once in onCreate. It must be below the length of both R.array.Name and R.array.array,
     * or the lookups throw.
     */
    int sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView. The flag then hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.chapter_list);
        // Read as a string and parsed, so an absent or non-numeric extra throws
        // NumberFormatException.
        sessionId = Integer.parseInt(getIntent().getStringExtra("EXTRA_SESSION_ID"));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getStringArray(R.array.Name)[sessionId]);
        setSupportActionBar(toolbar);

        TypedArray ta = getResources().obtainTypedArray(R.array.array);
        // An entry that is not a resource reference yields the default 0, which names no array, so
        // getStringArray would throw Resources.NotFoundException.
        String[] lines = getResources().getStringArray(ta.getResourceId(sessionId, 0));
        // Recycled only after the id has been read, because a recycled TypedArray can no longer be
        // read.
        ta.recycle();

        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Arrays.asList is fixed-size, so the lines are copied into a resizable ArrayList for the
        // adapter.
        recyclerView.setAdapter(new SubjectCardAdapter(new ArrayList<>(Arrays.asList(lines)), new int[0], this));
    }
}
