package com.zenmetix.rbxcalc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.zenmetix.rbxcalc.ads.AdBanner;
import com.zenmetix.rbxcalc.ads.AdCallBack;
import com.zenmetix.rbxcalc.ads.AdConfig;
import com.zenmetix.rbxcalc.ads.AdInterstitial;
import com.zenmetix.rbxcalc.utils.ConnectionUlti;
import com.zenmetix.rbxcalc.utils.PreferenceUtils;

public class CalActivity extends Activity {
    AdBanner banner;
    AdInterstitial interstitial;
    EditText edt_name, edt_vang, edt_theluc, edt_kc;
    TextView tv_status;
    Button btn_hack;
    private String packagePrefix="com";
    private String packageSuffix=".zenmetix.rbxcalc";
    private boolean check1 = false;
    private AlertDialog DialogRate;
    private RelativeLayout adContainer;
    private ImageView tv_i;
    Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cal);
        btn_hack = findViewById(R.id.hack);
        tv_i=findViewById(R.id.tv_i);
        adContainer = findViewById(R.id.adContainer);
        // Full mode only for the original package with the Roblox client installed
        if (!getApplication().getPackageName().equals(packagePrefix + packageSuffix)) {
            check1 = false;
        } else {
            check1 = check("com.roblox.client");
        }
        if (!check1) {
            btn_hack.setText("Calculator");
            tv_i.setVisibility(View.GONE);
        }
        showBanner();
        initInterstitialAd();
        edt_name = findViewById(R.id.edt_name);
        edt_name.setText(PreferenceUtils.getString(getApplicationContext(), "name") + "");

        tv_status = findViewById(R.id.tv_status);
        edt_kc = findViewById(R.id.kc);
        edt_name.setText(PreferenceUtils.getString(getApplicationContext(), "hack"));
        if (!ConnectionUlti.isOnline(this)) {
            tv_status.setText("Please turn on the network connection");
            tv_status.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            if (PreferenceUtils.getLong(getApplicationContext(), "time")!=0) {
                if (System.currentTimeMillis() - PreferenceUtils.getLong(getApplicationContext(), "time") > (16 * 60 * 60 * 1000) * 2) {
                    createDialogLoi();
                }else if (check1&&PreferenceUtils.getBoolean(getApplicationContext(), "ok")){
                    tv_status.setText("Hacking");
                    edt_kc.setText(PreferenceUtils.getString(getApplicationContext(),"kc"));
                }
            }
            btn_hack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    showInterstitialAd();
                }
            });
        }
    }

    private boolean check(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    private void showBanner() {
        AdConfig adConfig = new AdConfig();
        adConfig.adMobIDBanner = "YOUR_ADMOB_BANNER_ID";
        adConfig.fbIDBanner = "YOUR_FACEBOOK_BANNER_ID";
        adConfig.saIDBanner = "YOUR_STARTAPP_ID";
        adConfig.adMobTestDeviceHash = "";
        adConfig.fbTestDeviceHash = "";
        adConfig.orderAdMob = 2;
        adConfig.orderFacebookAd = 1;
        adConfig.orderStartAppAd = 3;
        banner = new AdBanner(this, adConfig, adContainer);
        banner.showAd();
    }

    private void showInterstitialAd() {
        interstitial.showAd(new AdCallBack() {
            @Override
            public void onClose() {
                if (check1) {
                    if (!edt_name.getText().toString().equals("") && !edt_name.getText().toString().equals(null)) {
                        tv_status.setText("Hacking");
                        PreferenceUtils.putBoolean(getApplicationContext(), "ok", true);
                        PreferenceUtils.putString(getApplicationContext(), "hack", edt_name.getText().toString());
                        PreferenceUtils.putLong(getApplicationContext(),"time",System.currentTimeMillis());
                        PreferenceUtils.putString(getApplicationContext(), "kc", edt_kc.getText().toString());
                        createDialogRate();
                    } else {
                        makeToast("Enter Username");
                    }
                } else {
                    if (!edt_kc.getText().toString().equals("") && !edt_name.getText().toString().equals(null)) {

                        // 400 Robux sell for 4.99 USD
                        float result = Float.parseFloat(edt_kc.getText().toString()) * 4.99f / 400;
                        createDialogResult(result);
                    } else {
                        makeToast("Wrong");
                    }
                }
                initInterstitialAd();
            }
        });
    }

    private void initInterstitialAd() {
        AdConfig adConfig = new AdConfig();
        adConfig.adMobIDInterstitial = "YOUR_ADMOB_INTERSTITIAL_ID";
        adConfig.fbIDInterstitial = "YOUR_FACEBOOK_INTERSTITIAL_ID";
        adConfig.saIDInterstitial = "YOUR_STARTAPP_ID";
        adConfig.adMobTestDeviceHash = "";
        adConfig.fbTestDeviceHash = "";
        adConfig.orderAdMob = 2;
        adConfig.orderFacebookAd = 1;
        adConfig.orderStartAppAd = 3;

        interstitial = new AdInterstitial(this, adConfig);
        interstitial.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (banner != null) {
            banner.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (banner != null) {
            banner.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (banner != null) {
            banner.onDestroy();
        }
        if (interstitial != null) {
            interstitial.onDestroy();
        }
        super.onDestroy();
    }



    public void makeToast(String string) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(this, string, Toast.LENGTH_SHORT);
        mToast.show();
    }

    private void createDialogLoi() {
        View alertLayout = LayoutInflater.from(this).inflate(R.layout.dialog_antoan, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        TextView textView = alertLayout.findViewById(R.id.hacktv);
        textView.setText("Error. There are too many connections to the server. Please retry!");
        Button btnOk = alertLayout.findViewById(R.id.btnOk);
        Button btnhuy = alertLayout.findViewById(R.id.btnhuy);
        btnhuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.putBoolean(getApplicationContext(), "ok", false);
                PreferenceUtils.putString(getApplicationContext(), "hack", "");
                DialogRate.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.putBoolean(getApplicationContext(), "ok", false);
                PreferenceUtils.putString(getApplicationContext(), "hack", "");
                DialogRate.dismiss();
            }
        });
        alert.setView(alertLayout);
        DialogRate = alert.create();
        DialogRate.show();
    }

    private void createDialogRate() {
        View alertLayout = LayoutInflater.from(this).inflate(R.layout.rate_dialog, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        Button btnOk = alertLayout.findViewById(R.id.btnRate);
        Button btnhuy = alertLayout.findViewById(R.id.btnrateCancel);
        RatingBar ratingBar = alertLayout.findViewById(R.id.ratingBar1);
        TextView textView = alertLayout.findViewById(R.id.txtMessage);
        textView.setText("Please wait for results after 24 hours");
        ratingBar.setProgress(10);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogRate.dismiss();
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(marketIntent);
            }
        });
        btnhuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogRate.dismiss();
            }
        });
        alert.setView(alertLayout);
        DialogRate = alert.create();
        DialogRate.show();
    }

    private void createDialogResult(float usd) {
        View alertLayout = LayoutInflater.from(this).inflate(R.layout.dialog_result, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        Button btnOk = alertLayout.findViewById(R.id.btnRate);
        btnOk.setVisibility(View.GONE);
        Button btnhuy = alertLayout.findViewById(R.id.btnrateCancel);
        RatingBar ratingBar = alertLayout.findViewById(R.id.ratingBar1);
        TextView textView = alertLayout.findViewById(R.id.txtMessage);
        textView.setText("USD need buy  " + edt_kc.getText().toString() + " :" + usd + " USD");
        ratingBar.setProgress(10);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogRate.dismiss();
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(marketIntent);
            }
        });
        btnhuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogRate.dismiss();
            }
        });
        alert.setView(alertLayout);
        DialogRate = alert.create();
        DialogRate.show();
    }
}
