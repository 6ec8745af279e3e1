package app.mapper;

import dagger.internal.Factory;

/**
 * Builds SyncRequestMapper from five providers and asks each of them again on every get().
 */
public final class SyncRequestMapperFactory implements Factory<SyncRequestMapper> {
  private final v5.a_2<CompositeDataSource> interactionMapperProvider;

  private final v5.a_2<AlarmTransformer> alarmMapperProvider;

  private final v5.a_2<DataSourceAdapter> messageMapperProvider;

  private final v5.a_2<ApiSession> genericFileMapperProvider;

  private final v5.a_2<ResourceApiMapper> resourceConverterProvider;

  public SyncRequestMapperFactory(
      v5.a_2<CompositeDataSource> interactionMapperProvider,
      v5.a_2<AlarmTransformer> alarmMapperProvider,
      v5.a_2<DataSourceAdapter> messageMapperProvider,
      v5.a_2<ApiSession> genericFileMapperProvider,
      v5.a_2<ResourceApiMapper> resourceConverterProvider) {
    this.interactionMapperProvider = interactionMapperProvider;
    this.alarmMapperProvider = alarmMapperProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.genericFileMapperProvider = genericFileMapperProvider;
    this.resourceConverterProvider = resourceConverterProvider;
  }

  @Override
  public SyncRequestMapper get() {
    // The order matches the SyncRequestMapper constructor: interactions, alarms, messages, generic
    // files, resource converter.
    return new SyncRequestMapper(
        interactionMapperProvider.get(),
        alarmMapperProvider.get(),
        messageMapperProvider.get(),
        genericFileMapperProvider.get(),
        resourceConverterProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static SyncRequestMapperFactory create(
      v5.a_2<CompositeDataSource> interactionMapperProvider,
      v5.a_2<AlarmTransformer> alarmMapperProvider,
      v5.a_2<DataSourceAdapter> messageMapperProvider,
      v5.a_2<ApiSession> genericFileMapperProvider,
      v5.a_2<ResourceApiMapper> resourceConverterProvider) {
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
    // Takes ready instances and bypasses the providers.
    return new SyncRequestMapper(
        interactionMapper,
        alarmMapper,
        messageMapper,
        genericFileMapper,
        resourceConverter);
  }
}
