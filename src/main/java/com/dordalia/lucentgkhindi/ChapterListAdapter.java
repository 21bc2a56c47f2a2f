/*
 * Shows a list of chapter PDFs and lets the user open, download or delete each one, and whether
 * the PDF is on external storage under NCERT_LUCENT decides how its row looks. Binding checks for
 * <title>.pdf to show or hide the delete icon and to pick the card background. Tapping a row's
 * icon first asks for storage and phone-state permissions through TedPermission. Then
 * openOrDownload either opens the existing file in PdfViewActivity or, when a network is up,
 * downloads it from the matching urls entry. Downloads and deletions call back into ChapterList,
 * so the context passed in must be that activity.
 */
package com.dordalia.lucentgkhindi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ChapterViewHolder> {
    /**
     * Shared by every holder: each openOrDownload call replaces it with a new dialog, and the
     * download callbacks dismiss whichever dialog the field holds when they fire.
     */
    ProgressDialog progressDialog;
    private ArrayList<String> titles;
    private int[] icons;
    private Context context;
    /**
     * Download sources, indexed by the same adapter position as titles; a position past its end
     * throws when a missing file is downloaded.
     */
    private String[] urls;
    private String [] fileNames;

    public ChapterListAdapter(ArrayList<String> titles, int[] icons, Context context, String[] urls, String [] fileNames) {
        this.titles = titles;
        this.icons = icons;
        this.context = context;
        this.urls = urls;
        this.fileNames=fileNames;
    }
    /**
     * Builds the path from the external storage root plus /NCERT_LUCENT/ and appends .pdf, so a
     * name "X" is checked as NCERT_LUCENT/X.pdf, the same path openOrDownload writes to.
     */
    private boolean fileExists(String fileName)
    {
        File f = new File(Environment.getExternalStorageDirectory()+"/NCERT_LUCENT/", fileName+".pdf");
        if (f.exists()) return true;
        return false;
    }
    /**
     * Reports only whether an active network is connected, not whether the download server can be
     * reached; no active network gives a null NetworkInfo and so false.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChapterHolder(parent, viewType);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        bindChapter(holder, position);
    }
    /**
     * Runs on every bind, not once per row, so a new random stripe color is picked each time a row
     * is rebound, for example when it scrolls back into view.
     */
    @SuppressLint("ResourceAsColor")
    public void bindChapter(final ChapterViewHolder viewHolder, final int i) {

        int[] colorCode = {R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent, R.color.colorAccent1, R.color.colorAccent2, R.color.colorAccent3, R.color.colorAccent4, R.color.colorAccent5};
        Random rand = new Random();
        // nextInt(8) gives 0 to 7, which is always a valid index into the eight colors.
        int colorIndex = rand.nextInt(colorCode.length);

        // The row title is used as the file name, the same name openOrDownload saves under. A
        // downloaded row shows the delete icon on the light background, while a missing one hides
        // the icon.
        if(fileExists(titles.get(i))){
            viewHolder.actionView.setVisibility(View.VISIBLE);
            viewHolder.cardLayout.setBackgroundColor(context.getResources().getColor(R.color.cardview_light_background));

        }else {
            viewHolder.actionView.setVisibility(View.INVISIBLE);
            viewHolder.cardLayout.setBackgroundColor(context.getResources().getColor(R.color.colorAccent_need));
        }

        viewHolder.titleView.setText(titles.get(i));
        // Every row shows the first icon in the array, whatever its position.
        viewHolder.iconView.setImageResource(icons[0]);
        // Positions are zero-based, so the row at position 0 is labelled 1.
        viewHolder.numberView.setText(Integer.toString(i + 1));
        viewHolder.colorView.setBackgroundResource(colorCode[colorIndex]);



    }
    public ChapterViewHolder createChapterHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_row_chapter_list, parent, false);
        return new ChapterViewHolder(itemView);
    }

    /**
     * Caches the row's views and wires its two click actions, reading titles, urls and the context
     * from the enclosing adapter.
     */
    public class ChapterViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private CircleImageView iconView;
        private TextView numberView;
        private TextView helloView;
        private View colorView;
        private ImageView actionView;
        private LinearLayout cardLayout;

        public ChapterViewHolder(View view) {
            super(view);
            titleView =  view.findViewById(R.id.tv_First);
            colorView = view.findViewById(R.id.myview);
            numberView = view.findViewById(R.id.textNumber);
            helloView = view.findViewById(R.id.Hello);
            cardLayout=view.findViewById(R.id.Parent_card);

            // The font is loaded from assets again for every holder that is created.
            titleView.setTypeface(Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "PatuaOne-Regular.ttf")));
            iconView =  view.findViewById(R.id.imageView);
            actionView=view.findViewById(R.id.delet_Downlode);

            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {



                    // openOrDownload runs only once all requested permissions are granted, and the
                    // position is read at that moment rather than when the icon was tapped.
                    PermissionListener permissionListener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            openOrDownload(getAdapterPosition());
                        }

                        @Override
                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                            Toast.makeText(context, "You Denied Permission,You Can Not Use This Service", Toast.LENGTH_SHORT).show();
                        }
                    };

                    // Writing the PDF to external storage needs WRITE_EXTERNAL_STORAGE; if the
                    // user refuses, the library shows the denied message pointing to the settings
                    // screen.
                    TedPermission.with(context)
                            .setPermissionListener(permissionListener)
                            .setDeniedMessage("If You Denied Permission,You Can Not Use This Service\n\nPlease Turn On Permissions" +
                                    " At [Setting] > [Permission]")
                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    , Manifest.permission.READ_PHONE_STATE)
                            .check();




                }
            });

            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete icon is hidden on rows whose PDF is missing, so this normally
                    // targets a downloaded file.
                    confirmDelete(getAdapterPosition());
                }
            });
        }

        /**
         * The directory is created on every call; mkdir just returns false when the folder already
         * exists, so no check is made first.
         */
        public void openOrDownload(final int position) {
            // The dialog is built before the branch but shown only on the download path. It cannot
            // be cancelled, so only the completion or error callback removes it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Downloading file");
            progressDialog.setMessage("Please Wait...");
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);

            File directory = new File(Environment.getExternalStorageDirectory() + "/NCERT_LUCENT");
            try {
                directory.mkdir();


            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same path that fileExists checks: NCERT_LUCENT/<title>.pdf.
            final File pdfFile = new File(directory.getPath()+"/"+titles.get(position)+".pdf");
            if(pdfFile.exists()){
                Intent intent = new Intent(context, PdfViewActivity.class);
                intent.putExtra("Path",pdfFile.getPath());
                context.startActivity(intent);
            }else {
                if(isOnline()){
                    progressDialog.show();

                    // The file is saved into the directory under the .pdf name built above, so
                    // once the download completes fileExists finds it on the next bind.
                    AndroidNetworking.download(urls[position], directory.getPath(),pdfFile.getName())
                            .setTag("downloadTest")
                            .setPriority(Priority.MEDIUM)
                            .build()
                            .setDownloadProgressListener(new DownloadProgressListener() {
                                @Override
                                public void onProgress(long bytesDownloaded, long totalBytes) {
                                }
                            })
                            .startDownload(new DownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    // The context is cast to ChapterList to call refreshList, so
                                    // the adapter must be created with that activity. After the
                                    // spinner is dismissed, the new file opens in the viewer at
                                    // once.
                                    Toast.makeText(context, "Download Complete", Toast.LENGTH_SHORT).show();
                                    ((ChapterList)context).refreshList();
                                    progressDialog.dismiss();
                                    Intent intent = new Intent(context, PdfViewActivity.class);
                                    intent.putExtra("Path",pdfFile.getPath());
                                    context.startActivity(intent);

                                }

                                @Override
                                public void onError(ANError error) {
                                    // The spinner is dismissed first, because the dialog cannot be
                                    // cancelled and would otherwise block the screen.
                                    progressDialog.dismiss();
                                    Toast.makeText(context, "Something went Wrong", Toast.LENGTH_SHORT).show();
                                }
                            });
                }else{

                    // Offline with no local copy: only an explanatory dialog is shown, and nothing
                    // is queued for later.
                    showInternetRequired();
                }

            }

        }
    }
    /**
     * The delete happens only on OK and is passed to ChapterList by title, so the context must be
     * that activity; Cancel just closes the dialog.
     */
    public void confirmDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Are You Sure Want to Delete File?");
        builder.setMessage("क्या आप निश्चित रूप से फ़ाइल को हटाना चाहते हैं");
        builder.setIcon(R.drawable.ic_delete_forever_red_24dp);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                ((ChapterList)context).deleteDownloadedPdf(titles.get(position));
            }

        });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }

        });

        builder.show();
    }
    /**
     * Shown when a PDF is missing and no network is connected; OK only closes it.
     */
    public void showInternetRequired() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("First Time Need Internet !");
        builder.setMessage("पहली बार इंटरनेट की आवश्यकता है फ़ाइल डाउनलोड के लिये,फिर आप ऑफ़लाइन उपयोग करेंगे");
        builder.setIcon(R.drawable.ic_arrow_downward_24dp);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();

            }

        });
        builder.show();
    }
}
