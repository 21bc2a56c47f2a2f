/*
 * Lists every topic of R.array.Name as a two-column grid and starts ChildActivity for the tapped
 * card. The incoming section index only picks the toolbar title from R.array.NameFirstScreen; it
 * does not filter the topics. Taps are watched by an item touch listener on the grid, not by the
 * adapter. A GestureDetector confirms a single tap-up, and the adapter position of the card under
 * the finger is sent on as the child's decimal-string extra.
 */
package com.dordalia.lucentgkhindi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Topics of the section picked by the "EXTRA_SESSION_ID" extra; a tap on topic p opens
 * ChildActivity with "p".
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Parsed from the string extra; it must be a valid index into R.array.NameFirstScreen.
     */
    int sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.chapter_list);
        // An absent or non-numeric extra makes parseInt throw NumberFormatException.
        sessionId = Integer.parseInt(getIntent().getStringExtra("EXTRA_SESSION_ID"));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getStringArray(R.array.NameFirstScreen)[sessionId]);
        setSupportActionBar(toolbar);

        String[] topics = getResources().getStringArray(R.array.Name);
        RecyclerView recyclerView = findViewById(R.id.card_recycler_view);
        // Two columns, so positions 0 and 1 share the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new SubjectCardAdapter(new ArrayList<>(Arrays.asList(topics)), new int[0], this));
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only a completed single tap counts, as on the home screen.
            GestureDetector gestureDetector = new GestureDetector(getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                // Returning true makes the detector report the up of a tap. A drag or a long press
                // never reaches this method.
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }

            @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Null when the finger lands between cards. The && then skips the detector, and
                // nothing starts.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    Intent intent = new Intent(MainActivity.this, ChildActivity.class);
                    // Sent as a string because ChildActivity reads it with getStringExtra and
                    // parses it. A tap on position 2 sends "2".
                    intent.putExtra("EXTRA_SESSION_ID", "" + rv.getChildAdapterPosition(child));
                    startActivity(intent);
                }
                // Always false, so the grid keeps its own scrolling and touches. The tap is only
                // observed, never consumed.
                return false;
            }

            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}
        });
    }
}
