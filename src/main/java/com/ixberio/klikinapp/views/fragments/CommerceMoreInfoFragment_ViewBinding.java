/*
 * Binds the description text, the web, phone, Facebook and Twitter buttons and the features list
 * of the layout to CommerceMoreInfoFragment. It wires the web, Facebook and Twitter buttons to the
 * fragment's showWebSite, showFacebookSite and showTwitterSite handlers. Those three click targets
 * are kept so unbind can remove their listeners after clearing the fragment's fields; a second
 * unbind throws.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CommerceMoreInfoFragment_ViewBinding implements Unbinder {

  private CommerceMoreInfoFragment target;

  private View webButtonViewRef;
  private View facebookButtonViewRef;
  private View twitterButtonViewRef;

  /**
   * Each lookup throws IllegalStateException naming the field if source lacks the id or holds a
   * view of another type there.
   */
  public CommerceMoreInfoFragment_ViewBinding(final CommerceMoreInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.more_info_description_text_view, "field 'mDescriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.web_button, "field 'mWebButton' and method 'showWebSite'");
    target.mWebButton = Utils.castView(view, R.id.web_button, "field 'mWebButton'", Button.class);
    webButtonViewRef = view;
    // The debouncing listener ignores a second tap that lands before clicking is re-enabled, so
    // one quick double tap makes one showWebSite call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWebSite();
      }
    });
    // The phone button gets no click listener here, unlike the other three buttons; its text
    // becomes a link in showPhone.
    target.mPhoneButton = Utils.findRequiredViewAsType(source, R.id.phone_button, "field 'mPhoneButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'showFacebookSite'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", Button.class);
    facebookButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFacebookSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_button, "field 'mTwitterButton' and method 'showTwitterSite'");
    target.mTwitterButton = Utils.castView(view, R.id.twitter_button, "field 'mTwitterButton'", Button.class);
    twitterButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTwitterSite();
      }
    });
    target.mFeaturesRecyclerView = Utils.findRequiredViewAsType(source, R.id.features_recycler_view, "field 'mFeaturesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommerceMoreInfoFragment target = this.target;
    // A null this.target marks the bindings as already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionTextView = null;
    target.mWebButton = null;
    target.mPhoneButton = null;
    target.mFacebookButton = null;
    target.mTwitterButton = null;
    target.mFeaturesRecyclerView = null;

    // Clearing the listeners drops the reference each anonymous listener holds to the fragment.
    webButtonViewRef.setOnClickListener(null);
    webButtonViewRef = null;
    facebookButtonViewRef.setOnClickListener(null);
    facebookButtonViewRef = null;
    twitterButtonViewRef.setOnClickListener(null);
    twitterButtonViewRef = null;
  }
}
