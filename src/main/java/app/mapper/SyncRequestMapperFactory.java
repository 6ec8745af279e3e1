/*
 * Dagger factory for SyncRequestMapper, keeping one javax.inject Provider for each of its five
 * dependencies. get() resolves every provider and constructs a new SyncRequestMapper on each call.
 * It passes them in the constructor's order: interaction mapper, alarm mapper, message mapper,
 * generic file mapper and resource converter. create() builds the factory from providers, and
 * newSyncRequestMapper() builds the mapper from ready instances without going through providers.
 */
package app.mapper;

import dagger.internal.Factory;

public final class SyncRequestMapperFactory implements Factory<SyncRequestMapper> {
  private final javax.inject.Provider<CompositeDataSource> interactionMapperProvider;

  private final javax.inject.Provider<AlarmTransformer> alarmMapperProvider;

  private final javax.inject.Provider<DataSourceAdapter> messageMapperProvider;

  private final javax.inject.Provider<ApiSession> genericFileMapperProvider;

  private final javax.inject.Provider<ResourceApiMapper> resourceConverterProvider;

  public SyncRequestMapperFactory(
      javax.inject.Provider<CompositeDataSource> interactionMapperProvider,
      javax.inject.Provider<AlarmTransformer> alarmMapperProvider,
      javax.inject.Provider<DataSourceAdapter> messageMapperProvider,
      javax.inject.Provider<ApiSession> genericFileMapperProvider,
      javax.inject.Provider<ResourceApiMapper> resourceConverterProvider) {
    this.interactionMapperProvider = interactionMapperProvider;
    this.alarmMapperProvider = alarmMapperProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.genericFileMapperProvider = genericFileMapperProvider;
    this.resourceConverterProvider = resourceConverterProvider;
  }

  @Override
  public SyncRequestMapper get() {
    // Providers are resolved here rather than in the constructor, so each get() may receive new
    // dependency instances, depending on how each provider is scoped.
    return new SyncRequestMapper(
        interactionMapperProvider.get(),
        alarmMapperProvider.get(),
        messageMapperProvider.get(),
        genericFileMapperProvider.get(),
        resourceConverterProvider.get());
  }

  public static SyncRequestMapperFactory create(
      javax.inject.Provider<CompositeDataSource> interactionMapperProvider,
      javax.inject.Provider<AlarmTransformer> alarmMapperProvider,
      javax.inject.Provider<DataSourceAdapter> messageMapperProvider,
      javax.inject.Provider<ApiSession> genericFileMapperProvider,
      javax.inject.Provider<ResourceApiMapper> resourceConverterProvider) {
    return new SyncRequestMapperFactory(
        interactionMapperProvider,
        alarmMapperProvider,
        messageMapperProvider,
        genericFileMapperProvider,
        resourceConverterProvider);
  }

  /** Proxies {@link SyncRequestMapper#SyncRequestMapper(CompositeDataSource, AlarmTransformer, DataSourceAdapter, ApiSession, ResourceApiMapper)}. */
  public static SyncRequestMapper newSyncRequestMapper(
      CompositeDataSource interactionMapper,
      AlarmTransformer alarmMapper,
      DataSourceAdapter messageMapper,
      ApiSession genericFileMapper,
      ResourceApiMapper resourceConverter) {
    return new SyncRequestMapper(
        interactionMapper,
        alarmMapper,
        messageMapper,
        genericFileMapper,
        resourceConverter);
  }
}
