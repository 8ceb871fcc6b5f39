/*
 * Unlike the channel SDK, which signs in through the channel's own account system, this stub signs
 * in whatever account is typed, reports logout as successful at once and only logs role info.
 */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Stand-in for the channel SDK's sign-in: a plain dialog with one account field; the account
 * typed is signed in with a fresh token.
 */
public class User
{
    private static final User instance = new User();

    public static User getInstance()
    {
        return instance;
    }

    public void login(Activity activity)
    {
        final EditText account = new EditText(activity);
        account.setHint("account");
        new AlertDialog.Builder(activity)
                .setTitle("Sign in")
                .setView(account)
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        UserInfo user = new UserInfo();
                        user.setUID(account.getText().toString());
                        user.setToken(UUID.randomUUID().toString());
                        QuickSDK.getInstance().loginNotifier.onSuccess(user);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        QuickSDK.getInstance().loginNotifier.onCancel();
                    }
                }).show();
    }

    public void logout(Activity activity)
    {
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole)
    {
        Log.i("QuickSdk", "setGameRoleInfo " + roleInfo + " create=" + isCreateRole);
    }
}
