/*
 * Builds a titled list dialog of three actions and forwards each tap to the activity that hosts
 * the fragment. onAttach runs before onCreateDialog, so the listener is always set by the time an
 * item can be tapped. A host that does not implement DialogListener fails with ClassCastException
 * at attach.
 */
package com.dordalia.lucentgkhindi;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;

/**
 * The home screen's floating-button dialog: rate, share or more apps, run by the activity it is
 * attached to.
 */
public class ExampleDialog extends AppCompatDialogFragment {
    private DialogListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is the listener, so the actions run in the activity and not in the
        // fragment.
        listener = (DialogListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] actions = {"रेटिंग दें", "शेयर करें", "और ऐप्स"};
        return new AlertDialog.Builder(getActivity())
                .setTitle("ल्यूसेंट सामान्य ज्ञान")
                .setItems(actions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Positions follow the actions array: 0 rates, 1 shares, and any other
                        // index (here only 2) opens the developer page.
                        if (which == 0) {
                            listener.rateApp();
                        } else if (which == 1) {
                            listener.shareApp();
                        } else {
                            listener.openDeveloperPage();
                        }
                    }
                })
                .create();
    }

    /**
     * Each method runs once per tap on the matching item. The dialog itself does nothing else.
     */
    public interface DialogListener {
        void rateApp();

        void shareApp();

        void openDeveloperPage();
    }
}
