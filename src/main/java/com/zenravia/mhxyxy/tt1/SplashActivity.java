/*
 * Shows the SDK splash screen, asks for runtime permissions and then opens MainActivity. Both
 * onSplashStop and onResume can start the permission request. Once a result has been handled,
 * isReq stops onResume from asking again, and isInit keeps nextActivity from leaving before the
 * splash has finished. The game moves on whether permissions are granted or denied, with a toast
 * when READ_PHONE_STATE is refused.
 */
package com.zenravia.mhxyxy.tt1;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.pellalix.MainActivity;
import com.quicksdk.QuickSdkSplashActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends QuickSdkSplashActivity {


    /**
     * Set when the splash finishes. Until then nextActivity does nothing.
     */
    private boolean isInit=false;


    /**
     * Set after the listener has received a result, or straight away before Android M. Later
     * resumes then skip the request.
     */
    private Boolean isReq=false;



    /**
     * 闪屏背景色
     *
     * @return 白色
     */
    @Override
    public int getBackgroundColor() {
        return android.graphics.Color.WHITE;

    }

    /**
     * All are requested in one call, but only those not yet granted are asked for.
     */
    static private String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS,
            Manifest.permission.SYSTEM_ALERT_WINDOW

    };

    /**
     * Listener for the request in progress. It is replaced on each requestRuntimePermissions call
     * and used by onRequestPermissionsResult.
     */
    private PermissionListener mListener;

    public interface PermissionListener {
        void granted();

        void denied(List<String> deniedPermissionList);
    }

    @Override
    public void onSplashStop() {
        // isInit is set before initPermission, so a grant that comes back at once can open
        // MainActivity.
        isInit=true;
        initPermission();
    }

    private void nextActivity(){
        if(isInit){
            Intent intent = new Intent(SplashActivity.this,
                    MainActivity.class);
            startActivity(intent);
            // finish removes the splash, so Back does not return to it.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If onResume runs before the splash stops and everything is already granted, nextActivity
        // does nothing. onSplashStop then asks again and moves on.
        if(!isReq)
        {
            initPermission();
        }
    }


    public void requestRuntimePermissions(@NonNull String[] permissions, @NonNull PermissionListener listener) {
        mListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // Keeps only permissions not yet granted. For example, if only CAMERA is missing, the
            // request contains one entry.
            if (ContextCompat.checkSelfPermission(SplashActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {//表示有未授权的权限
            // Uses request code 1. The result comes back through onRequestPermissionsResult, which
            // does not check the code.
            ActivityCompat.requestPermissions(SplashActivity.this, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            mListener.granted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which Android gives when the request is interrupted, calls
        // neither listener method. isReq then stays false, and the next onResume asks again.
        if (grantResults.length > 0) {//授权失败的权限集合
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//判断授权结果，发现未授权的权限
                    if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE))
                    {
                        // Only a refused READ_PHONE_STATE produces the toast, but the flow still
                        // goes on to the denied callback.
                        Toast.makeText(SplashActivity.this, "拒绝授权，将无法进入游戏，请在应用设置中打开权限后重启游戏！", Toast.LENGTH_LONG).show();
                    }
                    deniedPermissions.add(permissions[i]);//添加未授权的权限
                }
            }
            if (!deniedPermissions.isEmpty()) {
                //表示有未授权的权限
                mListener.denied(deniedPermissions);
            } else {
                mListener.granted();
            }
        }
    }

    private void initPermission() {
        // Before Android M, permissions are granted at install, so the activity moves on without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRuntimePermissions(PERMISSIONS, new PermissionListener() {
                @Override
                public void granted() {
                    Log.e("test2", "权限通过");
                    // Both listener branches call nextActivity before setting isReq, so the splash
                    // is left whatever the outcome.
                    nextActivity();
                    isReq = true;
                }

                @Override
                public void denied(List<String> deniedPermissionList) {
                    Log.e("test", "权限申请未通过");
                    nextActivity();
                    isReq = true;
                }
            });
        }else
        {
            nextActivity();
            isReq = true;
        }
    }
}
