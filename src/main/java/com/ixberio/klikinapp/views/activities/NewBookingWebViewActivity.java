package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.ExternalCommerceDTO;
import com.ixberio.klikinapp.model.rest.RestClient;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

/**
 * The booking page of the commerce's outside booking provider in a WebView, with the customer's
 * name, e-mail and phone filled in.
 */
public class NewBookingWebViewActivity extends BaseActivity {

    private static final String COMMERCE_EXTRA = "extra.commerce";
    private static final String EXTERNAL_COMMERCE_EXTRA = "extra.external_commerce";
    private static final String CUSTOMER_EXTRA = "extra.customer";

    @BindView(R.id.new_booking_web_view)
    WebView mWebView;

    public static Intent newIntent(Context context, CommerceDTO commerce, ExternalCommerceDTO externalCommerce,
                                   CustomerDTO customer) {
        Intent intent = new Intent(context, NewBookingWebViewActivity.class);
        intent.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerce));
        intent.putExtra(EXTERNAL_COMMERCE_EXTRA, new Gson().toJson(externalCommerce));
        intent.putExtra(CUSTOMER_EXTRA, new Gson().toJson(customer));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_new_booking_web_view);
        ButterKnife.bind(this);
        Gson gson = new Gson();
        CommerceDTO commerce = gson.fromJson(getIntent().getStringExtra(COMMERCE_EXTRA), CommerceDTO.class);
        ExternalCommerceDTO external = gson.fromJson(getIntent().getStringExtra(EXTERNAL_COMMERCE_EXTRA),
                ExternalCommerceDTO.class);
        CustomerDTO customer = gson.fromJson(getIntent().getStringExtra(CUSTOMER_EXTRA), CustomerDTO.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.new_booking_title);
            getSupportActionBar().setSubtitle(commerce != null ? commerce.getName() : null);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getBookingUrl(external, customer));
    }

    /** The provider's booking page of the commerce: BASE/external/{provider}/{id}/booking?name&email&phone. */
    static String getBookingUrl(ExternalCommerceDTO external, CustomerDTO customer) {
        Uri.Builder builder = Uri.parse(RestClient.getBaseUrl()).buildUpon()
                .appendPath("external")
                .appendPath(external.getProvider() != null ? external.getProvider() : "")
                .appendPath(external.getExternalCommerceId())
                .appendPath("booking");
        if (customer != null) {
            if (customer.getName() != null) {
                builder.appendQueryParameter("name", customer.getName());
            }
            if (customer.getEmail() != null) {
                builder.appendQueryParameter("email", customer.getEmail());
            }
            if (customer.getPhone() != null) {
                builder.appendQueryParameter("phone", customer.getPhone());
            }
        }
        return builder.build().toString();
    }

    @Override
    void initInjector() {
    }

    @Override
    void initPresenter() {
    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
