package com.example.waterbudjetapp.osmapp.util

import android.content.Context
import `in`.co.appinventor.services_api.settings.AppSettings

/**
 * The map's view of the settings the login stores.
 */
class PreferenceManager(private val context: Context) {
    fun getUserId(): String = AppSettings.getInstance().getValue(context, "kUSER_ID", "")
}
