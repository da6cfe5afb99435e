/*
 * Builds the app-wide object chain from the Application. The Application serves as the Context,
 * which feeds CredentialsPreference. That preference configures the Retrofit instance, from which
 * the IxberioApi interface is created, and each repository wraps that API. Every binding is
 * @Singleton, so within a component of that scope each object is created once, and all
 * repositories share one IxberioApi built on one Retrofit. Creation order follows these parameter
 * dependencies, not the declaration order.
 */
package com.ixberio.klikinapp.injector.modules;

import android.app.Application;
import android.content.Context;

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
import com.ixberio.klikinapp.model.rest.RestClient;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public class AppModule {

    /**
     * The Application, not an Activity, is used as the Context, so singletons built from it can
     * outlive any single screen.
     */
    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    CredentialsPreference provideCredentialsPreference(Context context) {
        return new CredentialsPreference(context);
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(CredentialsPreference credentialsPreference) {
        // Retrofit is built with the credentials preference, so the stored credentials are
        // available to the REST client for every repository.
        return RestClient.createRetrofit(credentialsPreference);
    }

    @Provides
    @Singleton
    IxberioApi provideIxberioApi(Retrofit retrofit) {
        // Retrofit creates an implementation of the IxberioApi interface whose methods become HTTP
        // calls. Scoping it keeps one instance for all repositories.
        return retrofit.create(IxberioApi.class);
    }

    @Provides
    @Singleton
    SecurityRepository provideSecurityRepository(IxberioApi api) {
        // Each repository takes only the shared API, so replacing IxberioApi changes the backend
        // for all of them at once.
        return new SecurityRepository(api);
    }

    @Provides
    @Singleton
    CustomersRepository provideCustomersRepository(IxberioApi api) {
        return new CustomersRepository(api);
    }

    @Provides
    @Singleton
    CommercesRepository provideCommercesRepository(IxberioApi api) {
        return new CommercesRepository(api);
    }

    @Provides
    @Singleton
    WhiteLabelRepository provideWhiteLabelRepository(IxberioApi api) {
        return new WhiteLabelRepository(api);
    }

    @Provides
    @Singleton
    NotificationsRepository provideNotificationsRepository(IxberioApi api) {
        return new NotificationsRepository(api);
    }

    @Provides
    @Singleton
    PromotionsRepository providePromotionsRepository(IxberioApi api) {
        return new PromotionsRepository(api);
    }

    @Provides
    @Singleton
    PointsRepository providePointsRepository(IxberioApi api) {
        return new PointsRepository(api);
    }

    @Provides
    @Singleton
    ThirdPartiesRepository provideThirdPartiesRepository(IxberioApi api) {
        return new ThirdPartiesRepository(api);
    }

    @Provides
    @Singleton
    OrdersRepository provideOrdersRepository(IxberioApi api) {
        return new OrdersRepository(api);
    }

    @Provides
    @Singleton
    PaymentsRepository providePaymentsRepository(IxberioApi api) {
        return new PaymentsRepository(api);
    }

    @Provides
    @Singleton
    PaymentCardsRepository providePaymentCardsRepository(IxberioApi api) {
        return new PaymentCardsRepository(api);
    }

    @Provides
    @Singleton
    BookingsRepository provideBookingsRepository(IxberioApi api) {
        return new BookingsRepository(api);
    }
}
