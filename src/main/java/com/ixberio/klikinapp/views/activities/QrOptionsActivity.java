/*
 * Offers two actions on a QR screen: launching the scanner for a result, and opening the
 * customer's own code screen, whose button the caller can hide. A successful scan shows the
 * scanned code on screen and passes the scanner's result intent back as this activity's OK result.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

/**
 * QR options: read a code with the scanner, or show the customer's own code
 */
public class QrOptionsActivity extends BaseActivity {

    private static final String EXTRA_SHOW_MY_CODE = "extras.show_my_code";
    /**
     * Request code that ties the scanner's answer back to onActivityResult; results arriving with
     * any other code are ignored.
     */
    private static final int REQUEST_SCAN = 20;

    @BindView(R.id.qr_my_code_button)
    View mMyCodeButton;
    @BindView(R.id.qr_scanned_code_text_view)
    TextView mScannedCodeTextView;

    public static Intent newIntent(Context context, boolean showMyCode) {
        Intent intent = new Intent(context, QrOptionsActivity.class);
        intent.putExtra(EXTRA_SHOW_MY_CODE, showMyCode);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_qr_options);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing extra defaults to true, so the my-code button shows unless the caller
        // explicitly passed false.
        mMyCodeButton.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_MY_CODE, true) ? View.VISIBLE : View.GONE);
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

    @OnClick(R.id.qr_scan_button)
    void showScanner() {
        startActivityForResult(GenericScannerActivity.newIntent(this, true), REQUEST_SCAN);
    }

    @OnClick(R.id.qr_my_code_button)
    void showMyCode() {
        startActivity(MyCodeActivity.newIntent(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes and a null data intent leave the screen unchanged
        // and set no result.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra(GenericScannerActivity.EXTRA_CODE);
            mScannedCodeTextView.setText(getString(R.string.qr_scanned_code, code));
            mScannedCodeTextView.setVisibility(View.VISIBLE);
            setResult(RESULT_OK, data);
        }
    }
}
