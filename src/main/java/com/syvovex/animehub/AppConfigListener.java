/*
 * Compares the installed app's version code with the Version value in the AppConfig database node
 * and, when they differ, shows an update dialog that back presses and outside taps cannot dismiss.
 * MainActivity registers it as a value listener, so it runs on the first read and again after each
 * change to that node. UpdateClickListener reaches the activity through the static getActivity
 * accessor.
 */
package com.syvovex.animehub;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class AppConfigListener implements ValueEventListener {
    private final MainActivity activity;

    public AppConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if(snapshot.child("Version").exists()){
            int version = snapshot.child("Version").getValue(Integer.class);
            String versionMsg = snapshot.child("VersionMsg").getValue(String.class);
            String updateUrl = snapshot.child("UpdateUrl").getValue(String.class);

            try {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(),PackageManager.GET_META_DATA);
                int myVersion = packageInfo.versionCode;
                // Any difference triggers the dialog, not only a higher remote value: remote 12
                // against installed 11 shows it, and so would 10, while 11 against 11 shows
                // nothing.
                if( version!= myVersion){
                    new AlertDialog.Builder(activity).setCancelable(false).setTitle("Update Available!").setMessage(Html.fromHtml(versionMsg)).setPositiveButton("UPDATE", new UpdateClickListener(this,updateUrl)).create().show();
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }

    public static MainActivity getActivity(AppConfigListener listener) {
        return listener.activity;
    }
}
