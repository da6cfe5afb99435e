/*
 * Per-commerce home screen driven by an injected SingleHomePresenter: the activity is the
 * presenter's passive view, forwarding button taps, drawer choices and dialog results to it, and
 * the presenter calls back show*, hide* and set* methods that toggle grid buttons, fill the
 * toolbar and drawer counters, or launch other screens. The commerce id arrives as an intent extra
 * and is handed to the presenter before its onCreate. The check-in promotion set by the presenter
 * is kept in a field so the go button can send the same object back. The navigation drawer hosts
 * counters and optional items configured in initUi.
 */
package com.ixberio.klikinapp.views.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.navigation.NavigationView;
import com.ixberio.klikinapp.BuildConfig;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.ExternalCommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;
import com.ixberio.klikinapp.mvp.views.SingleHomeView;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.utils.notifications.PushMessagingService;
import com.ixberio.klikinapp.views.fragments.dialogs.SurveyDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.TripadvisorDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SingleHomeActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener, SingleHomeView,
        SurveyDialog.SubmitSurveyListener,
    TripadvisorDialog.TripAdvisorDialogListener {

    /**
     * Extra key for the commerce id; initPresenter reads it back, so this activity needs an intent
     * that carries it.
     */
    private static final String EXTRA_COMMERCE_ID = "commerce.id";
    /**
     * Extra key for the boolean written by the three-argument createIntent.
     */
    private static final String EXTRA_START_FLOW = "extras.start_flow";

    /**
     * Filled by initInjector through the Dagger activities component; it must run before
     * initPresenter uses the presenter.
     */
    @Inject
    SingleHomePresenter mPresenter;

    /**
     * Grid holding the action buttons; hide methods remove buttons from it and setSmallGrid
     * rearranges whatever children remain.
     */
    @BindView(R.id.grid_view)
    GridLayout mGridLayout;

    /**
     * Container of the check-in promotion panel, faded in and out by showCheckinPromotion and
     * hideCheckinPromotion.
     */
    @BindView(R.id.contentCheckinPromotion)
    View mContentCheckinPromotion;

    @BindView(R.id.bookings_button)
    View mBookButton;
    @BindView(R.id.book_text)
    TextView mBookTextView;
    @BindView(R.id.order_button)
    View mOrderButton;
    @BindView(R.id.order_text)
    TextView mOrderTextView;
    @BindView(R.id.payments_button)
    View mPayButton;
    @BindView(R.id.promotions_button)
    View mPromotionsButton;
    @BindView(R.id.rewards_button)
    View mRewardsButton;
    @BindView(R.id.info_button)
    View mInfoButton;
    @BindView(R.id.info_text)
    TextView mInfoTextView;
    @BindView(R.id.kliks_text_view)
    TextView mKliksTextView;
    @BindView(R.id.button_not_now)
    Button mNotNowButton;

    @BindView(R.id.textViewCheckinPromotion)
    TextView mTextViewCheckinPromotion;
    @BindView(R.id.imageViewCheckinPromotion)
    ImageView mImageViewCheckinPromotion;

    @BindDrawable(R.drawable.ic_touch_app_white_48dp)
    Drawable mHandDrawable;

    /**
     * We need this for updating messages count
     */
    private NavigationView mNavigationView;
    /**
     * Text view in the drawer header, found in initUi and filled by setNavigationEmail.
     */
    TextView mNavEmail;

    /**
     * Last promotion passed to setCheckinPromotion; onCheckinClicked hands this same object back
     * to the presenter, and it stays null until the presenter sets one.
     */
    private PromotionDTO mCheckinPromotion;

    /**
     * Builds the launch intent with only the commerce id, the one extra initPresenter requires.
     */
    public static Intent createIntent(Context context, String commerceId) {
        Intent intent = new Intent(context, SingleHomeActivity.class);
        intent.putExtra(EXTRA_COMMERCE_ID, commerceId);
        return intent;
    }

    /**
     * Same as the two-argument version but also stores startFlow under EXTRA_START_FLOW.
     */
    public static Intent createIntent(Context context, String commerceId, Boolean startFlow) {
        Intent intent = new Intent(context, SingleHomeActivity.class);
        intent.putExtra(EXTRA_COMMERCE_ID, commerceId);
        intent.putExtra(EXTRA_START_FLOW, startFlow);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_single_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        drawer.setDrawerListener(toggle);
        // Syncs the hamburger icon with the drawer's current open or closed state.
        toggle.syncState();

        mNavigationView = findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);

        // Gives the messages and coupons items the counter layout as action view;
        // updateUnreadMessages and updateCurrentCoupons look up R.id.counter inside it and depend
        // on this step.
        mNavigationView.getMenu().findItem(R.id.nav_messages).setActionView(R.layout.menu_counter);
        mNavigationView.getMenu().findItem(R.id.nav_coupons).setActionView(R.layout.menu_counter);

        // These items start hidden; showMyCardsMenuItem can later reveal the payment cards item.
        mNavigationView.getMenu().findItem(R.id.nav_customer_service).setVisible(false);
        mNavigationView.getMenu().findItem(R.id.nav_about).setVisible(false);
        mNavigationView.getMenu().findItem(R.id.nav_payment_cards).setVisible(false);
        // The version item shows a fixed title string set here, not a value read from the build.
        mNavigationView.getMenu().findItem(R.id.nav_version).setTitle("v10.2.0");

        View header = mNavigationView.getHeaderView(0);
        mNavEmail = header.findViewById(R.id.nav_text_view);

        this.getWindow().setBackgroundDrawable(
                IxberioBackground.getInstance().getDarkBackground(this));
        // Binds all @BindView, @BindDrawable and @OnClick members; the setClickable calls below
        // need this to have run first.
        ButterKnife.bind(this);
        mInfoButton.setClickable(true);
        mOrderButton.setClickable(true);
        mPayButton.setClickable(true);
        mPromotionsButton.setClickable(true);
        mRewardsButton.setClickable(true);
        mInfoButton.setClickable(true);

        // Clears the action bar text until setToolbar supplies the commerce title and subtitle.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setSubtitle(null);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public SingleHomePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.setCommerceId(getIntent().getExtras().getString(EXTRA_COMMERCE_ID));
        mPresenter.onCreate();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            // Clears the commerce held by the session singleton after leaving this screen.
            IxberioSession.getInstance().setCommerce(null);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        switch (id) {
            case R.id.nav_close:
                // Logging out goes through the presenter, which can then call showLoginScreen.
                mPresenter.unregisterDevice();
                break;
            case R.id.nav_qr:
                showScanScreen();
                break;
            case R.id.nav_init:
                showMyCodeScreen();
                break;
            case R.id.nav_account:
                mPresenter.onMyAccountClicked();
                break;
            case R.id.nav_activity:
                // The activity screen is opened with the category the presenter holds for this
                // commerce.
                startActivity(MyActivityActivity.newIntent(this, mPresenter.getCategory()));
                break;
            case R.id.nav_messages:
                startActivity(MessagesActivity.newIntent(this));
                break;
            case R.id.nav_coupons:
                startActivity(MyCouponsActivity.newIntent(this));
                break;
            case R.id.nav_share:
                createShareIntent();
                break;
            case R.id.nav_customer_service:
                sendSupportEmail();
                break;
            case R.id.nav_about:
                startActivity(AboutUsActivity.newIntent(this));
                break;
            case R.id.nav_payment_cards:
                startActivity(PaymentCardsActivity.newIntent(this));
                break;
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Opens an email chooser addressed to support with a localized subject; if no app can handle
     * message/rfc822 nothing happens.
     */
    private void sendSupportEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@example.com"});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_email_subject));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, getString(R.string.support_email_selector)));
        }
    }

    @Override
    public void setNavigationEmail(String email) {
        mNavEmail.setText(email);
    }

    @Override
    public void showMyAccountScreen(CustomerDTO customerDTO) {
        Intent myAccountIntent = MyAccountActivity.newIntent(this, customerDTO);
        startActivity(myAccountIntent);
    }

    @Override
    public void showLoginScreen() {
        startActivity(SplashActivity.newIntent(this));
    }

    @Override
    public void updateUnreadMessages(int numMessages) {
        MenuItem item = mNavigationView.getMenu().findItem(R.id.nav_messages);
        TextView view = item.getActionView().findViewById(R.id.counter);
        if (numMessages > 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(String.valueOf(numMessages));
        } else {
            view.setVisibility(View.GONE);
            view.setText(null);
        }
    }

    /**
     * Tap on the info button; the presenter decides what to show and may call back
     * showCommerceDetails.
     */
    @OnClick(R.id.info_button)
    public void showCommerceInfo() {
        mPresenter.showCommerceInfo();
    }

    @Override
    public void showCommerceDetails(String commerceId) {
        startActivity(SimpleCommerceDetailsActivity.newIntent(this, commerceId));
    }

    @Override
    public void showScanScreen() {
        startActivity(GenericScannerActivity.newIntent(this, true));
    }

    @Override
    public void showMyCodeScreen() {
        startActivity(MyCodeActivity.newIntent(this));
    }

    @Override
    public void showBookingButton(boolean showBeautyName) {
        if (showBeautyName) {
            mBookTextView.setText(R.string.booking_new_book_beauty);
        } else {
            mBookTextView.setText(R.string.booking_new_book);
        }
        mBookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBookingButton() {
        mBookButton.setVisibility(View.GONE);
        mGridLayout.removeView(mBookButton);
    }

    @Override
    public void showOrderButton(boolean serviceOrderType) {
        mOrderButton.setVisibility(View.VISIBLE);
        if (serviceOrderType) {
            mOrderTextView.setText(R.string.details_order);
        } else {
            mOrderTextView.setText(R.string.details_buy);
        }
    }

    @Override
    public void hideOrderButton() {
        mOrderButton.setVisibility(View.GONE);
        mGridLayout.removeView(mOrderButton);
    }

    @Override
    public void showPayButton() {
        mPayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePayButton() {
        mPayButton.setVisibility(View.GONE);
        mGridLayout.removeView(mPayButton);
    }

    @Override
    public void setKliks(int kliksAmount) {
        if (kliksAmount > 0) {
            mKliksTextView.setText(String.format(getString(R.string.details_have_kliks), kliksAmount));
        } else {
            mKliksTextView.setText(R.string.details_no_kliks);
        }
    }

    /**
     * Tap on bookings; the presenter decides between showBookingScreen and showServicesScreen.
     */
    @OnClick(R.id.bookings_button)
    public void showBookings() {
        mPresenter.showBookings();
    }

    @Override
    public void showBookingScreen(CommerceDTO commerceDTO,
                                  BookingConfigDTO bookingConfig,
                                  ExternalCommerceDTO externalCommerceDTO,
                                  CustomerDTO customer) {
        if (externalCommerceDTO != null &&
                externalCommerceDTO.getExternalCommerceId() != null &&
                !externalCommerceDTO.getExternalCommerceId().isEmpty()) {
            startActivityForResult(NewBookingWebViewActivity.newIntent(this, commerceDTO, externalCommerceDTO, customer), 0);
        } else {
            startActivityForResult(NewBookingActivity.newIntent(this, commerceDTO, bookingConfig), 0);
        }
    }

    @Override
    public void showServicesScreen(CommerceDTO commerceDTO, BookingConfigDTO bookingConfig) {
        // Services screen started with request code 6.
        startActivityForResult(ServicesActivity.newIntent(this, commerceDTO, bookingConfig), 6);
    }

    @OnClick(R.id.payments_button)
    void startPaymentFlow() {
        mPresenter.startPaymentFlow();
    }

    @Override
    public void showPayScreen(PaymentDTO paymentDTO) {
        // Payment type screen started with request code 2.
        startActivityForResult(PaymentTypeActivity.newIntent(this, paymentDTO), 2);
    }

    @Override
    public void startOrderFlow(CommerceRequestDTO commerceRequestDTO, OrderConfigDTO orderConfigDTO) {
        // Order type screen started with request code 1 and the fixed false flag.
        startActivityForResult(OrderTypeActivity.newIntent(this, commerceRequestDTO, orderConfigDTO, false), 1);
    }

    @OnClick(R.id.order_button)
    public void startOrdering() {
        mPresenter.startOrderFlow();
    }

    @Override
    public void showPromotionsButton() {
        mPromotionsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePromotionsButton() {
        mPromotionsButton.setVisibility(View.GONE);
        mGridLayout.removeView(mPromotionsButton);
    }

    @Override
    public void showRewardsButton() {
        mRewardsButton.setVisibility(View.VISIBLE);
    }

    /**
     * Removal from the grid mirrors the other hide methods so the layout reflows.
     */
    @Override
    public void hideRewardsButton() {
        mRewardsButton.setVisibility(View.GONE);
        mGridLayout.removeView(mRewardsButton);
    }

    @OnClick(R.id.promotions_button)
    public void viewPromotions() {
        mPresenter.viewPromotions();
    }

    @OnClick(R.id.rewards_button)
    public void viewRewards() {
        mPresenter.viewRewards();
    }

    @Override
    public void showRewardsScreen(List<PromotionDTO> promotions,
                                  BalanceDTO balance,
                                  String commerceId,
                                  String currency,
                                  String logoUrl) {
        startActivityForResult(RewardsListActivity.createIntent(this, promotions, balance, commerceId, currency, logoUrl), 3);
    }

    @Override
    public void showPromotionsScreen(List<PromotionDTO> promotions,
                                     String commerceId,
                                     String currency,
                                     String logoUrl) {
        startActivityForResult(PromotionsListActivity.createIntent(this, promotions, commerceId, logoUrl), 3);
    }

    @Override
    public void setToolbar(String title, String subtitle) {
        String template;
        if (BuildConfig.WL_TEMPLATE != null) {
            template = BuildConfig.WL_TEMPLATE;
            switch (template) {
                case "template12":
                    // Looks the text view up by resource name at runtime because not every layout
                    // defines it; for "template12" the title goes into that view, the subtitle is
                    // dropped, and if the id resolves to 0 nothing is set at all.
                    int id = getResources().getIdentifier("commerce_name_text_view", "id", getPackageName());
                    if (id != 0) {
                        TextView name = findViewById(id);
                        name.setText(title);
                        getSupportActionBar().setTitle(null);
                        getSupportActionBar().setSubtitle(null);
                    }
                    break;
                default:
                    getSupportActionBar().setTitle(title);
                    getSupportActionBar().setSubtitle(subtitle);
                    break;
            }
        } else {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_qr) {
            startActivity(QrOptionsActivity.newIntent(this, true));
        }
        return true;
    }

    @Override
    public void updateCurrentCoupons(int couponsSize) {
        MenuItem item = mNavigationView.getMenu().findItem(R.id.nav_coupons);
        TextView view = item.getActionView().findViewById(R.id.counter);
        if (couponsSize > 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(String.valueOf(couponsSize));
        } else {
            view.setVisibility(View.GONE);
            view.setText(null);
        }
    }

    @Override
    public void showInfoButton(int resourceId) {
        mInfoTextView.setText(resourceId);
        mInfoButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMyCardsMenuItem() {
        mNavigationView.getMenu().findItem(R.id.nav_payment_cards).setVisible(true);
    }

    @Override
    public void setSmallGrid() {
        if (mGridLayout.getColumnCount() > 1) {
            /* If the grid has more than one column, we
             * rearrange the existing buttons into a
             * single column, one per row */
            List<View> gridViews = new ArrayList<>();
            // Children are copied into a list first because removeAllViews clears the grid and
            // invalidates the child indices.
            for (int index = 0; index < mGridLayout.getChildCount(); ++index) {
                gridViews.add(mGridLayout.getChildAt(index));
            }
            mGridLayout.removeAllViews();
            int row = 0;
            for (View view : gridViews) {
                GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();
                params.setMargins(
                        (int) getResources().getDimension(R.dimen.margin_small),
                        (int) getResources().getDimension(R.dimen.margin_small),
                        (int) getResources().getDimension(R.dimen.margin_small),
                        (int) getResources().getDimension(R.dimen.margin_small));
                view.setLayoutParams(params);
                // Each button goes to its own row in list order, starting at 0, and spans 2
                // columns from column 0 with weight 1, so four children end up in rows 0 to 3,
                // each filling the width.
                params.rowSpec = GridLayout.spec(row, 1);
                row++;
                params.columnSpec = GridLayout.spec(0, 2, 1f);
                mGridLayout.addView(view);
                view.setLayoutParams(params);
                // Buttons already removed by a hide method are no longer children, so forcing
                // VISIBLE here only affects buttons still in the grid.
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showAgeRestrictionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
        .setMessage(R.string.age_restriction)
        .setPositiveButton(android.R.string.ok, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void hideExclamationMark() {
        // No-op
    }

    @Override
    public void showExclamationMark() {
        // No-op
    }

    @Override
    public void setCheckinPromotion(PromotionDTO promotion) {
        mCheckinPromotion = promotion;
        mTextViewCheckinPromotion.setText(promotion.getTitle());
        if (promotion.getPhotos() != null && !promotion.getPhotos().isEmpty()) {
            mImageViewCheckinPromotion.setVisibility(View.VISIBLE);
            Picasso.with(this)
                .load(promotion.getFirstPhoto().getUrl())
                .into(mImageViewCheckinPromotion);
        } else {
            mImageViewCheckinPromotion.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCheckinPromotion(boolean animate) {
        // The not-now button is revealed whenever the panel is shown.
        mNotNowButton.setVisibility(View.VISIBLE);
        if (animate) {
            mContentCheckinPromotion.setVisibility(View.VISIBLE);
            mContentCheckinPromotion.setAlpha(0f);
            // Fades from alpha 0 to 1 over 1000 ms; the listener is reset to null so a listener
            // left by an earlier animated hide does not fire at the end of this fade and set the
            // panel to GONE.
            mContentCheckinPromotion.animate().setDuration(1000).alpha(1f).setListener(null);
        } else {
            mContentCheckinPromotion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCheckinPromotion(boolean animate) {
        // Animated hiding fades to alpha 0 over 1000 ms and only sets GONE when the fade ends; the
        // non-animated path sets GONE at once and leaves alpha as it was.
        if (animate) {
            mContentCheckinPromotion.animate().setDuration(1000).alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mContentCheckinPromotion.setVisibility(View.GONE);
                }
            });
        } else {
            mContentCheckinPromotion.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the stored check-in promotion to the presenter, which is null if setCheckinPromotion
     * was never called.
     */
    @OnClick(R.id.button_go)
    public void onCheckinClicked() {
        mPresenter.onCheckinClicked(mCheckinPromotion);
    }

    /**
     * Dismisses the check-in panel with the fade-out animation.
     */
    @OnClick(R.id.button_not_now)
    public void closeCheckin() {
        hideCheckinPromotion(true);
    }

    @Override
    public void showPromotionScreen(CommerceDTO commerceDTO, PromotionDTO promotionDTO) {
        startActivityForResult(PromotionDetailsActivity.createIntent(this, promotionDTO, null,
                commerceDTO.getLogo() != null ? commerceDTO.getLogo().getUrl() : null), 3);
    }

    /**
     * Create an intent to share the app store page
     */
    private void createShareIntent() {
        // Shares a localized message with the Play Store listing URL built from this app's package
        // name, through a chooser.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.home_menu_share));
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message, "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
        startActivity(Intent.createChooser(sendIntent, getString(R.string.home_menu_share)));
    }

    @Override
    public void registerDevice() {
        if (checkPlayServices()) {
            PushMessagingService.registerPushToken();
        }
    }

    /**
     * Returns true only on SUCCESS; a user-resolvable error shows the Play Services error dialog,
     * any other error logs and finishes this activity, and both cases return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int resultCode = availability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (availability.isUserResolvableError(resultCode)) {
                availability.getErrorDialog(this, resultCode, -1).show();
            } else {
                Log.i("GCM", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    @Override
    public void showSurveyDialog(String businessName) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SurveyDialog dialog = SurveyDialog.newInstance(SurveyDialog.PARENT_TYPE_ACTIVITY, businessName);
        dialog.show(fragmentManager, null);
    }

    @Override
    public void onSubmit(int rating, String text) {
        mPresenter.submitSurvey(rating, text);
    }

    @Override
    public void onSkip() {
        mPresenter.skipSurvey();
    }

    @Override
    public void showTripadvisorDialog(String businessName, int rating, int quality) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        TripadvisorDialog dialog = TripadvisorDialog.newInstance(TripadvisorDialog.PARENT_TYPE_ACTIVITY, businessName, rating, quality);
        dialog.show(fragmentManager, null);
    }

    @Override
    public void onGoToTripAdvisor(String link) {
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void showUnavailableDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
            .setMessage(R.string.no_order_time)
            .setPositiveButton(R.string.delivery_continue, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
