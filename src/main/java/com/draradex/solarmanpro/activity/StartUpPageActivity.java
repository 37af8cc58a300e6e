/*
 * Routes each launch by whether a stored access token exists. It then finishes itself in both
 * cases, so it never stays on the back stack.
 */
package com.draradex.solarmanpro.activity;

import android.content.Intent;
import android.os.Bundle;

import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.db.UserDao;

/**
 * The launcher: the home screen when a user is logged in (a token is stored), the log-in screen
 * otherwise.
 */
public class StartUpPageActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserDao.getInStance().getWholeAccessToken() != null) {
            MainActivity.startFrom(this);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            // The log-in path clears the task, so pressing back on the log-in screen cannot return
            // to earlier screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }
}
