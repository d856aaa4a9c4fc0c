/*
 * Hands out a single shared factory from create(), held in a lazily loaded holder class, while
 * get() and newInstance() build a new GlidePicEngine on every call.
 */
package cn.pelvidor.lib.common.engine.pic;

import dagger.internal.Factory;

public final class GlidePicEngine_Factory implements Factory<GlidePicEngine> {
  @Override
  public GlidePicEngine get() {
    return newInstance();
  }

  public static GlidePicEngine_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GlidePicEngine newInstance() {
    return new GlidePicEngine();
  }

  private static final class InstanceHolder {
    private static final GlidePicEngine_Factory INSTANCE = new GlidePicEngine_Factory();
  }
}
