/*
 * Singleton front end that sends game calls to the IUser and IPay plugins in the user and pay
 * fields and sends the plugins' results back to the game through a JHCallBack. Game-facing methods
 * such as Login, Pay and the role reports check their input first; any missing field shows a toast
 * on activity and stops before a plugin is called. The plugin side calls the *CallBack methods,
 * which log, pack the data into JSON where needed and forward it to CallBack. Activity lifecycle
 * events are passed straight on to iActivityCallback. user, pay and iActivityCallback are never
 * assigned here, so they must be set on the instance before the methods that use them run.
 */
package com.jh.game.sdk.fusion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.jh.game.sdk.JHCallBack;
import com.jh.game.sdk.activity.StateActivity;
import com.jh.game.sdk.data.JHUserInfo;
import com.jh.game.sdk.data.PayParams;
import com.jh.game.sdk.data.UserExtraData;
import com.jh.game.sdk.plugin.IActivityCallback;
import com.jh.game.sdk.plugin.IPay;
import com.jh.game.sdk.plugin.IUser;
import com.jh.game.sdk.plugin.LifeCycleCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SDK {
    /**
     * Base address that already ends in "?", so OpenState can append its query pairs directly.
     */
    private static final String URL = "https://pay.api.sdkvendor.example/protocol/detail?";
    /**
     * Result codes for PayCallBack; PayCallBack logs any value other than 0, 1 or 2 as unknown,
     * PLAY_UNKNOWN included.
     */
    public static final int PLAY_SUCCESS = 0;
    public static final int PLAY_FAIL = 1;
    public static final int PLAY_CANCEL = 2;
    public static final int PLAY_UNKNOWN = 3;
    /**
     * Shared instance, created on the first Get call.
     */
    protected static SDK sdk;
    public boolean isOpen;
    /**
     * Receiver for every *CallBack method; SetCallBack and Init both overwrite it, so the later of
     * the two calls wins.
     */
    private JHCallBack CallBack;
    public Activity activity;
    public Context context;
    /**
     * user and pay are public and filled from outside; Init, Login, the role reports, GetChannel
     * and OpenState dereference them with no null check.
     */
    public IUser user;
    public IPay pay;
    //生命周期监听器
    private LifeCycleCallBack lifeCycleCallBack;
    //子类（渠道）生命周期回调
    public IActivityCallback iActivityCallback;


    /**
     * Private so that instances come only from Get.
     */
    private SDK() {
    }

    /**
     * Creates the instance lazily with no locking, so the first call should happen on one thread
     * before any others.
     */
    public static SDK Get() {
        if (sdk == null) {
            sdk = new SDK();
        }
        return sdk;
    }

    /**
     * Stores the lifecycle listener that setActivityCallback later forwards to.
     */
    public void SetCallBack(JHCallBack callBack, LifeCycleCallBack lifeCycleCallBack) {
        this.CallBack = callBack;
        this.lifeCycleCallBack = lifeCycleCallBack;
    }

    /**
     * Hands the channel's callback to the lifecycle listener and does nothing if SetCallBack has
     * not supplied one yet; the iActivityCallback field is left unchanged here.
     */
    public void setActivityCallback(IActivityCallback iActivityCallback){
        if(lifeCycleCallBack != null){
            lifeCycleCallBack.setActivityCallback(iActivityCallback);
        }
    }

    /**
     * user must already be set, because init is called at once; the callback given here replaces
     * one stored by SetCallBack.
     */
    public void Init(Activity activity, JHCallBack CallBack) {
        this.activity = activity;
        this.CallBack = CallBack;
        user.init();
    }


    public void Login() {
        user.login();
    }

    /**
     * Checks run in order, and the first missing field shows its toast and returns, so only one
     * problem is reported per call and pay.pay is reached only when all pass.
     */
    public void Pay(PayParams payParams) {
        //参数校验
        Log.e("xjh", payParams.toString());
        if (payParams.getRoleName() == null) {
            Toast.makeText(activity, "roleName 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (payParams.getServerName() == null) {
            Toast.makeText(activity, "ServerName 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Here the missing marker for level is -1, whereas the role reports below use -1000.
        if (payParams.getRoleLevel() == -1) {
            Toast.makeText(activity, "RoleLevel 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (payParams.getRoleId() == null) {
            Toast.makeText(activity, "RoleId 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (payParams.getServerId() == null) {
            Toast.makeText(activity, "ServerId 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (payParams.getProductId() == null) {
            Toast.makeText(activity, "ProductId 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (payParams.getProductName() == null) {
            Toast.makeText(activity, "ProductName 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (payParams.getProductDesc() == null) {
            Toast.makeText(activity, "ProductDesc 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (payParams.getOrderID() == null) {
            Toast.makeText(activity, "OrderID 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (payParams.getVip() == null) {
            Toast.makeText(activity, "vip 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        pay.pay(payParams);
    }

    public void Logout() {
        user.logout();
    }


    public void Exit() {
        user.exit();
    }

    /**
     * 旧参数角色上报接口
     * roleinfo : 类型 String，该字段为JSON字符串，包含 rolename,roleid,zoneid,zonename,balancename,balancenum,
     * rolelevel,vip,power,type 字段值。
     */
    public void OldUserGameInfo(String roleinfo) {
        // Filled only after every check passes, so a rejected or unparsable report never reaches
        // submitExtraData.
        UserExtraData userExtraData = new UserExtraData();
        try {
            JSONObject jsonObject = new JSONObject(roleinfo);
            String RoleName = jsonObject.optString("rolename");
            String RoleId = jsonObject.optString("roleid");
            // Numeric fields default to -1000 when the key is absent; for example, JSON without
            // "zoneid" yields -1000 and fails the zone check, and a real value of -1000 is
            // rejected the same way.
            int ZoneId = jsonObject.optInt("zoneid", -1000);
            String ZoneName = jsonObject.optString("zonename");
            String BalanceName = jsonObject.optString("balancename");
            int BalanceNumber = jsonObject.optInt("balancenum", -1000);
            int RoleLevel = jsonObject.optInt("rolelevel", -1000);
            int Vip = jsonObject.optInt("vip", -1000);
            int Power = jsonObject.optInt("power", -1000);
            String RoleType = jsonObject.optString("type");
            /**
             * 角色名
             */
            if (IsNull(RoleName)) {
                Toast.makeText(activity, "rolename 不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            /**
             * 角色id
             */
            if (IsNull(RoleId)) {
                Toast.makeText(activity, "roleid 不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            /**
             *区服id
             */
            if (ZoneId == -1000) {
                Toast.makeText(activity, "zoneid 不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            /**
             *区服名
             */
            if (IsNull(ZoneName)) {
                Toast.makeText(activity, "zonename 不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            /**
             *货币名称
             */
            if (IsNull(BalanceName)) {
                Toast.makeText(activity, "balancename 不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            /**
             * 状态
             */
            if (IsNull(RoleType)) {
                Toast.makeText(activity, "type 不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            /**
             * 货币余额
             */

            if (BalanceNumber == -1000) {
                Toast.makeText(activity, "balancenum 不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            /**
             * 角色等级
             */
            if (RoleLevel == -1000) {
                Toast.makeText(activity, "roleLevel 不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            /**
             * VIP等级
             */
            if (Vip == -1000) {
                Toast.makeText(activity, "vip 不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            /**
             * 角色战力
             */
            if (Power == -1000) {
                Toast.makeText(activity, "power 不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // Copies the values unchanged; strings missing from the JSON come from optString as
            // "", which IsNull has already rejected.
            userExtraData.setRoleName(RoleName);
            userExtraData.setRoleId(RoleId);
            userExtraData.setZoneId(ZoneId);
            userExtraData.setZoneName(ZoneName);
            userExtraData.setBalanceName(BalanceName);
            userExtraData.setBalanceNumber(BalanceNumber);
            userExtraData.setRoleLevel(RoleLevel);
            userExtraData.setVip(Vip);
            userExtraData.setPower(Power);
            userExtraData.setRoleType(RoleType);
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, meaning the text is not a valid JSON
            // object, so nothing is submitted.
            Toast.makeText(activity, "角色信息上报失败，JSON数据有误", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return;
        }

        user.submitExtraData(userExtraData);

    }


    /**
     * Same checks as OldUserGameInfo, applied to getters of an already built object; RoleType is
     * passed through without a check.
     */
    public void UserGameInfo(String RoleType, JHUserInfo jhUserInfo) {
        /**
         * 角色名
         */
        if (IsNull(jhUserInfo.getRoleName())) {
            Toast.makeText(activity, "RoleName 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        /**
         * 角色id
         */
        if (IsNull(jhUserInfo.getRoleId())) {
            Toast.makeText(activity, "RoleId 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        /**
         *区服id
         */
        if (jhUserInfo.getZoneId() == -1000) {
            Toast.makeText(activity, "ZoneId 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        /**
         *区服名
         */
        if (IsNull(jhUserInfo.getZoneName())) {
            Toast.makeText(activity, "ZoneName 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        /**
         *货币名称
         */
        if (IsNull(jhUserInfo.getBalanceName())) {
            Toast.makeText(activity, "BalanceName 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }


        /**
         * 货币余额
         */

        if (jhUserInfo.getBalanceNumber() == -1000) {
            Toast.makeText(activity, "BalanceNumber 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        /**
         * 角色等级
         */
        if (jhUserInfo.getRoleLevel() == -1000) {
            Toast.makeText(activity, "RoleLevel 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        /**
         * VIP等级
         */
        if (jhUserInfo.getVip() == -1000) {
            Toast.makeText(activity, "Vip 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        /**
         * 角色战力
         */
        if (jhUserInfo.getPower() == -1000) {
            Toast.makeText(activity, "power 不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only when every field check above has passed.
        user.submitUserInfo(RoleType,jhUserInfo);

    }

    /**
     * This and every forwarding lifecycle method below need iActivityCallback to be set first, or
     * they throw NullPointerException.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        iActivityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onCreate(){
        iActivityCallback.onCreate();
    }

    public void onStart() {
        iActivityCallback.onStart();
    }

    public void onPause() {

        iActivityCallback.onPause();
    }

    public void onResume() {
        iActivityCallback.onResume();
    }

    public void onNewIntent(Intent intent) {
        iActivityCallback.onNewIntent(intent);
    }

    public void onStop() {
        iActivityCallback.onStop();
    }

    public void onDestroy() {
        iActivityCallback.onDestroy();
    }

    public void onRestart() {
        iActivityCallback.onRestart();
    }

    public void onBackPressed() {
        iActivityCallback.onBackPressed();
    }

    public void onSaveInstanceState(Bundle outState) {

    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        iActivityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * The channel name comes from the pay plugin, not the user plugin.
     */
    public String GetChannel() {
        return pay.getChannel();
    }


    /**
     * 是否支持某一方法
     *
     * @return true 支持该方法，false 表示不支持该方法
     */
    public boolean Support(String method){
        return user.isSupportMethod(method);
    };

    /**
     * CallBack must have been set through SetCallBack or Init before the plugin calls any of these
     * result methods.
     */
    public void InitCallBack() {
        Log.d("JH-CallBack-CP", "Init");
        CallBack.InitResults();
    }

    public void LoginFailCallBack(int Code, String msg) {
        Log.d("JH-CallBack-CP", "Login Fail  Code: " + Code);
        // A failed login sends an empty user-info string together with the plugin's code and
        // message.
        CallBack.LoginResults(false, "", Code, msg);
    }

    public void LoginSuccessCallBack(String UserId, String UserName) {
        Log.d("JH-CallBack-CP", "Login Success  UserName: " + UserName);
        // Builds user info such as {"Uid":"123","UserName":"abc"}; org.json leaves out a key whose
        // value is null.
        JSONObject userinfo = new JSONObject();
        try {
            userinfo.put("Uid", UserId);
            userinfo.put("UserName", UserName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Success always reports code 0 with a fixed JSON message.
        CallBack.LoginResults(true, userinfo.toString(), 0, "{\"msg\": \"登陆成功\"}");
    }


    public void LogoutCallBack() {
        Log.d("JH-CallBack-CP", "Logout");
        CallBack.LogoutResults();
    }

    public void PayCallBack(int PayResult, String CPOrder, String JHOrder,String extra) {

        // Maps the code for the log only: for example 2 is logged as a cancel, and 3 or 7 as
        // unknown; the raw code is still forwarded unchanged.
        Log.d("JH-CallBack-CP", "Pay " + " 支付结果：" + (PayResult == PLAY_SUCCESS ? "支付成功" :
                        PayResult == PLAY_FAIL ? "支付失败" :
                                PayResult == PLAY_CANCEL ? "支付取消" : "未知")
                + "  CPOrder：" + CPOrder +
                "  JHOrder：" + JHOrder);
        // Wraps both order numbers as {"CPOrder":...,"JHOrder":...} for the game; extra is passed
        // alongside without change.
        JSONObject OrderInfo = new JSONObject();
        try {
            OrderInfo.put("CPOrder", CPOrder);
            OrderInfo.put("JHOrder", JHOrder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CallBack.PayResults(PayResult, OrderInfo.toString(),extra);

    }

    public void ExitCallBack(boolean exit) {
        Log.d("JH-CallBack-CP", "Exit");
        CallBack.ExitResults(exit);
    }

    public void OpenState(Activity activity, int type) {
        // With appId A, channel C and type 2 this gives the base address followed by
        // appId=A&channel=C&type=2, shown in StateActivity through the "url" extra.
        String url = URL + "appId=" + user.getAppId() + "&channel=" + GetChannel() + "&type=" + type;
        Intent intent = new Intent(activity, StateActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * Treats null, "" and the literal text "null" as empty.
     */
    private boolean IsNull(String content) {
        if (content == null || content.equals("") || content.equals("null") || content.length() == 0)
            return true;
        return false;
    }

    public String getGameName() {
        return user.getGameName();
    }

    /**
     * Passes the user plugin's answer straight through.
     */
    public boolean getOpenDialog() {
        return user.getOpenDialog();
    }
}
