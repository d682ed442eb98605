package coil3.decode

import coil3.ImageLoader
import coil3.fetch.SourceFetchResult
import coil3.request.Options

/**
 * 解码器：将原始数据（[SourceFetchResult]）转换为可渲染的图片结果（[DecodeResult]）。
 */
interface Decoder_2 {

    /** 执行解码，返回最终的 [DecodeResult]。 */
    suspend fun decode(): DecodeResult

    /**
     * 解码器工厂。[Factory.create] 基于请求与源数据创建新的解码器。
     */
    fun interface Factory {

        /** 根据给到的 [result]、[options] 与 [imageLoader] 创建解码器。 */
        fun create(
            result: SourceFetchResult,
            options: Options,
            imageLoader: ImageLoader,
        ): Decoder_2?
    }
}
