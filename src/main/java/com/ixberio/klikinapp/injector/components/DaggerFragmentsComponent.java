/*
 * Puts a presenter into each supported fragment. Every public inject call forwards the fragment to
 * a private helper, which builds the matching presenter and passes it to that fragment type's
 * members injector. Presenters are assembled from use-case objects, and each use case wraps one
 * repository read from the AppComponent dependency. That AppComponent reference is the only state
 * the component keeps. Nothing is cached, so every inject call constructs a fresh presenter and
 * fresh use cases, and two fragments never share a presenter. A Builder must receive the
 * AppComponent before build() is called.
 */
package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.RemoveCustomerUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.SetFavoriteCommerceUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemRewardUsecase;
import com.ixberio.klikinapp.domain.promotions.RequestCouponUsecase;
import com.ixberio.klikinapp.domain.thirdparties.GetExternalCommerceUseCase;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;
import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter;
import com.ixberio.klikinapp.mvp.presenters.ExternalCommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.MapPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;
import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.RewardsListPresenter;
import com.ixberio.klikinapp.mvp.presenters.SimpleCommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.ExternalCommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.ExternalCommerceDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MapFragment;
import com.ixberio.klikinapp.views.fragments.MapFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.PromotionDetailsFragment;
import com.ixberio.klikinapp.views.fragments.PromotionDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.RewardDetailsFragment;
import com.ixberio.klikinapp.views.fragments.RewardDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.RewardsListFragment;
import com.ixberio.klikinapp.views.fragments.RewardsListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;
import com.ixberio.klikinapp.views.fragments.TutorialFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Implements all 14 inject overloads of FragmentsComponent with direct constructor calls and no
 * provider objects, so no object built here outlives the inject call that created it.
 */
