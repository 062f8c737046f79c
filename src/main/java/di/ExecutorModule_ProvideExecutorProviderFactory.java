/*
 * Dagger factory for the ExecutorProvider binding. Both get and the static method call the
 * module's provideExecutorProvider.
 */
package di;

import com.belmerix.launcher3.ExecutorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the ExecutorProvider binding of AppModule; the component caches the result as a singleton.
 */
@DaggerGenerated
public final class ExecutorModule_ProvideExecutorProviderFactory implements Factory<ExecutorProvider> {
  /**
   * The module instance whose provides method is called. The factory holds no other state.
   */
  private final AppModule module;

  public ExecutorModule_ProvideExecutorProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ExecutorProvider get() {
    return provideExecutorProvider(module);
  }

  public static ExecutorModule_ProvideExecutorProviderFactory create(AppModule module) {
    return new ExecutorModule_ProvideExecutorProviderFactory(module);
  }

  public static ExecutorProvider provideExecutorProvider(AppModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // the binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideExecutorProvider());
  }
}
