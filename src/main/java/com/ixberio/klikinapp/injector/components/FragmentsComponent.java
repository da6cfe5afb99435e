/*
 * Declares the injection points for the app's fragments. Each inject overload supplies one
 * fragment type with its presenter. Objects come from AppComponent, whose exposed repositories
 * back the use cases, and ActivityModule is listed as a module. DaggerFragmentsComponent
 * implements this interface.
 */
package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment;
import com.ixberio.klikinapp.views.fragments.ExternalCommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.MapFragment;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;
import com.ixberio.klikinapp.views.fragments.PromotionDetailsFragment;
import com.ixberio.klikinapp.views.fragments.RewardDetailsFragment;
import com.ixberio.klikinapp.views.fragments.RewardsListFragment;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;

import dagger.Component;

/**
 * Because AppComponent is a dependency and not a parent, only the bindings it exposes as methods,
 * such as the repository getters, are visible here.
 */
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface FragmentsComponent {

    /**
     * Adding a fragment type means adding an overload here. The implementation then needs a helper
     * that builds that fragment's presenter.
     */
    void inject(CommerceDetailsFragment fragment);

    void inject(CommerceMoreInfoFragment fragment);

    void inject(MyAccountFragment fragment);

    void inject(MapFragment fragment);

    void inject(CouponDetailsFragment fragment);

    void inject(TutorialFragment fragment);

    void inject(RewardsListFragment fragment);

    void inject(SimpleCommerceDetailsFragment fragment);

    void inject(CommercesListFragment fragment);

    void inject(ExternalCommerceDetailsFragment fragment);

    void inject(EditAccountFragment fragment);

    void inject(PromotionDetailsFragment fragment);

    void inject(RewardDetailsFragment fragment);

    void inject(OrderCategoriesFragment fragment);
}
