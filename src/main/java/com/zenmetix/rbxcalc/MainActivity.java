package com.zenmetix.rbxcalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zenmetix.rbxcalc.utils.PreferenceUtils;

public class MainActivity extends Activity {
    private CountDownTimer countDownTimer;
    private Button btn;
    private EditText edt;
    private ProgressBar pro;
    public final long startTime = 4000;
    public final long interval = 1000;

    private AlertDialog alertDialog;

    private boolean timerHasStart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pro = findViewById(R.id.pro);
        btn = findViewById(R.id.btncheck);
        edt = findViewById(R.id.edt);
        countDownTimer = new MyCountDownTimer(startTime, interval);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!edt.getText().toString().equals("")&&!edt.getText().toString().equals(null)){
                    PreferenceUtils.putString(getApplicationContext(), "hack", edt.getText().toString());
                    pro.setVisibility(View.VISIBLE);
                    countDownTimer.start();
                    timerHasStart = true;
                }else {
                    Toast.makeText(getApplicationContext(), "Enter Username", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            pro.setVisibility(View.INVISIBLE);
            createDialog();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
    private void createDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_dialog,null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false);
        Button btnOk = view.findViewById(R.id.btnOk);
        Button btnHuy = view.findViewById(R.id.btnhuy);
        btnHuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent(MainActivity.this,CalActivity.class);
                startActivity(intent);
                finish();
            }
        });
        dialog.setView(view);
        alertDialog = dialog.create();
        alertDialog.show();
    }

}
