/*
 * Hands out a single shared factory from create(), held in a lazily loaded holder class, while
 * get() and newInstance() build a new PrefsHelper on every call.
 */
package cn.pelvidor.lib.common.delegate.mmkv;

import dagger.internal.Factory;

public final class PrefsHelper_Factory implements Factory<PrefsHelper> {
  @Override
  public PrefsHelper get() {
    return newInstance();
  }

  public static PrefsHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrefsHelper newInstance() {
    return new PrefsHelper();
  }

  private static final class InstanceHolder {
    private static final PrefsHelper_Factory INSTANCE = new PrefsHelper_Factory();
  }
}
