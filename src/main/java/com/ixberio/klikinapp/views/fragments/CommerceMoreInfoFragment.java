/*
 * Shows a commerce's description, contact buttons, a three-column grid of features and a map,
 * driven by an injected presenter through the CommerceMoreInfoView callbacks. The commerce arrives
 * as a JSON string in the fragment arguments. initPresenter decodes it and passes it to the
 * presenter, and the click handlers read it again to open the web, Facebook or Twitter address.
 * The presenter also serves as the map-ready callback of a child SupportMapFragment.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;
import com.ixberio.klikinapp.mvp.views.CommerceMoreInfoView;
import com.ixberio.klikinapp.views.activities.CommerceMoreInfoActivity;
import com.ixberio.klikinapp.views.adapters.FeaturesListAdapter;

import java.util.List;

import javax.inject.Inject;

public class CommerceMoreInfoFragment extends BaseFragment implements CommerceMoreInfoView {

  /**
   * Argument key under which newInstance stores the commerce JSON and initPresenter reads it back.
   */
  public static final String COMMERCE_ARG = "commerce.args";

  @BindView(R.id.more_info_description_text_view) TextView mDescriptionTextView;
  @BindView(R.id.web_button) Button mWebButton;
  @BindView(R.id.phone_button) Button mPhoneButton;
  @BindView(R.id.facebook_button) Button mFacebookButton;
  @BindView(R.id.twitter_button) Button mTwitterButton;
  @BindView(R.id.features_recycler_view) RecyclerView mFeaturesRecyclerView;

  @Inject CommerceMoreInfoPresenter mPresenter;

  /**
   * Decoded from the arguments in initPresenter; the click handlers read its contact and social
   * data, so they depend on initPresenter having run first.
   */
  private CommerceDTO mCommerce;
  private FeaturesListAdapter mAdapter;

  /**
   * Puts the JSON in the arguments bundle rather than in a field, so the value stays with the
   * fragment when Android recreates it.
   */
  public static CommerceMoreInfoFragment newInstance(String json) {
    Bundle args = new Bundle();
    args.putString(COMMERCE_ARG, json);
    CommerceMoreInfoFragment fragment = new CommerceMoreInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  int getFragmentLayout() {
    return R.layout.fragment_commerce_more_info;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The map belongs to this fragment, so a new view finds the one kept with it.
    SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
    if (mapFragment == null) {
      mapFragment = new SupportMapFragment();
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      transaction.add(R.id.map, mapFragment);
      transaction.commit();
    }
    // mPresenter must already be injected at this point; it receives the map once the child map
    // fragment, whether new or reused, is ready.
    mapFragment.getMapAsync(mPresenter);
  }

  @Override
  void initInjector() {
    IxberioApplication application = (IxberioApplication) getActivity().getApplication();
    DaggerFragmentsComponent.builder()
        .activityModule(new ActivityModule(getActivity()))
        .appComponent(application.getAppComponent())
        .build()
        .inject(this);
  }

  @Override
  void initPresenter() {
    mPresenter.attachView(this);
    mPresenter.onCreate();

    // Gson maps the JSON fields onto a new CommerceDTO; the argument must have been set through
    // newInstance.
    String jsonCommerce = getArguments().getString(COMMERCE_ARG);
    mCommerce = new Gson().fromJson(jsonCommerce, CommerceDTO.class);
    mPresenter.setCurrentCommerce(mCommerce);
  }

  @Override
  CommerceMoreInfoPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * This screen shows no progress indicator, so both progress callbacks do nothing.
   */
  @Override
  public void showProgress() {
    // ignore...
  }

  @Override
  public void hideProgress() {
    // ignore...
  }

  /**
   * Requires the host activity to be a CommerceMoreInfoActivity with a support action bar; with
   * any other host the cast fails.
   */
  @Override
  public void setToolbar(String title, String sub) {
    ((CommerceMoreInfoActivity) getActivity()).getSupportActionBar().setTitle(title);
    ((CommerceMoreInfoActivity) getActivity()).getSupportActionBar().setSubtitle(sub);
  }

  @Override
  public void showDescription(String description) {
    mDescriptionTextView.setText(description);
  }

  @Override
  public void showWeb() {
    mWebButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideWeb() {
    mWebButton.setVisibility(View.GONE);
  }

  @Override
  public void showPhone(String phone) {
    mPhoneButton.setVisibility(View.VISIBLE);
    mPhoneButton.setText(phone);
    // Linkify.ALL turns the phone number text into a tappable link that opens the matching app.
    Linkify.addLinks(mPhoneButton, Linkify.ALL);
  }

  @Override
  public void hidePhone() {
    mPhoneButton.setVisibility(View.GONE);
  }

  @Override
  public void showTwitter() {
    mTwitterButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideTwitter() {
    mTwitterButton.setVisibility(View.GONE);
  }

  @Override
  public void showFacebook() {
    mFacebookButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideFacebook() {
    mFacebookButton.setVisibility(View.GONE);
  }

  @Override
  public void showFeatures(List<String> features) {
    // The first call builds the adapter and a grid of three columns, so seven features fill rows
    // of 3, 3 and 1; later calls only swap in the new list and redraw it.
    if (mAdapter == null) {
      mAdapter = new FeaturesListAdapter(getActivity(), features);
      GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
      mFeaturesRecyclerView.setLayoutManager(gridLayoutManager);
      mFeaturesRecyclerView.setAdapter(mAdapter);
    } else {
      mAdapter.setFeatures(features);
      mAdapter.notifyDataSetChanged();
    }
  }

  @OnClick(R.id.web_button)
  void showWebSite() {
    String url = mCommerce.getContact().getWeb();
    // A null or empty address leaves the click without effect; the Facebook and Twitter handlers
    // below apply the same check.
    if (url != null && !url.equals("")) {
      openUrl(url);
    }
  }

  @OnClick(R.id.facebook_button)
  void showFacebookSite() {
    String url = mCommerce.getSocial().getFacebook();
    if (url != null && !url.equals("")) {
      openUrl(url);
    }
  }

  @OnClick(R.id.twitter_button)
  void showTwitterSite() {
    String url = mCommerce.getSocial().getTwitter();
    if (url != null && !url.equals("")) {
      openUrl(url);
    }
  }

  private void openUrl(String url) {
    if (!url.startsWith("http://") && !url.startsWith("https://"))
      url = "http://" + url;

    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    startActivity(myIntent);
  }
}
