/*
 * A profile screen whose only actions are Back and a settings popup offering home and logout.
 * Logout asks for confirmation, overwrites the stored login type and starts LoginActivity in a
 * cleared task. It reads the user and role ids from AppSettings but sends no request, so the
 * ApiCallbackCode methods do nothing.
 */
package com.example.waterbudjetapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import butterknife.ButterKnife;

import com.example.waterbudjetapp.R;

import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.settings.AppSettings;

import org.json.JSONObject;

public class MyProfile extends AppCompatActivity implements View.OnClickListener, ApiCallbackCode {
    private ImageView imgSetting;
    private ImageView ivBack;

    private String userId, roleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        // Binds any @BindView fields. This class declares none, and its two image views are looked
        // up in initView.
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        // initView must come first, because setListners attaches listeners to the views it finds.
        initView();
        setListners();
    }

    private void setListners() {
        ivBack.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        imgSetting = findViewById(R.id.imgSetting);

        // A stored value equal to the key means nothing is saved, and the id field then stays
        // null.
        String uId = AppSettings.getInstance().getValue(this,
                "kUSER_ID", "kUSER_ID");
        if (!uId.equalsIgnoreCase("kUSER_ID")) {
            userId = uId;
        }
        String uRole = AppSettings.getInstance().getValue(this,
                "kROLE_ID", "kROLE_ID");
        if (!uId.equalsIgnoreCase("kROLE_ID")) {
            roleId = uRole;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Either branch just closes this screen.
                if (roleId.equalsIgnoreCase("26")) {
                    finish();
                }else {
                    finish();
                }
                break;
            case R.id.imgSetting:
                settingMenuOption();
                break;
        }
    }


    /**
     * Uses the same menu resource as the other screens, but only home and logout are handled here.
     * Any other item, including a profile entry, falls through to return true and does nothing.
     */
    private void settingMenuOption() {
        PopupMenu popup = new PopupMenu(MyProfile.this, imgSetting);
        popup.getMenuInflater().inflate(R.menu.setting_menu, popup.getMenu());
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    case R.id.homemenu:
                        intent = new Intent(MyProfile.this,
                                AAVillageActivityNew.class);
                        // Passes the same "one" type extra that the other screens use when opening
                        // home.
                        intent.putExtra("type", "one");
                        startActivity(intent);
                        return true;
                    case R.id.logoutmenu:
                        logoutUser();
                        return true;

                }
                return true;
            }
        });
        popup.show();
    }

    /**
     * No request is ever sent from this screen, so this callback has nothing to handle.
     */
    @Override
    public void onResponse(JSONObject response, int reqcode) {

    }

    @Override
    public void onFailure(Object request, Throwable throwable, int reqcode) {

    }

    public void logoutUser() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // The login type is set to the key itself, the value that reads of it fall
                        // back to when nothing is stored.
                        AppSettings.getInstance().setValue(
                                MyProfile.this, "kLOGIN_TYPE",
                                "kLOGIN_TYPE");
                        // go to loginActivity
                        Intent i = new Intent(MyProfile.this,
                                LoginActivity.class);
                        // Clearing the task removes this screen and everything beneath it, so Back
                        // after logout leaves the app instead of returning here.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;

                    // "No" only closes the dialog. Settings and the back stack stay unchanged.
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.AlertDialogConfirmation);
        builder.setMessage("Are you sure you want to Logout?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }
}
