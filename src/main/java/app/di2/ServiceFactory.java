/*
 * Dagger factory that builds an AppSignalHelper from three providers: the log API, the UserSession
 * and the Session. It resolves them anew and creates a new helper on every get() call.
 */
package app.di2;

import app.session.UserSession;
import app.util.Session;

import uk.co.elladex.carerapp.appSignal.AppSignalHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
	private final Provider firstProvider;
	private final Provider secondProvider;
	private final Provider thirdProvider;
	
	public ServiceFactory(Provider firstProvider,
						  Provider secondProvider, Provider thirdProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
	}
	
	public static ServiceFactory create(Provider firstProvider,
										Provider secondProvider, Provider thirdProvider) {
		return new ServiceFactory(firstProvider,
				secondProvider, thirdProvider);
	}
	
	/**
	 * Takes already resolved values, despite the parameter names, in the same order as the
	 * providers: API, user session, session.
	 */
	public static AppSignalHelper newInstance(AppSignalLogApi firstProvider,
											  UserSession secondProvider, Session thirdProvider) {
		return new AppSignalHelper(
				firstProvider,
				secondProvider,
				thirdProvider);
	}
	
	@Override
	public AppSignalHelper get() {
		return newInstance((AppSignalLogApi) firstProvider.get(),
				(UserSession) secondProvider.get(),
				(Session) thirdProvider.get());
	}
}
