package com.example.waterbudjetapp.activity;

/**
 * The village's data screen under the name CropRabiListAdapter restarts after a delete;
 * ButterKnife binds its fields through RabiDataNew_ViewBinding.
 */
public class RabiDataNew extends WaterBudjetDataScreen {
}
