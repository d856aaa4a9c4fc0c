/*
 * Dagger module that binds GlidePicEngine as the implementation given wherever IPicEngine is
 * injected.
 */
package cn.pelvidor.lib.common.engine

import cn.pelvidor.lib.common.engine.pic.GlidePicEngine
import cn.pelvidor.lib.common.engine.pic.IPicEngine
import dagger.Binds
import dagger.Module

@Module
abstract class EngineModule {
    @Binds
    abstract fun bindPicEng(imPicEng: GlidePicEngine): IPicEngine
}
