/*
 * Fills the home screen grid with one card per title. Each card shows the title in the PatuaOne
 * font, its 1-based number and a stripe whose color is drawn at random from six on every bind. The
 * holder only looks up views and sets the font; taps are handled by the touch listener
 * FirstActivity attaches to the RecyclerView.
 */
package com.dordalia.lucentgkhindi;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class SubjectCardAdapter extends RecyclerView.Adapter<SubjectCardAdapter.SubjectCardHolder> {
    private ArrayList<String> titles;
    private int[] icons;
    private Context context;

    public SubjectCardAdapter(ArrayList<String> titles, int[] icons, Context context) {
        this.titles = titles;
        this.icons = icons;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public SubjectCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(SubjectCardHolder holder, int position) {

        bindCard(holder,position);
    }
    public void bindCard(final SubjectCardHolder viewHolder, final int i) {
        Random rand = new Random();
        int[] colorCode = {R.color.colorSky, R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent, R.color.colorPrimaryDarkYello, R.color.colorPrimaryGreen};

        // nextInt(6) gives 0 to 5, matching the six colors; because a new pick is made on each
        // bind, a card's color can change when it scrolls back into view.
        int colorIndex = rand.nextInt(colorCode.length);

        viewHolder.titleView.setText(titles.get(i));
        // Positions are zero-based, so the card at position 0 shows "1".
        viewHolder.numberView.setText(Integer.toString(i + 1));
        viewHolder.colorView.setBackgroundResource(colorCode[colorIndex]);



    }

    public SubjectCardHolder createCardHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_row, parent, false);
        return new SubjectCardHolder(itemView);
    }
    public class SubjectCardHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;
        private TextView numberView;
        private View colorView;

        public SubjectCardHolder(View view) {
            super(view);
            titleView =  view.findViewById(R.id.tv_First);
            numberView = view.findViewById(R.id.textNumber);
            // The font is loaded from assets again for every holder that is created.
            titleView.setTypeface(Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "PatuaOne-Regular.ttf")));
            iconView =  view.findViewById(R.id.imageView);
            colorView = view.findViewById(R.id.myview);
        }
    }
}
