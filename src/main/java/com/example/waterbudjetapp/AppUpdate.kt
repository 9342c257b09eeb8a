/*
 * Checks whether a newer build has been published and, if so, offers the store listing for this
 * package. init must be called first with a database reference. Each later checkForUpdate call
 * then reads the version_code child once and compares it with the running build's code from
 * AppHelper. The one dialog field is shared across calls, so a second check does not stack a
 * dialog while one is still showing.
 */
package com.example.waterbudjetapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

/**
 * Compares the version code published in the realtime database under "version_code" with this
 * build's, and offers the store page when a newer one is out.
 */
object AppUpdate {
    /**
     * Stays null until init is called, and the ?. chain in checkForUpdate then does nothing at
     * all.
     */
    private var reference: DatabaseReference? = null
    /**
     * Holds the last dialog shown, so a repeated check can see that one is still on screen.
     */
    private var dialog: AlertDialog? = null

    fun init(reference: DatabaseReference) {
        this.reference = reference
    }

    fun checkForUpdate(activity: Activity) {
        // A single-value listener reads the node once and then detaches, so each call makes
        // exactly one read.
        reference?.child("version_code")?.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The value goes through its string form and a double before truncating, so a
                // stored 12 or 12.0 both give 12. A missing node or text that does not parse
                // returns with no dialog.
                val published = snapshot.value?.toString()?.toDoubleOrNull()?.toInt() ?: return
                // For example, published 13 against a build code of 12 shows the dialog, while 12
                // against 12 does not. The isFinishing check keeps the dialog off an activity that
                // is closing.
                if (published > AppHelper.getVersionCode(activity) && dialog?.isShowing != true && !activity.isFinishing) {
                    dialog = AlertDialog.Builder(activity)
                        .setTitle("Update available")
                        .setMessage("A newer version of the app is available.")
                        .setPositiveButton("Update") { _, _ ->
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                        }
                        .show()
                }
            }

            // Read errors are ignored, so no dialog appears.
            override fun onCancelled(error: DatabaseError) {}
        })
    }
}
