package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.QrUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;

/**
 * The customer's own code as a QR, to be read at the commerce
 */
public class MyCodeActivity extends BaseActivity {

    @BindView(R.id.my_code_image_view)
    ImageView mCodeImageView;
    @BindView(R.id.my_code_text_view)
    TextView mCodeTextView;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyCodeActivity.class);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_my_code);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        String code = customer != null ? customer.getCode() : null;
        if (ValidationUtils.isEmpty(code)) {
            mCodeImageView.setVisibility(View.GONE);
            mCodeTextView.setText(R.string.my_code_none);
        } else {
            mCodeImageView.setImageBitmap(QrUtils.encodeText(code));
            mCodeTextView.setText(code);
        }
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
}
