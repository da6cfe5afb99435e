/*
 * Drives the startup screen. With no stored token it asks the view for the login screen. Otherwise
 * it runs a chain of use cases where each success starts the next step: refresh the token, load
 * the customer, fetch the white-label group config to check the app version, then load the
 * commerces and pick a home screen. Results go into both CredentialsPreference and the
 * IxberioSession singleton, and later steps read them back. attachView must run before onCreate,
 * since every step reports through mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.BuildConfig;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;
import com.ixberio.klikinapp.mvp.views.SplashView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import javax.inject.Inject;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import rx.Subscription;

public class SplashPresenter extends BasePresenter {

    private static final String PATH_MASTERPASS_PAYMENT_OK = "/masterpass/ok";

    private static final String PATH_MASTERPASS_PAYMENT_KO = "/masterpass/error";

    /**
     * Set only by attachView through a cast, so attaching a View that is not a SplashView throws
     * ClassCastException.
     */
    private SplashView mView;

    // Presenter dependencies
    private CredentialsPreference mCredentialsPreference;

    // Use cases
    private final RefreshTokenUsecase mRefreshTokenUsecase;
    private final GetCustomerUsecase mGetCustomerUsecase;
    /**
     * Kept apart from the inherited mSubscription so that onPause can cancel the commerces
     * request, the last step of the chain.
     */
    private Subscription mCommercesSubscription;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final GetWhiteLabelGroupConfigUsecase mGetWhiteLabelGroupConfigUsecase;


    @Inject
    public SplashPresenter(CredentialsPreference credentialsPreference,
                           RefreshTokenUsecase refreshTokenUsecase, GetCustomerUsecase getCustomerUsecase,
                           GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
                           GetWhiteLabelGroupConfigUsecase getWhiteLabelGroupConfigUsecase) {
        mCredentialsPreference = credentialsPreference;
        mRefreshTokenUsecase = refreshTokenUsecase;
        mGetCustomerUsecase = getCustomerUsecase;
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        mGetWhiteLabelGroupConfigUsecase = getWhiteLabelGroupConfigUsecase;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        getToken();
        mView.hideProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This is still null when the chain stopped before getCommerces, for example at login or
        // at the update message.
        if (mCommercesSubscription != null) {
            mCommercesSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (SplashView) view;
    }

    public void getToken() {
        // An empty stored token skips the refresh and goes straight to login.
        if (mCredentialsPreference.getToken().equals("")) {
            launchLoginScreen();
        } else {
            refreshToken();
        }
    }

    private void launchLoginScreen() {
        mView.showLoginScreen();
    }

    private void refreshToken() {
        // refreshing token needs the token setted
        IxberioSession.getInstance().setToken(mCredentialsPreference.getToken());
        // Each step reassigns the inherited mSubscription, so it holds only the latest stage of
        // the chain. A failure in this step, in getCustomer or in checkAppVersion falls back to
        // the login screen.
        mSubscription = mRefreshTokenUsecase.execute()
                .subscribe(securityDTO -> {
                    // The new id and token go to the preferences, which getToken reads on the next
                    // run. They also go to the session, which getCustomer reads the id from.
                    mCredentialsPreference.setId(securityDTO.getId());
                    mCredentialsPreference.setToken(securityDTO.getToken());
                    IxberioSession.getInstance().setToken(securityDTO.getToken());
                    IxberioSession.getInstance().setId(securityDTO.getId());
                    getCustomer();
                }, __ -> launchLoginScreen());
    }

    private void getCustomer() {
        mSubscription = mGetCustomerUsecase.execute(IxberioSession.getInstance().getId())
                .subscribe(customerDTO -> {
                    // Stored before checkAppVersion so that getCommerces can read the customer id
                    // from the session.
                    IxberioSession.getInstance().setCustomer(customerDTO);
                    checkAppVersion();
                }, __ -> launchLoginScreen());
    }

    private void getCommerces() {
        mCommercesSubscription = mGetCommercesByFranchiseUsecase
                .execute("580415f27da21f0d7d09cb51", IxberioSession.getInstance().getCustomer().getId(), true)
                .subscribe(commerces -> {

                    // Payment cards are shown if at least one commerce has a payments config with
                    // card management on; a commerce with no config counts as off.
                    IxberioSession.getInstance().setShowPaymentCards(Stream.of(commerces).anyMatch(
                        commerce -> (commerce.getPaymentsConfig() != null && commerce.getPaymentsConfig().getHasCardManagement())));

                    // Exactly one commerce opens that commerce's own home screen by id; zero or
                    // several open the general home screen.
                    if (commerces.size() == 1) {
                        mView.showSingleHomeScreen(commerces.get(0).getId());
                    } else {
                        mView.showHomeScreen();
                    }
                }, __ -> mView.showErrorDialog(""));
    }

    private void checkAppVersion() {
        mSubscription = mGetWhiteLabelGroupConfigUsecase.execute("580415f27da21f0d7d09cb51").subscribe(result -> {

            if (isCurrentVersion(result)) { //Si la version actual esta OK, proceso normalmente
                // Only an app that passes the version check loads commerces. An outdated one stops
                // here and gives the view the store URL to update from.
                getCommerces();
            } else { // Si no, voy a la vista de actualizar la app

                mView.showUpdateAvailableMessage(result.getAndroidConfig().getStoreUrl());

            }

        }, __ -> launchLoginScreen());

    }

    private Boolean isCurrentVersion(WhiteLabelGroupConfigDTO whiteLabelGroupConfigDTO) {

        // Starts accepted, so a missing config, a missing Android config or a blank published
        // version never blocks startup. Only a device version older than the published one is
        // rejected.
        Boolean accepted = true;

        if (whiteLabelGroupConfigDTO != null && whiteLabelGroupConfigDTO.getAndroidConfig() != null &&
                whiteLabelGroupConfigDTO.getAndroidConfig().getPublishedVersion() != null &&
                !whiteLabelGroupConfigDTO.getAndroidConfig().getPublishedVersion().isEmpty()) {

            // Obtenemos el string de la versión actual de la app:
            String currentVersion = BuildConfig.VERSION_NAME;

            // Creamos una version con el valor obtenido en produccion en BD:
            ArtifactVersion storedVersion = new DefaultArtifactVersion(whiteLabelGroupConfigDTO.getAndroidConfig().getPublishedVersion());

            // Creamos una version con la version actual:
            ArtifactVersion deviceVersion = new DefaultArtifactVersion(currentVersion);

            // Si la version que tengo guardada en Produccion es mas alta que la version que tengo en el dispositivo, es que no estoy al dia
            if (deviceVersion.compareTo(storedVersion) < 0)
                accepted = false;

        }

        // DefaultArtifactVersion compares numeric segments as numbers. So device 1.9 against
        // published 1.10 gives false, while an equal or newer device version gives true.
        return accepted;
    }

}
