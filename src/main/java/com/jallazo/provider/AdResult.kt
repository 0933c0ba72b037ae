/*
 * A load outcome: either Success with a value, or Failure with an integer code and a message.
 */
package com.jallazo.provider

/**
 * 广告加载结果
 * - 成功
 * - 错误码
 */
sealed class AdResult<out T> {

    /**
     * Because Failure extends AdResult<Nothing> and T is declared out, a single Failure value fits
     * any AdResult<T>.
     */
    data class Failure(val code: Int, val message: String = "") : AdResult<Nothing>() {
        constructor(code: Int) : this(code, "")
    }

    data class Success<out T>(val value: T) : AdResult<T>()

    companion object {
        const val DEFAULT_CODE = 0
    }
}
