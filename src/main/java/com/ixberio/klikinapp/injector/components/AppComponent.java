/*
 * Declares the application-wide Dagger component built from AppModule. Its provision methods
 * expose Context, CredentialsPreference and twelve repositories so that dependent components such
 * as ActivitiesComponent can use them.
 */
package com.ixberio.klikinapp.injector.components;

import android.content.Context;

import com.ixberio.klikinapp.injector.modules.AppModule;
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
import com.ixberio.klikinapp.utils.CredentialsPreference;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    Context context();

    /**
     * The method is named tokenPreference but typed CredentialsPreference; callers get the
     * CredentialsPreference binding whatever the method is called.
     */
    CredentialsPreference tokenPreference();

    SecurityRepository securityRepository();

    CustomersRepository customersRepository();

    CommercesRepository commercesRepository();

    WhiteLabelRepository whiteLabelRepository();

    NotificationsRepository notificationsRepository();

    PromotionsRepository promotionsRepository();

    PointsRepository pointsRepository();

    ThirdPartiesRepository thirdPartiesRepository();

    OrdersRepository ordersRepository();

    PaymentsRepository paymentsRepository();

    /**
     * The name paymentCardsRepositoy is part of the contract that the implementing class
     * overrides, so renaming it means changing both.
     */
    PaymentCardsRepository paymentCardsRepositoy();

    BookingsRepository bookingsRepository();
}
