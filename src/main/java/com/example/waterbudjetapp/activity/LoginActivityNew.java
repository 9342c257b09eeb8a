package com.example.waterbudjetapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.waterbudjetapp.R;

/**
 * Only shows the new login layout with the action bar hidden; nothing handles input here.
 */
public class LoginActivityNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        getSupportActionBar().hide();

    }
}
