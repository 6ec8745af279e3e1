/*
 * Dagger factory for InstructionFilesPresenter: get() resolves analytics, the file loader, the
 * navigator and the organisation terms from four providers and passes them to newInstance. That
 * calls the package-private constructor, so each get() yields a new presenter, which still needs
 * init before use.
 */
package app.instructions;

import app.analytics.InteractionListener;
import app.dialog.Navigator;
import app.forms.GenericFileLoader;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.OrganisationTerms;

import javax.inject.Provider;

public final class InstructionFilesPresenterFactory implements Factory {
	private final Provider analyticsProvider;
	private final Provider downloaderProvider;
	private final Provider navigatorProvider;
	private final Provider userSessionProvider;
	
	public InstructionFilesPresenterFactory(Provider analyticsProvider,
											Provider downloaderProvider, Provider navigatorProvider,
											Provider userSessionProvider) {
		this.analyticsProvider = analyticsProvider;
		this.downloaderProvider = downloaderProvider;
		this.navigatorProvider = navigatorProvider;
		this.userSessionProvider = userSessionProvider;
	}
	
	public static InstructionFilesPresenterFactory create(Provider analyticsProvider,
														  Provider downloaderProvider, Provider navigatorProvider,
														  Provider userSessionProvider) {
		return new InstructionFilesPresenterFactory(analyticsProvider,
				downloaderProvider, navigatorProvider,
				userSessionProvider);
	}
	
	/**
	 * Takes resolved instances, despite the Provider names, in the presenter constructor's order:
	 * analytics, loader, navigator, terms.
	 */
	public static InstructionFilesPresenter newInstance(InteractionListener analyticsProvider,
														GenericFileLoader downloaderProvider, Navigator navigatorProvider,
														OrganisationTerms userSessionProvider) {
		return new InstructionFilesPresenter(
				analyticsProvider,
				downloaderProvider,
				navigatorProvider,
				userSessionProvider);
	}
	
	@Override
	public InstructionFilesPresenter get() {
		// The casts rely on each provider supplying the matching type; a mismatched binding fails
		// here with ClassCastException.
		return newInstance((InteractionListener) analyticsProvider.get(),
				(GenericFileLoader) downloaderProvider.get(),
				(Navigator) navigatorProvider.get(),
				(OrganisationTerms) userSessionProvider.get());
	}
}
