package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

/**
 * The customer's messages, unread ones in bold
 */
public class MessagesActivity extends BaseActivity {

    @BindView(R.id.messages_container)
    LinearLayout mMessagesContainer;
    @BindView(R.id.messages_empty_text_view)
    TextView mEmptyTextView;
    @BindView(R.id.messages_progress_view)
    View mProgressView;

    private GetMessagesUsecase mGetMessagesUsecase;
    private Subscription mSubscription;

    public static Intent newIntent(Context context) {
        return new Intent(context, MessagesActivity.class);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_messages);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        mGetMessagesUsecase = new GetMessagesUsecase(application.getAppComponent().notificationsRepository());
    }

    @Override
    void initPresenter() {
        mProgressView.setVisibility(View.VISIBLE);
        mSubscription = mGetMessagesUsecase.execute(IxberioSession.getInstance().getCustomer().getId())
                .subscribe(messages -> {
                    mProgressView.setVisibility(View.GONE);
                    showMessages(messages);
                }, error -> {
                    mProgressView.setVisibility(View.GONE);
                    showErrorDialog("");
                });
    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void showMessages(List<MessageDTO> messages) {
        mMessagesContainer.removeAllViews();
        if (messages == null || messages.isEmpty()) {
            mEmptyTextView.setVisibility(View.VISIBLE);
            return;
        }
        mEmptyTextView.setVisibility(View.GONE);
        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.my_orders_list_item_date_format), Locale.getDefault());
        LayoutInflater inflater = LayoutInflater.from(this);
        for (MessageDTO message : messages) {
            View row = inflater.inflate(R.layout.message_item, mMessagesContainer, false);
            TextView title = row.findViewById(R.id.message_title_text_view);
            title.setText(message.getTitle());
            title.setTypeface(null, message.getRead() == null ? Typeface.BOLD : Typeface.NORMAL);
            ((TextView) row.findViewById(R.id.message_body_text_view)).setText(message.getBody());
            ((TextView) row.findViewById(R.id.message_date_text_view))
                    .setText(message.getCreated() != null ? dateFormat.format(message.getCreated()) : null);
            mMessagesContainer.addView(row);
        }
    }
}
