/*
 * Shows a year-wise chart page inside a WebView. onCreate reads a census code and a year from the
 * launching intent, puts them into a query URL and loads it. onBackPressed first steps back
 * through the WebView's page history and only leaves the screen when that history is empty.
 */
package com.example.waterbudjetapp.activity.chart;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.example.waterbudjetapp.R;

public class ChartYearWiseWebview extends AppCompatActivity {

    private WebView webView;
    private String strCensusCode, strChartYear;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_year_wise_webview);


        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app, which is what gives onBackPressed a history to walk back through.
        webView.setWebViewClient(new WebViewClient());

        strCensusCode=getIntent().getStringExtra("censuscode");
        strChartYear=getIntent().getStringExtra("year");
        Log.d("MAYU111", "CensusCode="+strCensusCode);
        Log.d("MAYU111", "ChartYear="+strChartYear);

        // Both extras are joined in exactly as received, so a missing extra becomes the text null
        // in the query, for example census_code=null.
        String url = "https://charts.example/mlppdf?census_code="+strCensusCode+"&chart_year="+strChartYear;
        Log.d("MAYU111", "url==="+url);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
