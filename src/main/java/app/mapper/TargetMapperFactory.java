/*
 * Dagger factory for TargetMapper, holding providers for the TargetFluidMapper and the Gson
 * instance. get() resolves both and builds a new TargetMapper on each call. The static create()
 * and newTargetMapper() build the factory or the mapper directly. The Gson from the provider is
 * the one TargetMapper uses to serialize fluid targets.
 */
package app.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class TargetMapperFactory implements Factory<TargetMapper> {
  private final javax.inject.Provider<TargetFluidMapper> targetFluidMapperProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public TargetMapperFactory(
      javax.inject.Provider<TargetFluidMapper> targetFluidMapperProvider, javax.inject.Provider<Gson> gsonProvider) {
    this.targetFluidMapperProvider = targetFluidMapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TargetMapper get() {
    return new TargetMapper(targetFluidMapperProvider.get(), gsonProvider.get());
  }

  public static TargetMapperFactory create(
      javax.inject.Provider<TargetFluidMapper> targetFluidMapperProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new TargetMapperFactory(targetFluidMapperProvider, gsonProvider);
  }

  /** Proxies {@link TargetMapper#TargetMapper(TargetFluidMapper, Gson)}. */
  public static TargetMapper newTargetMapper(
      TargetFluidMapper targetFluidMapper, Gson gson) {
    return new TargetMapper(targetFluidMapper, gson);
  }
}
