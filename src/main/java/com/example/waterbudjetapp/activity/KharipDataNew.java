package com.example.waterbudjetapp.activity;

/**
 * The village's data screen under the name CropListAdapter and WorkTypeAdapter restart after a
 * delete; ButterKnife binds its fields through KharipDataNew_ViewBinding.
 */
public class KharipDataNew extends WaterBudjetDataScreen {
}
