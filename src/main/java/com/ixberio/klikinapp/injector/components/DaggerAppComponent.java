/*
 * Implements AppComponent by wiring one memoizing Provider per binding. initialize builds each
 * provider from an AppModule factory and the providers it depends on, and every provision method
 * returns that provider's get(). The chain runs from Context to CredentialsPreference, Retrofit
 * and IxberioApi, and then to twelve repositories that all share the one IxberioApi provider.
 * Instances are created lazily on first request and cached for the life of this component object.
 * Construction goes through Builder, which insists on a non-null AppModule.
 */
package com.ixberio.klikinapp.injector.components;

import android.content.Context;

import com.ixberio.klikinapp.injector.modules.AppModule;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvideBookingsRepositoryFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvideCommercesRepositoryFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvideContextFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvideCredentialsPreferenceFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvideCustomersRepositoryFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvideIxberioApiFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvideNotificationsRepositoryFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvideOrdersRepositoryFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvidePaymentCardsRepositoryFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvidePaymentsRepositoryFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvidePointsRepositoryFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvidePromotionsRepositoryFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvideRetrofitFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvideSecurityRepositoryFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvideThirdPartiesRepositoryFactory;
import com.ixberio.klikinapp.injector.modules.AppModule_ProvideWhiteLabelRepositoryFactory;
import com.ixberio.klikinapp.model.repositories.BookingsRepository;
import com.ixberio.klikinapp.model.repositories.CommercesRepository;
import com.ixberio.klikinapp.model.repositories.CustomersRepository;
import com.ixberio.klikinapp.model.repositories.NotificationsRepository;
import com.ixberio.klikinapp.model.repositories.OrdersRepository;
import com.ixberio.klikinapp.model.repositories.PaymentCardsRepository;
import com.ixberio.klikinapp.model.repositories.PaymentsRepository;
import com.ixberio.klikinapp.model.repositories.PointsRepository;
import com.ixberio.klikinapp.model.repositories.PromotionsRepository;
import com.ixberio.klikinapp.model.repositories.SecurityRepository;
import com.ixberio.klikinapp.model.repositories.ThirdPartiesRepository;
import com.ixberio.klikinapp.model.repositories.WhiteLabelRepository;
import com.ixberio.klikinapp.model.rest.IxberioApi;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize and never reassigned. It wraps a factory in
   * DoubleCheck, so it hands back one cached instance.
   */
  private Provider<Context> provideContextProvider;

  private Provider<CredentialsPreference> provideCredentialsPreferenceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<IxberioApi> provideIxberioApiProvider;

  private Provider<SecurityRepository> provideSecurityRepositoryProvider;

  private Provider<CustomersRepository> provideCustomersRepositoryProvider;

  private Provider<CommercesRepository> provideCommercesRepositoryProvider;

  private Provider<WhiteLabelRepository> provideWhiteLabelRepositoryProvider;

  private Provider<NotificationsRepository> provideNotificationsRepositoryProvider;

  private Provider<PromotionsRepository> providePromotionsRepositoryProvider;

  private Provider<PointsRepository> providePointsRepositoryProvider;

  private Provider<ThirdPartiesRepository> provideThirdPartiesRepositoryProvider;

  private Provider<OrdersRepository> provideOrdersRepositoryProvider;

  private Provider<PaymentsRepository> providePaymentsRepositoryProvider;

  private Provider<PaymentCardsRepository> providePaymentCardsRepositoryProvider;

  private Provider<BookingsRepository> provideBookingsRepositoryProvider;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked the module.
   */
  private DaggerAppComponent(AppModule appModuleParam) {

    initialize(appModuleParam);
  }

  /**
   * Entry point: builder().appModule(module).build() is the only way to get an instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives provider fields assigned on earlier lines, so moving
   * a line above its dependency would pass a null provider into the factory. Example: the first
   * ordersRepository() call asks the orders provider, whose factory asks the IxberioApi provider.
   * That in turn asks Retrofit, which asks CredentialsPreference, which asks Context. Each is
   * built once, and a second call returns the cached repository without touching the chain.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // DoubleCheck.provider caches the first get() result with double-checked locking, so
    // concurrent first calls still yield one Context.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideCredentialsPreferenceProvider = DoubleCheck.provider(AppModule_ProvideCredentialsPreferenceFactory.create(appModuleParam, provideContextProvider));
    // Retrofit depends on CredentialsPreference, so the same preference object the app reads
    // through tokenPreference() is the one handed to the Retrofit factory.
    this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(appModuleParam, provideCredentialsPreferenceProvider));
    // One IxberioApi provider feeds all twelve repository factories below, so they share a single
    // API instance per component.
    this.provideIxberioApiProvider = DoubleCheck.provider(AppModule_ProvideIxberioApiFactory.create(appModuleParam, provideRetrofitProvider));
    this.provideSecurityRepositoryProvider = DoubleCheck.provider(AppModule_ProvideSecurityRepositoryFactory.create(appModuleParam, provideIxberioApiProvider));
    this.provideCustomersRepositoryProvider = DoubleCheck.provider(AppModule_ProvideCustomersRepositoryFactory.create(appModuleParam, provideIxberioApiProvider));
    this.provideCommercesRepositoryProvider = DoubleCheck.provider(AppModule_ProvideCommercesRepositoryFactory.create(appModuleParam, provideIxberioApiProvider));
    this.provideWhiteLabelRepositoryProvider = DoubleCheck.provider(AppModule_ProvideWhiteLabelRepositoryFactory.create(appModuleParam, provideIxberioApiProvider));
    this.provideNotificationsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideNotificationsRepositoryFactory.create(appModuleParam, provideIxberioApiProvider));
    this.providePromotionsRepositoryProvider = DoubleCheck.provider(AppModule_ProvidePromotionsRepositoryFactory.create(appModuleParam, provideIxberioApiProvider));
    this.providePointsRepositoryProvider = DoubleCheck.provider(AppModule_ProvidePointsRepositoryFactory.create(appModuleParam, provideIxberioApiProvider));
    this.provideThirdPartiesRepositoryProvider = DoubleCheck.provider(AppModule_ProvideThirdPartiesRepositoryFactory.create(appModuleParam, provideIxberioApiProvider));
    this.provideOrdersRepositoryProvider = DoubleCheck.provider(AppModule_ProvideOrdersRepositoryFactory.create(appModuleParam, provideIxberioApiProvider));
    this.providePaymentsRepositoryProvider = DoubleCheck.provider(AppModule_ProvidePaymentsRepositoryFactory.create(appModuleParam, provideIxberioApiProvider));
    this.providePaymentCardsRepositoryProvider = DoubleCheck.provider(AppModule_ProvidePaymentCardsRepositoryFactory.create(appModuleParam, provideIxberioApiProvider));
    this.provideBookingsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideBookingsRepositoryFactory.create(appModuleParam, provideIxberioApiProvider));
  }

  /**
   * Like every provision method here, this returns the cached instance after the first call; the
   * first call may build the dependency chain behind it.
   */
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public CredentialsPreference tokenPreference() {
    return provideCredentialsPreferenceProvider.get();
  }

  /**
   * If no earlier call has run, the first call may also construct IxberioApi, Retrofit,
   * CredentialsPreference and Context.
   */
  @Override
  public SecurityRepository securityRepository() {
    return provideSecurityRepositoryProvider.get();
  }

  @Override
  public CustomersRepository customersRepository() {
    return provideCustomersRepositoryProvider.get();
  }

  @Override
  public CommercesRepository commercesRepository() {
    return provideCommercesRepositoryProvider.get();
  }

  @Override
  public WhiteLabelRepository whiteLabelRepository() {
    return provideWhiteLabelRepositoryProvider.get();
  }

  @Override
  public NotificationsRepository notificationsRepository() {
    return provideNotificationsRepositoryProvider.get();
  }

  @Override
  public PromotionsRepository promotionsRepository() {
    return providePromotionsRepositoryProvider.get();
  }

  @Override
  public PointsRepository pointsRepository() {
    return providePointsRepositoryProvider.get();
  }

  @Override
  public ThirdPartiesRepository thirdPartiesRepository() {
    return provideThirdPartiesRepositoryProvider.get();
  }

  @Override
  public OrdersRepository ordersRepository() {
    return provideOrdersRepositoryProvider.get();
  }

  @Override
  public PaymentsRepository paymentsRepository() {
    return providePaymentsRepositoryProvider.get();
  }

  /**
   * Overrides AppComponent's method of the same spelling, so the name must match there.
   */
  @Override
  public PaymentCardsRepository paymentCardsRepositoy() {
    return providePaymentCardsRepositoryProvider.get();
  }

  @Override
  public BookingsRepository bookingsRepository() {
    return provideBookingsRepositoryProvider.get();
  }

  /**
   * Collects the AppModule before construction; the component cannot be built without it.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once on a null module, rather than when build is
     * called.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule was never set, so a forgotten appModule() call
      // fails here instead of inside initialize.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each build() call makes a new component with its own providers, so singletons exist per
      // component object, not per process.
      return new DaggerAppComponent(appModule);
    }
  }
}
