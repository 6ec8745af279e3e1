/*
 * Dagger factory that hands out a fresh DateTimeParameterType on every get, plus one shared
 * instance of the factory itself.
 */
package uk.co.elladex.carerapp.ui.parameters.datetime;

import dagger.internal.Factory;

public final class DateTimeValueProviderFactoryFactory implements Factory<DateTimeParameterType> {
  /**
   * @return a new {@link DateTimeParameterType}
   */
  @Override
  public DateTimeParameterType get() {
	return  newInstance();
  }

  /**
   * Holder idiom: INSTANCE is built on the first getInstance call, made thread-safe by class
   * initialisation.
   */
  private abstract static class SingletonHolder {

    private static final DateTimeValueProviderFactoryFactory INSTANCE =
        new DateTimeValueProviderFactoryFactory();
  }

  public static DateTimeValueProviderFactoryFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }
  
  public static DateTimeParameterType newInstance()
  {
	  return new DateTimeParameterType();
  }

}
