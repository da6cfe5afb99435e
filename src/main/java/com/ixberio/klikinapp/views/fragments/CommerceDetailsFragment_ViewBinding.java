/*
 * Binds the views of a commerce details layout to fields of a CommerceDetailsFragment and routes
 * clicks on thirteen buttons to the fragment's handler methods. The constructor looks up each view
 * in the inflated source view and assigns it to the matching fragment field. For each clickable
 * view it also keeps a reference in this object so the listener can be removed later. It loads two
 * drawables from the source view's context into the fragment as well. unbind may run once; after
 * it, the fragment's view fields are null and none of the thirteen buttons calls back into it.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.ixberio.klikinapp.R;

/**
 * Implements ButterKnife's Unbinder so the fragment can drop every binding made in the constructor
 * with a single call.
 */
public class CommerceDetailsFragment_ViewBinding implements Unbinder {

  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private CommerceDetailsFragment target;

  /**
   * Each ...ViewRef field holds the clickable view found for one button, kept only so unbind can
   * remove its listener; the fragment's own field for the same button is cleared separately.
   */
  private View rewardsButtonViewRef;
  private View promotionsButtonViewRef;
  private View catalogueButtonViewRef;
  private View bookButtonViewRef;
  private View orderButtonViewRef;
  private View payButtonViewRef;
  private View checkinButtonViewRef;
  private View mailButtonViewRef;
  private View webButtonViewRef;
  private View facebookButtonViewRef;
  private View twitterButtonViewRef;
  private View tripadvisorButtonViewRef;
  private View instagramButtonViewRef;

