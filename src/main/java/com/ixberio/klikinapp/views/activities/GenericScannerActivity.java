package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.ValidationUtils;

/**
 * Reads a code. The camera is a device this build has no use of, so the code is typed (or set)
 * and handed back in the result under EXTRA_CODE
 */
public class GenericScannerActivity extends BaseActivity {

    public static final String EXTRA_CODE = "scanner.code";
    private static final String EXTRA_CLOSE_ON_SCAN = "extras.close_on_scan";

    @BindView(R.id.scanner_code_edit_text)
    EditText mCodeEditText;
    @BindView(R.id.scanner_last_code_text_view)
    TextView mLastCodeTextView;

    public static Intent newIntent(Context context, boolean closeOnScan) {
        Intent intent = new Intent(context, GenericScannerActivity.class);
        intent.putExtra(EXTRA_CLOSE_ON_SCAN, closeOnScan);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_generic_scanner);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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

    @OnClick(R.id.scanner_accept_button)
    void onAcceptClicked() {
        onCodeRead(mCodeEditText.getText().toString().trim());
    }

    /**
     * What a read of the camera would do with the code
     */
    public void onCodeRead(String code) {
        if (ValidationUtils.isEmpty(code)) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_CODE, code));
        if (getIntent().getBooleanExtra(EXTRA_CLOSE_ON_SCAN, true)) {
            finish();
        } else {
            mLastCodeTextView.setText(code);
            mCodeEditText.setText(null);
        }
    }
}
