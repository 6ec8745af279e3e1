/*
 * Dagger factory that hands out a fresh DurationParameterType on every get, plus one shared
 * instance of the factory itself.
 */
package uk.co.elladex.carerapp.ui.parameters.duration;

import dagger.internal.Factory;

public final class DurationValueProviderFactoryFactory implements Factory<DurationParameterType> {
  /**
   * @return a new {@link DurationParameterType}
   */
  @Override
  public DurationParameterType get() {
	return  newInstance();
  }

  /**
   * Holder idiom: INSTANCE is built on the first getInstance call, made thread-safe by class
   * initialisation.
   */
  private abstract static class SingletonHolder {

      private static final DurationValueProviderFactoryFactory INSTANCE =
        new DurationValueProviderFactoryFactory();
  }

  public static DurationValueProviderFactoryFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }
  
  public static DurationParameterType newInstance()
  {
	  return new DurationParameterType();
  }

}