  /**
   * source must be the inflated root that contains every id looked up below; ButterKnife's
   * findRequiredView and castView throw IllegalStateException naming the field and method when an
   * id is absent or the view has another type, so a layout change fails here at bind time rather
   * than later.
   */
  public CommerceDetailsFragment_ViewBinding(final CommerceDetailsFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view, from its lookup through its cast into the fragment
    // field to its listener registration.
    View view;
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
    target.mSliderLayout = Utils.findRequiredViewAsType(source, R.id.header_slider_layout, "field 'mSliderLayout'", SliderLayout.class);
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.kliks_text_view, "field 'mKliksTextView'", TextView.class);
    // Clickable views are looked up once as a plain View, cast into the typed field, stored in
    // their ViewRef and then given a listener; each button below repeats this pattern.
    view = Utils.findRequiredView(source, R.id.rewards_button, "field 'mRewardsButton' and method 'onRewardsClick'");
    target.mRewardsButton = Utils.castView(view, R.id.rewards_button, "field 'mRewardsButton'", Button.class);
    rewardsButtonViewRef = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicking after a previous one, so a fast double tap runs onRewardsClick once; the anonymous
    // listener captures target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRewardsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.promotions_button, "field 'mPromotionsButton' and method 'onPromotionsClick'");
    target.mPromotionsButton = Utils.castView(view, R.id.promotions_button, "field 'mPromotionsButton'", Button.class);
    promotionsButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_button, "field 'mCatalogueButton' and method 'showCatalogue'");
    target.mCatalogueButton = Utils.castView(view, R.id.catalogue_button, "field 'mCatalogueButton'", Button.class);
    catalogueButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCatalogue();
      }
    });
    target.mCommerceDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.details_description, "field 'mCommerceDescriptionTextView'", TextView.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.details_phone, "field 'mPhoneTextView'", TextView.class);
    target.mTimeTableTextView = Utils.findRequiredViewAsType(source, R.id.details_time_table, "field 'mTimeTableTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_button, "field 'mBookButton' and method 'onBookingClicked'");
    target.mBookButton = Utils.castView(view, R.id.book_button, "field 'mBookButton'", Button.class);
    bookButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_button, "field 'mOrderButton' and method 'startOrderFlow'");
    target.mOrderButton = Utils.castView(view, R.id.order_button, "field 'mOrderButton'", Button.class);
    orderButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrderFlow();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'mPayButton' and method 'startPaymentFlow'");
    target.mPayButton = Utils.castView(view, R.id.pay_button, "field 'mPayButton'", Button.class);
    payButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPaymentFlow();
      }
    });
    // mProgressView and mContentCheckinPromotion are kept as plain View, so any view type in the
    // layout is accepted for these two ids.
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mContentCheckinPromotion = Utils.findRequiredView(source, R.id.contentCheckinPromotion, "field 'mContentCheckinPromotion'");
    view = Utils.findRequiredView(source, R.id.buttonGetCheckinPromotion, "field 'mButtonGetCheckinPromotion' and method 'onCheckinClicked'");
    target.mButtonGetCheckinPromotion = Utils.castView(view, R.id.buttonGetCheckinPromotion, "field 'mButtonGetCheckinPromotion'", Button.class);
    checkinButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckinClicked();
      }
    });
    target.mImageViewCheckinPromotion = Utils.findRequiredViewAsType(source, R.id.imageViewCheckinPromotion, "field 'mImageViewCheckinPromotion'", ImageView.class);
    target.mTextViewCheckinPromotion = Utils.findRequiredViewAsType(source, R.id.textViewCheckinPromotion, "field 'mTextViewCheckinPromotion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mail_button, "field 'mMailButton' and method 'sendEmail'");
    // The contact and social buttons from here on are cast to ImageButton, unlike the Button type
    // used for the action buttons above; the layout's views must match, or castView throws.
    target.mMailButton = Utils.castView(view, R.id.mail_button, "field 'mMailButton'", ImageButton.class);
    mailButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.web_button, "field 'mWebButton' and method 'showWebSite'");
    target.mWebButton = Utils.castView(view, R.id.web_button, "field 'mWebButton'", ImageButton.class);
    webButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWebSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'showFacebookSite'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", ImageButton.class);
    facebookButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFacebookSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_button, "field 'mTwitterButton' and method 'showTwitterSite'");
    target.mTwitterButton = Utils.castView(view, R.id.twitter_button, "field 'mTwitterButton'", ImageButton.class);
    twitterButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTwitterSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.tripadvisor_button, "field 'mTripadvisorButton' and method 'showTripadvisorPage'");
    target.mTripadvisorButton = Utils.castView(view, R.id.tripadvisor_button, "field 'mTripadvisorButton'", ImageButton.class);
    tripadvisorButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTripadvisorPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram_button, "field 'mInstagramButton' and method 'showInstagramPage'");
    target.mInstagramButton = Utils.castView(view, R.id.instagram_button, "field 'mInstagramButton'", ImageButton.class);
    instagramButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInstagramPage();
      }
    });
    target.mFeaturesRecyclerView = Utils.findRequiredViewAsType(source, R.id.features_recycler_view, "field 'mFeaturesRecyclerView'", RecyclerView.class);

    // Both drawables are resolved from the source view's context once per binding and handed to
    // the fragment; unbind does not clear these two fields.
    Context context = source.getContext();
    target.mCalendarDrawable = ContextCompat.getDrawable(context, R.drawable.ic_booking_calendar);
    target.mOrderDrawable = ContextCompat.getDrawable(context, R.drawable.ic_order);
  }

  /**
   * Throws IllegalStateException when called a second time, because the first call has already set
   * target to null.
   */
  @Override
  public void unbind() {
    CommerceDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other field is touched, so any later unbind call reports the
    // bindings as already cleared.
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view hierarchy without keeping those
    // views reachable through its fields.
    target.mHeaderImageView = null;
    target.mSliderLayout = null;
    target.mKliksTextView = null;
    target.mRewardsButton = null;
    target.mPromotionsButton = null;
    target.mCatalogueButton = null;
    target.mCommerceDescriptionTextView = null;
    target.mPhoneTextView = null;
    target.mTimeTableTextView = null;
    target.mBookButton = null;
    target.mOrderButton = null;
    target.mPayButton = null;
    target.mProgressView = null;
    target.mContentCheckinPromotion = null;
    target.mButtonGetCheckinPromotion = null;
    target.mImageViewCheckinPromotion = null;
    target.mTextViewCheckinPromotion = null;
    target.mMailButton = null;
    target.mWebButton = null;
    target.mFacebookButton = null;
    target.mTwitterButton = null;
    target.mTripadvisorButton = null;
    target.mInstagramButton = null;
    target.mFeaturesRecyclerView = null;

    // Removing each listener breaks the path from the button back to the fragment through the
    // captured target, and nulling the ref drops this object's hold on the view; none of these
    // refs is null here, because the constructor sets all thirteen.
    rewardsButtonViewRef.setOnClickListener(null);
    rewardsButtonViewRef = null;
    promotionsButtonViewRef.setOnClickListener(null);
    promotionsButtonViewRef = null;
    catalogueButtonViewRef.setOnClickListener(null);
    catalogueButtonViewRef = null;
    bookButtonViewRef.setOnClickListener(null);
    bookButtonViewRef = null;
    orderButtonViewRef.setOnClickListener(null);
    orderButtonViewRef = null;
    payButtonViewRef.setOnClickListener(null);
    payButtonViewRef = null;
    checkinButtonViewRef.setOnClickListener(null);
    checkinButtonViewRef = null;
    mailButtonViewRef.setOnClickListener(null);
    mailButtonViewRef = null;
    webButtonViewRef.setOnClickListener(null);
    webButtonViewRef = null;
    facebookButtonViewRef.setOnClickListener(null);
    facebookButtonViewRef = null;
    twitterButtonViewRef.setOnClickListener(null);
    twitterButtonViewRef = null;
    tripadvisorButtonViewRef.setOnClickListener(null);
    tripadvisorButtonViewRef = null;
    instagramButtonViewRef.setOnClickListener(null);
    instagramButtonViewRef = null;
  }
}
