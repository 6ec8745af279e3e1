/*
 * Dagger factory for DataSourceAdapter: get() builds a new adapter on every call, while
 * getInstance() returns one factory created lazily through InstanceHolder.
 */
package app.mapper;

import dagger.internal.Factory;

public final class MessageMapperFactory implements Factory<DataSourceAdapter> {
  @Override
  public DataSourceAdapter get() {
    return newDataSourceAdapter();
  }

  public static MessageMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static DataSourceAdapter newDataSourceAdapter() {
    return new DataSourceAdapter();
  }

  private static final class InstanceHolder {
    private static final MessageMapperFactory INSTANCE = new MessageMapperFactory();
  }
}
