/*
 * Handles the UPDATE button of the version dialog. It opens the configured address with an
 * ACTION_VIEW intent, then finishes the activity it gets through AppConfigListener.getActivity.
 */
package com.syvovex.animehub;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateClickListener implements DialogInterface.OnClickListener {
    private final AppConfigListener listener;
    private final String url;

    public UpdateClickListener(AppConfigListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        AppConfigListener.getActivity(listener).startActivity(intent);
        // Finishing after starting the viewer means the home screen is gone when the user comes
        // back.
        AppConfigListener.getActivity(listener).finish();
    }
}