public final class DaggerFragmentsComponent implements FragmentsComponent {
  /**
   * The source of every repository used below. It is set once from the Builder and is non-null,
   * because build() refuses to run without it.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * AppComponent.
   */
  private DaggerFragmentsComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * The only way to obtain a component: call appComponent(...) on the returned Builder, then
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new GetCommerceUsecase around the commerces repository. checkNotNull turns a null
   * from the AppComponent provision method into an immediate NullPointerException carrying the
   * given message, so a null never reaches the use case. Every use-case factory below uses the
   * same guard.
   */
  private GetCommerceUsecase getGetCommerceUsecase() {
    return new GetCommerceUsecase(
        Preconditions.checkNotNull(
            appComponent.commercesRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The promotions repository backs four use cases in this component: this one, the check-in
   * promotion, the coupon request and the reward redemption. Each call still builds a new use-case
   * object.
   */
  private GetPromotionsUsecase getGetPromotionsUsecase() {
    return new GetPromotionsUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The points repository is read here and by SetFavoriteCommerceUsecase. Whether both receive the
   * same repository object is up to the AppComponent, not this class.
   */
  private GetBalanceUseCase getGetBalanceUseCase() {
    return new GetBalanceUseCase(
        Preconditions.checkNotNull(
            appComponent.pointsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The orders repository also feeds the product-categories and products-by-category use cases
   * that OrderCategoriesPresenter needs.
   */
  private GetOrderConfigUsecase getGetOrderConfigUsecase() {
    return new GetOrderConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private GetBookingConfigUsecase getGetBookingConfigUsecase() {
    return new GetBookingConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.bookingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private GetPaymentConfigUsecase getGetPaymentConfigUsecase() {
    return new GetPaymentConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The customers repository backs edit, get and remove. This edit use case is requested by three
   * presenters (commerce details, my account, edit account), and each one receives its own
   * instance.
   */
  private EditCustomerUsecase getEditCustomerUsecase() {
    return new EditCustomerUsecase(
        Preconditions.checkNotNull(
            appComponent.customersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SetFavoriteCommerceUsecase getSetFavoriteCommerceUsecase() {
    return new SetFavoriteCommerceUsecase(
        Preconditions.checkNotNull(
            appComponent.pointsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private GetCheckinPromotionUsecase getGetCheckinPromotionUsecase() {
    return new GetCheckinPromotionUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only use case here that reads the third-parties repository. It goes to
   * CommerceDetailsPresenter, while ExternalCommerceDetailsPresenter is built with no arguments.
   */
  private GetExternalCommerceUseCase getGetExternalCommerceUseCase() {
    return new GetExternalCommerceUseCase(
        Preconditions.checkNotNull(
            appComponent.thirdPartiesRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The heaviest presenter: ten new use cases drawn from eight repositories, with promotions and
   * points each read twice. Java evaluates the arguments left to right. If, for example, the
   * bookings repository is null, the earlier use cases are built, a NullPointerException is
   * thrown, and no presenter is created.
   */
  private CommerceDetailsPresenter getCommerceDetailsPresenter() {
    return new CommerceDetailsPresenter(
        getGetCommerceUsecase(),
        getGetPromotionsUsecase(),
        getGetBalanceUseCase(),
        getGetOrderConfigUsecase(),
        getGetBookingConfigUsecase(),
        getGetPaymentConfigUsecase(),
        getEditCustomerUsecase(),
        getSetFavoriteCommerceUsecase(),
        getGetCheckinPromotionUsecase(),
        getGetExternalCommerceUseCase());
  }

  /**
   * Shares the customers repository with the edit and remove use cases. Only MyAccountPresenter
   * asks for it.
   */
  private GetCustomerUsecase getGetCustomerUsecase() {
    return new GetCustomerUsecase(
        Preconditions.checkNotNull(
            appComponent.customersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private RemoveCustomerUsecase getRemoveCustomerUsecase() {
    return new RemoveCustomerUsecase(
        Preconditions.checkNotNull(
            appComponent.customersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * All three use cases here sit on the customers repository, giving the account screen read, edit
   * and remove over one data source.
   */
  private MyAccountPresenter getMyAccountPresenter() {
    return new MyAccountPresenter(
        getGetCustomerUsecase(),
        getEditCustomerUsecase(),
        getRemoveCustomerUsecase());
  }

  /**
   * One of two commerce-list use cases. MapPresenter and CommercesListPresenter both need it
   * together with SearchCommercesUsecase.
   */
  private GetCommercesByFranchiseUsecase getGetCommercesByFranchiseUsecase() {
    return new GetCommercesByFranchiseUsecase(
        Preconditions.checkNotNull(
            appComponent.commercesRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SearchCommercesUsecase getSearchCommercesUsecase() {
    return new SearchCommercesUsecase(
        Preconditions.checkNotNull(
            appComponent.commercesRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the same two use-case types, in the same order, as CommercesListPresenter below, but
   * each presenter gets its own new pair.
   */
  private MapPresenter getMapPresenter() {
    return new MapPresenter(
        getGetCommercesByFranchiseUsecase(),
        getSearchCommercesUsecase());
  }

  /**
   * Needs only the commerce lookup, with no promotions use case, even though it serves coupon
   * details.
   */
  private CouponDetailsPresenter getCouponDetailsPresenter() {
    return new CouponDetailsPresenter(getGetCommerceUsecase());
  }

  /**
   * A reduced variant of the full details presenter: commerce lookup plus order config, without
   * the other eight use cases.
   */
  private SimpleCommerceDetailsPresenter getSimpleCommerceDetailsPresenter() {
    return new SimpleCommerceDetailsPresenter(
        getGetCommerceUsecase(),
        getGetOrderConfigUsecase());
  }

  private CommercesListPresenter getCommercesListPresenter() {
    return new CommercesListPresenter(
        getGetCommercesByFranchiseUsecase(),
        getSearchCommercesUsecase());
  }

  /**
   * Editing only. Reading and removing the customer are not available to this presenter.
   */
  private EditAccountPresenter getEditAccountPresenter() {
    return new EditAccountPresenter(getEditCustomerUsecase());
  }

  /**
   * Coupon requests go through the promotions repository, the same one the promotion lists read.
   */
  private RequestCouponUsecase getRequestCouponUsecase() {
    return new RequestCouponUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PromotionDetailsPresenter getPromotionDetailsPresenter() {
    return new PromotionDetailsPresenter(getRequestCouponUsecase());
  }

  /**
   * Reward redemption also uses the promotions repository, not the points repository.
   */
  private RedeemRewardUsecase getRedeemRewardUsecase() {
    return new RedeemRewardUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private RewardDetailsPresenter getRewardDetailsPresenter() {
    return new RewardDetailsPresenter(getRedeemRewardUsecase());
  }

  private GetProductCategoriesUsecase getGetProductCategoriesUsecase() {
    return new GetProductCategoriesUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private GetProductsByCategoryUsecase getGetProductsByCategoryUsecase() {
    return new GetProductsByCategoryUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The order screen's presenter gets both product use cases, each a new instance over the orders
   * repository.
   */
  private OrderCategoriesPresenter getOrderCategoriesPresenter() {
    return new OrderCategoriesPresenter(
        getGetProductCategoriesUsecase(),
        getGetProductsByCategoryUsecase());
  }

  /**
   * The fragment's static type selects the overload, and that overload decides which presenter is
   * built and handed to the fragment.
   */
  @Override
  public void inject(CommerceDetailsFragment fragment) {
    injectCommerceDetailsFragment(fragment);
  }

  @Override
  public void inject(CommerceMoreInfoFragment fragment) {
    injectCommerceMoreInfoFragment(fragment);
  }

  @Override
  public void inject(MyAccountFragment fragment) {
    injectMyAccountFragment(fragment);
  }

  @Override
  public void inject(MapFragment fragment) {
    injectMapFragment(fragment);
  }

  @Override
  public void inject(CouponDetailsFragment fragment) {
    injectCouponDetailsFragment(fragment);
  }

  @Override
  public void inject(TutorialFragment fragment) {
    injectTutorialFragment(fragment);
  }

  @Override
  public void inject(RewardsListFragment fragment) {
    injectRewardsListFragment(fragment);
  }

  @Override
  public void inject(SimpleCommerceDetailsFragment fragment) {
    injectSimpleCommerceDetailsFragment(fragment);
  }

  @Override
  public void inject(CommercesListFragment fragment) {
    injectCommercesListFragment(fragment);
  }

  @Override
  public void inject(ExternalCommerceDetailsFragment fragment) {
    injectExternalCommerceDetailsFragment(fragment);
  }

  @Override
  public void inject(EditAccountFragment fragment) {
    injectEditAccountFragment(fragment);
  }

  @Override
  public void inject(PromotionDetailsFragment fragment) {
    injectPromotionDetailsFragment(fragment);
  }

  @Override
  public void inject(RewardDetailsFragment fragment) {
    injectRewardDetailsFragment(fragment);
  }

  @Override
  public void inject(OrderCategoriesFragment fragment) {
    injectOrderCategoriesFragment(fragment);
  }

  /**
   * Builds the full details presenter and hands it to this fragment type's members injector. The
   * returned instance is ignored by the public inject method.
   */
  private CommerceDetailsFragment injectCommerceDetailsFragment(CommerceDetailsFragment instance) {
    CommerceDetailsFragment_MembersInjector.injectMPresenter(instance, getCommerceDetailsPresenter());
    return instance;
  }

  /**
   * The presenter is built with no arguments, so this fragment gets no use cases or repositories.
   * The tutorial, rewards-list and external-commerce-details fragments below are handled the same
   * way.
   */
  private CommerceMoreInfoFragment injectCommerceMoreInfoFragment(CommerceMoreInfoFragment instance) {
    CommerceMoreInfoFragment_MembersInjector.injectMPresenter(instance, new CommerceMoreInfoPresenter());
    return instance;
  }

  private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
    MyAccountFragment_MembersInjector.injectMPresenter(instance, getMyAccountPresenter());
    return instance;
  }

  private MapFragment injectMapFragment(MapFragment instance) {
    MapFragment_MembersInjector.injectMPresenter(instance, getMapPresenter());
    return instance;
  }

  private CouponDetailsFragment injectCouponDetailsFragment(CouponDetailsFragment instance) {
    CouponDetailsFragment_MembersInjector.injectMPresenter(instance, getCouponDetailsPresenter());
    return instance;
  }

  private TutorialFragment injectTutorialFragment(TutorialFragment instance) {
    TutorialFragment_MembersInjector.injectMPresenter(instance, new TutorialPresenter());
    return instance;
  }

  private RewardsListFragment injectRewardsListFragment(RewardsListFragment instance) {
    RewardsListFragment_MembersInjector.injectMPresenter(instance, new RewardsListPresenter());
    return instance;
  }

  /**
   * Uses the reduced two-use-case presenter rather than the full CommerceDetailsPresenter.
   */
  private SimpleCommerceDetailsFragment injectSimpleCommerceDetailsFragment(SimpleCommerceDetailsFragment instance) {
    SimpleCommerceDetailsFragment_MembersInjector.injectMPresenter(instance, getSimpleCommerceDetailsPresenter());
    return instance;
  }

  private CommercesListFragment injectCommercesListFragment(CommercesListFragment instance) {
    CommercesListFragment_MembersInjector.injectMPresenter(instance, getCommercesListPresenter());
    return instance;
  }

  private ExternalCommerceDetailsFragment injectExternalCommerceDetailsFragment(ExternalCommerceDetailsFragment instance) {
    ExternalCommerceDetailsFragment_MembersInjector.injectMPresenter(instance, new ExternalCommerceDetailsPresenter());
    return instance;
  }

  /**
   * The edit-account fragment receives only the edit-customer use case through its presenter.
   */
  private EditAccountFragment injectEditAccountFragment(EditAccountFragment instance) {
    EditAccountFragment_MembersInjector.injectMPresenter(instance, getEditAccountPresenter());
    return instance;
  }

  private PromotionDetailsFragment injectPromotionDetailsFragment(PromotionDetailsFragment instance) {
    PromotionDetailsFragment_MembersInjector.injectMPresenter(instance, getPromotionDetailsPresenter());
    return instance;
  }

  private RewardDetailsFragment injectRewardDetailsFragment(RewardDetailsFragment instance) {
    RewardDetailsFragment_MembersInjector.injectMPresenter(instance, getRewardDetailsPresenter());
    return instance;
  }

  /**
   * The last helper. A new fragment type added to FragmentsComponent needs a helper like this one
   * and a matching inject overload.
   */
  private OrderCategoriesFragment injectOrderCategoriesFragment(OrderCategoriesFragment instance) {
    OrderCategoriesFragment_MembersInjector.injectMPresenter(instance, getOrderCategoriesPresenter());
    return instance;
  }

  /**
   * Collects the AppComponent for build(). An ActivityModule can be passed in but is never stored.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called; build() checks it.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // A null module is still rejected with NullPointerException, although a non-null one is then
      // discarded. No binding in this component reads the activity Context.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      // A null argument fails here with NullPointerException instead of later at build().
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public FragmentsComponent build() {
      // Throws IllegalStateException naming AppComponent when appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build() call makes a new component tied to the same AppComponent, so one builder can
      // produce several components.
      return new DaggerFragmentsComponent(appComponent);
    }
  }
}
