/*
 * Both functions ask the PackageManager, with flags 0, for the app's own package info and return
 * one field of it. A missing version name makes the !! throw.
 */
package com.example.waterbudjetapp

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object AppHelper {
    fun getVersionName(context: Context): String {
        val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return pInfo.versionName!!
    }
    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionCode(context: Context): Int {
        val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return pInfo.versionCode
    }
}
