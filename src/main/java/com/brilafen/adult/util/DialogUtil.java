/*
 * Turns a permission-denial result into a prompt: showPermissionDialog names each denied
 * permission group and offers a button that dismisses the dialog and opens the app's system
 * settings. The nested listener interface defines confirm and cancel callbacks that each receive
 * the dialog and two indexes.
 */
package com.brilafen.adult.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.ninetripods.aopermission.permissionlib.util.SettingUtil;

public class DialogUtil {

    /**
     * 权限被禁止后提示去设置中打开
     */
    public static void showPermissionDialog(final Activity activity, DenyBean denyBean) {
        StringBuilder sbDenyPermissionDes = new StringBuilder();
        // Each recognized permission appends its label and a space; unknown permissions add
        // nothing. CALL_PHONE and READ_PHONE_STATE share one label, so denying both shows it
        // twice, and an empty list leaves only the fixed suffix.
        for (String permission : denyBean.getDenyList()) {
            if (Manifest.permission.CALL_PHONE.equals(permission) || Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                sbDenyPermissionDes.append("电话 ");
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                sbDenyPermissionDes.append("存储 ");
            } else if (Manifest.permission.CAMERA.equals(permission)) {
                sbDenyPermissionDes.append("相机 ");
            } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
                sbDenyPermissionDes.append("录音 ");
            } else if (Manifest.permission.MODIFY_AUDIO_SETTINGS.equals(permission)) {
                sbDenyPermissionDes.append("麦克风 ");
            }
        }
        sbDenyPermissionDes.append("权限被禁止，需要手动打开");
        // A new dialog is built and shown on each call; the negative button only dismisses it.
        new AlertDialog.Builder(activity).setTitle("提示")
                .setMessage(sbDenyPermissionDes)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SettingUtil.go2Setting(activity);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    public interface OnDoubleConfirmListener {
        void onConfirm(DialogInterface dialog, int index, int groupIndex);

        void onCancel(DialogInterface dialog, int index, int groupIndex);
    }
}
